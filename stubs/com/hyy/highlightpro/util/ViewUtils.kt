// Stand-in for HighlightPro (com.github.hyy920109:HighLightPro): its dp conversions, as the
// extension properties `0f.dp` (Float, in pixels) and `0.dp` (Int, rounded pixels), using the
// system display metrics.
package com.hyy.highlightpro.util

import android.content.res.Resources
import android.util.TypedValue

val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Int.dp: Int
    get() = Math.round(this.toFloat().dp)
