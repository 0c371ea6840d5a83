/*
 * Shows TimeBomb entries in a RecyclerView, each row bound through ItemBombBinding with the bomb's
 * name, a lock or unlock badge and an image loaded by Glide. onBindViewHolder styles the row from
 * isUnlock, cancels the holder's earlier image request and starts a new one. It also wires taps to
 * the OnItemClickListener with the bound position. setChangeItemTimeBombUnlocked swaps one entry
 * in the backing list and asks the RecyclerView to rebind it, which reruns the same styling.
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
import com.cyrivia.bombprank.database.dataclass.TimeBomb
import com.cyrivia.bombprank.databinding.ItemBombBinding
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import java.util.ArrayList

class BombAdapter(
    private val mContext:Context,
    private var mTimeBombs: ArrayList<TimeBomb>,private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<BombAdapter.ViewHolder>() {

    inner class ViewHolder(val mItemBombBinding: ItemBombBinding) :
        RecyclerView.ViewHolder(mItemBombBinding.root) {
        /**
         * Glide target of this holder's latest request. It is null before the first bind, and
         * clearing null does nothing.
         */
        var imageTarget: CustomTarget<Drawable?>? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBombBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mItemTimeBomb = mTimeBombs[position]
        val mItemBombBinding = holder.mItemBombBinding
        mItemBombBinding.tvNameBomb.text = mItemTimeBomb.name
        // Both branches set every styled property, so a reused holder never keeps the previous
        // item's lock look. A locked bomb hides its name and shows its image at half opacity.
        if (!mItemTimeBomb.isUnlock) {
            mItemBombBinding.tvNameBomb.visibility = View.INVISIBLE
            mItemBombBinding.ivMenu.setImageResource(R.drawable.bg_item_lock)
            mItemBombBinding.ivBomb.alpha = 0.5f
        } else {
            mItemBombBinding.tvNameBomb.visibility = View.VISIBLE
            mItemBombBinding.ivMenu.setImageResource(R.drawable.bg_item_unlock)
            mItemBombBinding.ivBomb.alpha = 1f
        }
        // dontAnimate keeps a rebound row from fading in again. The progress indicator is hidden
        // when the image or the error image arrives. The row's earlier request is cleared first,
        // so its late image cannot land in this row.
        Glide.with(mContext).clear(holder.imageTarget)
        // If the image cannot be loaded, image_taser_gun_1 reaches onLoadFailed and is shown with
        // the progress indicator hidden, as on success.
        holder.imageTarget = Glide.with(mContext)
            .load(mItemTimeBomb.image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .error(R.drawable.image_taser_gun_1)
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    mItemBombBinding.progressIndicator.visibility = View.GONE
                    mItemBombBinding.ivBomb.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    mItemBombBinding.progressIndicator.visibility = View.GONE
                    mItemBombBinding.ivBomb.setImageDrawable(errorDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    mItemBombBinding.ivBomb.setImageDrawable(placeholder)
                }
            })
        // The position is captured at bind time and is what the listener receives.
        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(position)
        }
    }

    fun setChangeItemTimeBombUnlocked(position: Int, mNewItemTimeBomb: TimeBomb) {
        // The list is changed in place. notifyItemChanged then rebinds that row so its badge, name
        // visibility and alpha follow the new entry's isUnlock.
        mTimeBombs[position] = mNewItemTimeBomb
        notifyItemChanged(position)
        notifyItemRangeChanged(itemCount, itemCount)
    }

    override fun getItemCount(): Int {
        return mTimeBombs.size
    }
}
