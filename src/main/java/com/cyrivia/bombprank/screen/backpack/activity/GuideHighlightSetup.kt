/*
 * Builds the first-time guide highlight and stores it in the shared reference, so the timer task
 * can later reach and dismiss the same instance. Nothing is shown here; the dismiss callback
 * receives the same timer.
 */
package com.cyrivia.bombprank.screen.backpack.activity

import android.graphics.Color
import com.hyy.highlightpro.HighlightPro
import kotlin.jvm.internal.Ref
import java.util.Timer

internal fun BackPackActivity.setupGuideHighlight(
    mHighLightGuideFirstTime: Ref.ObjectRef<HighlightPro>, mTimeLayoutFirstTimeAddItem: Timer
) {
    mHighLightGuideFirstTime.element =
        HighlightPro.with(this).setHighlightParameter(RifleTitleHighlightParameter(this))
            .setBackgroundColor(Color.parseColor("#CC000000")).setOnShowCallback(EmptyShowCallback)
            .setOnDismissCallback(GuideDismissCallback(mTimeLayoutFirstTimeAddItem, this))
            .interceptBackPressed(true)
}
