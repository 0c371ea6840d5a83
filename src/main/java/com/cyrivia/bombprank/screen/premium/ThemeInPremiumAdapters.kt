/*
 * Adapter that shows each drawable id of the list as one picture, in list order.
 */
package com.cyrivia.bombprank.screen.premium

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.bombprank.databinding.ItemPremiumRecyclerviewBinding

/** The strip of gun pictures that scrolls across the premium screen. */
class ThemeInPremiumAdapters(private val mContext: Context, private val mList: ArrayList<Int>) :
    RecyclerView.Adapter<ThemeInPremiumAdapters.ViewHolder>() {

    class ViewHolder(val binding: ItemPremiumRecyclerviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemPremiumRecyclerviewBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * The list is kept by reference, not copied, so later changes to it show after a notify
         * call.
         */
        holder.binding.ivPremiumRecyclerView.setImageResource(mList[position])
    }

    /**
     * One item per entry; an empty list shows nothing.
     */
    override fun getItemCount() = mList.size
}
