/*
 * Timer task that dismisses the first-time guide automatically, stopping its own timer first so it
 * runs once.
 */
package com.cyrivia.bombprank.screen.backpack.activity

import com.hyy.highlightpro.HighlightPro
import kotlin.jvm.internal.Ref
import java.util.Timer
import java.util.TimerTask

class GuideDismissTimerTask(
    private val activity: BackPackActivity,
    private val mTimeLayoutFirstTimeAddItem: Timer,
    private val mHighLightGuideFirstTime: Ref.ObjectRef<HighlightPro>
) : TimerTask() {
    override fun run() {
        // Timer tasks run on the timer's background thread, so the timer and highlight calls are
        // posted to the UI thread.
        activity.runOnUiThread {
            mTimeLayoutFirstTimeAddItem.cancel()
            mTimeLayoutFirstTimeAddItem.purge()
            // The shared reference must be filled by setupGuideHighlight before the timer fires,
            // or this throws.
            mHighLightGuideFirstTime.element!!.dismiss()
        }
    }
}
