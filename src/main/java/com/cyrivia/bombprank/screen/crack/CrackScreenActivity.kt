/*
 * Shows crack-screen wallpapers read from the local database in a RecyclerView and decides what
 * happens when one is tapped. onCreate runs initData, initView and handleEvents in that order.
 * Tapping an unlocked item builds an intent carrying the image path, pauses audio and opens
 * ApplyCrackActivity, either directly for upgraded users or through showAds. Tapping a locked item
 * opens the premium-or-watch-ads dialog. Its watch-ads callback marks the item unlocked in the
 * database, refreshes the adapter and shows a reward ad. The ad callbacks then dismiss the loading
 * dialog.
 */
package com.cyrivia.bombprank.screen.crack

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.adapter.CrackAdapter
import com.cyrivia.bombprank.ads.RewardAdsManager
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.CrackScreen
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

class CrackScreenActivity : BaseAudioActivity(), OnItemClickListener,
    GetPremiumOrWatchAdsInterface {
    private var dbHelper: DBHelper? = null
    private var mCrackAdapter: CrackAdapter? = null
    private var mCrackWallpapers: ArrayList<CrackScreen> = ArrayList()
    /**
     * The order matters: initData must create dbHelper before initView's coroutine dereferences it
     * with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crack_screen)
        initData()
        initView()
        handleEvents()
    }

    private fun initData() {
        dbHelper = DBHelper(this)
        Constants.lastItemShowPosition = 0
    }

    private fun initView() {
        Utils.loadCollapseBannerAds(
            this,
            findViewById(R.id.adViewListCrashScreen),
            getString(R.string.bomb_collap_banner_crack_screen_id)
        )
        lifecycleScope.launch(Dispatchers.Main) {
            val tvTitle = findViewById<TextView>(R.id.tvTitle)
            tvTitle.setText(R.string.txt_crack_screen)
            // The database read and the adapter construction run on the IO dispatcher. The adapter
            // is attached to the RecyclerView only after control returns to the main thread.
            withContext(Dispatchers.IO) {
                // The adapter receives this same list, so a position passed to onItemClick indexes
                // both the list and the adapter.
                mCrackWallpapers.addAll(dbHelper!!.getAllItemCrackScreen())
                mCrackAdapter = CrackAdapter(
                    this@CrackScreenActivity,
                    mCrackWallpapers,
                    this@CrackScreenActivity
                )
            }
            val rvCrack = findViewById<RecyclerView>(R.id.rvCrack)
            rvCrack.adapter = mCrackAdapter
        }

    }

    private fun handleEvents() {
        val btnBack = findViewById<ImageView>(R.id.btnBack)
        btnBack.setOnClickListener {
            // The back button passes a null intent and true to the base class's showAds.
            showAds(null, true)
        }
    }

    override fun onItemClick(position: Int) {
        // isUnlock chooses the branch: unlocked items navigate, and locked items open the unlock
        // dialog with its extra text.
        if (mCrackWallpapers[position].isUnlock) {
            lifecycleScope.launch(Dispatchers.Main) {
                var intent: Intent? = null
                withContext(Dispatchers.IO) {
                    intent = Intent(
                        this@CrackScreenActivity,
                        ApplyCrackActivity::class.java
                    )

                    intent!!.putExtra("PATH", mCrackWallpapers[position].image)
                }
                if (mPlayerHelper!!.isPlay) {
                    mPlayerHelper!!.pausePlay()
                }

                // Upgraded users start the activity directly. Everyone else goes through showAds
                // with the prepared intent.
                if (BillingClientSetup.isUpgraded(this@CrackScreenActivity)) {
                    startActivity(intent)
                } else {
                    runOnUiThread {
                        showAds(intent)
                    }
                }
            }
        } else {
            showDialogAlert(true, position)
        }
    }

    private fun showDialogAlert(showText: Boolean, position: Int) {
        val dialog = GetPremiumOrWatchAds(this, this)
        dialog.showDiaLog()
        // The stored position is what the dialog hands back to onButtonWatchAdsClickListener.
        dialog.setPos(position)
        if (showText) {
            dialog.tvSetTextUnlock()
        }
    }

    override fun onButtonWatchAdsClickListener(position: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The dialog is removed in the same transaction that show adds it to, which keeps a
            // single instance under the tag.
            mLoadingAdsDialog?.let {
                val ft = supportFragmentManager
                    .beginTransaction()
                    .remove(it)
                it.show(ft, "LoadingAdsDialog")
            }
            withContext(Dispatchers.IO) {
                // The unlock is saved before the reward ad is shown, whatever the ad's outcome.
                dbHelper!!.updateItemCrackScreenUnlocked(mCrackWallpapers[position].id, true)
            }
            // The row is re-read by id so the adapter can redraw that position with the saved
            // unlocked state.
            mCrackAdapter!!.setChangeItemCrackScreenUnlocked(
                position,
                dbHelper!!.getItemCrackScreenById(mCrackWallpapers[position].id)
            )

            runOnUiThread {
                RewardAdsManager.showRewardAds(this@CrackScreenActivity,this@CrackScreenActivity, this@CrackScreenActivity)
            }
        }
    }

    override fun onButtonGetPremiumClickListener() {
        goToPremiumScreen()
    }

    override fun onRewardAdDismissed() {
        super.onRewardAdDismissed()
        // This dismisses the loading dialog shown in onButtonWatchAdsClickListener. The !! assumes
        // that dialog exists.
        mLoadingAdsDialog!!.dismiss()
    }

    override fun onLoadFailOrShowFail() {
        super.onLoadFailOrShowFail()
        mLoadingAdsDialog!!.dismiss()
    }

    override fun onDestroy() {
        // The scope is cancelled before super.onDestroy so pending loads or unlocks stop touching
        // views.
        lifecycleScope.cancel()
        super.onDestroy()
    }
}
