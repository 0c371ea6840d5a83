/*
 * Lists light sabers, and when the hosting BackPackActivity is in delete mode, lets rows be
 * toggled into mListSaberSelectedDelete. Otherwise it highlights one chosen saber and records it
 * in mItemSaberAdd. A pick works through mPosCheckSaber: a caller sets it to a row index, and the
 * change happens only when that row next binds, so a rebind of that row has to follow. Each toggle
 * also moves the activity's mCountItemToDelete by one and calls its setLayoutBtnDelete, which
 * keeps the activity's count in step with this list.
 */
package com.cyrivia.bombprank.screen.backpack.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.dataclass.LightSaber
import com.cyrivia.bombprank.databinding.ItemItemBackpackBinding
import com.cyrivia.bombprank.extension.visible
import com.cyrivia.bombprank.screen.backpack.activity.BackPackActivity

class BackPackLightSaberAdapter(
    private val mContext: Context,
    private var mListBackPack: ArrayList<LightSaber>,
    private val onItemClickSaberListener: OnItemClickSaberListener
) : RecyclerView.Adapter<BackPackLightSaberAdapter.ViewHolder>() {

    /**
     * Set to the saber at mPosCheckSaber while binding outside delete mode, and back to null when
     * that saber's row binds unchecked.
     */
    var mItemSaberAdd: LightSaber? = null
    /**
     * This is the index of the row to act on at its next bind. The value -1 matches no row,
     * because positions start at 0. Delete mode sets it back to -1 after one toggle, while the
     * normal mode leaves it as it is.
     */
    var mPosCheckSaber = -1
    /**
     * Holds the sabers picked for deletion. Membership is tested with contains, which uses
     * LightSaber's equals. Every add or remove here is paired with a change of one in
     * mCountItemToDelete.
     */
    val mListSaberSelectedDelete = arrayListOf<LightSaber>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemItemBackpackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemSaber = mListBackPack[position]
        val isSelectedForDelete = mListSaberSelectedDelete.contains(itemSaber)
        val mItemBackPackBinding = holder.mItemBackPackBinding
        mItemBackPackBinding.ivLightSaber.visible()
        // The smart cast gives access to the activity's delete state. With any other context, no
        // highlight or delete look is set, and the row keeps the name color and background from
        // its earlier binds.
        if (mContext is BackPackActivity) {
            if (mContext.mIsDeleteFunc) {
                // In delete mode the checked item toggles its selection for deletion
                if (mPosCheckSaber == position) {
                    // Worked case: mPosCheckSaber is 2 and the saber at row 2 is not yet selected.
                    // This bind adds it, raises the count from 0 to 1 and sets mPosCheckSaber to
                    // -1. A second bind of row 2 then takes the other branch and only draws the
                    // row as selected.
                    if (isSelectedForDelete) {
                        mItemBackPackBinding.tvNameItem.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.white
                            )
                        )
                        mItemBackPackBinding.ivMenu.setImageResource(R.drawable.bg_backpack_not_choose_delete)
                        mListSaberSelectedDelete.remove(itemSaber)
                        mContext.mCountItemToDelete--
                        mContext.setLayoutBtnDelete()
                    } else {
                        mItemBackPackBinding.ivMenu.setImageResource(R.drawable.bg_backpack_choose_delete)
                        mItemBackPackBinding.tvNameItem.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_delete_item_backpack
                            )
                        )
                        mListSaberSelectedDelete.add(itemSaber)
                        mContext.mCountItemToDelete++
                        mContext.setLayoutBtnDelete()
                    }
                    // The tap is handled, so a later bind of this row does not toggle it.
                    mPosCheckSaber = -1
                } else {
                    // Any other row in delete mode is drawn as the selection has it and leaves
                    // the selection as it is.
                    mItemBackPackBinding.tvNameItem.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (isSelectedForDelete) R.color.color_delete_item_backpack else R.color.white
                        )
                    )
                    mItemBackPackBinding.ivMenu.setImageResource(
                        if (isSelectedForDelete) R.drawable.bg_backpack_choose_delete
                        else R.drawable.bg_backpack_not_choose_delete
                    )
                    // setLayoutBtnDelete also runs on the bind of every other row, not only when
                    // the selection changes.
                    mContext.setLayoutBtnDelete()
                }
            } else {
                // Outside delete mode mPosCheckSaber is not reset, so the row at that index is
                // drawn as chosen on every bind until a caller changes the index.
                if (mPosCheckSaber == position) {
                    mItemBackPackBinding.tvNameItem.setTextColor(
                        ContextCompat.getColor(mContext, R.color.color_progress_bar_splash)
                    )
                    mItemBackPackBinding.ivMenu.setImageResource(R.drawable.bg_backpack_choose)
                    mItemSaberAdd = itemSaber
                } else {
                    mItemBackPackBinding.tvNameItem.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white
                        )
                    )
                    mItemBackPackBinding.ivMenu.setImageResource(R.drawable.bg_backpack_normal)
                    if (mItemSaberAdd == itemSaber) mItemSaberAdd = null
                }
            }
        }

        // The name is set in every mode, including when the context is not a BackPackActivity.
        mItemBackPackBinding.tvNameItem.text = itemSaber.name

        // The progress indicator is hidden once the image or the error image shows. A reused row
        // first drops its earlier load, so a late image of another saber cannot land here, and
        // shows the indicator again.
        Glide.with(mContext).clear(holder.imageTarget)
        mItemBackPackBinding.progressIndicator.visible()
        // Sabers fall back to a saber preview drawable when their image fails.
        holder.imageTarget = Glide.with(mContext)
            .load(itemSaber.image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .error(R.drawable.image_preview_light_saber_1)
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    mItemBackPackBinding.progressIndicator.visibility = View.GONE
                    mItemBackPackBinding.ivLightSaber.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    mItemBackPackBinding.progressIndicator.visibility = View.GONE
                    mItemBackPackBinding.ivLightSaber.setImageDrawable(errorDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    mItemBackPackBinding.ivLightSaber.setImageDrawable(placeholder)
                }
            })

        // Reports the position captured at this bind together with its saber. Any change to
        // mPosCheckSaber takes effect only at a later bind.
        holder.itemView.setOnClickListener {
            onItemClickSaberListener.onItemSaberClick(position, itemSaber)
        }
    }

    override fun getItemCount(): Int {
        return mListBackPack.size
    }

    inner class ViewHolder(val mItemBackPackBinding: ItemItemBackpackBinding) :
        RecyclerView.ViewHolder(mItemBackPackBinding.root) {
        /**
         * This is null until the row's first load. It is replaced on every bind and handed to
         * Glide's clear at the start of the next one.
         */
        var imageTarget: CustomTarget<Drawable?>? = null
    }

    /**
     * Receives the tapped row's position and its saber.
     */
    interface OnItemClickSaberListener {
        fun onItemSaberClick(position: Int, mItem: LightSaber)
    }
}
