package com.cyrivia.bombprank.screen.backpack.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.dataclass.TimeBomb
import com.cyrivia.bombprank.databinding.ItemItemBackpackBinding
import com.cyrivia.bombprank.extension.visible
import com.cyrivia.bombprank.screen.backpack.activity.BackPackActivity

/**
 * Adapter for the backpack bomb list; when the context is a BackPackActivity, binding also updates
 * that activity's delete count and delete button.
 */
class BackPackTimeBombAdapter(
    private val mContext: Context,
    private var mListBomb: ArrayList<TimeBomb>,
    private val onItemClickListener: OnItemClickBombListener
) :
    RecyclerView.Adapter<BackPackTimeBombAdapter.ViewHolder>() {

    /**
     * The item selected for adding, set while binding row mPosCheck outside delete mode; binding
     * that item's row unchecked sets it back to null.
     */
    var mItemBombAdd: TimeBomb? = null

    /**
     * Position of the last tapped row; -1 means no row is marked. In delete mode it goes back to -1
     * once that row's bind has handled the tap.
     */
    var mPosCheck = -1
    /**
     * Items marked for deletion; the bind of a tapped row toggles membership once, and every other
     * bind draws the row as this list has it.
     */
    val mListBombSelectedDelete = ArrayList<TimeBomb>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemItemBackpackBinding =
            ItemItemBackpackBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val mItem: TimeBomb = mListBomb[position]


        // Read before the branches below, because binding row mPosCheck adds or removes this item.
        val isSelectedForDelete = mListBombSelectedDelete.contains(mItem)

        holder.mItemBombBinding.apply {

            ivBomb.visible()

            if (mContext is BackPackActivity) {
                // In delete mode, binding row mPosCheck flips its mark, and the activity counter
                // follows each add or remove.
                if (mContext.mIsDeleteFunc) {
                    if (mPosCheck == position) {
                        if (isSelectedForDelete) {
                            tvNameItem.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                            ivMenu.setImageResource(R.drawable.bg_backpack_not_choose_delete)

                            // The counter is lowered together with the removal so that it matches
                            // the list size.
                            mListBombSelectedDelete.remove(mItem)
                            mContext.mCountItemToDelete -= 1
                            mContext.setLayoutBtnDelete()

                            Log.d("===>02955424", "remove List: ${mListBombSelectedDelete.size}")
                        } else {
                            ivMenu.setImageResource(R.drawable.bg_backpack_choose_delete)
                            tvNameItem.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.color_delete_item_backpack
                                )
                            )

                            mListBombSelectedDelete.add(mItem)
                            mContext.mCountItemToDelete += 1
                            mContext.setLayoutBtnDelete()
                            Log.d("===>02955424", "add List: ${mListBombSelectedDelete.size}")

                        }
                        // The tap is handled: binding this row again, e.g. on a scroll, must not
                        // flip it back.
                        mPosCheck = -1

                    } else {
                        // Other rows are drawn as the selection has them and leave it as it is.
                        tvNameItem.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                if (isSelectedForDelete) R.color.color_delete_item_backpack else R.color.white
                            )
                        )
                        ivMenu.setImageResource(
                            if (isSelectedForDelete) R.drawable.bg_backpack_choose_delete
                            else R.drawable.bg_backpack_not_choose_delete
                        )
                        Log.d("===>02955424", "List: ${mListBombSelectedDelete.size}")
                        mContext.setLayoutBtnDelete()
                    }

                } else {
                    // Outside delete mode the checked row sets mItemBombAdd, and only its own row
                    // bound unchecked resets it to null.
                    if (mPosCheck == position) {
                        tvNameItem.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_progress_bar_splash
                            )
                        )
                        ivMenu.setImageResource(R.drawable.bg_backpack_choose)

                        mItemBombAdd = mItem
                        Log.d("===>02955424", "mItemBombAdd: $mItemBombAdd")
                    } else {
                        tvNameItem.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        ivMenu.setImageResource(R.drawable.bg_backpack_normal)

                        if (mItemBombAdd == mItem) mItemBombAdd = null
                        Log.d("===>02955424", "mItemBombAdd null: $mItemBombAdd")
                    }
                }
            }

            tvNameItem.text = mItem.name

            // A custom target sets the drawable by hand, so the progress indicator is hidden once
            // the image or the error image shows. A reused row first drops its earlier load, so a
            // late image of another bomb cannot land here, and shows the indicator again.
            Glide.with(mContext).clear(holder.imageTarget)
            progressIndicator.visible()
            holder.imageTarget = Glide.with(mContext)
                .load(mItem.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .error(R.drawable.image_gun_vertical_ak47)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        progressIndicator.visibility = View.GONE
                        ivBomb.setImageDrawable(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        progressIndicator.visibility = View.GONE
                        ivBomb.setImageDrawable(errorDrawable)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        ivBomb.setImageDrawable(placeholder)
                    }
                })

            // The click passes the bound position, which is stale if items move without a rebind.
            holder.itemView.setOnClickListener {

                onItemClickListener.onItemBombClick(position, mItem)

            }
        }

    }

    override fun getItemCount() = mListBomb.size

    inner class ViewHolder(val mItemBombBinding: ItemItemBackpackBinding) :
        RecyclerView.ViewHolder(mItemBombBinding.root) {
        var imageTarget: CustomTarget<Drawable>? = null
    }

    interface OnItemClickBombListener {
        fun onItemBombClick(position: Int, mItem: TimeBomb)
    }
}
