/*
 * Lists the gun pranks in a pager and opens GunActivity for the chosen gun, while some guns ask
 * users who are not upgraded to watch a rewarded ad first. onCreate loads a native ad, resets the
 * shared Constants.lastItemShowPosition, fills mGuns, and only then wires the pager, so initView
 * must run before initData. A gated tap opens GetPremiumOrWatchAds. Its watch-ads callback
 * remembers the gun's name in itemWatchReward, and onRewardAdDismissed stores that name as
 * unlocked and rebuilds the pager.
 */
package com.cyrivia.bombprank.screen.gun

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAds
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAdsInterface
import com.cyrivia.bombprank.extension.getAllGuns
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.model.Gun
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

class RealGunActivity : BaseActivity(), OnItemClickListener, GetPremiumOrWatchAdsInterface {

    /**
     * Replaced by a new wrapper on every initData call, including the one after a reward ad
     * closes.
     */
    private var viewPager: ViewPager? = null
    /**
     * Filled in initView; any read before that throws because the list is lateinit.
     */
    private lateinit var mGuns: ArrayList<Gun>
    /**
     * Name of the gun whose reward ad was last requested; it stays empty until
     * onButtonWatchAdsClickListener sets it.
     */
    private var itemWatchReward : String = ""

    // The views of activity_real_gun
    private val myTemplate get() = findViewById<TemplateView>(R.id.myTemplate)
    /**
     * Each view getter looks its view up again on every read, so it only finds the view after
     * setContentView has run in onCreate.
     */
    private val viewPagerRealGun get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerRealGun)
    private val imvPrevRealGun get() = findViewById<AppCompatImageView>(R.id.imvPrevRealGun)
    private val imvNextRealGun get() = findViewById<AppCompatImageView>(R.id.imvNextRealGun)
    private val imvCurrentItemRealGun get() = findViewById<ImageView>(R.id.imvCurrentItemRealGun)
    private val tvBulletRemaining get() = findViewById<TextView>(R.id.tvBulletRemaining)
    private val progressIndicator get() = findViewById<CircularProgressIndicator>(R.id.progressIndicator)
    private val tvTitleRealGun get() = findViewById<TextView>(R.id.tvTitleRealGun)
    private val btnBack get() = findViewById<View>(R.id.btnBack)
    private val layoutLoadingAds get() = findViewById<View>(R.id.layoutLoadingAds)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_real_gun)

        Utils.loadNativeAds(this,myTemplate,R.string.bomb_native_real_gun_id, AdsManager.IsShowNativeRealGunAds)

        // initData reads this shared value, so resetting it here makes every new screen open at
        // the first gun.
        Constants.lastItemShowPosition = 0

        initView()
        initData()
        handleEvents()
    }

    private fun initData() {
        viewPager = ViewPager(this, viewPagerRealGun, this)
        viewPager?.handleEvent(imvPrevRealGun, imvNextRealGun)
        // Binds the current-item image, the bullet count text and the progress indicator to page
        // changes over mGuns.
        viewPager?.viewPagerGunListener(imvCurrentItemRealGun, tvBulletRemaining, mGuns, progressIndicator)
        viewPager?.setCurrentPosition(Constants.lastItemShowPosition)
    }

    private fun initView() {
        mGuns = ArrayList()
        mGuns.addAll(getAllGuns(this))
        tvTitleRealGun.setText(R.string.txt_real_gun)
    }

    private fun handleEvents() {
        btnBack.setOnClickListener {
            showAds(null,true)
        }
    }

    override fun onItemClick(position: Int) {
        // -1 means no item, so the tap is dropped.
        if (position == -1) return
        if (BillingClientSetup.isUpgraded(this)) {

            goToNextScreen(position)
        }else {
            val intent = Intent(this, GunActivity::class.java)
            intent.putExtra("ID_CURRENT_ITEM_PRANK", mGuns[position].id)
            if (AdsManager.IsShowRewardAds) {
                // Every Nth gun, counted from one, is gated. With a distance of 3, positions 2, 5
                // and 8 (guns 3, 6 and 9) show the dialog unless they are already unlocked.
                if ((position + 1) % AdsManager.distancePositionRewardAds == 0) {
                    // The unlock flag is keyed by the gun's name, the same key that
                    // onRewardAdDismissed writes.
                    if (!Utils.getValueBoolean(mGuns[position].name,this)) {
                        showDialogAlert(true,position)

                        // Leaves without starting GunActivity; the dialog's callbacks decide what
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
        dialog.setTitle(getString(R.string.txt_real_gun))
        // The preview URL uses the one-based item number, so position 4 loads gun/21gun/gun5.webp
        // under linkDomain.
        dialog.loadRealGun(Constants.linkDomain + "gun/21gun/gun" + (position + 1) + ".webp")
        dialog.hideTextView(showText)
        dialog.rotateImageView()
        if (showText){
            dialog.tvSetTextUnlock()
        }
    }

    override fun onButtonWatchAdsClickListener(position: Int) {
        // This overlay stays visible until onLoadFailOrShowFail or onRewardAdDismissed hides it.
        layoutLoadingAds.visibility = View.VISIBLE
        val intent = Intent(this, GunActivity::class.java)
        intent.putExtra("ID_CURRENT_ITEM_PRANK", mGuns[position].id)
        itemWatchReward = mGuns[position].name
        // Passes the intent to BaseActivity's reward flow instead of starting it here.
        showRewardAds(intent)
    }

    private fun goToNextScreen(position: Int) {
        val intent = Intent(this, GunActivity::class.java)
        intent.putExtra("ID_CURRENT_ITEM_PRANK", mGuns[position].id)
        startActivity(intent)
    }

    override fun onButtonGetPremiumClickListener() {
        goToPremiumScreen()
    }

    override fun onLoadFailOrShowFail() {
        super.onLoadFailOrShowFail()
        // Removes the loading overlay so the screen is usable again when no reward ad is shown.
        layoutLoadingAds.visibility = View.GONE
    }

    override fun onRewardAdDismissed() {
        super.onRewardAdDismissed()
        layoutLoadingAds.visibility = View.GONE
        // Marks the remembered gun as unlocked, so the check in onItemClick no longer shows the
        // dialog for it.
        Utils.setValueBoolean(itemWatchReward, true, this)
        // Rebuilds the pager at whatever position Constants.lastItemShowPosition holds at this
        // moment.
        initData()
        Log.d("zzzzzzzz", "onRewardAdDismissed: ")
    }
}
