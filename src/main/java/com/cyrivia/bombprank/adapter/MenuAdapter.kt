/*
 * Fills a RecyclerView with Menu entries. Each row is inflated from layout_item_menu, then on bind
 * gets the entry's image through Glide, its title and a badge. A click reports the row's position
 * to the given OnItemClickListener, which must map it back to its own list.
 */
package com.cyrivia.bombprank.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.model.Menu

import java.util.ArrayList

class MenuAdapter(
    private val mContext: Context,
    private val mList: ArrayList<Menu>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<MenuAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_menu, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.apply {
            val menu = mList[position]


            // RESOURCE keeps only the decoded image on disk. If the load fails, the row shows
            // taser_bg instead.
            Glide.with(mContext)
                .load(menu.image)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.taser_bg)
                .into(findViewById<ImageView>(R.id.ivMenu))

            // Only the row at index 2 shows the badge. The else branch resets recycled rows, and
            // INVISIBLE keeps the badge's space so rows stay the same size.
            if (position == 2) findViewById<ImageView>(R.id.ivNewBadge).visibility = View.VISIBLE
            else findViewById<ImageView>(R.id.ivNewBadge).visibility = View.INVISIBLE

            findViewById<TextView>(R.id.tvName).isSelected = true

            findViewById<TextView>(R.id.tvName).setText(menu.title)

            // The position is the one captured at this bind, not looked up at click time.
            this.setOnClickListener { view ->
                onItemClickListener.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
