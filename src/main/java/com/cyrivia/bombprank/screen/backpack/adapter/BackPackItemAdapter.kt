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
import com.cyrivia.bombprank.extension.visible
import com.cyrivia.bombprank.utils.Constants

/**
 * Shows a mixed list of RealGun, TimeBomb, LightSaber and TaserGun entries; mItemAny is the
 * currently chosen item and is highlighted when its type and id match a row. Entries of any other
 * type get only the click listener.
 */
class BackPackItemAdapter(
    private val mContext: Context,
    private var mListBackPack: List<Any>,
    private var mItemAny: Any,
    private val onItemBackPackClick: OnItemBackPackListener
) : RecyclerView.Adapter<BackPackItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemItemBackpackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Views are recycled but nothing here resets text colour, the menu image or the visibility of
     * the four image views, so a reused row can keep the highlight or image view of the item it
     * showed before.
     */
    override fun onBindViewHolder(holder: BackPackItemAdapter.ViewHolder, position: Int) {
        val item = mListBackPack[position]
        val mItemBackPackBinding = holder.mItemBackPackBinding

        if (item is RealGun) {
            mItemBackPackBinding.tvNameItem.text = item.name
            mItemBackPackBinding.ivRealGun.visible()

            // The gun image path is relative and is joined to Constants.GUN_ROOT_LINK; the other
            // three types load item.image as given.
            val mUrl = Constants.GUN_ROOT_LINK + item.imageLink

            // CustomTarget rather than into(ImageView) so the progress indicator is hidden only
            // once a drawable arrives. On failure the error drawable is passed to onLoadFailed,
            // which is not overridden, so the indicator stays visible.
            Glide.with(mContext).load(mUrl).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .error(R.drawable.image_gun_vertical_ak47).into(object :
                    CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        mItemBackPackBinding.progressIndicator.visibility = View.GONE
                        mItemBackPackBinding.ivRealGun.setImageDrawable(resource)
                    }

                    // Nothing to release, the view keeps its last drawable.
                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                })

            // The highlight needs both the same class and the same id, so a RealGun and a TimeBomb
            // with equal ids never match.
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

            Glide.with(mContext)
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

                    override fun onLoadCleared(placeholder: Drawable?) = Unit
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

            Glide.with(mContext)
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

                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                })
            // Same rule as the other types: only a LightSaber with the same id is shown as chosen.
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

            Glide.with(mContext)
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

                    override fun onLoadCleared(placeholder: Drawable?) = Unit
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

        // position is captured at bind time; if the list changes without a rebind, the click
        // reports a stale index.
        holder.itemView.setOnClickListener {
            onItemBackPackClick.onItemBackPack(position, item)
        }
    }

    override fun getItemCount(): Int {
        return mListBackPack.size
    }

    inner class ViewHolder(val mItemBackPackBinding: ItemItemBackpackBinding) :
        RecyclerView.ViewHolder(mItemBackPackBinding.root)

    interface OnItemBackPackListener {
        fun onItemBackPack(position: Int, mItem: Any)
    }
}
