/*
 * Shows a list of real guns loaded from the database and opens the gun screen for a tapped item.
 * The list and its adapter are filled once during onCreate on the IO dispatcher, and the adapter
 * is attached to the RecyclerView back on the main thread. Tapping an unlocked item pauses any
 * playing audio. Upgraded users then go straight to the gun screen, and others pass the intent to
 * showAds. A locked item opens a dialog offering premium or a reward ad. Choosing the ad stores
 * the item as unlocked, refreshes its row and shows the reward ad, and the ad's dismissal or
 * failure closes the loading dialog.
 */
package com.cyrivia.bombprank.screen.gun

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.adapter.GunAdapter
import com.cyrivia.bombprank.ads.RewardAdsManager
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.RealGun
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

class RealGunListActivity : BaseAudioActivity(), OnItemClickListener, GetPremiumOrWatchAdsInterface {
    /**
     * The adapter receives this same list and clicks report its positions, so indexes here must
     * match the displayed rows.
     */
    var mGuns: ArrayList<RealGun> = ArrayList()
    var mGunAdapter: GunAdapter? = null
    var dbHelper: DBHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_real_gun_list)
        // initData must run before initView, because the loading coroutine dereferences dbHelper
        // with !!.
        initData()
        initView()
        handlerEvent()
    }

    private fun initData() {
        dbHelper = DBHelper(this)
    }

    private fun initView() {
        Utils.loadCollapseBannerAds(this@RealGunListActivity, findViewById(R.id.adViewListRealGun), getString(R.string.bomb_collap_banner_real_gun_id))
        lifecycleScope.launch(Dispatchers.Main) {
            findViewById<ImageView>(R.id.btnBack).isVisible = true
            findViewById<LottieAnimationView>(R.id.btnPremium).isVisible = false
            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.txt_real_gun)
            findViewById<ImageView>(R.id.btnSetting).isVisible = false
            // The database read and adapter construction run off the main thread, and the adapter
            // is set on the RecyclerView only after this block returns.
            withContext(Dispatchers.IO) {
                mGuns.addAll(dbHelper!!.getAllItemRealGun())
                mGunAdapter = GunAdapter(this@RealGunListActivity, mGuns, this@RealGunListActivity)
            }
            findViewById<RecyclerView>(R.id.rvListRealGun).adapter = mGunAdapter
        }
    }

    private fun handlerEvent() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }
    }

    override fun onItemClick(position: Int) {
        // isUnlock picks the path. For example, a locked row at position 3 passes 3 to the unlock
        // dialog instead of building an intent.
        if (mGuns[position].isUnlock) {
            lifecycleScope.launch(Dispatchers.Main) {
                val intent = withContext(Dispatchers.IO) {
                    Intent(this@RealGunListActivity, GunActivity::class.java)
                        .putExtra("ID_CURRENT_ITEM_PRANK", mGuns[position].id)
                }
                // The player from the base activity is paused so its sound does not keep playing
                // over the next screen or the ad.
                if (mPlayerHelper!!.isPlay) {
                    mPlayerHelper!!.pausePlay()
                }
                if (BillingClientSetup.isUpgraded(this@RealGunListActivity)) {
                    //intent for activity will show detail prank
                    startActivity(intent)
                } else {
                    runOnUiThread { showAds(intent) }
                }
            }
        } else {
            //show dialog if not unLock
            showDialogAlert(true, position)
        }
    }

    override fun onButtonWatchAdsClickListener(position: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (mLoadingAdsDialog != null) {
                mLoadingAdsDialog!!.show(supportFragmentManager.beginTransaction().remove(
                    mLoadingAdsDialog!!), "LoadingAdsDialog")
            }
            withContext(Dispatchers.IO) {
                // The unlock is written before the reward ad is shown, so the stored state does
                // not depend on how the ad ends.
                dbHelper!!.updateItemRealGunUnlocked(mGuns[position].id, true)
            }
            // The row is refreshed with the item read back by its id, so the adapter shows the
            // stored state.
            mGunAdapter!!.setChangeItemGunUnlocked(position, dbHelper!!.getItemRealGunById(mGuns[position].id))
            runOnUiThread { RewardAdsManager.showRewardAds(this@RealGunListActivity, this@RealGunListActivity, this@RealGunListActivity) }
        }
    }

    override fun onButtonGetPremiumClickListener() {
        goToPremiumScreen()
    }

    override fun onRewardAdDismissed() {
        super.onRewardAdDismissed()
        // The reward ad's dismissal and its load or show failure both close the loading dialog
        // opened in onButtonWatchAdsClickListener.
        mLoadingAdsDialog!!.dismiss()
    }

    override fun onLoadFailOrShowFail() {
        super.onLoadFailOrShowFail()
        mLoadingAdsDialog!!.dismiss()
    }

    private fun showDialogAlert(showText: Boolean, position: Int) {
        val dialog = GetPremiumOrWatchAds(this@RealGunListActivity, this)
        dialog.showDiaLog()
        // The dialog keeps the tapped row position, and showText adds the unlock wording.
        dialog.setPos(position)
        if (showText) {
            dialog.tvSetTextUnlock()
        }
    }

    override fun onDestroy() {
        // Pending loading and click coroutines are cancelled before the base activity is torn
        // down.
        lifecycleScope.cancel()
        super.onDestroy()
    }
}
