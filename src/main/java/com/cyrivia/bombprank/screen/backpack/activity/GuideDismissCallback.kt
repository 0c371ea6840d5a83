/*
 * Runs when the first-time guide highlight is dismissed: it cancels and purges the guide timer so
 * the scheduled auto-dismiss task cannot fire later, then sets the rifle title text back to white.
 */
package com.cyrivia.bombprank.screen.backpack.activity

import androidx.core.content.ContextCompat
import com.cyrivia.bombprank.R
import java.util.Timer

internal class GuideDismissCallback(
    private val mTimeLayoutFirstTimeAddItem: Timer, private val activity: BackPackActivity
) : () -> Unit {
    override fun invoke() {
        mTimeLayoutFirstTimeAddItem.cancel()
        mTimeLayoutFirstTimeAddItem.purge()
        activity.mBackPackBinding.tvTitleRifle.setTextColor(
            ContextCompat.getColor(
                activity, R.color.white
            )
        )
    }
}
