/*
 * Shows a backpack list that mixes real guns, time bombs, light sabers and taser guns in one row
 * layout, and highlights the one item that matches mItemAny by both type and id. Each bind resets
 * the recycled row and then branches on the item's runtime type. It turns on that type's image
 * view and loads the picture through Glide into a CustomTarget. The target is stored on the
 * ViewHolder so the next bind of the same row can cancel it. Taps go to the OnItemBackPackListener
 * with the row's position and item.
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
import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.database.dataclass.TaserGun
import com.cyrivia.bombprank.database.dataclass.TimeBomb
import com.cyrivia.bombprank.databinding.ItemItemBackpackBinding
import com.cyrivia.bombprank.extension.gone
import com.cyrivia.bombprank.extension.visible
import com.cyrivia.bombprank.utils.Constants

/**
 * mListBackPack is read by position on every bind and gives the row count. mItemAny is only
 * compared against here and is never changed. A row whose item is none of the four handled types
 * keeps the reset look: every image view is hidden and the progress indicator stays shown.
 */
class BackPackItemAdapter(
    private val mContext: Context,
    private var mListBackPack: List<Any>,
    private var mItemAny: Any,
    private val onItemBackPackClick: OnItemBackPackListener
) : RecyclerView.Adapter<BackPackItemAdapter.ViewHolder>() {

    /**
     * Every row inflates the same layout, and the item type is chosen later, at bind time, so
     * viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemItemBackpackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Views are recycled, so each bind first drops the row's earlier image load and puts back the
     * plain look: no image view shown, the indicator spinning, no highlight.
     */
    override fun onBindViewHolder(holder: BackPackItemAdapter.ViewHolder, position: Int) {
        // The position comes from RecyclerView and is below getItemCount, so indexing the list
        // directly stays in range.
        val item = mListBackPack[position]
        val mItemBackPackBinding = holder.mItemBackPackBinding
        Glide.with(mContext).clear(holder.imageTarget)
        mItemBackPackBinding.apply {
            // Only the image view for this item's type is turned back on below, so a row that last
            // showed a bomb cannot still show it beside a gun.
            listOf(ivRealGun, ivBomb, ivLightSaber, ivTaserGun).forEach { it.gone() }
            progressIndicator.visible()
            tvNameItem.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            ivMenu.setImageResource(R.drawable.bg_backpack_normal)
        }

        // The four branches differ only in the image view, the image source and the error
        // drawable. Each one highlights its row only when mItemAny has the same type and the same
        // id. For example, a TimeBomb with id 3 as mItemAny does not highlight a RealGun with id
        // 3.
        if (item is RealGun) {
            mItemBackPackBinding.tvNameItem.text = item.name
            mItemBackPackBinding.ivRealGun.visible()

            // Real guns hold a path that is appended to GUN_ROOT_LINK. The other three types pass
            // item.image to Glide unchanged.
            val mUrl = Constants.GUN_ROOT_LINK + item.imageLink

            // CustomTarget rather than into(ImageView) so the progress indicator is hidden only
            // once the image or the error image shows.
            holder.imageTarget = Glide.with(mContext).load(mUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .error(R.drawable.image_gun_vertical_ak47).into(object :
                    CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        mItemBackPackBinding.progressIndicator.visibility = View.GONE
                        mItemBackPackBinding.ivRealGun.setImageDrawable(resource)
                    }

                    // Glide hands over the drawable given to error(), so the fallback image takes
                    // the indicator's place.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        mItemBackPackBinding.progressIndicator.visibility = View.GONE
                        mItemBackPackBinding.ivRealGun.setImageDrawable(errorDrawable)
                    }

                    // The cleared image is released, so the view must stop showing it.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        mItemBackPackBinding.ivRealGun.setImageDrawable(placeholder)
                    }
                })

            // The type check comes first so the cast below cannot fail. Id equality alone then
            // decides the highlight.
            if (mItemAny is RealGun) {
                if ((mItemAny as RealGun).id == item.id) {
                    mItemBackPackBinding.tvNameItem.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_progress_bar_splash
                        )
                    )
                    mItemBackPackBinding.ivMenu.setImageResource(R.drawable.bg_backpack_choose)
                }
            }
        } else if (item is TimeBomb) {
            mItemBackPackBinding.tvNameItem.text = item.name
            mItemBackPackBinding.ivBomb.visible()

            // DiskCacheStrategy.ALL keeps both the fetched data and the decoded image in the disk
            // cache, so a row that scrolls back can be filled without fetching the source again.
            holder.imageTarget = Glide.with(mContext)
                .load(item.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .error(R.drawable.ic_bomb)
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        mItemBackPackBinding.progressIndicator.visibility = View.GONE
                        mItemBackPackBinding.ivBomb.setImageDrawable(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        mItemBackPackBinding.progressIndicator.visibility = View.GONE
                        mItemBackPackBinding.ivBomb.setImageDrawable(errorDrawable)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        mItemBackPackBinding.ivBomb.setImageDrawable(placeholder)
                    }
                })

            if (mItemAny is TimeBomb) {
                if ((mItemAny as TimeBomb).id == item.id) {
                    mItemBackPackBinding.tvNameItem.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_progress_bar_splash
                        )
                    )
                    mItemBackPackBinding.ivMenu.setImageResource(R.drawable.bg_backpack_choose)
                }
            }
        }else if(item is LightSaber) {
            mItemBackPackBinding.tvNameItem.text = item.name
            mItemBackPackBinding.ivLightSaber.visible()

            // Sabers fall back to a saber preview drawable when their image fails.
            holder.imageTarget = Glide.with(mContext)
                .load(item.image)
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
            if (mItemAny is LightSaber) {
                if ((mItemAny as LightSaber).id == item.id) {
                    mItemBackPackBinding.tvNameItem.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_progress_bar_splash
                        )
                    )
                    mItemBackPackBinding.ivMenu.setImageResource(R.drawable.bg_backpack_choose)
                }
            }
        }else if (item is TaserGun) {
            mItemBackPackBinding.tvNameItem.text = item.name
            mItemBackPackBinding.ivTaserGun.visible()

            // Taser guns fall back to the same error drawable as real guns.
            holder.imageTarget = Glide.with(mContext)
                .load(item.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .error(R.drawable.image_gun_vertical_ak47)
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        mItemBackPackBinding.progressIndicator.visibility = View.GONE
                        mItemBackPackBinding.ivTaserGun.setImageDrawable(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        mItemBackPackBinding.progressIndicator.visibility = View.GONE
                        mItemBackPackBinding.ivTaserGun.setImageDrawable(errorDrawable)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        mItemBackPackBinding.ivTaserGun.setImageDrawable(placeholder)
                    }
                })
            if (mItemAny is TaserGun) {
                if ((mItemAny as TaserGun).id == item.id) {
                    mItemBackPackBinding.tvNameItem.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_progress_bar_splash
                        )
                    )
                    mItemBackPackBinding.ivMenu.setImageResource(R.drawable.bg_backpack_choose)
                }
            }
        }

        // The listener is replaced on every bind. It reports the position and item captured at
        // this bind, not values read at tap time.
        holder.itemView.setOnClickListener {
            onItemBackPackClick.onItemBackPack(position, item)
        }
    }

    override fun getItemCount(): Int {
        return mListBackPack.size
    }

    inner class ViewHolder(val mItemBackPackBinding: ItemItemBackpackBinding) :
        RecyclerView.ViewHolder(mItemBackPackBinding.root) {
        /**
         * This is null until the row's first load. It is replaced on each bind of a handled type
         * and handed to Glide's clear at the start of the next bind.
         */
        var imageTarget: CustomTarget<Drawable?>? = null
    }

    /**
     * Callers receive the item as Any and must check its type, as onBindViewHolder does.
     */
    interface OnItemBackPackListener {
        fun onItemBackPack(position: Int, mItem: Any)
    }
}
