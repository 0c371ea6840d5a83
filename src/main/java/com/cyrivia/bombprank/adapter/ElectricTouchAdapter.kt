/*
 * Shows a list of ElectricTouch entries as animated GIF rows, loading each GIF through Glide from
 * Constants.ELECTRIC_ROOT_LINK joined to the entry's image. A row's look depends on its index, not
 * on the entry: positions 0 to 5 use the lightning image view and every later position uses the
 * fire view. A spinner stays up until a GIF is delivered. Clicks report the bound position to the
 * OnItemClickListener. setChangeItemElectricTouchesUnlocked replaces one entry in the shared list
 * and asks RecyclerView to rebind it.
 */
package com.cyrivia.bombprank.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.dataclass.ElectricTouch
import com.cyrivia.bombprank.databinding.LayoutItemFireBinding
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.utils.Constants

class ElectricTouchAdapter(
    private val mContext: Context,
    private val mElectricTouches: ArrayList<ElectricTouch>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ElectricTouchAdapter.ViewHolder>() {

    inner class ViewHolder(val mItemElectricBinding: LayoutItemFireBinding) :
        RecyclerView.ViewHolder(mItemElectricBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding = LayoutItemFireBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val electricTouch = mElectricTouches[position]
        // This is plain string concatenation with no separator added, so the image value must
        // carry whatever joins it to the root link.
        val image = Constants.ELECTRIC_ROOT_LINK + electricTouch.image
        val mItemElectricBinding = holder.mItemElectricBinding

        // Both image views are set in each branch because rows are recycled. A holder first bound
        // at position 2 and later reused at position 8 must switch from lightning to fire.
        when {
            position <= 5 -> {
                mItemElectricBinding.ivFire.visibility = View.GONE
                mItemElectricBinding.ivLighting.visibility = View.VISIBLE
            }

            else -> {
                mItemElectricBinding.ivLighting.visibility = View.GONE
                mItemElectricBinding.ivFire.visibility = View.VISIBLE
            }
        }

        // This uses the same threshold as above. Positions 0 through 5, the first six rows, get
        // the lightning GIF and hide the phone frame.
        if (position <= 5) {
            mItemElectricBinding.ivFramePhone.visibility = View.GONE
            val requestBuilder = Glide.with(mContext).asGif()
                .diskCacheStrategy(DiskCacheStrategy.ALL).load(image)
                .error(R.drawable.ic_frame_phone)
            // setResource is overridden so the progress indicator is hidden only once a non-null
            // GIF arrives. A null resource leaves the row untouched.
            requestBuilder.into(object : ImageViewTarget<GifDrawable?>(mItemElectricBinding.ivLighting) {
                override fun setResource(resource: GifDrawable?) {
                    if (resource != null) {
                        mItemElectricBinding.progressIndicator.visibility = View.GONE
                        mItemElectricBinding.ivLighting.setImageDrawable(resource)
                    }
                }
            })
        } else {
            val requestBuilder = Glide.with(mContext).asGif()
                .diskCacheStrategy(DiskCacheStrategy.ALL).load(image)
                .error(R.drawable.fire_gif)
            // In fire rows the phone frame is shown only after the GIF arrives. Until then, a
            // recycled row keeps whatever frame visibility it had before.
            requestBuilder.into(object : ImageViewTarget<GifDrawable?>(mItemElectricBinding.ivFire) {
                override fun setResource(resource: GifDrawable?) {
                    if (resource != null) {
                        mItemElectricBinding.progressIndicator.visibility = View.GONE
                        mItemElectricBinding.ivFramePhone.visibility = View.VISIBLE
                        mItemElectricBinding.ivFire.setImageDrawable(resource)
                    }
                }
            })
        }
        // The lambda captures the position as it was at bind time.
        holder.itemView.setOnClickListener { onItemClickListener.onItemClick(position) }
    }

    override fun getItemCount(): Int {
        return mElectricTouches.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setChangeItemElectricTouchesUnlocked(position: Int, mNewElectricTouch: ElectricTouch) {
        // Writing the element and notifying this position makes RecyclerView call onBindViewHolder
        // again for the row. The position must lie in 0 until size, or the set throws
        // IndexOutOfBoundsException.
        mElectricTouches[position] = mNewElectricTouch
        notifyItemChanged(position)
        notifyItemRangeChanged(itemCount, itemCount)
    }

}
