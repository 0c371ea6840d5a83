/*
 * Handles taps on rows of the rifle list in the backpack screen by moving the rifle adapter's
 * single checked position and mirroring that choice in the activity's list of items to play.
 * Delete mode only moves or clears the mark. In normal mode, tapping the checked row drops its
 * rifle from the play list, and tapping any other row replaces the old rifle with the new one. In
 * both normal-mode cases the start button layout is updated afterwards.
 */
package com.cyrivia.bombprank.screen.backpack.activity

import android.util.Log
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackRealGunAdapter

class RifleItemClickListener(private val activity: BackPackActivity) : BackPackRealGunAdapter.OnItemClickRealGunListener {
    override fun onItemRealGunClick(position: Int, mItem: RealGun) {
        if (activity.mIsDeleteFunc) {
            // A different row takes the mark here, but only the newly checked row is told to
            // redraw.
            if (position != activity.mRifleAdapter!!.mPosCheckRealGun) {
                activity.mRifleAdapter!!.mPosCheckRealGun = position
                activity.mBackPackBinding.rcvRifle.adapter!!.notifyItemChanged(
                    activity.mRifleAdapter!!.mPosCheckRealGun
                )
            } else {
                if (activity.mListRifle.contains(mItem)) {
                    // Chọn/bỏ chọn RealGun
                    activity.mRifleAdapter!!.mPosCheckRealGun = position
                    activity.mBackPackBinding.rcvRifle.adapter!!.notifyItemChanged(
                        activity.mRifleAdapter!!.mPosCheckRealGun
                    )
                } else {
                    // The item is missing from the rifle list, so -1 is stored to mean no row is
                    // checked.
                    activity.mRifleAdapter!!.mPosCheckRealGun = -1
                    activity.mBackPackBinding.rcvRifle.adapter!!.notifyItemChanged(
                        position
                    )
                }
            }
        } else {
            // Tapping the row that is already checked unselects it in play mode, so its rifle
            // leaves the play list.
            if (position == activity.mRifleAdapter!!.mPosCheckRealGun) {
                // remove
                activity.updateLayoutRifle(position)
                activity.mListItemToPlay.remove(
                    activity.mListRifle[position]
                )
                activity.setLayoutBtnStartPlay()
                Log.d("===>209252525", "mCountItemToStartPlay remove: ${activity.mListItemToPlay.size}")
            } else {
                val mLastItemChecked: Int = activity.mRifleAdapter!!.mPosCheckRealGun

                // Chọn/bỏ chọn RealGun
                activity.mRifleAdapter!!.mPosCheckRealGun = position
                activity.mBackPackBinding.rcvRifle.adapter!!.notifyItemChanged(mLastItemChecked)
                activity.mBackPackBinding.rcvRifle.adapter!!.notifyItemChanged(
                    activity.mRifleAdapter!!.mPosCheckRealGun
                )

                // The removal is skipped when no row was checked before, because -1 is not a valid
                // index into the rifle list.
                if (mLastItemChecked != -1) {
                    activity.mListItemToPlay.remove(
                        activity.mListRifle[mLastItemChecked]
                    )
                }
                activity.mListItemToPlay.add(
                    activity.mListRifle[activity.mRifleAdapter!!.mPosCheckRealGun]
                )
                activity.setLayoutBtnStartPlay()
                Log.d("===>209252525", "mCountItemToStartPlay add: ${activity.mListItemToPlay.size}")

                // A sound plays only when an item is added, not when one is removed.
                activity.mPlayerHelper.playSound(R.raw.sound_choose_item_to_play, false)
            }
        }
    }
}
