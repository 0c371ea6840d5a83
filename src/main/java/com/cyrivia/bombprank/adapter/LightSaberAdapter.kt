/*
 * Binds LightSaber entries into rows that show a name and a Glide-loaded image, with a locked or
 * unlocked style taken from isUnlock. Locked rows hide the name, use the locked background and
 * show the image at half opacity. Each ViewHolder keeps its current Glide target, so a rebind
 * cancels the earlier load for that holder before starting the next one. Clicks report the bound
 * position to the OnItemClickListener. setChangeItemLightSaberUnlocked replaces one entry and
 * rebinds that row.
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
import com.cyrivia.bombprank.database.dataclass.LightSaber
import com.cyrivia.bombprank.databinding.ItemLightSaberBinding
import com.cyrivia.bombprank.interfaces.OnItemClickListener

class LightSaberAdapter(
    private val context: Context,
    private val mLightSabers: ArrayList<LightSaber>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<LightSaberAdapter.ViewHolder>() {

    inner class ViewHolder(val mItemSaberBinding: ItemLightSaberBinding) :
        RecyclerView.ViewHolder(mItemSaberBinding.root) {
        /**
         * This is the target of the row's latest Glide request. It is null before the first bind,
         * which Glide's clear accepts without effect.
         */
        var imageTarget: CustomTarget<Drawable?>? = null
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemLightSaberBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lightSaber = mLightSabers[position]
        val mItemSaberBinding = holder.mItemSaberBinding
        mItemSaberBinding.tvLightSaberName.text = lightSaber.name
        // Both branches set visibility, background and alpha, so a recycled holder never keeps the
        // previous saber's lock styling.
        if (!lightSaber.isUnlock) {
            mItemSaberBinding.tvLightSaberName.visibility = View.INVISIBLE
            mItemSaberBinding.ivMenu.setImageResource(R.drawable.bg_item_lock_horizontal)
            mItemSaberBinding.ivLightSaber.alpha = 0.5f
        } else {
            mItemSaberBinding.tvLightSaberName.visibility = View.VISIBLE
            mItemSaberBinding.ivMenu.setImageResource(R.drawable.bg_item_unlock_horizontal)
            mItemSaberBinding.ivLightSaber.alpha = 1f
        }
        // No root link is added here, so lightSaber.image must already be a full loadable source.
        // The row's earlier request is cleared first, so its late image cannot land in this row.
        Glide.with(context).clear(holder.imageTarget)
        // The returned target is stored so the next bind of this holder can clear it. On failure,
        // the preview drawable reaches onLoadFailed as errorDrawable.
        holder.imageTarget = Glide.with(context).load(lightSaber.image).diskCacheStrategy(DiskCacheStrategy.ALL).error(
            R.drawable.image_preview_light_saber_1
        ).into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // The spinner is hidden on success and on failure, but not when a request is
                    // cleared.
                    mItemSaberBinding.progressIndicator.visibility = View.GONE
                    mItemSaberBinding.ivLightSaber.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    mItemSaberBinding.progressIndicator.visibility = View.GONE
                    mItemSaberBinding.ivLightSaber.setImageDrawable(errorDrawable)
                }

                // A cleared request releases its image, so the row stops showing it.
                override fun onLoadCleared(placeholder: Drawable?) {
                    mItemSaberBinding.ivLightSaber.setImageDrawable(placeholder)
                }
            })
        // The lambda captures the position as it was at bind time.
        holder.itemView.setOnClickListener { onItemClickListener.onItemClick(position) }

    }

    override fun getItemCount(): Int {
        return mLightSabers.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setChangeItemLightSaberUnlocked(position: Int, mNewItemLightSaber: LightSaber) {
        // The element is written and only this position is notified, so RecyclerView rebinds this
        // one row with the new lock state. The position must lie in 0 until size.
        mLightSabers[position] = mNewItemLightSaber
        notifyItemChanged(position)
        notifyItemRangeChanged(itemCount, itemCount)
    }

}
