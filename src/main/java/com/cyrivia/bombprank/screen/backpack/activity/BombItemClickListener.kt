package com.cyrivia.bombprank.screen.backpack.activity

import android.util.Log

import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.dataclass.TimeBomb
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackTimeBombAdapter

/**
 * Handles taps on the time bomb list of BackPackActivity, with one selected position per list, or
 * -1 when none is selected.
 */
class BombItemClickListener(private val activity: BackPackActivity) : BackPackTimeBombAdapter.OnItemClickBombListener {
    override fun onItemBombClick(position: Int, mItem: TimeBomb) {
        // In delete mode a tap only moves the highlighted position and never touches
        // mListItemToPlay.
        if (activity.mIsDeleteFunc) {
            if (position != activity.mTimeBombAdapter!!.mPosCheck) {
                activity.mTimeBombAdapter!!.mPosCheck = position
                activity.mBackPackBinding.rcvTimeBomb.adapter!!
                    .notifyItemChanged(activity.mTimeBombAdapter!!.mPosCheck)
            } else if (activity.mListTimeBomb.contains(mItem)) {
                activity.mTimeBombAdapter!!.mPosCheck = position
                activity.mBackPackBinding.rcvTimeBomb.adapter!!
                    .notifyItemChanged(activity.mTimeBombAdapter!!.mPosCheck)
            } else {
                // A tap on the checked row whose item has left the list resets the mark to -1,
                // so the row at position is redrawn.
                activity.mTimeBombAdapter!!.mPosCheck = -1
                activity.mBackPackBinding.rcvTimeBomb.adapter!!
                    .notifyItemChanged(position)
            }
        } else {
            var oldPos: Int
            // Tapping the already selected bomb takes it back out of the play list, and
            // updateLayoutBomb resets the adapter's selected position to -1.
            if (position == activity.mTimeBombAdapter!!.mPosCheck) {
                activity.updateLayoutBomb(position)
                activity.mListItemToPlay.remove(activity.mListTimeBomb[position])
                activity.setLayoutBtnStartPlay()
                Log.d("===>209252525", "mCountItemToStartPlay remove: ${activity.mListItemToPlay.size}")
            } else {
                // Move the selection and swap the chosen bomb in the play list
                oldPos = activity.mTimeBombAdapter!!.mPosCheck
                activity.mTimeBombAdapter!!.mPosCheck = position
                activity.mBackPackBinding.rcvTimeBomb.adapter!!
                    .notifyItemChanged(oldPos)
                activity.mBackPackBinding.rcvTimeBomb.adapter!!
                    .notifyItemChanged(activity.mTimeBombAdapter!!.mPosCheck)
                // -1 means nothing was selected before, so there is nothing to remove and indexing
                // the list would throw.
                if (oldPos != -1) {
                    activity.mListItemToPlay.remove(activity.mListTimeBomb[oldPos])
                }
                // The play list holds at most one bomb from this list: the old one is removed
                // before the new one is added.
                activity.mListItemToPlay.add(activity.mListTimeBomb[activity.mTimeBombAdapter!!.mPosCheck])
                activity.setLayoutBtnStartPlay()
                Log.d("===>209252525", "mCountItemToStartPlay add: ${activity.mListItemToPlay.size}")
                activity.mPlayerHelper.playSound(R.raw.sound_choose_item_to_play, false)
            }
        }
    }

}
