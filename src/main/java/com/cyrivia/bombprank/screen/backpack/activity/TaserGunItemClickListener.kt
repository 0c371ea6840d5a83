package com.cyrivia.bombprank.screen.backpack.activity

import android.util.Log

import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.dataclass.TaserGun
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackTaserGunAdapter

/**
 * Handles taps on the taser gun list of BackPackActivity, with one selected position per list, or
 * -1 when none is selected.
 */
class TaserGunItemClickListener(private val activity: BackPackActivity) : BackPackTaserGunAdapter.OnItemClickTaserGunListener {
    override fun onItemTaserGunClick(position: Int, mItem: TaserGun) {
        // In delete mode a tap only moves the highlighted position and never touches
        // mListItemToPlay.
        if (activity.mIsDeleteFunc) {
            if (position != activity.mTaserGunAdapter!!.mPosCheckTaserGun) {
                activity.mTaserGunAdapter!!.mPosCheckTaserGun = position
                activity.mBackPackBinding.rcvTaser.adapter!!
                    .notifyItemChanged(activity.mTaserGunAdapter!!.mPosCheckTaserGun)
            } else if (activity.mListTaserGun.contains(mItem)) {
                activity.mTaserGunAdapter!!.mPosCheckTaserGun = position
                activity.mBackPackBinding.rcvTaser.adapter!!
                    .notifyItemChanged(activity.mTaserGunAdapter!!.mPosCheckTaserGun)
            } else {
                // A tap on the checked row whose item has left the list resets the mark to -1,
                // so the row at position is redrawn.
                activity.mTaserGunAdapter!!.mPosCheckTaserGun = -1
                activity.mBackPackBinding.rcvTaser.adapter!!
                    .notifyItemChanged(position)
            }
        } else {
            var oldPos: Int
            // Tapping the already selected taser gun takes it back out of the play list, and
            // updateLayoutTaserGun resets the adapter's selected position to -1.
            if (position == activity.mTaserGunAdapter!!.mPosCheckTaserGun) {
                activity.updateLayoutTaserGun(position)
                activity.mListItemToPlay.remove(activity.mListTaserGun[position])
                activity.setLayoutBtnStartPlay()
                Log.d("===>209252525", "mCountItemToStartPlay remove: ${activity.mListItemToPlay.size}")
            } else {
                // Move the selection and swap the chosen taser gun in the play list
                oldPos = activity.mTaserGunAdapter!!.mPosCheckTaserGun
                activity.mTaserGunAdapter!!.mPosCheckTaserGun = position
                activity.mBackPackBinding.rcvTaser.adapter!!
                    .notifyItemChanged(oldPos)
                activity.mBackPackBinding.rcvTaser.adapter!!
                    .notifyItemChanged(activity.mTaserGunAdapter!!.mPosCheckTaserGun)
                // -1 means nothing was selected before, so there is nothing to remove and indexing
                // the list would throw.
                if (oldPos != -1) {
                    activity.mListItemToPlay.remove(activity.mListTaserGun[oldPos])
                }
                // The play list holds at most one taser gun from this list: the old one is removed
                // before the new one is added.
                activity.mListItemToPlay.add(activity.mListTaserGun[activity.mTaserGunAdapter!!.mPosCheckTaserGun])
                activity.setLayoutBtnStartPlay()
                Log.d("===>209252525", "mCountItemToStartPlay add: ${activity.mListItemToPlay.size}")
                activity.mPlayerHelper.playSound(R.raw.sound_choose_item_to_play, false)
            }
        }
    }
}
