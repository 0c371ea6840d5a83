/*
 * Shows a list of light sabers loaded from the local database. Tapping an unlocked entry opens the
 * play screen, and tapping a locked one offers a premium-or-watch-ad dialog. onCreate creates the
 * database helper first, then loads the list off the main thread and attaches the adapter, then
 * wires the back button. Choosing to watch an ad marks the item unlocked in the database and
 * refreshes that adapter row before the reward ad is shown. The loading dialog is closed when that
 * ad is dismissed or fails.
 */
package com.cyrivia.bombprank.screen.lightsaber

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.adapter.LightSaberAdapter
import com.cyrivia.bombprank.ads.RewardAdsManager
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.LightSaber
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAds
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAdsInterface
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.screen.BaseAudioActivity
import com.cyrivia.bombprank.screen.premium.BillingClientSetup
import com.cyrivia.bombprank.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LightSaberListActivity : BaseAudioActivity(), OnItemClickListener,
    GetPremiumOrWatchAdsInterface {

    private var dbHelper: DBHelper? = null
    private var mLightSaberAdapter: LightSaberAdapter? = null
    /**
     * The adapter is built over this same list, so positions from its callbacks index into it. It
     * stays empty until the load in initView finishes.
     */
    private var mLightSabers: ArrayList<LightSaber> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_light_saber_list)
        // initData must run before initView, whose coroutine dereferences dbHelper with !!.
        initData()
        initView()
        handlerEvent()
    }

    private fun initData() {
        dbHelper = DBHelper(this)
    }

    private fun initView() {
        val llBanner = findViewById<FrameLayout>(R.id.adViewListLightSaber)
        val adsId = getString(R.string.bomb_collap_banner_light_saber_id)
        Utils.loadCollapseBannerAds(this, llBanner, adsId)

        lifecycleScope.launch(Dispatchers.Main) {
            findViewById<ImageView>(R.id.btnBack).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.btnPremium).visibility = View.GONE
            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.txt_light_saber)
            findViewById<ImageView>(R.id.btnSetting).visibility = View.GONE

            // The database read and the adapter construction run on the IO dispatcher, and the
            // adapter is attached to the RecyclerView back on Main.
            withContext(Dispatchers.IO) {
                mLightSabers.addAll(dbHelper!!.getAllItemLightSaber())
                mLightSaberAdapter = LightSaberAdapter(this@LightSaberListActivity, mLightSabers, this@LightSaberListActivity)
            }
            findViewById<RecyclerView>(R.id.rvListLightSaber).adapter = mLightSaberAdapter
        }
    }

    private fun handlerEvent() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener { finish() }
    }

    override fun onButtonWatchAdsClickListener(position: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            mLoadingAdsDialog?.show(supportFragmentManager.beginTransaction().remove(mLoadingAdsDialog!!), "LoadingAdsDialog")
            withContext(Dispatchers.IO) {
                // The unlock is stored and the row refreshed before showRewardAds is called, so
                // the stored state is set before the ad is shown.
                dbHelper!!.updateItemLightSaberUnlocked(mLightSabers[position].id, true)
            }
            // The item is re-read by id so the adapter row reflects the stored unlocked flag. This
            // read runs on the Main dispatcher.
            mLightSaberAdapter!!.setChangeItemLightSaberUnlocked(position, dbHelper!!.getItemLightSaberById(mLightSabers[position].id))
            runOnUiThread {
                RewardAdsManager.showRewardAds(this@LightSaberListActivity, this@LightSaberListActivity, this@LightSaberListActivity)
            }
        }
    }

    override fun onButtonGetPremiumClickListener() {
        goToPremiumScreen()
    }

    override fun onItemClick(position: Int) {
        if (mLightSabers[position].isUnlock) {
            lifecycleScope.launch(Dispatchers.Main) {
                val intent = withContext(Dispatchers.IO) {
                    Intent(this@LightSaberListActivity, PlayLightSaberActivity::class.java).apply {
                        putExtra("ID_CURRENT_ITEM_PRANK", mLightSabers[position].id)
                    }
                }
                // Audio playing in the base activity is paused before leaving for the play screen.
                if (mPlayerHelper!!.isPlay) mPlayerHelper!!.pausePlay()
                // Upgraded users start the play screen directly. Everyone else goes through
                // showAds, which is handed the prepared intent.
                if(BillingClientSetup.isUpgraded(this@LightSaberListActivity)){
                    startActivity(intent)
                }
                else{
                    runOnUiThread { showAds(intent) }
                }
            }
        } else {
            // Locked items open the dialog with unlock text. Its choices come back through
            // onButtonWatchAdsClickListener with a position, or through
            // onButtonGetPremiumClickListener.
            showDialogAlert(true, position)
        }
    }

    private fun showDialogAlert(showText: Boolean, position: Int) {
        val getPremiumOrWatchAds = GetPremiumOrWatchAds(this, this)
        getPremiumOrWatchAds.showDiaLog()
        getPremiumOrWatchAds.setPos(position)
        if (showText) getPremiumOrWatchAds.tvSetTextUnlock()
    }

    override fun onRewardAdDismissed() {
        super.onRewardAdDismissed()
        // The loading dialog shown in onButtonWatchAdsClickListener is closed here, after the base
        // handling runs.
        mLoadingAdsDialog!!.dismiss()
    }

    override fun onLoadFailOrShowFail() {
        super.onLoadFailOrShowFail()
        // On a load or show failure the same loading dialog is closed, so it does not stay on
        // screen when no ad appears.
        mLoadingAdsDialog!!.dismiss()
    }
}
