package com.cyrivia.bombprank.screen.backpack.activity

import android.util.Log

import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.dataclass.LightSaber
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackLightSaberAdapter

/**
 * Handles taps on the light saber list of BackPackActivity, with one selected position per list,
 * or -1 when none is selected.
 */
class SaberItemClickListener(private val activity: BackPackActivity) : BackPackLightSaberAdapter.OnItemClickSaberListener {
    override fun onItemSaberClick(position: Int, mItem: LightSaber) {
        // In delete mode a tap only moves the highlighted position and never touches
        // mListItemToPlay.
        if (activity.mIsDeleteFunc) {
            if (position != activity.mLightSaberAdapter!!.mPosCheckSaber) {
                activity.mLightSaberAdapter!!.mPosCheckSaber = position
                activity.mBackPackBinding.rcvLightSaber.adapter!!
                    .notifyItemChanged(activity.mLightSaberAdapter!!.mPosCheckSaber)
            } else if (activity.mListLightSaber.contains(mItem)) {
                activity.mLightSaberAdapter!!.mPosCheckSaber = position
                activity.mBackPackBinding.rcvLightSaber.adapter!!
                    .notifyItemChanged(activity.mLightSaberAdapter!!.mPosCheckSaber)
            } else {
                // A tap on the checked row whose item has left the list resets the mark to -1,
                // so the row at position is redrawn.
                activity.mLightSaberAdapter!!.mPosCheckSaber = -1
                activity.mBackPackBinding.rcvLightSaber.adapter!!
                    .notifyItemChanged(position)
            }
        } else {
            var oldPos: Int
            // Tapping the already selected saber takes it back out of the play list, and
            // updateLayoutLightSaber resets the adapter's selected position to -1.
            if (position == activity.mLightSaberAdapter!!.mPosCheckSaber) {
                activity.updateLayoutLightSaber(position)
                activity.mListItemToPlay.remove(activity.mListLightSaber[position])
                activity.setLayoutBtnStartPlay()
                Log.d("===>209252525", "mCountItemToStartPlay remove: ${activity.mListItemToPlay.size}")
            } else {
                // Move the selection and swap the chosen saber in the play list
                oldPos = activity.mLightSaberAdapter!!.mPosCheckSaber
                activity.mLightSaberAdapter!!.mPosCheckSaber = position
                activity.mBackPackBinding.rcvLightSaber.adapter!!
                    .notifyItemChanged(oldPos)
                activity.mBackPackBinding.rcvLightSaber.adapter!!
                    .notifyItemChanged(activity.mLightSaberAdapter!!.mPosCheckSaber)
                // -1 means nothing was selected before, so there is nothing to remove and indexing
                // the list would throw.
                if (oldPos != -1) {
                    activity.mListItemToPlay.remove(activity.mListLightSaber[oldPos])
                }
                // The play list holds at most one saber from this list: the old one is removed
                // before the new one is added.
                activity.mListItemToPlay.add(activity.mListLightSaber[activity.mLightSaberAdapter!!.mPosCheckSaber])
                activity.setLayoutBtnStartPlay()
                Log.d("===>209252525", "mCountItemToStartPlay add: ${activity.mListItemToPlay.size}")
                activity.mPlayerHelper.playSound(R.raw.sound_choose_item_to_play, false)
            }
        }
    }
}
