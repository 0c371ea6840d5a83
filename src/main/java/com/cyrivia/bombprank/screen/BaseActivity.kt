package com.cyrivia.bombprank.screen

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cyrivia.bombprank.ads.AdsListener
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.ads.RewardAdsListener
import com.cyrivia.bombprank.ads.RewardAdsManager
import com.cyrivia.bombprank.dialog.LoadingAdsDialog
import com.cyrivia.bombprank.screen.premium.PremiumActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * The screens' shared ad flow: an interstitial before the next screen, rewarded ads, the premium
 * screen and the gallery picker.
 */
open class BaseActivity : AppCompatActivity(), AdsListener, RewardAdsListener, OnUserEarnedRewardListener {
    /**
     * One dialog instance is reused for every wait.
     */
    var mLoadingAdsDialog: LoadingAdsDialog? = LoadingAdsDialog()
    private var mNextIntent: Intent? = null
    private var mIsFinishAfterAds = false
    private var mRewardIntent: Intent? = null

    /**
     * The launcher must be registered before the activity starts, which this property initializer
     * guarantees.
     */
    private val mImageChooser = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        contentResolver.openInputStream(uri)?.use { Drawable.createFromStream(it, uri.toString()) }
            ?.let { onImageSelectedCallBack(it) }
    }

    /** Shows an interstitial when one is due, then opens [intent] and finishes if asked. */
    fun showAds(intent: Intent? = null, isFinishAfterBack: Boolean = false) {
        // Stored before the ad call, because onAdDismissed reads them.
        mNextIntent = intent
        mIsFinishAfterAds = isFinishAfterBack
        AdsManager.showAds(this, this)
    }

    override fun onAdDismissed() {
        mLoadingAdsDialog?.dismiss()
        mNextIntent?.let { startActivity(it) }
        // Cleared so a later dismissal does not open the screen again.
        mNextIntent = null
        if (mIsFinishAfterAds) finish()
    }

    override fun onWaitAds() {
        // The same fragment is removed in this transaction before it is added, so a repeated wait
        // does not add it twice.
        mLoadingAdsDialog?.let { it.show(supportFragmentManager.beginTransaction().remove(it), "LoadingAdsDialog") }
    }

    /** A rewarded ad; once it is watched, [intent] opens. */
    fun showRewardAds(intent: Intent) {
        mRewardIntent = intent
        RewardAdsManager.showRewardAds(this, this, this)
    }

    /** The rewarded ad that buys a background pick. */
    fun showRewardAdsBg() {
        // mRewardIntent is left as it is.
        RewardAdsManager.showRewardAds(this, this, this)
    }

    override fun onRewardAdDismissed() {
        mRewardIntent?.let { startActivity(it) }
        mRewardIntent = null
    }

    override fun onLoadFailOrShowFail() {
        // A failed ad opens nothing.
        mRewardIntent = null
    }

    /**
     * The reward screen opens in onRewardAdDismissed, not here.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {}

    fun goToPremiumScreen() {
        startActivity(Intent(this, PremiumActivity::class.java))
    }

    /** Opens the gallery; the picked image comes back through onImageSelectedCallBack. */
    fun imageChooser() {
        mImageChooser.launch("image/*")
    }

    open fun onImageSelectedCallBack(drawable: Drawable) {}
}
