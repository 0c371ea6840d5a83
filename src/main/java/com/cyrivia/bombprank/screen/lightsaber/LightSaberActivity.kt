/*
 * Shows five light sabers in a pager and opens PlayLightSaberActivity for the chosen one, sending
 * its one-based id. onCreate loads a native ad, resets Constants.lastItemShowPosition to 0, and
 * builds the saber list and first preview in initView. Only then does initData wire the pager,
 * which needs that list. For users who are not upgraded, some sabers are gated: a tap opens
 * GetPremiumOrWatchAds, its watch-ads callback remembers the saber's image link, and
 * onRewardAdDismissed stores that link as unlocked and rebuilds the pager.
 */
package com.cyrivia.bombprank.screen.lightsaber

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAds
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAdsInterface
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.model.TaserGun
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.screen.premium.BillingClientSetup
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Utils
import com.cyrivia.bombprank.utils.ViewPager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.cyrivia.bombprank.ads.TemplateView
import com.google.android.material.progressindicator.CircularProgressIndicator

class LightSaberActivity : BaseActivity(), OnItemClickListener,GetPremiumOrWatchAdsInterface {
    /**
     * Entries are kept in id order; index i becomes id i + 1 in every intent built here.
     */
    private lateinit var mLightSabers: ArrayList<TaserGun>
    /**
     * Image link of the saber whose reward ad was last requested; it stays empty until a reward ad
     * is requested.
     */
    private var itemWatchReward : String = ""

