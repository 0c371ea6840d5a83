/*
 * Shows a list of electric touch effects read from the database and opens the chosen effect.
 * Unlocked items open at once. Locked items first show a dialog that offers premium or a rewarded
 * ad, and the ad callbacks then open the item. mCurrentPos carries the tapped position across the
 * dialog and ad callbacks. Opening an item writes its unlock flag to the database, refreshes that
 * adapter row and pauses background audio. Upgraded users then go straight to ApplyEffectActivity,
 * while others see an ad first.
 */
package com.cyrivia.bombprank.screen.electric

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.adapter.ElectricTouchAdapter
import com.cyrivia.bombprank.ads.RewardAdsManager
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.ElectricTouch
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAds
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAdsInterface
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.screen.BaseAudioActivity
import com.cyrivia.bombprank.screen.premium.BillingClientSetup
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ElectricTouchListActivity : BaseAudioActivity(), OnItemClickListener, GetPremiumOrWatchAdsInterface {

    var dbHelper: DBHelper? = null
    var mElectricTouchAdapter: ElectricTouchAdapter? = null
    /**
     * Loaded once from the database in initView and shared with the adapter, so an index from
     * onItemClick addresses the same row the adapter shows.
     */
    val mElectricTouches = ArrayList<ElectricTouch>()
    /**
     * Position of the last tapped item, -1 until a tap; the ad callbacks read it later to know
     * which item to open.
     */
    private var mCurrentPos = -1
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_electric_touch_list)
        // initData must run first, because initView's coroutine dereferences dbHelper with !! and
        // would crash on a null helper.
        initData()
        initView()
        handlerEvent()

    }

    private fun initData() {
        dbHelper = DBHelper(this@ElectricTouchListActivity)

    }

    private fun initView() {
        lifecycleScope.launch(Dispatchers.Main) {
            findViewById<ImageView>(R.id.btnBack).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.btnPremium).visibility = View.GONE
            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.txt_electric_touch)
            findViewById<ImageView>(R.id.btnSetting).visibility = View.GONE

            // The database read and adapter construction run off the main thread; the adapter is
            // attached only after this block returns, so the list stays empty until then.
            withContext(Dispatchers.IO) {
                mElectricTouches.addAll(dbHelper!!.getAllItemElectricTouch())
                mElectricTouchAdapter = ElectricTouchAdapter(
                    this@ElectricTouchListActivity,
                    mElectricTouches,
                    this@ElectricTouchListActivity
                )
            }

            findViewById<RecyclerView>(R.id.rvListElectronic).adapter = mElectricTouchAdapter
            Utils.loadCollapseBannerAds(
                this@ElectricTouchListActivity, findViewById(R.id.adViewListElectronic),
                getString(R.string.bomb_collap_banner_electric_touch_id)
            )
        }

    }

    private fun handlerEvent() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }

    }

    override fun onItemClick(position: Int) {
        // Stored before branching because the ad path finishes later in callbacks that receive no
        // position.
        mCurrentPos = position
        // Unlocked items open directly; locked ones go through the premium-or-ads dialog first.
        if (mElectricTouches[position].isUnlock) {
            startToPlayElectricTouchScreen(mCurrentPos)
        } else {
            showDialogAlert(true, position)
        }
    }

    private fun showDialogAlert(showText: Boolean, position: Int) {
        val dialog = GetPremiumOrWatchAds(this@ElectricTouchListActivity, this)
        dialog.showDiaLog()
        dialog.setPos(position)
        if (showText) dialog.tvSetTextUnlock()
    }

    override fun onButtonWatchAdsClickListener(position: Int) {
        runOnUiThread {
            // The position argument is not used here; the item opened after the ad comes from
            // mCurrentPos.
            RewardAdsManager.showRewardAds(
                this@ElectricTouchListActivity,
                this, this
            )
        }
    }

    private fun startToPlayElectricTouchScreen(position: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Builds the launch intent and persists the unlock flag on the IO dispatcher, then
            // hands the intent back to the main thread. Example: position 5 sends the item's res
            // value as RESOURCE with IS_LIGHTNING true, while position 6 sends the full path as
            // both PATH and RESOURCE with IS_LIGHTNING false.
            val intent = withContext(Dispatchers.IO) {
                val mIntent =
                    Intent(this@ElectricTouchListActivity, ApplyEffectActivity::class.java)
                val path = Constants.ELECTRIC_ROOT_LINK + mElectricTouches[position].image
                mIntent.putExtra("PATH", path)
                // The first six items are lightning effects, the rest use the image itself
                if (position > 5) {
                    mIntent.putExtra("IS_LIGHTNING", false)
                    mIntent.putExtra("RESOURCE", path)
                } else {
                    mIntent.putExtra("IS_LIGHTNING", true)
                    mIntent.putExtra("RESOURCE", mElectricTouches[position].res)
                }
                dbHelper!!.updateItemElectricTouchUnlocked(mElectricTouches[position].id, true)
                mIntent
            }
            // Re-reads the row just written so the adapter shows it as unlocked, letting later
            // taps skip the dialog.
            mElectricTouchAdapter!!.setChangeItemElectricTouchesUnlocked(
                position,
                dbHelper!!.getItemElectricTouchById(mElectricTouches[position].id)
            )
            // Background playback from the base activity is paused before the effect screen opens.
            if (mPlayerHelper!!.isPlay) mPlayerHelper!!.pausePlay()
            // Upgraded users open the effect directly; others go through showAds with the prepared
            // intent.
            if (BillingClientSetup.isUpgraded(this@ElectricTouchListActivity)) {
                startActivity(intent)
            } else {
                runOnUiThread {
                    showAds(intent)
                }
            }
        }
    }

    override fun onButtonGetPremiumClickListener() {
        goToPremiumScreen()
    }

    override fun onRewardAdDismissed() {
        super.onRewardAdDismissed()
        // Both ad outcomes open the pending item, so a dismissed ad or a failed load still lets
        // the user through.
        startToPlayElectricTouchScreen(mCurrentPos)
        mLoadingAdsDialog!!.dismiss()
    }

    override fun onLoadFailOrShowFail() {
        super.onLoadFailOrShowFail()
        startToPlayElectricTouchScreen(mCurrentPos)
        mLoadingAdsDialog!!.dismiss()
    }

    override fun onDestroy() {
        // Cancels any coroutine still loading the list or building an intent before the activity
        // is torn down.
        lifecycleScope.cancel()
        super.onDestroy()
    }
}
