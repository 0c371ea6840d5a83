/*
 * Builds a titleless dialog from a layout offering an ad or premium, and forwards either tap to
 * GetPremiumOrWatchAdsInterface before closing. showDiaLog must run first: it creates the Dialog
 * and looks up the buttons, and the setters for the title, button text, pictures and trial line
 * all search that Dialog's views. setPos can be called any time before a tap, since pos is read
 * only when the watch-ads button is clicked.
 */
package com.cyrivia.bombprank.dialog

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.cyrivia.bombprank.R

/**
 * pos is set through setPos and handed back through the watch-ads callback, so the caller knows
 * which item the dialog was opened for.
 */
class GetPremiumOrWatchAds(
    private val getPremiumOrWatchAdsInterface: GetPremiumOrWatchAdsInterface,
    private val context: Context
) {
    /**
     * Stays 0 unless setPos is called.
     */
    private var pos = 0
    private lateinit var mDialog: Dialog
    private lateinit var btnWatchAds: ConstraintLayout
    private lateinit var btnGetPremium: ConstraintLayout
    private lateinit var tvGetIt: TextView

    fun showDiaLog() {
        mDialog = Dialog(context)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setCancelable(true)
        mDialog.setContentView(R.layout.dialog_get_premium_or_watch_ads)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        mDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // 90% of the screen width, so a 1080 px wide screen gives 972 px; the height follows the
        // content.
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        mDialog.window?.setLayout(
            width, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Must follow setContentView, because the lookups search the content just set.
        initLayout()


        handleEvent()
        mDialog.show()
    }

    fun setPos(pos: Int) {
        this.pos = pos
    }

    private fun handleEvent() {
        btnWatchAds.setOnClickListener {
            Log.d("0001222222222222", "btnWatchAds: $btnWatchAds")
            // The stored pos goes back to the host before the dialog closes.
            getPremiumOrWatchAdsInterface.onButtonWatchAdsClickListener(pos)
            mDialog.dismiss()
        }
        btnGetPremium.setOnClickListener {
            Log.d("0001222222222222", "btnGetPremium: $btnGetPremium")
            getPremiumOrWatchAdsInterface.onButtonGetPremiumClickListener()
            mDialog.dismiss()
        }
    }

    private fun initLayout() {
        btnWatchAds = mDialog.findViewById(R.id.btnWatchAds)
        btnGetPremium = mDialog.findViewById(R.id.btnGetPremium)
        tvGetIt = mDialog.findViewById(R.id.tvGetIt)
    }

    /**
     * Relies on showDiaLog having set tvGetIt; an earlier call throws for an uninitialized
     * lateinit.
     */
    fun tvSetTextUnlock() {
        tvGetIt.text = context.getString(R.string.txt_unlock_now)
    }

    /**
     * Looks the title view up on each call rather than caching it.
     */
    fun setTitle(title: String) {
        mDialog.findViewById<TextView>(R.id.tvPopupTitle).text = title
    }

    /** Shows the locked item's picture. */
    fun loadImage(url: String) {
        val image = mDialog.findViewById<ImageView>(R.id.imvCurrentItemPopup)
        image.visibility = View.VISIBLE
        Glide.with(context).load(url).into(image)
    }

    /** Shows a gun's picture in its frame. */
    fun loadRealGun(url: String) {
        mDialog.findViewById<View>(R.id.realGunDialog).visibility = View.VISIBLE
        Glide.with(context).load(url).into(mDialog.findViewById<ImageView>(R.id.imvRealGunDialog))
    }

    /** Turns the upright gun picture on its side. */
    fun rotateImageView() {
        mDialog.findViewById<ImageView>(R.id.imvRealGunDialog).rotation = 90f
    }

    /** Shows the "free trial has expired" line, or hides it. */
    fun hideTextView(isShow: Boolean) {
        mDialog.findViewById<TextView>(R.id.tvTrialStopped).visibility = if (isShow) View.VISIBLE else View.GONE
    }


}
