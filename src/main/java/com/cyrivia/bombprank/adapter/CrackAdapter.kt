/*
 * Shows CrackScreen entries in a RecyclerView, each row with a lock or unlock badge and an image
 * loaded by Glide into the row's binding. onBindViewHolder styles the row from isUnlock, cancels
 * the holder's earlier image request and starts a new one. On a tap, it passes the bound position
 * to the OnItemClickListener. setChangeItemCrackScreenUnlocked replaces one entry and triggers a
 * rebind of that row, so the same styling runs again with the new data.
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
import com.cyrivia.bombprank.database.dataclass.CrackScreen
import com.cyrivia.bombprank.databinding.LayoutItemCrackBinding
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import java.util.ArrayList

class CrackAdapter(
    private val mContext: Context,
    private val mCrackScreens: ArrayList<CrackScreen>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<CrackAdapter.ViewHolder>() {

    inner class ViewHolder(val mItemCrackBinding: LayoutItemCrackBinding) :
        RecyclerView.ViewHolder(mItemCrackBinding.root) {
        /**
         * Glide target of this holder's latest request. It is null before the first bind, and
         * clearing null does nothing.
         */
        var imageTarget: CustomTarget<Drawable?>? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemCrackBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mItemCrackScreen = mCrackScreens[position]
        val mItemCrackBinding = holder.mItemCrackBinding

        // Both branches set the badge and the alpha, so a reused holder drops the previous item's
        // look. Locked screens show at half opacity.
        if (!mItemCrackScreen.isUnlock) {
            mItemCrackBinding.ivMenu.setImageResource(R.drawable.bg_item_lock)
            mItemCrackBinding.ivCrackScreen.alpha = 0.5f
        } else {
            mItemCrackBinding.ivMenu.setImageResource(R.drawable.bg_item_unlock)
            mItemCrackBinding.ivCrackScreen.alpha = 1f
        }

        // The image goes through a CustomTarget so the progress indicator is hidden together with
        // the image (or the error image) being set. The row's earlier request is cleared first,
        // so its late image cannot land in this row.
        Glide.with(mContext).clear(holder.imageTarget)
        // A failed load delivers bg_crack_1 to onLoadFailed, which shows it and hides the progress
        // indicator just as a successful load does.
        holder.imageTarget = Glide.with(mContext)
            .load(mItemCrackScreen.image)
            .error(R.drawable.bg_crack_1)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    mItemCrackBinding.progressIndicator.visibility = View.GONE
                    mItemCrackBinding.ivCrackScreen.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    mItemCrackBinding.progressIndicator.visibility = View.GONE
                    mItemCrackBinding.ivCrackScreen.setImageDrawable(errorDrawable)
                }

                // A cleared request releases its image, so the row stops showing it.
                override fun onLoadCleared(placeholder: Drawable?) {
                    mItemCrackBinding.ivCrackScreen.setImageDrawable(placeholder)
                }
            })
        // The listener gets the position captured at this bind.
        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(position)
        }
    }

    fun setChangeItemCrackScreenUnlocked(position: Int, mNewItemCrackScreen: CrackScreen) {
        // Replaces the entry in the backing list. notifyItemChanged then rebinds that row so its
        // badge and alpha follow the new entry's isUnlock.
        mCrackScreens[position] = mNewItemCrackScreen
        notifyItemChanged(position)
        notifyItemRangeChanged(itemCount, itemCount)
    }

    override fun getItemCount(): Int {
        return mCrackScreens.size
    }
}
