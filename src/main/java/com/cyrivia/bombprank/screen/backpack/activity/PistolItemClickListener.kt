/*
 * Handles taps on rows of the pistol list in the backpack screen by keeping the adapter's single
 * checked position in step with the activity's list of items chosen to play. In delete mode a tap
 * only moves or clears the check mark. Otherwise a tap either drops the checked pistol from the
 * play list or swaps the previously checked pistol for the tapped one. After each play-list change
 * the affected rows are redrawn and the start button is refreshed.
 */
package com.cyrivia.bombprank.screen.backpack.activity

import android.util.Log
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackRealGunAdapter

class PistolItemClickListener(private val activity: BackPackActivity) : BackPackRealGunAdapter.OnItemClickRealGunListener {
    override fun onItemRealGunClick(position: Int, mItem: RealGun) {
        // In delete mode the play list is left untouched and only the adapter's check mark
        // changes.
        if (activity.mIsDeleteFunc) {
            if (position != activity.mPistolAdapter!!.mPosCheckRealGun) {
                activity.mPistolAdapter!!.mPosCheckRealGun = position
                activity.mBackPackBinding.rcvPistol.adapter!!.notifyItemChanged(
                    activity.mPistolAdapter!!.mPosCheckRealGun
                )
            } else {
                if (activity.mListPistol.contains(mItem)) {
                    // Chọn/bỏ chọn RealGun
                    activity.mPistolAdapter!!.mPosCheckRealGun = position
                    activity.mBackPackBinding.rcvPistol.adapter!!.notifyItemChanged(
                        activity.mPistolAdapter!!.mPosCheckRealGun
                    )
                } else {
                    // The tapped item is no longer in the pistol list, so the mark is cleared with
                    // -1 and the row at the tapped position is redrawn.
                    activity.mPistolAdapter!!.mPosCheckRealGun = -1
                    activity.mBackPackBinding.rcvPistol.adapter!!.notifyItemChanged(
                        position
                    )
                }
            }
        } else {
            if (position == activity.mPistolAdapter!!.mPosCheckRealGun) {
                // remove
                activity.updateLayoutPistol(position)
                activity.mListItemToPlay.remove(
                    activity.mListPistol[position]
                )
                activity.setLayoutBtnStartPlay()
                Log.d("===>209252525", "mCountItemToStartPlay remove: ${activity.mListItemToPlay.size}")
            } else {
                // The previous position is saved before it is overwritten, so that its row can be
                // redrawn and its pistol taken out of the play list; -1 means nothing was checked.
                val mLastItemChecked: Int = activity.mPistolAdapter!!.mPosCheckRealGun

                // Chọn/bỏ chọn RealGun
                activity.mPistolAdapter!!.mPosCheckRealGun = position
                activity.mBackPackBinding.rcvPistol.adapter!!.notifyItemChanged(mLastItemChecked)
                activity.mBackPackBinding.rcvPistol.adapter!!.notifyItemChanged(
                    activity.mPistolAdapter!!.mPosCheckRealGun
                )

                // For example, with row 2 checked, tapping row 5 removes the pistol at 2 and adds
                // the one at 5, so this swap never leaves two pistols from this list queued.
                if (mLastItemChecked != -1) {
                    activity.mListItemToPlay.remove(
                        activity.mListPistol[mLastItemChecked]
                    )
                }
                activity.mListItemToPlay.add(
                    activity.mListPistol[activity.mPistolAdapter!!.mPosCheckRealGun]
                )
                activity.setLayoutBtnStartPlay()
                Log.d("===>209252525", "mCountItemToStartPlay add: ${activity.mListItemToPlay.size}")

                activity.mPlayerHelper.playSound(R.raw.sound_choose_item_to_play, false)
            }
        }
    }
}
