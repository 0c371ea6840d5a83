/*
 * Shows a pager of twelve effect items and starts ApplyEffectActivity for the chosen one, passing
 * a PATH built from the item's banner and a RESOURCE extra. Upgraded users go straight through.
 * Otherwise, when reward ads are on, items whose 1-based position is a multiple of
 * distancePositionRewardAds need a saved unlock flag, or they open GetPremiumOrWatchAds. That
 * dialog calls back here: the watched item's banner is kept, a reward ad is shown, and on
 * dismissal the flag is stored and the pager rebuilt.
 */
package com.cyrivia.bombprank.screen.electric

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAds
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAdsInterface
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.model.Fire
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.screen.premium.BillingClientSetup
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Utils
import com.cyrivia.bombprank.utils.ViewPager

class ElectricTouchActivity : BaseActivity(), OnItemClickListener,
    GetPremiumOrWatchAdsInterface {
    /**
     * Indices 0 to 5 are the lightning items and 6 onward the fire items, which every position > 5
     * check below depends on, so the add order in initView must stay as is.
     */
    private var mFires: ArrayList<Fire>? = null
    /**
     * Banner of the item whose reward ad was last requested, later used as the preference key that
     * marks it unlocked.
     */
    private var itemWatchReward = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_electric_touch)
        Utils.loadNativeAds(this, findViewById(R.id.myTemplate), R.string.bomb_native_electric_touch_id, AdsManager.IsShowNativeElectricTouchAds)
        // Resets the shared start position before initData passes it to setCurrentPosition, so the
        // pager opens on the first item.
        Constants.lastItemShowPosition = 0
        // initView must run before initData, which casts mFires to a non-null list.
        initView()
        initData()
        handleEvents()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvTitle).setText(R.string.txt_electric_touch)
        mFires = ArrayList()
        mFires!!.add(Fire("flash_1.gif", R.color.color_lightning_1))
        mFires!!.add(Fire("flash_2.gif", R.color.color_lightning_2))
        mFires!!.add(Fire("flash_3.gif", R.color.color_lightning_3))
        mFires!!.add(Fire("flash_4.gif", R.color.color_lightning_4))
        mFires!!.add(Fire("flash_5.gif", R.color.color_lightning_5))
        mFires!!.add(Fire("flash_6.gif", R.color.color_lightning_6))
        mFires!!.add(Fire("fire_1.gif"))
        mFires!!.add(Fire("fire_2.gif"))
        mFires!!.add(Fire("fire_4.gif"))
        mFires!!.add(Fire("fire_5.gif"))
        mFires!!.add(Fire("fire_6.gif"))
        mFires!!.add(Fire("fire_7.gif"))
    }

    private fun handleEvents() {
        // Back is routed through showAds with no intent instead of finishing directly.
        findViewById<View>(R.id.btnBack).setOnClickListener { showAds(null, true) }
    }

    /**
     * Also called from onRewardAdDismissed, which builds a new ViewPager wrapper over the same
     * views.
     */
    fun initData() {
        val viewPager = ViewPager(this@ElectricTouchActivity, findViewById(R.id.viewPagerElectricTouch), this)
        viewPager.handleEvent(findViewById(R.id.imvPrevElectricTouch), findViewById(R.id.imvNextElectricTouch))
        viewPager.viewPagerElectricListener(findViewById<ImageView>(R.id.ivLightingGif),
            findViewById<ImageView>(R.id.ivFireGif),
            findViewById<ImageView>(R.id.ivFramePhoneGif),
            findViewById<ConstraintLayout>(R.id.clGifPreview),
            mFires as ArrayList<Fire>,
            findViewById<CircularProgressIndicator>(R.id.progressIndicator)
        )
        viewPager.setCurrentPosition(Constants.lastItemShowPosition)
    }

    override fun onItemClick(position: Int) {
        // A position of -1 carries no item and is ignored.
        if (position == -1) return
        if (BillingClientSetup.isUpgraded(this@ElectricTouchActivity)) {
            goToNextScreen(position)
            return
        }
        val path: String = Constants.ELECTRIC_ROOT_LINK + mFires!![position].banner
        val intent = Intent(this@ElectricTouchActivity, ApplyEffectActivity::class.java)
        intent.putExtra("PATH", path)
        // Fire items get IS_LIGHTNING false and their gif path as RESOURCE, while lightning items
        // pass their color resource id.
        if (position > 5) {
            intent.putExtra("IS_LIGHTNING", false)
            intent.putExtra("RESOURCE", path)
        } else {
            intent.putExtra("RESOURCE", mFires!![position].res)
        }
        if (AdsManager.IsShowRewardAds) {
            // For example, with distancePositionRewardAds at 3, positions 2, 5, 8 and 11 are gated
            // and all others open at once.
            if ((position + 1) % AdsManager.distancePositionRewardAds == 0) {
                // show the unlock dialog unless the item was already unlocked
                if (Utils.getValueBoolean(mFires!![position].banner, this)) {
                    startActivity(intent)
                } else {
                    showDialogAlert(true, position)
                }
            } else {
                startActivity(intent)
            }
        } else {
            startActivity(intent)
        }
    }

    /**
     * Builds the same intent as onItemClick but skips the ad gating, for upgraded users.
     */
    private fun goToNextScreen(position: Int) {
        val path: String = Constants.ELECTRIC_ROOT_LINK + mFires!![position].banner
        val intent = Intent(this@ElectricTouchActivity, ApplyEffectActivity::class.java)
        intent.putExtra("PATH", path)
        if (position > 5) {
            intent.putExtra("IS_LIGHTNING", false)
            intent.putExtra("RESOURCE", path)
        } else {
            intent.putExtra("RESOURCE", mFires!![position].res)
        }
        startActivity(intent)
    }

    /**
     * With showText true the dialog also gets its unlock text.
     */
    private fun showDialogAlert(showText: Boolean, position: Int) {
        val path: String = Constants.ELECTRIC_ROOT_LINK + mFires!![position].banner
        val getPremium = GetPremiumOrWatchAds(this@ElectricTouchActivity, this)
        getPremium.showDiaLog()
        getPremium.setPos(position)
        getPremium.setTitle(getString(R.string.txt_electric_touch))
        getPremium.loadImage(path)
        getPremium.hideTextView(showText)
        if (showText) getPremium.tvSetTextUnlock()
    }

    override fun onButtonWatchAdsClickListener(position: Int) {
        // The loading overlay stays up until the reward ad is dismissed or fails to load or show.
        findViewById<View>(R.id.layoutLoadingAds).setVisibility(View.VISIBLE)
        val path: String = Constants.ELECTRIC_ROOT_LINK + mFires!![position].banner
        val intent = Intent(this@ElectricTouchActivity, ApplyEffectActivity::class.java)
        itemWatchReward = mFires!![position].banner
        intent.putExtra("PATH", path)
        if (position > 5) {
            intent.putExtra("IS_LIGHTNING", false)
            intent.putExtra("RESOURCE", path)
        } else {
            intent.putExtra("RESOURCE", mFires!![position].res)
        }
        showRewardAds(intent)
    }

    override fun onButtonGetPremiumClickListener() {
        goToPremiumScreen()
    }

    override fun onRewardAdDismissed() {
        super.onRewardAdDismissed()
        findViewById<View>(R.id.layoutLoadingAds).setVisibility(View.GONE)
        // Once saved, a later onItemClick on this item finds getValueBoolean true and starts the
        // effect without the dialog.
        Utils.setValueBoolean(itemWatchReward, true, this@ElectricTouchActivity)
        // Rebuilds the pager so it reflects the new unlock state.
        initData()
    }

    override fun onLoadFailOrShowFail() {
        super.onLoadFailOrShowFail()
        // Only the overlay is hidden and no flag is saved, so the item stays locked.
        findViewById<View>(R.id.layoutLoadingAds).setVisibility(View.GONE)
    }
}
