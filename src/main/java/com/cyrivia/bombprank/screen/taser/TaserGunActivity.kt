/*
 * Shows a list of taser gun items loaded from the database and sends each tap either to the play
 * screen or to an unlock dialog. onCreate creates the database helper, then builds the view, then
 * wires the listeners. Tapping an unlocked item starts PlayTaserGunActivity with that item's id;
 * upgraded users go there directly, and others go through showAds first. Tapping a locked item
 * opens GetPremiumOrWatchAds. Its watch-ads callback marks the item unlocked, refreshes its row
 * and shows a reward ad, and the loading dialog shown meanwhile is dismissed when that ad closes
 * or fails.
 */
package com.cyrivia.bombprank.screen.taser

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.adapter.TaserGunAdapter
import com.cyrivia.bombprank.ads.RewardAdsManager
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.TaserGun
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAds
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAdsInterface
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.screen.BaseAudioActivity
import com.cyrivia.bombprank.screen.premium.BillingClientSetup
import com.cyrivia.bombprank.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaserGunActivity : BaseAudioActivity(), OnItemClickListener, GetPremiumOrWatchAdsInterface {

    /**
     * Backing list shared with the adapter. Click positions index straight into it, so it must
     * keep the order in which rows were loaded.
     */
    private val mTaserGuns = arrayListOf<TaserGun>()
    private var dbHelper: DBHelper? = null
    private var mTaserGunAdapter: TaserGunAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_taser_gun)
        // initData has to run before initView, because the loading coroutine dereferences dbHelper
        // with !!.
        initData()
        initView()
        handleEvents()
    }

    private fun initData() {
        dbHelper = DBHelper(this)
    }

    private fun initView() {
        val collapseAdContainer: FrameLayout = findViewById(R.id.adViewTaserGun)
        val idCollapseBanner = getString(R.string.bomb_collap_banner_taser_gun_id)
        Utils.loadCollapseBannerAds(this, collapseAdContainer, idCollapseBanner)

        // Rows are read on the IO dispatcher, and the adapter is attached on the main thread only
        // after the list has been filled.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                mTaserGuns.addAll(dbHelper!!.getAllItemTaserGun())
                mTaserGunAdapter = TaserGunAdapter(this@TaserGunActivity, mTaserGuns, this@TaserGunActivity)
            }
            findViewById<RecyclerView>(R.id.rvTaserGun).adapter = mTaserGunAdapter
        }
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            showAds(null, true)
        }
    }

    override fun onItemClick(position: Int) {
        if (mTaserGuns[position].isUnlock) {
            lifecycleScope.launch(Dispatchers.Main) {
                val intent = withContext(Dispatchers.IO) {
                    Intent(this@TaserGunActivity, PlayTaserGunActivity::class.java).apply {
                        putExtra("ID_CURRENT_ITEM_PRANK", mTaserGuns[position].id)
                    }
                }
                // Pauses any audio still playing before leaving for the next screen.
                if (mPlayerHelper!!.isPlay) mPlayerHelper!!.pausePlay()
                // Upgraded users skip the ad and open the play screen at once.
                if (BillingClientSetup.isUpgraded(this@TaserGunActivity)) {
                    startActivity(intent)
                } else {
                    runOnUiThread { showAds(intent) }
                }
            }
        } else {
            showDialogAlert(true, position)
        }
    }

    private fun showDialogAlert(showText: Boolean, position: Int) {
        val getPremiumOrWatchAd = GetPremiumOrWatchAds(this, this)
        getPremiumOrWatchAd.showDiaLog()
        // Stores the position so the dialog can hand it back to onButtonWatchAdsClickListener.
        getPremiumOrWatchAd.setPos(position)
        if (showText) {
            getPremiumOrWatchAd.tvSetTextUnlock()
        }
    }

    override fun onButtonWatchAdsClickListener(position: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            mLoadingAdsDialog?.let {
                // Removes any existing instance of this dialog in the same transaction that shows
                // it, so the fragment is not added twice.
                it.show(supportFragmentManager.beginTransaction().remove(it), "LoadingAdsDialog")
            }

            // Unlock the item in the database, then refresh its entry in the list
            withContext(Dispatchers.IO) {
                // The unlock is written before the reward ad is shown, so the item stays unlocked
                // whether the ad completes or fails.
                dbHelper!!.updateItemTaserGunUnlocked(mTaserGuns[position].id, true)
            }

            // Re-reads the row by id so the adapter receives the stored state rather than the
            // local list entry.
            mTaserGunAdapter!!.setChangeItemTaserGunUnlocked(
                position, dbHelper!!.getItemTaserGunById(mTaserGuns[position].id)
            )

            runOnUiThread {
                RewardAdsManager.showRewardAds(this@TaserGunActivity, this@TaserGunActivity, this@TaserGunActivity)
            }
        }
    }

    override fun onButtonGetPremiumClickListener() {
        goToPremiumScreen()
    }

    override fun onRewardAdDismissed() {
        super.onRewardAdDismissed()
        // Closes the loading dialog opened in onButtonWatchAdsClickListener once the reward ad
        // ends.
        mLoadingAdsDialog!!.dismiss()
    }

    override fun onLoadFailOrShowFail() {
        super.onLoadFailOrShowFail()
        // Closes the same loading dialog when the ad fails to load or show.
        mLoadingAdsDialog!!.dismiss()
    }

    override fun onDestroy() {
        // Cancels any load or click coroutine still running before the activity is torn down.
        lifecycleScope.cancel()
        super.onDestroy()
    }
}
