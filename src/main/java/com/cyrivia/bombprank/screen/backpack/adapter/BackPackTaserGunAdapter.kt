/*
 * Binds TaserGun rows and keeps selection state that changes while rows are bound: a delete-mode
 * list of selected items, with a count kept on the hosting activity, and a single checked item
 * outside delete mode. A tap only passes the position and item to the listener. mPosCheckTaserGun
 * is public and is reset only here, so a change takes effect on the next bind of that position
 * after it is set. Styling and selection happen only when the context is a BackPackActivity. Each
 * row loads its image through Glide into a per-holder target that hides the progress indicator
 * once the image or the error image shows.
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
import com.cyrivia.bombprank.database.dataclass.TaserGun
import com.cyrivia.bombprank.databinding.ItemItemBackpackBinding
import com.cyrivia.bombprank.extension.visible
import com.cyrivia.bombprank.screen.backpack.activity.BackPackActivity

class BackPackTaserGunAdapter(
    private val mContext: Context,
    private var mListBackPack: ArrayList<TaserGun>,
    private val onItemTaserGunClickListener: OnItemClickTaserGunListener
) : RecyclerView.Adapter<BackPackTaserGunAdapter.ViewHolder>() {
    /**
     * -1 means no row is checked. In delete mode the bind of the matching position consumes it.
     * For example, set to 2, then a bind of row 2 toggles that item and resets it to -1. Outside
     * delete mode it is never reset, so that row stays highlighted on every rebind.
     */
    var mPosCheckTaserGun: Int = -1
    /**
     * Set when the checked row is bound outside delete mode and cleared when that item's row is
     * bound unchecked.
     */
    var mItemTaserAdd: TaserGun? = null
    /**
     * Membership is tested with contains and remove, so it follows the items' equality, not their
     * positions. The activity's mCountItemToDelete moves by one with each add and each remove.
     */
    val mListTaserSelectedDelete = ArrayList<TaserGun>()

    inner class ViewHolder(val mItemBackPackBinding: ItemItemBackpackBinding) :
        RecyclerView.ViewHolder(mItemBackPackBinding.root) {
        // Kept so a rebind can clear this holder's pending load before it starts a new one.
        var imageTarget: CustomTarget<Drawable>? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding =
            ItemItemBackpackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mBinding)
    }

    /**
     * The selection state is read once, before any toggle, so isSelectedForDelete describes the
     * item as it was before this bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mItemTaserGun: TaserGun = mListBackPack[position]
        val isSelectedForDelete = mListTaserSelectedDelete.contains(mItemTaserGun)
        holder.mItemBackPackBinding.apply {
            ivTaserGun.visible()

            if (mContext is BackPackActivity) {
                if (mContext.mIsDeleteFunc) {
                    // In delete mode, the checked item toggles its selection; others leave it
                    if (mPosCheckTaserGun == position) {
                        if (isSelectedForDelete) {
                            tvNameItem.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                            ivMenu.setImageResource(R.drawable.bg_backpack_not_choose_delete)
                            // The removal and the decrement happen together, so the activity's
                            // count keeps pace with the list size.
                            mListTaserSelectedDelete.remove(mItemTaserGun)
                            mContext.mCountItemToDelete -= 1
                            mContext.setLayoutBtnDelete()
                        } else {
                            ivMenu.setImageResource(R.drawable.bg_backpack_choose_delete)
                            tvNameItem.setTextColor(
                                ContextCompat.getColor(
                                    mContext, R.color.color_delete_item_backpack
                                )
                            )
                            mListTaserSelectedDelete.add(mItemTaserGun)
                            mContext.mCountItemToDelete += 1
                            mContext.setLayoutBtnDelete()
                        }
                        // The tap is handled, so a later bind of this row does not toggle it.
                        mPosCheckTaserGun = -1
                    } else {
                        // Other rows are drawn as the selection has them and leave it as it is.
                        tvNameItem.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                if (isSelectedForDelete) R.color.color_delete_item_backpack else R.color.white
                            )
                        )
                        ivMenu.setImageResource(
                            if (isSelectedForDelete) R.drawable.bg_backpack_choose_delete
                            else R.drawable.bg_backpack_not_choose_delete
                        )
                        // This runs on every bind of an unchecked row in delete mode, so the
                        // delete button layout refreshes as rows scroll into view.
                        mContext.setLayoutBtnDelete()
                    }
                } else {
                    if (mPosCheckTaserGun == position) {
                        tvNameItem.setTextColor(
                            ContextCompat.getColor(mContext, R.color.color_progress_bar_splash)
                        )
                        ivMenu.setImageResource(R.drawable.bg_backpack_choose)
                        // The most recently bound checked row decides which item is recorded here.
                        mItemTaserAdd = mItemTaserGun
                    } else {
                        tvNameItem.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        ivMenu.setImageResource(R.drawable.bg_backpack_normal)
                        // It is cleared only when this row holds the recorded item, so binding
                        // other unchecked rows leaves the record in place.
                        if (mItemTaserAdd == mItemTaserGun) mItemTaserAdd = null

                    }
                }
            }

            tvNameItem.text = mItemTaserGun.name

            // Unlike the real-gun list, the image field is loaded as-is with no root link in front
            // of it. A reused row first drops its earlier load, so a late image of another taser
            // cannot land here, and shows the indicator again until this one's image shows.
            Glide.with(mContext).clear(holder.imageTarget)
            progressIndicator.visible()
            // The returned target is stored on the holder so the next bind can clear it.
            holder.imageTarget = Glide.with(mContext).load(mItemTaserGun.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .error(R.drawable.image_gun_vertical_ak47).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable, transition: Transition<in Drawable>?,
                    ) {
                        progressIndicator.visibility = View.GONE
                        ivTaserGun.setImageDrawable(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        progressIndicator.visibility = View.GONE
                        ivTaserGun.setImageDrawable(errorDrawable)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        ivTaserGun.setImageDrawable(placeholder)
                    }
                })

            // The position and item captured at bind time are passed to the listener unchanged.
            holder.itemView.setOnClickListener {
                onItemTaserGunClickListener.onItemTaserGunClick(position, mItemTaserGun)
            }
        }
    }

    /**
     * The count comes from the list given at construction, which this adapter never replaces.
     */
    override fun getItemCount(): Int {
        return mListBackPack.size
    }

    interface OnItemClickTaserGunListener {
        fun onItemTaserGunClick(position: Int, mItem: TaserGun)
    }
}
