/*
 * Shows the time bombs stored in the local database as a list, opens an unlocked one in
 * PlayBombActivity and offers a premium-or-watch-ad dialog for a locked one. onCreate builds the
 * database helper before the list is set up, because the list coroutine reads from it on the IO
 * dispatcher and then attaches the adapter on the main thread. Tapping an item checks isUnlock on
 * the matching entry of mBombs, the same list the adapter shows. Choosing to watch an ad first
 * stores the unlock, then refreshes that row and shows the reward ad. The loading dialog closes
 * when the ad is dismissed or fails.
 */
package com.cyrivia.bombprank.screen.bomb

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.adapter.BombAdapter
import com.cyrivia.bombprank.ads.RewardAdsManager
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.TimeBomb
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

class TimeBombListActivity : BaseAudioActivity(), OnItemClickListener, GetPremiumOrWatchAdsInterface {

    private lateinit var dbHelper: DBHelper
    private var mBombs: ArrayList<TimeBomb> = arrayListOf()
    private lateinit var mTimeBombAdapter: BombAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_bomb_list)
        // initData must run before initView, since the list coroutine uses the lateinit dbHelper
        // and reading it unassigned would throw.
        initData()
        initView()
        handlerEvent()
    }

    private fun initData() {
        dbHelper = DBHelper(this)
    }

    private fun initView() {
        Utils.loadCollapseBannerAds(
            this, findViewById(R.id.adViewListBomb),
            getString(R.string.bomb_collap_banner_time_bomb_id)
        )
        lifecycleScope.launch(Dispatchers.Main) {
            findViewById<ImageView>(R.id.btnBack).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.btnPremium).visibility = View.GONE

            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.txt_time_bomb)
            findViewById<ImageView>(R.id.btnSetting).visibility = View.GONE
            // The database read and the adapter construction run off the main thread; the adapter
            // is attached only after this block returns, so it is already assigned by then.
            withContext(Dispatchers.IO) {
                mBombs.addAll(dbHelper.getAllItemTimeBomb())
                Log.d("===>204924", "mBombs: " + mBombs.toString())
                mTimeBombAdapter = BombAdapter(this@TimeBombListActivity, mBombs, this@TimeBombListActivity)
            }
            findViewById<RecyclerView>(R.id.rvListTimeBomb).adapter = mTimeBombAdapter
        }
    }

    private fun handlerEvent() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }

    }

    override fun onButtonGetPremiumClickListener() {
        goToPremiumScreen()
    }

    override fun onItemClick(position: Int) {
        // position indexes mBombs directly, which works because the adapter was built over this
        // same list.
        if (mBombs[position].isUnlock) {
            lifecycleScope.launch(Dispatchers.Main) {
                val intent = withContext(Dispatchers.IO) {
                    Intent(this@TimeBombListActivity, PlayBombActivity::class.java).apply {
                        // Only the bomb id is passed, under the key ID_CURRENT_ITEM_PRANK.
                        putExtra("ID_CURRENT_ITEM_PRANK", mBombs[position].id)
                    }
                }
                // Any playing audio is paused before leaving the list, whichever route follows.
                if (mPlayerHelper!!.isPlay) mPlayerHelper!!.pausePlay()
                // Upgraded users open the play screen directly; everyone else goes through showAds
                // with the same intent.
                if (BillingClientSetup.isUpgraded(this@TimeBombListActivity)) startActivity(intent)
                else {
                    runOnUiThread {
                        showAds(intent)
                    }
                }
            }
        } else {
            // Passing true makes the dialog call tvSetTextUnlock.
            showDialogAlert(true, position)
        }
    }

    private fun showDialogAlert(showText: Boolean, pos: Int) {
        val showDialogGetPremiumOrWatchAds = GetPremiumOrWatchAds(this, this)
        showDialogGetPremiumOrWatchAds.showDiaLog()
        showDialogGetPremiumOrWatchAds.setPos(pos)
        if (showText) {
            showDialogGetPremiumOrWatchAds.tvSetTextUnlock()
        }
    }

    override fun onButtonWatchAdsClickListener(position: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Removing the dialog fragment in the same transaction that shows it keeps a second
            // tap from adding the same instance twice.
            mLoadingAdsDialog?.apply { show(supportFragmentManager.beginTransaction().remove(this), "LoadingAdsDialog") }
            withContext(Dispatchers.IO) {
                // The unlock is saved before the ad is requested, so the item stays unlocked even
                // if the ad later fails to load or show.
                dbHelper.updateItemTimeBombUnlocked(mBombs[position].id, true)
            }
            // The row is read back from the database and handed to the adapter, so the list shows
            // the stored state for that position.
            mTimeBombAdapter.setChangeItemTimeBombUnlocked(position, dbHelper.getItemTimeBombById(mBombs[position].id))
            runOnUiThread {
                RewardAdsManager.showRewardAds(this@TimeBombListActivity, this@TimeBombListActivity, this@TimeBombListActivity)
            }

        }
        Log.d("===>0294024", "onButtonWatchAdsClickListener: mBombs[position].image:  " + mBombs[position].name)

    }

    override fun onRewardAdDismissed() {
        super.onRewardAdDismissed()
        // Closes the loading dialog that was shown when watching was chosen.
        mLoadingAdsDialog!!.dismiss()


    }

    override fun onLoadFailOrShowFail() {
        super.onLoadFailOrShowFail()
        mLoadingAdsDialog!!.dismiss()
    }

    override fun onDestroy() {
        // Cancelling the scope here stops any pending database or ad coroutine before the activity
        // is torn down.
        lifecycleScope.cancel()
        super.onDestroy()
    }

}