    // The views of activity_light_saber
    private val myTemplate get() = findViewById<TemplateView>(R.id.myTemplate)
    /**
     * Each view getter looks its view up on every read and only works after setContentView has
     * run.
     */
    private val tvTitle get() = findViewById<TextView>(R.id.tvTitle)
    private val btnBack get() = findViewById<View>(R.id.btnBack)
    private val viewPagerLightSaber get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerLightSaber)
    private val imvPrevLightSaber get() = findViewById<AppCompatImageView>(R.id.imvPrevLightSaber)
    private val imvNextLightSaber get() = findViewById<AppCompatImageView>(R.id.imvNextLightSaber)
    private val imvCurrentItemLightSaber get() = findViewById<ImageView>(R.id.imvCurrentItemLightSaber)
    private val progressIndicator get() = findViewById<CircularProgressIndicator>(R.id.progressIndicator)
    private val layoutLoadingAds get() = findViewById<View>(R.id.layoutLoadingAds)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_light_saber)

        Utils.loadNativeAds(this,myTemplate,R.string.bomb_native_light_saber_id, AdsManager.IsShowNativeLightSaberAds)

        // initData reads this shared value, so resetting it here makes the pager open at the first
        // saber.
        Constants.lastItemShowPosition = 0

        initView()
        initData()
        handleEvents()
    }

    private fun initView() {
        mLightSabers = ArrayList()
        // The order of these adds fixes the ids: the preview files numbered 1 to 5 line up with
        // the ids sent on a tap.
        mLightSabers.add(
            TaserGun(getString(R.string.txt_caladbolg), Constants.LIGHT_SABER_ROOT_LINK + "image_preview_light_saber_1.webp")
        )
        mLightSabers.add(
            TaserGun(getString(R.string.txt_fragarach), Constants.LIGHT_SABER_ROOT_LINK + "image_preview_light_saber_2.webp")
        )
        mLightSabers.add(
            TaserGun(getString(R.string.txt_durendal), Constants.LIGHT_SABER_ROOT_LINK + "image_preview_light_saber_3.webp")
        )
        mLightSabers.add(
            TaserGun(getString(R.string.txt_usumidori), Constants.LIGHT_SABER_ROOT_LINK + "image_preview_light_saber_4.webp")
        )
        mLightSabers.add(
            TaserGun(getString(R.string.txt_tizona), Constants.LIGHT_SABER_ROOT_LINK + "image_preview_light_saber_5.webp")
        )
        tvTitle.setText(R.string.txt_light_saber)

        // Shows the first preview before the pager reports any change. DiskCacheStrategy.ALL keeps
        // both the source and the resized image on disk, and a failed load shows image_taser_gun_1
        // instead.
        Glide.with(this)
            .load(mLightSabers[0].image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .error(R.drawable.image_taser_gun_1)
            .into(imvCurrentItemLightSaber)
    }

    private fun handleEvents() {
        btnBack.setOnClickListener {
            showAds(null,true)
        }
    }


    private fun initData() {
        // Each call creates a new local wrapper that is not kept in a field.
        val viewPager = ViewPager(this, viewPagerLightSaber, this)
        viewPager.handleEvent(imvPrevLightSaber, imvNextLightSaber)
        // Only the image and the progress indicator are bound here; there is no bullet text as on
        // the gun screen.
        viewPager.viewPagerListener(imvCurrentItemLightSaber, mLightSabers, progressIndicator)
        viewPager.setCurrentPosition(Constants.lastItemShowPosition)
    }

    override fun onItemClick(position: Int) {
        // -1 means no item, so the tap is dropped.
        if (position == -1) return
        if (BillingClientSetup.isUpgraded(this)){

            goToNextScreen(position)
        } else {
            val intent = Intent(this, PlayLightSaberActivity::class.java)
            // PlayLightSaberActivity reads the saber's id; the splash seeds ids 1 to 5 in this order,
            // so index 0 is sent as 1.
            intent.putExtra("ID_CURRENT_ITEM_PRANK", position + 1)
            if (AdsManager.IsShowRewardAds){
                // With five sabers and a distance of 2, indices 1 and 3 (sabers 2 and 4) are
                // gated. With a distance above 5, none are.
                if ((position + 1) % AdsManager.distancePositionRewardAds == 0){
                    // The unlock flag is keyed by the saber's image link, which no language
                    // changes.
                    if (!Utils.getValueBoolean(mLightSabers[position].image,this)){
                        showDialogAlert(true, position)
                        // The intent built above is not used; the dialog's callbacks decide what
                        // happens next.
                        return
                    }
                }
                startActivity(intent)
            } else {
                startActivity(intent)
            }
        }
    }

    private fun showDialogAlert(showText: Boolean, position: Int) {
        val dialog= GetPremiumOrWatchAds(this, this)
        dialog.showDiaLog()
        dialog.setPos(position)
        dialog.setTitle(getString(R.string.txt_light_saber))
        // The dialog shows the same preview link that the pager uses.
        dialog.loadImage((mLightSabers[position].image))
        dialog.hideTextView(showText)
        if (showText){
            dialog.tvSetTextUnlock()
        }
    }

    override fun onButtonWatchAdsClickListener(position: Int) {
        // Covers the screen while the reward ad loads, until onLoadFailOrShowFail or
        // onRewardAdDismissed hides it.
        layoutLoadingAds.visibility = View.VISIBLE
        val intent = Intent(this, PlayLightSaberActivity::class.java)
        intent.putExtra("ID_CURRENT_ITEM_PRANK", position + 1)
        // Remembered for onRewardAdDismissed, which marks this image unlocked; a later request
        // overwrites it.
        itemWatchReward = mLightSabers[position].image
        // Passes the intent to BaseActivity's reward flow instead of starting it here.
        showRewardAds(intent)
    }

    /**
     * Used for upgraded users, so it skips every ad check.
     */
    fun goToNextScreen(position: Int){
        val intent = Intent(this, PlayLightSaberActivity::class.java)
        intent.putExtra("ID_CURRENT_ITEM_PRANK", position + 1)
        startActivity(intent)
    }

    override fun onButtonGetPremiumClickListener() {
        goToPremiumScreen()
    }

    override fun onRewardAdDismissed() {
        super.onRewardAdDismissed()
        layoutLoadingAds.visibility = View.GONE
        Log.d("zzzzzz", "onRewardAdDismissed: itemWatchReward:  " + itemWatchReward)
        // Stores the remembered image link as unlocked, the same key that onItemClick reads back.
        Utils.setValueBoolean(itemWatchReward, true, this)
        // Rebuilds the pager with a fresh wrapper at the current Constants.lastItemShowPosition.
        initData()
    }

    override fun onLoadFailOrShowFail() {
        super.onLoadFailOrShowFail()
        // Removes the overlay so the screen is usable again when no reward ad is shown.
        layoutLoadingAds.visibility = View.GONE
    }
}
