/*
 * Binds a list of Fire entries into rows, each showing an animated GIF that Glide loads from
 * ELECTRIC_ROOT_LINK followed by the item's banner. Positions 0 to 5 use the lighting image view
 * with the phone frame hidden. Later positions use the fire image view and show the phone frame
 * once their GIF arrives. One selected position lives in mPosSelected. Tapping a row sets it,
 * which rebinds every row so only the matching row shows the selection background, then passes the
 * position on to the click listener.
 */
package com.cyrivia.bombprank.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.model.Fire
import com.cyrivia.bombprank.utils.Constants

import java.util.ArrayList

class FireAdapter(
    private val mContext: Context,
    private val mList: ArrayList<Fire>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<FireAdapter.MyViewHolder>() {

    /**
     * The value -1 means nothing is selected: no adapter position equals it, so every row hides
     * its selection background.
     */
    var mPosSelected = -1
        set(value) {
            field = value
            // The whole range is rebound because the previous selection is not remembered, so the
            // old row could not be refreshed on its own.
            notifyItemRangeChanged(0, itemCount)
        }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_fire, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val view = holder.itemView
        val item = mList[position]
        // The banner is appended as is, with no separator added between it and the root link.
        val path = Constants.ELECTRIC_ROOT_LINK + item.banner

        view.findViewById<ImageView>(R.id.ivLighting).visibility =
            if (position <= 5) View.VISIBLE else View.GONE

        view.findViewById<ImageView>(R.id.ivFire).visibility =
            if (position > 5) View.VISIBLE else View.GONE

        // This uses the same 5 threshold as the visibility lines above, so the GIF always goes
        // into whichever image view is visible.
        if (position <= 5) {
            view.findViewById<ImageView>(R.id.ivFramePhone).visibility = View.GONE
            Glide.with(mContext).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).load(path)
                .error(R.drawable.ic_frame_phone).into(object : ImageViewTarget<GifDrawable?>(view.findViewById<ImageView?>(R.id.ivLighting)) {
                    // The progress indicator is hidden only when a non-null GIF arrives; a null
                    // resource, as on a failed load, leaves the indicator showing.
                    override fun setResource(resource: GifDrawable?) {
                        if (resource != null) {
                            view.findViewById<CircularProgressIndicator?>(R.id.progressIndicator).visibility =
                                View.GONE
                            view.findViewById<ImageView?>(R.id.ivLighting)
                                .setImageDrawable(resource)
                        }
                    }
                })
        } else {
            Glide.with(mContext).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).load(path)
                .error(R.drawable.fire_gif).into(object : ImageViewTarget<GifDrawable?>(view.findViewById<ImageView?>(R.id.ivFire)) {
                    // Rows past 5 reveal the phone frame only after their GIF has loaded.
                    override fun setResource(resource: GifDrawable?) {
                        if (resource != null) {
                            view.findViewById<CircularProgressIndicator?>(R.id.progressIndicator).visibility =
                                View.GONE
                            view.findViewById<ImageView?>(R.id.ivFramePhone).visibility =
                                View.VISIBLE
                            view.findViewById<ImageView?>(R.id.ivFire).setImageDrawable(resource)
                        }
                    }
                })
        }

        // Rows are recycled, so the background is set on every bind, both to show and to hide it.
        view.findViewById<ImageView>(R.id.ivSelectedBG).visibility =
            if (mPosSelected == position) View.VISIBLE else View.GONE

        // Every n-th item is unlocked through a reward ad and carries the ad badge
        view.findViewById<ImageView>(R.id.ivAds).visibility =
            if ((position + 1) % AdsManager.distancePositionRewardAds != 0) View.GONE else View.VISIBLE

        view.setOnClickListener {
            // Assigning this marks all rows for a rebind. The position used is the one captured
            // when this row was bound.
            mPosSelected = position
            onItemClickListener.onItemClick(position)
        }
    }

    /**
     * The count is read from the live list, so changes to mList need a notify call before the rows
     * reflect them.
     */
    override fun getItemCount(): Int {
        return mList.size
    }


}
