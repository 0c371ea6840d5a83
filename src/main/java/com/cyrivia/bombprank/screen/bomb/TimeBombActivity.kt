/*
 * Shows ten bombs in a pager and, when one is picked, either opens PlayBombActivity with that
 * bomb's image link or asks the user to unlock it first. onCreate resets the last shown position,
 * then runs initView before initData, because the pager listener is given mBombs. Upgraded users
 * always go straight through. Otherwise, when reward ads are on, each item whose 1-based position
 * is a multiple of distancePositionRewardAds needs a stored unlock flag. Without that flag, a
 * dialog offers premium or a reward ad, and a watched ad stores the flag and rebuilds the pager.
 */
package com.cyrivia.bombprank.screen.bomb

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.ads.TemplateView
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAds
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAdsInterface
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.model.TaserGun
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.screen.premium.BillingClientSetup
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Utils
import com.cyrivia.bombprank.utils.ViewPager

import java.util.ArrayList

class TimeBombActivity : BaseActivity(), OnItemClickListener ,GetPremiumOrWatchAdsInterface{

    private lateinit var mBombs: ArrayList<TaserGun>
    private var viewPager: ViewPager? = null
    /**
     * This is the image link of the item whose reward ad is in progress. It stays empty until
     * onButtonWatchAdsClickListener sets it.
     */
    private var itemWatchReward: String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_bomb)
        val templateView = findViewById<TemplateView>(R.id.myTemplate)
        Utils.loadNativeAds(this, templateView, R.string.bomb_native_time_bomb_id)
        // This resets to 0 so the pager opens on the first bomb. initData reads the value again
        // when it is rerun after a reward ad.
        Constants.lastItemShowPosition = 0
        initView()
        initData()
        handleEvents()
    }

    private fun initData() {
        val viewPagerTimeBoom = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerTimeBoom)
        // A new wrapper is built on every call, including the call from onRewardAdDismissed.
        viewPager = ViewPager(this, viewPagerTimeBoom, this)
        val prevItemViewPager = findViewById<AppCompatImageView>(R.id.imvPrevTimeBoom)
        val nextItemViewPager = findViewById<AppCompatImageView>(R.id.imvNextTimeBoom)
        viewPager!!.handleEvent(prevItemViewPager, nextItemViewPager)
        viewPager?.viewPagerListener(
            findViewById<ImageView>(R.id.imvCurrentItemTimeBoom),
            mBombs,
            findViewById<CircularProgressIndicator>(R.id.progressIndicator)
        )
        viewPager?.setCurrentPosition(Constants.lastItemShowPosition)
    }

    private fun initView() {
        // The order of the list is the pager order, so a list index is the position passed to
        // onItemClick.
        mBombs = ArrayList()
        mBombs.add(TaserGun("Rocket", Constants.BOMB_ROOT_LINK + "img_1.png"))
        mBombs.add(TaserGun("Toy Bomb", Constants.BOMB_ROOT_LINK + "img_2.png"))
        mBombs.add(TaserGun("M84", Constants.BOMB_ROOT_LINK + "img_3.png"))
        mBombs.add(TaserGun("RGD5", Constants.BOMB_ROOT_LINK + "img_4.png"))
        mBombs.add(TaserGun("RGD6", Constants.BOMB_ROOT_LINK + "img_5.png"))
        mBombs.add(TaserGun("H98", Constants.BOMB_ROOT_LINK + "img_6.png"))
        mBombs.add(TaserGun("H01", Constants.BOMB_ROOT_LINK + "img_7.png"))
        mBombs.add(TaserGun("L99", Constants.BOMB_ROOT_LINK + "img_8.png"))
        mBombs.add(TaserGun("B21", Constants.BOMB_ROOT_LINK + "img_9.png"))
        mBombs.add(TaserGun("V14", Constants.BOMB_ROOT_LINK + "img_10.png"))
        findViewById<TextView>(R.id.tvTitle).setText(R.string.txt_time_bomb)
    }

    private fun handleEvents() {
        findViewById<AppCompatImageView>(R.id.btnBack).setOnClickListener { showAds(null, true) }
    }

    /**
     * The value -1 stands for no selection and is ignored.
     */
    override fun onItemClick(position: Int) {
        if (position != -1) {
            // The premium check runs first, so upgraded users never see the ad gate.
            if (BillingClientSetup.isUpgraded(this@TimeBombActivity)) {
                goToNextScreen(position)
                return
            }
            if (AdsManager.IsShowRewardAds) {
                // As an example, if distancePositionRewardAds were 5, positions 4 and 9 (RGD6 and
                // V14) would give 5 % 5 = 0 and 10 % 5 = 0, so they are gated. Position 3 gives 4
                // % 5 = 4 and opens directly.
                if ((position + 1) % AdsManager.distancePositionRewardAds == 0)
                {
                    // The unlock flag is stored under the bomb's image link, so it persists across
                    // launches and is shared by any item with the same image.
                    if (!Utils.getValueBoolean(mBombs[position].image,this))
                    {
                        Log.d("zzzzzzzzz", "onItemClick: position:  $position")
                        // Passing true makes the dialog show its unlock text.
                        showDialogAlert(true, position)
                    }else{
                        val intent = Intent(this, PlayBombActivity::class.java)
                        intent.putExtra("PATH", mBombs[position].image)
                        startActivity(intent)
                    }
                } else {
                    // Items that are not gated open the play screen directly, with the image link
                    // as the "PATH" extra.
                    val intent = Intent(this, PlayBombActivity::class.java)
                    intent.putExtra("PATH", mBombs[position].image)
                    startActivity(intent)
                }
            } else {
                // When reward ads are off, every item opens directly, with no unlock check.
                val intent = Intent(this, PlayBombActivity::class.java)
                intent.putExtra("PATH", mBombs[position].image)
                startActivity(intent)
            }

        }
    }

    /**
     * The activity is both the dialog's context and its callback, and the position is handed over
     * so the watch-ads callback can report it back.
     */
    private fun showDialogAlert(showText:Boolean, position: Int) {
        GetPremiumOrWatchAds(this,this).apply {
            showDiaLog()
            setPos(position)
            setTitle(getString(R.string.txt_time_bomb))
            loadImage(mBombs[position].image)
            hideTextView(showText)
            if (showText)
            tvSetTextUnlock()

        }
    }

    override fun onButtonWatchAdsClickListener(position: Int) {
        // The loading overlay stays up until onRewardAdDismissed or onLoadFailOrShowFail hides it.
        findViewById<RelativeLayout>(R.id.layoutLoadingAds).visibility = android.view.View.VISIBLE
        val intent = Intent(this, PlayBombActivity::class.java)
        intent.putExtra("PATH", mBombs[position].image)
        // The image link is saved before the ad is shown, because onRewardAdDismissed uses it as
        // the key for the stored unlock.
        itemWatchReward = mBombs[position].image
        Log.d("xxxxxx", "onButtonWatchAdsClickListener: mBombs[position].image:  ${mBombs[position].name}")
        // The prepared intent to PlayBombActivity is passed along with the ad request.
        showRewardAds(intent)
    }

    override fun onRewardAdDismissed() {
        super.onRewardAdDismissed()
        findViewById<RelativeLayout>(R.id.layoutLoadingAds).visibility = android.view.View.GONE
        // This writes the same image-keyed flag that onItemClick checks. initData then rebuilds the
        // pager.
        Utils.setValueBoolean(itemWatchReward,true,this)
        // The pager is rebuilt after the unlock flag is written.
        initData()
    }

    override fun onLoadFailOrShowFail() {
        super.onLoadFailOrShowFail()
        // On failure, only the overlay is hidden; no flag is written, so the item stays locked.
        findViewById<RelativeLayout>(R.id.layoutLoadingAds).visibility = android.view.View.GONE
    }

    /**
     * This is reached only for upgraded users and starts the same play screen as the other paths.
     */
    private fun goToNextScreen(position: Int) {
        val intent = Intent(this@TimeBombActivity, PlayBombActivity::class.java)
        intent.putExtra("PATH", mBombs[position].image)
        startActivity(intent)
    }

    /**
     * The premium button leads to the premium screen and does not unlock the single item.
     */
    override fun onButtonGetPremiumClickListener() {

        goToPremiumScreen()
    }
}
