/*
 * Runs the taser prank screen. It loads one TaserGun record by the id in the intent and shows its
 * image; while the image is held it plays an electric animation, a sound and repeating vibration,
 * and a CountDownTimer drains an energy budget that carries over between presses in
 * mRemainingEnergyTaser. When a press starts with 100 ms or less left, a reload dialog offers a
 * reward ad, and every ad callback refills energy. The same callbacks also finish a paid
 * background pick from the grid dialog, told apart by isClickChangeBg. Backpack, vibration and
 * full-screen toggles keep their state in view tags, and a shared java.util.Timer hides the notice
 * banner 3 seconds after a toggle.
 */
package com.cyrivia.bombprank.screen.taser

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.adapter.BackgroundAdapter
import com.cyrivia.bombprank.ads.RewardAdsListener
import com.cyrivia.bombprank.ads.RewardAdsManager
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.TaserGun
import com.cyrivia.bombprank.databinding.ActivityPlayTaserGunBinding
import com.cyrivia.bombprank.databinding.DialogReloadBulletGunBinding
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAds
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAdsInterface
import com.cyrivia.bombprank.extension.changeFullscreen
import com.cyrivia.bombprank.extension.gone
import com.cyrivia.bombprank.extension.invisible
import com.cyrivia.bombprank.extension.loadBackgroundScreen
import com.cyrivia.bombprank.extension.onCreateBottomSheetDialog
import com.cyrivia.bombprank.extension.playerHelper
import com.cyrivia.bombprank.extension.vibrateOneShot
import com.cyrivia.bombprank.extension.vibrator
import com.cyrivia.bombprank.extension.visible
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.screen.backpack.fragment.ItemBackPackBottomSheet
import com.cyrivia.bombprank.screen.gun.BackgroundApplySuccessActivity
import com.cyrivia.bombprank.screen.viewmodel.BackPackViewModel
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.PlayerHelper
import com.cyrivia.bombprank.utils.Settings
import com.cyrivia.bombprank.utils.SharePref
import com.cyrivia.bombprank.utils.Utils

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own listener for the premium-or-ads dialog and for reward ad events, so every ad
 * outcome, for energy or for a background, ends in the callbacks near the bottom of this class.
 */
class PlayTaserGunActivity : BaseActivity(), GetPremiumOrWatchAdsInterface, OnUserEarnedRewardListener, RewardAdsListener {
    private lateinit var mSharePreDB: SharePref


    private lateinit var mySharePref: SharedPreferences
    /**
     * Rebuilt by setProgressbarTaser on every press and every reload, so it always counts down
     * from the energy left at that moment; null until the first press.
     */
    private var countDownTimerTaser: CountDownTimer? = null
    /**
     * Loaded off the main thread in initView; later code dereferences it with !!, so it has to be
     * loaded before the Glide load or the backpack sheet use it.
     */
    var mTaserGun: TaserGun? = null

    private lateinit var mPlayerHelper: PlayerHelper
    /**
     * One Timer shared by the backpack and vibration toggles; each toggle cancels the previous
     * Timer first, so an older task can't hide a newer notice early.
     */
    private var mTimer: Timer? = null
    /**
     * Created on the first backpack tap and reused after that.
     */
    private var mItemBackPackBottomSheet: ItemBackPackBottomSheet? = null
    var mBackPackPlayTaserGunVM: BackPackViewModel? = null

    /**
     * The reload-energy dialog, built once by initSetEnergyDialog and shown again on later
     * low-energy presses.
     */
    private var mSetEnergyDialog: Dialog? = null
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * True while a paid background pick waits on a reward ad; the ad callbacks read it to decide
     * whether to apply urlBg as well as refill energy.
     */
    private var isClickChangeBg = false
    // The saved background until a pick.
    private var urlBg = Settings.bgTaserGun
    private var itemWatchReward = ""
    /**
     * Energy left in milliseconds, starting full; written by each timer tick, read by the
     * low-energy check on press, and reset by reloadEnergyTaser.
     */
    private var mRemainingEnergyTaser: Long = Constants.progressLoadEnergyTaserGun

