/*
 * Shows a list of time strings as selectable rows, highlighting the row whose index equals
 * mPosSelected. Clicks only report the position to OnItemClickListener. The highlight moves only
 * when the caller assigns mPosSelected, whose setter redraws every row.
 */
package com.cyrivia.bombprank.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.interfaces.OnItemClickListener

import java.util.ArrayList

class TimeAdapter(
    private val context: Context,
    private val mList: ArrayList<String>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<TimeAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

     /**
      * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
      * choice, and a value outside 0 until size highlights none.
      */
     var mPosSelected = 0
        set(value) {
            field = value
            Log.d("55555555",value.toString())
            // Every row is rebound so the previous selection also loses its colours. Setting 3
            // after 0 turns row 0 white on transparent and row 3 black on light yellow.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_timer, parent, false)
        )
    }

    /**
     * Both branches set text and background colour because holders are recycled. The click handler
     * reports the position captured at this bind.
     */
    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.tvTimer).text = mList[position]

            if (mPosSelected == position) {
                findViewById<TextView>(R.id.tvTimer).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.black
                    )
                )
                findViewById<ConstraintLayout>(R.id.layoutTimer).setBackgroundColor(
                    ContextCompat.getColor(context, R.color.light_yellow)
                )
            } else {
                findViewById<TextView>(R.id.tvTimer).setTextColor(
                    ContextCompat.getColor(context, R.color.white)
                )
                findViewById<ConstraintLayout>(R.id.layoutTimer).setBackgroundColor(
                    ContextCompat.getColor(context, android.R.color.transparent)
                )
            }

            setOnClickListener {
                onItemClickListener.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
