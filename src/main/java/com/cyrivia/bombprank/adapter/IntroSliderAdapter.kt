/*
 * Shows one intro page per Intro in the given list, setting each page's icon from the slide's
 * image resource and its title from the slide's HTML title text.
 */
package com.cyrivia.bombprank.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.bombprank.databinding.LayoutItemIntroBinding
import com.cyrivia.bombprank.model.Intro

class IntroSliderAdapter(
    val mContext: Activity, private val introSlides: List<Intro>
) :
    RecyclerView.Adapter<IntroSliderAdapter.ViewHolder>() {

    inner class ViewHolder(val mIntroBinding: LayoutItemIntroBinding) :
        RecyclerView.ViewHolder(mIntroBinding.root) {

        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            LayoutItemIntroBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // image is used as a drawable resource id, not as a URL.
        holder.mIntroBinding.ivIcon.setImageResource(introSlides[position].image)
        // The title is passed through String.format, then parsed as HTML, and toString() drops all
        // styling. For example, "<b>Hi</b>" displays as plain "Hi".
        holder.mIntroBinding.tvTitle.text = HtmlCompat.fromHtml(
            String.format(introSlides[position].title),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ).toString()
    }

    override fun getItemCount(): Int {
        return introSlides.size
    }

}
