/*
 * Shows a list of countries in a RecyclerView, one row per entry, with each row's flag, name and
 * radio icon. Which row looks selected comes from mPosCheck on the hosting LanguageActivity, and
 * the adapter only reads it. Clicks on a row or on its radio icon are passed by position to
 * OnItemLanguageListener. A flag in AdsManager picks between two sets of row background and radio
 * drawables.
 */
package com.cyrivia.bombprank.screen.language.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.databinding.LayoutItemLanguageBinding
import com.cyrivia.bombprank.screen.language.LanguageActivity
import com.cyrivia.bombprank.screen.language.model.Country
import java.util.ArrayList

class LanguageAdapter(
    private val mContext: Context,
    private val countries: ArrayList<Country>,
    private val onItemLanguageListener: OnItemLanguageListener
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    inner class ViewHolder(val mLanguageBinding: LayoutItemLanguageBinding) : RecyclerView.ViewHolder(mLanguageBinding.root)

    /**
     * Receives the adapter position of the tapped row, and both the row and its radio icon report
     * that same position.
     */
    interface OnItemLanguageListener {
        fun onItemLanguageClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countries[position]
        holder.mLanguageBinding.apply {
            // layout
            clItemLanguage.setBackgroundResource(if (AdsManager.IsShowNewLayoutLanguageScreen) {
                R.drawable.bg_item_language_new
            } else {
                R.drawable.bg_item_language
            })
            radioButton.setImageResource(
                if (AdsManager.IsShowNewLayoutLanguageScreen) {
                    R.drawable.ic_rd_language_yellow_ver50
                } else {
                    R.drawable.ic_rd_language_yellow
                }
            )

            imgIconFlag.setImageResource(country.icon)
            txtNameCountry.text = country.name
            // Selection is only marked when the context is LanguageActivity, and the smart cast
            // lets the code read its mPosCheck.
            if (mContext is LanguageActivity) {
                radioButton.isSelected = mContext.mPosCheck == position
                clItemLanguage.isSelected = mContext.mPosCheck == position
            }
            holder.itemView.setOnClickListener {
                onItemLanguageListener.onItemLanguageClick(position)
            }
            radioButton.setOnClickListener {
                onItemLanguageListener.onItemLanguageClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return countries.size
    }
}
