/*
 * Binds RealGun entries into rows that show a name, a bullet count and an image loaded by Glide
 * from Constants.GUN_ROOT_LINK plus the entry's imageLink. Locked entries hide the name, use the
 * locked background, and dim the image, count and bullet icon to half opacity. Unlocked entries
 * restore all of these. Each ViewHolder keeps its current Glide target, so a rebind can cancel the
 * older request before starting a new one. setChangeItemGunUnlocked swaps one entry and triggers a
 * rebind of that row.
 */
package com.cyrivia.bombprank.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.databinding.ItemGunSimulatorBinding
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.utils.Constants

class GunAdapter(
    private val mContext: Context,
    private val mGuns: ArrayList<RealGun>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<GunAdapter.ViewHolder>() {

    inner class ViewHolder(val mItemGunBinding: ItemGunSimulatorBinding) :
        RecyclerView.ViewHolder(mItemGunBinding.root) {
        /**
         * This is the target of the row's latest Glide request. It is null before the first bind,
         * which Glide's clear accepts without effect.
         */
        var imageTarget: CustomTarget<Drawable?>? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemGunSimulatorBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gun = mGuns[position]
        val mItemGunBinding = holder.mItemGunBinding
        val image = Constants.GUN_ROOT_LINK + gun.imageLink
        mItemGunBinding.tvRealGunName.text = gun.name
        // The count is shown after the prefix "X ", so a numberBullet of 30 displays as "X 30".
        mItemGunBinding.tvNumberBullet.text = "X "+gun.numberBullet
        // Every property that one branch changes is reset by the other. Without this, a recycled
        // holder that showed a locked gun would stay dimmed when bound to an unlocked one.
        if (!gun.isUnlock) {
            mItemGunBinding.tvRealGunName.visibility = View.INVISIBLE
            mItemGunBinding.ivMenu.setImageResource(R.drawable.bg_item_lock_horizontal)
            mItemGunBinding.ivRealGun.alpha = 0.5f
            mItemGunBinding.tvNumberBullet.alpha = 0.5f
            mItemGunBinding.imgBullet.alpha = 0.5f
        } else {
            mItemGunBinding.tvRealGunName.visibility = View.VISIBLE
            mItemGunBinding.ivMenu.setImageResource(R.drawable.bg_item_unlock_horizontal)
            mItemGunBinding.ivRealGun.alpha = 1.0f
            mItemGunBinding.tvNumberBullet.alpha = 1.0f
            mItemGunBinding.imgBullet.alpha = 1.0f
        }

        // The row's earlier request is cleared first, so its late image cannot land in this row.
        Glide.with(mContext).clear(holder.imageTarget)
        // The returned target is stored so the next bind of this holder can clear it. On failure,
        // Glide passes the ak47 error drawable to onLoadFailed below.
        holder.imageTarget = Glide.with(mContext).load(image).diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.image_gun_vertical_ak47).into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable, transition: Transition<in Drawable?>?
                ) {
                    // The spinner is hidden on both success and failure, so it disappears once the
                    // load settles either way.
                    mItemGunBinding.progressIndicator.visibility = View.GONE
                    mItemGunBinding.ivRealGun.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    mItemGunBinding.progressIndicator.visibility = View.GONE
                    mItemGunBinding.ivRealGun.setImageDrawable(errorDrawable)
                }

                // A cleared request releases its image, so the row stops showing it.
                override fun onLoadCleared(placeholder: Drawable?) {
                    mItemGunBinding.ivRealGun.setImageDrawable(placeholder)
                }
            })

        // The lambda captures the position as it was at bind time, not the holder's current
        // position.
        holder.itemView.setOnClickListener { onItemClickListener.onItemClick(position) }
    }

    override fun getItemCount(): Int {
        return mGuns.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setChangeItemGunUnlocked(position: Int, mNewItemGun: RealGun) {
        // Replacing the element and notifying this index makes RecyclerView rebind just this row
        // with the new lock state. An index outside 0 until size throws IndexOutOfBoundsException.
        mGuns[position] = mNewItemGun
        notifyItemChanged(position)
        notifyItemRangeChanged(itemCount, itemCount)
    }

}
