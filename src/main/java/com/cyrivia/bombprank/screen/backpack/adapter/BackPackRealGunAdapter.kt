package com.cyrivia.bombprank.screen.backpack.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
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
import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.databinding.ItemItemBackpackBinding
import com.cyrivia.bombprank.extension.visible
import com.cyrivia.bombprank.screen.backpack.activity.BackPackActivity
import com.cyrivia.bombprank.utils.Constants

/**
 * Binds RealGun rows and keeps a delete-mode selection that changes as tapped rows are bound. Rows
 * only style themselves when the context is a BackPackActivity; any other context shows default
 * styling.
 */
class BackPackRealGunAdapter(
    private val mContext: Context,
    private var mListRealGun: ArrayList<RealGun>,
    private val onItemClickRealGunListener: OnItemClickRealGunListener
) : RecyclerView.Adapter<BackPackRealGunAdapter.ViewHolder>() {
    /**
     * Position of the checked row; -1 matches no position, so no row is highlighted or toggled.
     */
    var mPosCheckRealGun: Int = -1
    /**
     * Selected guns are matched by equals() through contains and remove, so equal RealGun values
     * count as one selection.
     */
    val mListRealGunSelectedDelete = ArrayList<RealGun>()

    inner class ViewHolder(val mItemRealGunBinding: ItemItemBackpackBinding) :
        RecyclerView.ViewHolder(mItemRealGunBinding.root) {
        var imageTarget: CustomTarget<Drawable>? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding =
            ItemItemBackpackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            val mItemRealGun = mListRealGun[position]
            // Read before the branch below changes the list, so the toggle flips the state the row
            // had when binding began.
            val isSelectedForDelete = mListRealGunSelectedDelete.contains(mItemRealGun)
            mItemRealGunBinding.apply {
                ivRealGun.visible()

                if (mContext is BackPackActivity) {
                    // Selection changes here run on the bind of the tapped position, which then
                    // goes back to -1, so rebinding that row later does not flip it back.
                    if (mContext.mIsDeleteFunc) {
                        // In delete mode, the checked item toggles its selection; others leave it
                        if (mPosCheckRealGun == position) {
                            if (isSelectedForDelete) {
                                tvNameItem.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                                ivMenu.setImageResource(R.drawable.bg_backpack_not_choose_delete)
                                mListRealGunSelectedDelete.remove(mItemRealGun)
                                // The activity counter moves in step with this list.
                                mContext.mCountItemToDelete -= 1
                                mContext.setLayoutBtnDelete()
                                Log.d("===>029424", "remove List: ${mListRealGunSelectedDelete.size}")
                            } else {
                                ivMenu.setImageResource(R.drawable.bg_backpack_choose_delete)
                                tvNameItem.setTextColor(
                                    ContextCompat.getColor(
                                        mContext, R.color.color_delete_item_backpack
                                    )
                                )
                                mListRealGunSelectedDelete.add(mItemRealGun)
                                mContext.mCountItemToDelete += 1
                                mContext.setLayoutBtnDelete()
                                Log.d("===>029424", "add List: ${mListRealGunSelectedDelete.size}")
                            }
                            mPosCheckRealGun = -1
                        } else {
                            // Any row other than the checked one is drawn as the selection has it
                            // and leaves the selection as it is.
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
                            Log.d("===>029424", "List: ${mListRealGunSelectedDelete.size}")
                            mContext.setLayoutBtnDelete()
                        }
                    } else {
                        if (mPosCheckRealGun == position) {
                            tvNameItem.setTextColor(
                                ContextCompat.getColor(mContext, R.color.color_progress_bar_splash)
                            )
                            ivMenu.setImageResource(R.drawable.bg_backpack_choose)
                        } else {
                            tvNameItem.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                            ivMenu.setImageResource(R.drawable.bg_backpack_normal)
                        }
                    }
                }

                // The image path is joined straight onto the root link, so imageLink has to be
                // relative to it.
                val imgRealGunUrl =
                    Constants.GUN_ROOT_LINK + mItemRealGun.imageLink
                tvNameItem.text = mItemRealGun.name

                // A CustomTarget is used so the progress indicator is hidden only once the image
                // or the error image shows. A reused row first drops its earlier load, so a late
                // image of another gun cannot land here, and shows the indicator again.
                Glide.with(mContext).clear(imageTarget)
                progressIndicator.visible()
                imageTarget = Glide.with(mContext).load(imgRealGunUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .error(R.drawable.image_gun_vertical_ak47).into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable, transition: Transition<in Drawable>?,
                        ) {
                            progressIndicator.visibility = View.GONE
                            ivRealGun.setImageDrawable(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            progressIndicator.visibility = View.GONE
                            ivRealGun.setImageDrawable(errorDrawable)
                        }

                        // The cleared image is released, so the view must stop showing it.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            ivRealGun.setImageDrawable(placeholder)
                        }
                    })

                // The position captured here is the one at bind time and can be stale after
                // inserts or removals without a rebind.
                itemView.setOnClickListener {
                    onItemClickRealGunListener.onItemRealGunClick(position, mItemRealGun)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mListRealGun.size
    }

    interface OnItemClickRealGunListener {
        fun onItemRealGunClick(position: Int, mItem: RealGun)
    }
}
