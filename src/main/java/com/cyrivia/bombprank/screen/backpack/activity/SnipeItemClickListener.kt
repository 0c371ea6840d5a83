/*
 * Handles taps on rows of the snipe list in the backpack screen, where the snipe adapter holds one
 * checked position and the activity's play list holds the chosen items. When delete mode is on,
 * taps only set or clear that checked position. When it is off, a tap on the checked row removes
 * that item from the play list. A tap elsewhere moves the check to the new row and swaps the
 * previous item out of the play list for the new one, then updates the start button.
 */
package com.cyrivia.bombprank.screen.backpack.activity

import android.util.Log
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackRealGunAdapter

class SnipeItemClickListener(private val activity: BackPackActivity) : BackPackRealGunAdapter.OnItemClickRealGunListener {
    override fun onItemRealGunClick(position: Int, mItem: RealGun) {
        if (activity.mIsDeleteFunc) {
            // Only the new row is redrawn, since the mark simply moves to the tapped position.
            if (position != activity.mSnipeAdapter!!.mPosCheckRealGun) {
                activity.mSnipeAdapter!!.mPosCheckRealGun = position
                activity.mBackPackBinding.rcvSnipe.adapter!!.notifyItemChanged(
                    activity.mSnipeAdapter!!.mPosCheckRealGun
                )
            } else {
                if (activity.mListSnipe.contains(mItem)) {
                    // Chọn/bỏ chọn RealGun
                    activity.mSnipeAdapter!!.mPosCheckRealGun = position
                    activity.mBackPackBinding.rcvSnipe.adapter!!.notifyItemChanged(
                        activity.mSnipeAdapter!!.mPosCheckRealGun
                    )
                } else {
                    // When the tapped item is not in the snipe list, the mark is reset to -1 and
                    // the tapped row is redrawn.
                    activity.mSnipeAdapter!!.mPosCheckRealGun = -1
                    activity.mBackPackBinding.rcvSnipe.adapter!!.notifyItemChanged(
                        position
                    )
                }
            }
        } else {
            if (position == activity.mSnipeAdapter!!.mPosCheckRealGun) {
                // remove
                activity.updateLayoutSnipe(position)
                activity.mListItemToPlay.remove(
                    activity.mListSnipe[position]
                )
                activity.setLayoutBtnStartPlay()
                Log.d("===>209252525", "mCountItemToStartPlay remove: ${activity.mListItemToPlay.size}")
            } else {
                // The old position is kept so that both old and new rows can be redrawn and the
                // old item removed; it is -1 when nothing was checked.
                val mLastItemChecked: Int = activity.mSnipeAdapter!!.mPosCheckRealGun

                // Chọn/bỏ chọn RealGun
                activity.mSnipeAdapter!!.mPosCheckRealGun = position
                activity.mBackPackBinding.rcvSnipe.adapter!!.notifyItemChanged(mLastItemChecked)
                activity.mBackPackBinding.rcvSnipe.adapter!!.notifyItemChanged(
                    activity.mSnipeAdapter!!.mPosCheckRealGun
                )

                // For example, if row 0 was checked and row 3 is tapped, the item at 0 leaves the
                // play list and the item at 3 joins it.
                if (mLastItemChecked != -1) {
                    activity.mListItemToPlay.remove(
                        activity.mListSnipe[mLastItemChecked]
                    )
                }
                activity.mListItemToPlay.add(
                    activity.mListSnipe[activity.mSnipeAdapter!!.mPosCheckRealGun]
                )
                // The start button is refreshed after the play list has been updated, so it
                // reflects the new item count.
                activity.setLayoutBtnStartPlay()
                Log.d("===>209252525", "mCountItemToStartPlay add: ${activity.mListItemToPlay.size}")

                activity.mPlayerHelper.playSound(R.raw.sound_choose_item_to_play, false)
            }
        }
    }
}
