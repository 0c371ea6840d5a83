/*
 * Lists background image paths in a RecyclerView. An empty string stands for an add cell with its
 * own layout, and any other string is an image loaded through Glide. getItemViewType picks the
 * type from the path, onCreateViewHolder inflates the matching layout, and onBindViewHolder loads
 * the image only for normal rows. Each holder keeps its last Glide target so a rebind can cancel
 * the previous load. On a tap, every row reports its bound position to the OnItemClickListener.
 */
package com.cyrivia.bombprank.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import java.util.ArrayList

class BackgroundAdapter(
    private val mContext: Context,
    private val mList: ArrayList<String>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<BackgroundAdapter.MyViewHolder>() {
    /**
     * Type codes shared by getItemViewType and onCreateViewHolder. Any type other than
     * viewTypeNormal inflates the add layout.
     */
    private var viewTypeNormal = 0
    private val viewTypeAdd = 1
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (viewType == viewTypeNormal) R.layout.layout_item_background
                else R.layout.item_add_background,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemView = holder.itemView
        val path = mList[position]
        // Add cells load nothing. RecyclerView reuses holders only within one view type, so an
        // add-cell holder never holds a target.
        if (holder.itemViewType == viewTypeNormal) {
            // Glide loads into a CustomTarget rather than the ImageView. That way the progress
            // indicator is hidden in the same callback that sets the image (or the error image).
            // The row's earlier request is cleared first, so it cannot land in the rebound row.
            Glide.with(mContext).clear(holder.imageTarget)
            // If the path cannot be loaded, bg_taser_1 is handed to onLoadFailed.
            // DiskCacheStrategy.ALL keeps both the source and the center-cropped result on disk.
            holder.imageTarget = Glide.with(mContext)
                .load(path)
                .error(R.drawable.bg_taser_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        itemView.findViewById<CircularProgressIndicator>(R.id.progressIndicator).visibility =
                            View.GONE
                        itemView.findViewById<ImageView>(R.id.ivBackground)
                            .setImageDrawable(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        itemView.findViewById<CircularProgressIndicator>(R.id.progressIndicator).visibility =
                            View.GONE
                        itemView.findViewById<ImageView>(R.id.ivBackground).setImageDrawable(errorDrawable)
                    }

                    // A cleared request releases its image, so the view stops showing it.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        itemView.findViewById<ImageView>(R.id.ivBackground).setImageDrawable(placeholder)
                    }
                })
        }
        // The position is the one captured at bind time, not looked up at tap time.
        itemView.setOnClickListener {
            onItemClickListener.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemViewType(position: Int): Int {
        val path = mList[position]
        // For example, a list of "" then "a.jpg" yields viewTypeAdd (1) for position 0 and
        // viewTypeNormal (0) for position 1.
        return if (path.isEmpty()) viewTypeAdd
        else viewTypeNormal
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageTarget: CustomTarget<Drawable?>? = null
    }
}
