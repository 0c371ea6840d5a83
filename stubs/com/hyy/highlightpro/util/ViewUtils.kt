// Stand-in for HighlightPro (com.github.hyy920109:HighLightPro): its dp conversions, getDp(Float)
// in pixels and getDp(Int) in rounded pixels, using the system display metrics.
package com.hyy.highlightpro.util

import android.content.res.Resources
import android.util.TypedValue

fun getDp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

fun getDp(value: Int): Int = Math.round(getDp(value.toFloat()))
