/*
 * Lists TaserGun records in a RecyclerView through view binding, drawing locked and unlocked
 * entries differently and loading each image with Glide into a CustomTarget kept per holder. Each
 * bind first clears the holder's previous target and then stores the new one, so each holder
 * tracks a single request. Clicks report the bound position to OnItemClickListener.
 * setChangeItemTaserGunUnlocked swaps in an updated record and redraws its row.
 */
package com.cyrivia.bombprank.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.dataclass.TaserGun
import com.cyrivia.bombprank.databinding.ItemTaserGunBinding
import com.cyrivia.bombprank.interfaces.OnItemClickListener

import java.util.ArrayList

class TaserGunAdapter(
    private val mContext: Context,
    private val mTaserGuns: ArrayList<TaserGun>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<TaserGunAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTaserGunBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemTaserGun = mTaserGuns[position]
        val mItemTaserGunBinding = holder.mItemTaserGunBinding

        mItemTaserGunBinding.tvTaserGun.text = itemTaserGun.name

        // Both branches set text visibility, background and image alpha, because a recycled holder
        // keeps whatever the last item left. Locked rows hide the name and draw the image at half
        // opacity.
        if (!itemTaserGun.isUnlock) {
            mItemTaserGunBinding.tvTaserGun.visibility = View.INVISIBLE
            mItemTaserGunBinding.ivMenu.setImageResource(R.drawable.bg_item_lock)
            mItemTaserGunBinding.ivTaserGun.alpha = 0.5f
        } else {
            mItemTaserGunBinding.tvTaserGun.visibility = View.VISIBLE
            mItemTaserGunBinding.ivMenu.setImageResource(R.drawable.bg_item_unlock)
            mItemTaserGunBinding.ivTaserGun.alpha = 1f
        }

        // ALL caches both the source data and the decoded image. The custom target sets the
        // drawable itself and hides the progress indicator when the image or the error image
        // arrives. The row's earlier request is cleared first, so it cannot land in this row.
        Glide.with(mContext).clear(holder.imageTarget)
        // The target returned by into is kept on the holder, and the clear call above uses it on
        // the next bind.
        holder.imageTarget = Glide.with(mContext)
            .load(itemTaserGun.image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.image_taser_gun_1)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    mItemTaserGunBinding.progressIndicator.visibility = View.GONE
                    mItemTaserGunBinding.ivTaserGun.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    mItemTaserGunBinding.progressIndicator.visibility = View.GONE
                    mItemTaserGunBinding.ivTaserGun.setImageDrawable(errorDrawable)
                }

                // Glide calls this when the request is cleared, such as on the next bind. The
                // image view drops the old drawable here because Glide may reuse it.
                override fun onLoadCleared(placeholder: Drawable?) {
                    mItemTaserGunBinding.ivTaserGun.setImageDrawable(placeholder)
                }
            })
        holder.itemView.setOnClickListener {
            // Update nguoi dung da bam vao item taser gun
            onItemClickListener.onItemClick(position)
        }
    }

    /**
     * Writes into the same ArrayList the caller passed in, so the caller's list changes too.
     * Position must be in 0 until size, or set throws IndexOutOfBoundsException. Passing 3 and a
     * record with isUnlock true makes row 3 rebind with the unlock background and full alpha.
     */
    fun setChangeItemTaserGunUnlocked(position: Int, mNewItemTaserGun: TaserGun) {
        mTaserGuns[position] = mNewItemTaserGun
        notifyItemChanged(position)
        notifyItemRangeChanged(itemCount, itemCount)
    }

    override fun getItemCount(): Int = mTaserGuns.size

    /**
     * The binding is exposed so onBindViewHolder and the Glide callbacks can reach the row's views
     * directly.
     */
    inner class ViewHolder(val mItemTaserGunBinding: ItemTaserGunBinding) :
        RecyclerView.ViewHolder(mItemTaserGunBinding.root) {
        var imageTarget: CustomTarget<Drawable>? = null
    }
}