    var dbHelper : DBHelper? = null
    /**
     * Both fields hold their defaults, -1 and false, until the coroutine in initView reads them
     * from the intent.
     */
    var mIdTaserGun = -1
    var mIsFromBackPack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_taser_gun)

        initData()
        initView()
        handleEvents()
        startAnimationTapToHere()
    }

    private fun initData() {
        dbHelper = DBHelper(this)
        mSharePreDB = SharePref(this)

        mPlayerHelper = playerHelper
        mBackPackPlayTaserGunVM = ViewModelProvider(this).get(BackPackViewModel::class.java)

        // The backpack view model can close this screen by posting true.
        mBackPackPlayTaserGunVM!!.mIsFinishScreen.observe(this) { isFinish -> if (isFinish) finish() }
    }

    private fun initView() {
        // Assigned before the coroutine starts, because startAnimationTapToHere reads it right
        // after initView returns in onCreate.
        mySharePref = getSharedPreferences("MyShare", MODE_PRIVATE)

        // The intent and database read run on IO; everything after withContext runs on the main
        // thread once mTaserGun is set, so this view setup happens after handleEvents has already
        // attached its listeners.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                mIsFromBackPack = intent.getBooleanExtra("FROM_BACKPACK", false)
                mIdTaserGun = intent.getIntExtra("ID_CURRENT_ITEM_PRANK", -1)
                mTaserGun = dbHelper!!.getItemTaserGunById(mIdTaserGun)

                Log.d("===>02589025", "mTaserGun: ${mTaserGun.toString()}")
            }

            Glide.with(this@PlayTaserGunActivity)
                .load(mTaserGun!!.image)
                .error(R.drawable.image_taser_gun_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Drawable?>() {
                    // The spinner is hidden and the image set only here, once Glide delivers a
                    // drawable into this custom target.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        findViewById<CircularProgressIndicator>(R.id.progressIndicator).visibility = View.GONE
                        findViewById<ImageView>(R.id.ivTaser).setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })

            // Opened from the backpack: show the backpack button and the plain banner slot;
            // otherwise show the add-to-backpack toggle, marked from the stored flag, and the
            // collapsible banner slot.
            if (mIsFromBackPack) {
                findViewById<ImageView>(R.id.ivBackPack).visible()
                findViewById<ImageView>(R.id.ivAddBackPack).gone()
                findViewById<FrameLayout>(R.id.adViewPlayTaserGun).invisible()
                findViewById<FrameLayout>(R.id.adViewPlayTaserGunBackPack).visible()
                Utils.loadBannerAds(this@PlayTaserGunActivity, findViewById(R.id.adViewPlayTaserGunBackPack), getString(R.string.bomb_collap_banner_play_taser_gun_id))
            } else {
                findViewById<ImageView>(R.id.ivBackPack).gone()
                findViewById<ImageView>(R.id.ivAddBackPack).visible()
                // Tag 1 marks the item as saved and 0 as not saved; the ivAddBackPack click
                // handler reads and flips this Int tag.
                if (mTaserGun!!.isSaveToBackPack) {
                    findViewById<ImageView>(R.id.ivAddBackPack).tag = 1
                    findViewById<ImageView>(R.id.ivAddBackPack).setImageResource(R.drawable.ic_added_to_packpack_ver50)
                } else {
                    findViewById<ImageView>(R.id.ivAddBackPack).tag = 0
                    findViewById<ImageView>(R.id.ivAddBackPack).setImageResource(R.drawable.ic_add_to_packpack_ver50)
                }
                findViewById<FrameLayout>(R.id.adViewPlayTaserGun).visible()
                findViewById<FrameLayout>(R.id.adViewPlayTaserGunBackPack).gone()
                Utils.loadCollapseBannerAds(this@PlayTaserGunActivity, findViewById(R.id.adViewPlayTaserGun), getString(R.string.bomb_collap_banner_play_taser_gun_id))
            }

            // Tag 0 means vibration on; presses, the vibration loop and onResume all check for
            // this Int value.
            findViewById<ImageView>(R.id.ivViration).tag = 0

            // Restores the background stored in Settings.bgTaserGun by an earlier pick.
            if (!Settings.bgTaserGun.equals("")) findViewById<ConstraintLayout>(R.id.layoutRoot).loadBackgroundScreen(Settings.bgTaserGun)
        }
    }

    /**Set sự kiện onclick*/
    private fun handleEvents() {
        // The back button goes through BaseActivity.showAds instead of calling finish here.
        findViewById<ImageView>(R.id.btnBack).setOnClickListener { showAds(null, true) }

        findViewById<ImageView>(R.id.ivTaser).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {

                    // A fresh timer built from the energy left is started on each press.
                    setProgressbarTaser()
                    countDownTimerTaser!!.start()

                    // Checked with the energy from before this press: with 80 ms left the reload
                    // dialog opens and the taser still fires for the remaining 80 ms.
                    if(mRemainingEnergyTaser <= 100) initSetEnergyDialog()

                    playTaserGun()
                    mPlayerHelper.playSound(R.raw.sound_electric_taser_gun_2)

                    // Starts the vibration loop only while the vibration tag is 0.
                    if (findViewById<ImageView>(R.id.ivViration).tag == 0) vibrationWhenPlay()

                    hideTapToHere()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Cancelling keeps the last ticked value in mRemainingEnergyTaser, which is
                    // what makes energy drain across several presses.
                    countDownTimerTaser!!.cancel()

                    playTaserGun(false)

                    if (findViewById<ImageView>(R.id.ivViration).tag == 0) vibrationWhenPlay(false)

                    // vibrationWhenPlay(false) only drops the pending re-arm, so the vibration
                    // already running is cancelled here.
                    vibrator?.cancel()
                    mPlayerHelper.stopPlay()
                }
            }
            // Returning true consumes the gesture, so the matching ACTION_UP or ACTION_CANCEL is
            // delivered to this listener.
            true
        }


        // Tag "1" means full-screen mode: this tap shows the controls again and flips the tag to
        // "0", while tag "0" hides them and enters full screen. Each visibility below reads the
        // tag before it is flipped.
        findViewById<ImageView>(R.id.ivZoom).setOnClickListener {
            findViewById<View>(R.id.viewTopTaser).visibility = if (findViewById<ImageView>(R.id.ivZoom).tag == "1") View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.ivSetBackground).visibility = if (findViewById<ImageView>(R.id.ivZoom).tag == "1") View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.ivViration).visibility = if (findViewById<ImageView>(R.id.ivZoom).tag == "1") View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.btnBack).visibility = if (findViewById<ImageView>(R.id.ivZoom).tag == "1") View.VISIBLE else View.GONE
            if (mIsFromBackPack) {
                findViewById<ImageView>(R.id.ivBackPack).visibility = if (findViewById<ImageView>(R.id.ivZoom).tag == "1") View.VISIBLE else View.GONE
            } else {
                findViewById<ImageView>(R.id.ivAddBackPack).visibility = if (findViewById<ImageView>(R.id.ivZoom).tag == "1") View.VISIBLE else View.GONE
            }

            if (findViewById<ImageView>(R.id.ivZoom).tag == "0") {
                findViewById<ImageView>(R.id.ivZoom).tag = "1"
                findViewById<ImageView>(R.id.ivZoom).setImageResource(R.drawable.ic_zoom_out_ver50)
                changeFullscreen(1, this@PlayTaserGunActivity, ActivityPlayTaserGunBinding.inflate(layoutInflater))
            } else {
                findViewById<ImageView>(R.id.ivZoom).tag = "0"
                findViewById<ImageView>(R.id.ivZoom).setImageResource(R.drawable.ic_zoom_in_ver50)
                changeFullscreen(View.SYSTEM_UI_FLAG_VISIBLE, this@PlayTaserGunActivity, ActivityPlayTaserGunBinding.inflate(layoutInflater))
            }
        }

        // Assigns sharedPreferences, which the paid branch of showSetBgDialog reads; this click is
        // the only caller of showSetBgDialog, so it is always set there.
        findViewById<ImageView>(R.id.ivSetBackground).setOnClickListener {
            sharedPreferences = getSharedPreferences("bg_pref", MODE_PRIVATE)
            isClickChangeBg = sharedPreferences.getBoolean("isBackground", false)
            showSetBgDialog()
        }

        findViewById<ImageView>(R.id.ivAddBackPack).setOnClickListener {
            // The toggle runs only when Utils.isClickRecently() returns false.
            if (!Utils.isClickRecently()) {
                if (mTimer != null) {
                    mTimer!!.cancel()
                    mTimer!!.purge()
                }

                mTimer = null
                mTimer = Timer()

                // Tag 0 saves the item in the database and shows the added icon; tag 1 removes it.
                // The row and the tag change together, so the icon matches the stored state.
                if (findViewById<ImageView>(R.id.ivAddBackPack).tag == 0) {
                    findViewById<ImageView>(R.id.ivAddBackPack).tag = 1
                    dbHelper!!.updateItemTaserGunSaved(mIdTaserGun, true)
                    findViewById<ImageView>(R.id.ivAddBackPack).setImageResource(R.drawable.ic_added_to_packpack_ver50)
                    findViewById<TextView>(R.id.tvNotify).setText(R.string.txt_added_to_backpack)
                }else {
                    findViewById<ImageView>(R.id.ivAddBackPack).tag = 0
                    dbHelper!!.updateItemTaserGunSaved(mIdTaserGun, false)
                    findViewById<ImageView>(R.id.ivAddBackPack).setImageResource(R.drawable.ic_add_to_packpack_ver50)
                    findViewById<TextView>(R.id.tvNotify).setText(R.string.txt_removed_from_backpack)
                }

                findViewById<LinearLayoutCompat>(R.id.llNotify).visible()
                // TimerTask runs on the Timer's own thread, so the banner is hidden through
                // runOnUiThread.
                mTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread { findViewById<LinearLayoutCompat>(R.id.llNotify).gone() }
                    }
                }, 3000)
            }
        }

        findViewById<ImageView>(R.id.ivBackPack).setOnClickListener {
            // Built with the id and item known at the first tap, then reused for later taps.
            if (mItemBackPackBottomSheet == null) mItemBackPackBottomSheet = ItemBackPackBottomSheet(mIdTaserGun, "PLAY_TASERGUN_SCREEN", mTaserGun!!)
            mItemBackPackBottomSheet!!.show(supportFragmentManager, mItemBackPackBottomSheet!!.javaClass.simpleName)
        }

        findViewById<ImageView>(R.id.ivViration).setOnClickListener {
            if (mTimer != null) {
                mTimer!!.cancel()
                mTimer!!.purge()
            }

            mTimer = null
            mTimer = Timer()

            // Switches between tag 0 (on) and tag 1 (off); a press only vibrates while the tag is
            // 0.
            if (findViewById<ImageView>(R.id.ivViration).tag == 0) {
                findViewById<ImageView>(R.id.ivViration).tag = 1
                findViewById<ImageView>(R.id.ivViration).setImageResource(R.drawable.ic_no_vibration)
                findViewById<TextView>(R.id.tvNotify).setText(R.string.txt_vibration_off)
            }else {
                findViewById<ImageView>(R.id.ivViration).tag = 0
                findViewById<ImageView>(R.id.ivViration).setImageResource(R.drawable.ic_vibration)
                findViewById<TextView>(R.id.tvNotify).setText(R.string.txt_vibration_on)
            }

            findViewById<LinearLayoutCompat>(R.id.llNotify).visible()
            mTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread { findViewById<LinearLayoutCompat>(R.id.llNotify).gone() }
                }
            }, 3000)
        }
    }


    /**
     * Loops vibration while the taser is held: each call vibrates for 1000 ms and posts mRunnable
     * 1000 ms later, which comes back here through mHandleHandler. With isPlay false, or on a
     * device without a vibrator, it only removes the pending post.
     */
    private fun vibrationWhenPlay(isPlay: Boolean = true) {
        if(vibrator?.hasVibrator() == true && isPlay) {
            vibrator?.vibrateOneShot(1000)
            mHandler.postDelayed(mRunnable, 1000)
        }else {
            mHandler.removeCallbacks(mRunnable)
        }

    }

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * mRunnable reads mHandleHandler only when it runs, after construction, so referring to the
     * property declared below is resolved by then.
     */
    private val mRunnable = Runnable { mHandleHandler.sendEmptyMessage(100) }
    /**
     * Message 100 re-arms vibration only while the tag is still 0, so turning vibration off during
     * a press ends the loop at the next second.
     */
    private val mHandleHandler  = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                100 -> if (findViewById<ImageView>(R.id.ivViration).tag == 0) vibrationWhenPlay()
            }
        }
    }


    /**
     * The effect plays in ivElectronic while the controls are shown (ivSetBackground visible) and
     * in ivElectronicZoom in full-screen mode; release hides the view that matches the current
     * mode.
     */
    private fun playTaserGun(isPlay: Boolean = true) {
        if (isPlay) {
            if (findViewById<ImageView>(R.id.ivSetBackground).visibility == View.VISIBLE) {
                findViewById<ImageView>(R.id.ivElectronic).visibility = View.VISIBLE
                Glide.with(this)
                    .load(R.drawable.gif_electric)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(findViewById(R.id.ivElectronic))
            }else {
                findViewById<ImageView>(R.id.ivElectronicZoom).visibility = View.VISIBLE
                Glide.with(this)
                    .load(R.drawable.gif_electric)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(findViewById(R.id.ivElectronicZoom))
            }
        } else {
            if (findViewById<ImageView>(R.id.ivSetBackground).visibility == View.VISIBLE) {
                findViewById<ImageView>(R.id.ivElectronic).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.ivElectronicZoom).visibility = View.GONE
            }
        }
    }


    private fun setProgressbarTaser() {
        // The timer counts down whatever energy is left, ticking every 100 ms; progress is
        // remaining ms / 100, so 10000 ms left shows 100 and 2500 ms shows 25. Each tick stores
        // the remaining time back into mRemainingEnergyTaser, so the next press resumes from where
        // the last one stopped instead of starting full.
        countDownTimerTaser = object : CountDownTimer(mRemainingEnergyTaser, 100) {
            override fun onTick(millisUntilFinished: Long) {
                val progress = (millisUntilFinished / 100).toInt()
                mRemainingEnergyTaser = (millisUntilFinished.toInt()).toLong()
                findViewById<ProgressBar>(R.id.progressbarTaser)?.progress = progress
            }

            // Energy ran out during a press: the bar and the counter drop to 0, and both effect
            // views, the sound and the current vibration stop even if the finger is still down.
            override fun onFinish() {
                findViewById<ProgressBar>(R.id.progressbarTaser)?.progress = 0
                mRemainingEnergyTaser = 0
                findViewById<ImageView>(R.id.ivElectronicZoom).visibility = View.GONE
                findViewById<ImageView>(R.id.ivElectronic).visibility = View.GONE
                vibrator?.cancel()
                mPlayerHelper.stopPlay()
            }
        }

    }

    /**
     * Refills energy after an ad; the rebuilt timer isn't started here, and the next press builds
     * and starts another from the full value.
     */
    private fun reloadEnergyTaser() {
        findViewById<ProgressBar>(R.id.progressbarTaser)?.progress = 100
        mRemainingEnergyTaser = Constants.progressLoadEnergyTaserGun
        setProgressbarTaser()
    }

    /**
     * Stops the hint's animation and hides both hint views; runs on the first press and at once on
     * later visits.
     */
    private fun hideTapToHere() {
        findViewById<ImageView>(R.id.imvTapToHere).clearAnimation()
        findViewById<TextView>(R.id.tvTapToHere).visibility = View.GONE
        findViewById<ImageView>(R.id.imvTapToHere).visibility = View.GONE
    }

    private fun showSetBgDialog() {
        // Two-column grid of background choices.
        val dialog = onCreateBottomSheetDialog(R.layout.layout_dialog_set_bg_taser)
        dialog.findViewById<RecyclerView>(R.id.rvBG).layoutManager = GridLayoutManager(this, 2)

        val bgList: ArrayList<String> = ArrayList()
        // Order matters: the picker passes list positions, position 0 is handled apart from the
        // rest, and positions 1 to 7 are the backgrounds under Constants.TASER_ROOT_LINK.
        bgList.add("")
        bgList.add(Constants.TASER_ROOT_LINK+"bg_taser_1.png")
        bgList.add(Constants.TASER_ROOT_LINK+"bg_taser_2.png")
        bgList.add(Constants.TASER_ROOT_LINK+"bg_taser_3.png")
        bgList.add(Constants.TASER_ROOT_LINK+"bg_taser_4.png")
        bgList.add(Constants.TASER_ROOT_LINK+"bg_taser_5.png")
        bgList.add(Constants.TASER_ROOT_LINK+"bg_taser_6.png")
        bgList.add(Constants.TASER_ROOT_LINK+"bg_taser_7.png")


        dialog.findViewById<RecyclerView>(R.id.rvBG).adapter = BackgroundAdapter(getApplicationContext(), bgList, object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Stored first, so a paid pick can be applied later by the ad callbacks.
                urlBg = bgList[position]
                Log.d("11111111111122", "position: $position")
                // The free-pick counter grows on every tap, including position 0 and paid picks.
                // From its default of -1, the first tap stores 0, and a pick stays free while the
                // stored count is below Constants.timeFreeUnlockRewardSetBackGround.
                mSharePreDB.putInt(
                    Constants.numberTimeHasUnlockFreeSetBackGround,
                    mSharePreDB.getIntDefault(Constants.numberTimeHasUnlockFreeSetBackGround, -1) + 1
                )

                // Position 0 opens imageChooser instead of applying a URL from the list.
                if (position == 0) imageChooser()
                else {
                    if (mSharePreDB.getIntDefault(Constants.numberTimeHasUnlockFreeSetBackGround, -1) < Constants.timeFreeUnlockRewardSetBackGround) {
                        // The background is drawn only while the activity is alive, but
                        // Settings.bgTaserGun is stored anyway, so initView restores it on the
                        // next visit.
                        if (!this@PlayTaserGunActivity.isFinishing() && !this@PlayTaserGunActivity.isDestroyed()) {
                            findViewById<ConstraintLayout>(R.id.layoutRoot).loadBackgroundScreen(bgList[position])

                            Log.d("11111111111122","!isFinishing && !isDestroyed: ${bgList[position]}")
                        }
                        Settings.bgTaserGun = bgList[position]

                        Log.d("11111111111122","Settings.bgGun: ${Settings.bgTaserGun}")
                        Log.d("11111111111122"," bgList[position]: ${bgList[position]}")
                    }else {
                        Log.d("11111111111122","ads: ")
                        // Paid path: opens the premium-or-ads dialog, whose buttons call back into
                        // onButtonWatchAdsClickListener or onButtonGetPremiumClickListener.
                        showDialogAlert(true,position)
                        isClickChangeBg = true
                        isClickChangeBg = sharedPreferences.getBoolean("isBackground", true)
                    }
                }
                // The picker closes after any tap, whichever path ran.
                dialog.cancel()
            }

        })
        dialog.show()
    }


    private fun showDialogAlert(showText: Boolean, position: Int) {
        // This activity is passed as the dialog's listener, and the picked position goes in
        // through setPos.
        val dialog = GetPremiumOrWatchAds(this, this)
        dialog.showDiaLog()
        dialog.setPos(position)
        if (showText) dialog.tvSetTextUnlock()
    }

    private fun initSetEnergyDialog() {
        // Built on first use and kept; later low-energy presses only show it again.
        if (mSetEnergyDialog != null) mSetEnergyDialog!!.show()
        else {
            val binding = DialogReloadBulletGunBinding.inflate(layoutInflater)
            mSetEnergyDialog = Utils.onCreateDialogBinding(this, binding.root, true)

            binding.lnReloadBulletGun.setOnClickListener {
                // An ad for energy buys no background, even after a paid pick was declined.
                isClickChangeBg = false
                RewardAdsManager.showRewardAds(this,this,this)
                // A single reward ad serves both flows; whichever callback finishes it refills
                // energy, and applies urlBg after a paid pick.
                mSetEnergyDialog!!.dismiss()
            }
            mSetEnergyDialog!!.show()
        }
    }

    /**
     * A drawable delivered here replaces the root background directly; unlike a URL pick it is not
     * written to Settings.bgTaserGun, so initView won't restore it.
     */
    override fun onImageSelectedCallBack(drawable: Drawable) {
        if (!this@PlayTaserGunActivity.isFinishing() && !this@PlayTaserGunActivity.isDestroyed()) {
            findViewById<ConstraintLayout>(R.id.layoutRoot).background = drawable
        }
    }

    /**
     * Shows the pulsing tap hint only on the first visit, recorded by isFirstTimeOpenTaserGun in
     * the MyShare store; later visits hide the hint at once.
     */
    private fun startAnimationTapToHere() {
        if (!mySharePref.getBoolean("isFirstTimeOpenTaserGun", false)) {
            val animation = AnimationUtils.loadAnimation(this, R.anim.tap_animation)
            findViewById<ImageView>(R.id.imvTapToHere).startAnimation(animation)

            val editor = mySharePref.edit()
            editor.putBoolean("isFirstTimeOpenTaserGun", true)
            editor.apply()
        }else {
            hideTapToHere()
        }
    }

    /**
     * The picked URL is already in urlBg, so this only shows the loading dialog and starts the
     * background reward ad; the position isn't used.
     */
    override fun onButtonWatchAdsClickListener(position: Int) {
        Log.d("11111111111122","onButtonWatchAdsClickListener ")
        mLoadingAdsDialog?.show(supportFragmentManager.beginTransaction().remove(mLoadingAdsDialog!!), "LoadingAdsDialog")
        showRewardAdsBg()
    }

    /**
     * Hands off to BaseActivity.goToPremiumScreen; isClickChangeBg is left as the picker set it.
     */
    override fun onButtonGetPremiumClickListener() {
        goToPremiumScreen()
    }

    /**
     * When loading or showing the ad fails, the flow still goes ahead as if it had been watched:
     * a paid background is applied and energy refilled, the same as onRewardAdDismissed.
     */
    override fun onLoadFailOrShowFail() {
        super.onLoadFailOrShowFail()
        mLoadingAdsDialog!!.dismiss()
        Log.d("4444111111", "onLoadFailOrShowFail: ")

        // isClickChangeBg is true only after the paid background path, so the success screen opens,
        // and urlBg is applied and kept, only for a background unlock and not for an energy refill.
        if (isClickChangeBg) {
            // PATH carries the picked background URL to the success screen.
            val intent = Intent(this, BackgroundApplySuccessActivity::class.java)
            intent.putExtra("PATH", urlBg)
            startActivity(intent)
            // Cleared here, so a later energy-only ad doesn't apply the background again.
            isClickChangeBg = false
            if (!this@PlayTaserGunActivity.isFinishing() && !this@PlayTaserGunActivity.isDestroyed()) {
                findViewById<ConstraintLayout>(R.id.layoutRoot).loadBackgroundScreen(urlBg)

                Log.d("11111111111122","!isFinishing && !isDestroyed: ${urlBg}")
            }

            Settings.bgTaserGun = urlBg

            Log.d("11111111111122","onRewardAdDismissed: ${Settings.bgGun}")
            Utils.setValueBoolean(itemWatchReward, true, this)
        }
        // Energy is refilled on every outcome, whether or not a background was unlocked.
        reloadEnergyTaser()
    }

    /**
     * Same steps, in the same order, as onLoadFailOrShowFail, run after a reward ad closes; both
     * dismiss mLoadingAdsDialog with !!, so the ad flow expects it to be set.
     */
    override fun onRewardAdDismissed() {
        super.onRewardAdDismissed()
        Log.d("4444111111", "onRewardAdDismissed: ")

        mLoadingAdsDialog!!.dismiss()
        if (isClickChangeBg) {
            val intent = Intent(this, BackgroundApplySuccessActivity::class.java)
            intent.putExtra("PATH", urlBg)
            startActivity(intent)
            isClickChangeBg = false
            if (!this@PlayTaserGunActivity.isFinishing() && !this@PlayTaserGunActivity.isDestroyed()) {
                findViewById<ConstraintLayout>(R.id.layoutRoot).loadBackgroundScreen(urlBg)

                Log.d("11111111111122","!isFinishing && !isDestroyed: ${urlBg}")
            }

            Settings.bgTaserGun = urlBg

            Log.d("11111111111122","onRewardAdDismissed: ${Settings.bgGun}")
            Utils.setValueBoolean(itemWatchReward, true, this)
        }
        reloadEnergyTaser()
    }

    /**
     * Sound and vibration, with its pending re-arm, stop on pause because a press in progress might
     * never get its ACTION_UP; onResume re-arms the vibration of a press still held.
     */
    override fun onPause() {
        super.onPause()
        mPlayerHelper.stopPlay()
        vibrator?.cancel()
        mHandler.removeCallbacks(mRunnable)
    }

    override fun onResume() {
        super.onResume()
        // An effect view that is still visible means the press hadn't ended by release or by empty
        // energy before the pause.
        val isHeld = findViewById<ImageView>(R.id.ivElectronic).visibility == View.VISIBLE ||
            findViewById<ImageView>(R.id.ivElectronicZoom).visibility == View.VISIBLE
        if (isHeld && findViewById<ImageView>(R.id.ivViration).tag == 0) {
            vibrationWhenPlay()
        }
    }

    override fun onDestroy() {
        // Stops the countdown so onTick can't touch views or energy after destroy; cancelling
        // lifecycleScope also drops an item load that hasn't finished.
        countDownTimerTaser?.cancel()
        mPlayerHelper.stopPlay()
        lifecycleScope.cancel()
        vibrator?.cancel()
        super.onDestroy()
    }
}
