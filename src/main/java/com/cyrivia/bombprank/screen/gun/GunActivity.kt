/*
 * Runs a full-screen prank gun that fires on touch or on a shake, counts bullets and magazines,
 * and lets the user pick a background that is free at first and later needs a reward ad. onCreate
 * calls initData, initView and handleEvent in that order; initView loads the gun through
 * loadGunState on the IO dispatcher and then sets up the views on Main, so mRealGun is not
 * assigned until that coroutine resumes. A shot goes from the ivGun touch listener, or from
 * onSensorChanged in shake mode, to playGun. playGun either calls bulletsLeft, which plays the
 * sound, flash, vibration and muzzle frames, or calls noMoreBulletWatchAdsLoadBullet, which leads
 * to a reload swipe or to the bullet dialog and its reward ad. Burst and auto fire keep going by
 * posting runnables on mHandler, which send messages to mHandleHandler, which fires again. The
 * isClickChangeBg flag and urlBg carry a paid background pick from the chooser dialog through to
 * the ad callbacks that apply it.
 */
package com.cyrivia.bombprank.screen.gun

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.adapter.BackgroundAdapter
import com.cyrivia.bombprank.ads.RewardAdsListener
import com.cyrivia.bombprank.ads.RewardAdsManager
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.databinding.ActivityGunBinding
import com.cyrivia.bombprank.dialog.GetMoreBullet
import com.cyrivia.bombprank.dialog.GetMoreBulletInterface
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAds
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAdsInterface
import com.cyrivia.bombprank.extension.changeFullscreen
import com.cyrivia.bombprank.extension.getPlayerHelper
import com.cyrivia.bombprank.extension.getUrlFromDrawable
import com.cyrivia.bombprank.extension.getVibrator
import com.cyrivia.bombprank.extension.gone
import com.cyrivia.bombprank.extension.invisible
import com.cyrivia.bombprank.extension.isHasFlashLight
import com.cyrivia.bombprank.extension.loadBackgroundScreen
import com.cyrivia.bombprank.extension.nextInt
import com.cyrivia.bombprank.extension.onCreateBottomSheetDialog
import com.cyrivia.bombprank.extension.startFlashScreenAnimation
import com.cyrivia.bombprank.extension.turnFlashlightOff
import com.cyrivia.bombprank.extension.turnFlashlightOn
import com.cyrivia.bombprank.extension.vibrateOneShot
import com.cyrivia.bombprank.extension.visible
import com.cyrivia.bombprank.interfaces.HandleOnSwipeTouchListener
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.screen.backpack.fragment.ItemBackPackBottomSheet
import com.cyrivia.bombprank.screen.premium.BillingClientSetup
import com.cyrivia.bombprank.screen.viewmodel.BackPackViewModel
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.OnSwipeTouchListener
import com.cyrivia.bombprank.utils.PlayerHelper
import com.cyrivia.bombprank.utils.Settings
import com.cyrivia.bombprank.utils.SharePref
import com.cyrivia.bombprank.utils.Utils
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.sqrt

/**
 * Takes shake events as the SensorEventListener, button presses from the bullet dialog and the
 * background unlock dialog through their interfaces, and reward ad results through the two ad
 * listener types.
 */
class GunActivity : BaseActivity(), SensorEventListener, GetMoreBulletInterface,
    RewardAdsListener, OnUserEarnedRewardListener, GetPremiumOrWatchAdsInterface {
    /**
     * Shared by the add-to-backpack notice and the vibration notice; each caller cancels the
     * previous timer first, so only the latest 3000 ms hide task stays pending.
     */
    private var mTimer: Timer? = null
    /**
     * Hides the first-time reload guide after 5000 ms; touching the guide cancels it early.
     */
    private var mTimerOpenGuideGetBulletLayout: Timer? = null
    private lateinit var sensorManager: SensorManager
    /**
     * getDefaultSensor returns null on a device with no accelerometer.
     */
    private var accelerometer: Sensor? = null
    /**
     * Latch for shake mode: set when a shot fires on a strong reading, cleared when the
     * acceleration drops low again, so one shake fires one shot.
     */
    private var isShaken = false

    /**
     * Firing modes; mTypeShot is compared with them in the touch listener, setTypeShot and
     * onSensorChanged.
     */
    val SINGLE = 1
    val BURST = 2
    val AUTO = 3
    val SHAKE = 4
    /**
     * Starts in single-shot mode; the SINGLE icon is not ticked by setTypeShot until the user
     * picks a mode.
     */
    private var mTypeShot = SINGLE
    /**
     * Extra shots after the first in a burst. Trace: ACTION_DOWN fires shot 1; message 200 with
     * mCounter 0 raises it to 1 and fires shot 2; 1 to 2 fires shot 3; at 2 the counter resets to
     * 0 and the chain ends, giving three shots.
     */
    val BURST_COUNT_SHOT: Int = 2
    private var mCounter: Int = 0
    /**
     * Shots left in the current magazine. It is shown in tvBulletCount, set to 9999 on reload for
     * upgraded users, and saved per gun name in onDestroy.
     */
    var mBulletCount = 0
    private var mPlayerHelper: PlayerHelper? = null
    private lateinit var dialogGetMoreBullet: GetMoreBullet
    private var itemWatchReward = ""
    // The saved background until a pick.
    private var urlBg = Settings.bgGun
    private var isFlashOn = true
    private var isVibrationOn = true
    /**
     * Its mIsFinishScreen LiveData closes this screen when it turns true (see initData).
     */
    var mBackPackPlayGunVM: BackPackViewModel? = null
    /**
     * Row id passed to dbHelper.updateItemRealGunSaved when the backpack button is toggled; it
     * starts at -1.
     */
    var mCurrentIdRealGun: Int = -1
    /**
     * lateinit, so reading it before the initView coroutine has run loadGunState throws; onDestroy
     * guards with isInitialized.
     */
    lateinit var mRealGun: RealGun
    /**
     * Spare magazines. loadBulletGuns takes one before refilling. Starting from 1: empty magazine,
     * swipe reload (1 to 0), empty again, and now mMaxMagazine is 0, so the GetMoreBullet dialog
     * opens instead of the reload view.
     */
    private var mMaxMagazine = 1
    /**
     * Chooses which toolbar set (ids ending in BP or not) and which banner container initView
     * shows.
     */
    var mIsFromBackPack: Boolean = false
    /**
     * Built on first tap of the backpack button and reused after that.
     */
    private var mItemBackPackBottomSheet: ItemBackPackBottomSheet? = null
    private lateinit var mSharePreDB: SharePref
    lateinit var dbHelper: DBHelper

    /**
     * Holds the pending auto and burst runnables, so ACTION_UP, onPause and onDestroy can remove
     * them by identity.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Does not fire directly; it sends message 100 to mHandleHandler, which calls startAutoShot,
     * and that posts this runnable again after 100 ms.
     */
    private val mAutoRunnable: Runnable = Runnable { mHandleHandler.sendEmptyMessage(100) }

    private val mBurstRunnable: Runnable = Runnable { mHandleHandler.sendEmptyMessage(200) }

    // 100 repeats an auto shot, 200 continues a burst until BURST_COUNT_SHOT extra shots were fired
    private val mHandleHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 100) {
                startAutoShot()
            } else if (msg.what == 200) {
                // mCounter is shared by every burst chain and is reset only when a chain reaches
                // BURST_COUNT_SHOT.
                if (mCounter < BURST_COUNT_SHOT) {
                    mCounter += 1
                    startBurstShot()
                } else {
                    mCounter = 0
                }
            }
        }
    }


    /**
     * setContentView must come before the three init calls because they all look up views;
     * initData comes first because the listeners and the coroutine use the sensor manager, helpers
     * and ViewModel it creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gun)

        initData()
        initView()
        handleEvent()
    }

    /**
     * Assigned only when a background button is clicked; the paid branch of showSetBgDialog reads
     * it, and that branch can only be reached after such a click.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * True only while a paid background pick waits for its ad; onLoadFailOrShowFail and
     * onRewardAdDismissed apply urlBg and clear it when it is true.
     */
    private var isClickChangeBg = false

    /**
     * Creates the sensor, sound, dialog, preference, database and ViewModel objects; it does no
     * view work, so its order relative to setContentView does not matter.
     */
    private fun initData() {
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mPlayerHelper = getPlayerHelper(this)
        dialogGetMoreBullet = GetMoreBullet(this, this, this)
        mSharePreDB = SharePref(this)
        dbHelper = DBHelper(this)
        mBackPackPlayGunVM = ViewModelProvider(this)[BackPackViewModel::class.java]
        // Observed with this activity as lifecycle owner, so events are delivered only while the
        // screen is active.
        mBackPackPlayGunVM!!.mIsFinishScreen.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    /**
     * The steps after withContext run on Main only once loadGunState returns on IO, so they read
     * the mRealGun and mBulletCount state it leaves behind.
     */
    private fun initView() {
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                loadGunState()
            }

            // The image address is GUN_ROOT_LINK followed by the gun's imageLink and is cached on
            // disk. If loading fails, the vertical AK47 drawable is used; GunImageTarget receives
            // whichever image results.
            Glide.with(this@GunActivity)
                .load(Constants.GUN_ROOT_LINK + mRealGun.imageLink)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.image_gun_vertical_ak47)
                .into(GunImageTarget(this@GunActivity))

            // An empty saved value leaves the layout's own background in place.
            if (Settings.bgGun != "") {
                findViewById<ConstraintLayout>(R.id.csGuns).loadBackgroundScreen(Settings.bgGun)
            }

            // Both counters start at the same value, but only tvBulletCount is rewritten on each
            // shot and reload; tvTotalBullet is set nowhere else.
            findViewById<TextView>(R.id.tvBulletCount).text = mBulletCount.toString()
            findViewById<TextView>(R.id.tvTotalBullet).text = mBulletCount.toString()
            checkArabLanguage()
            // Hiding the button stops the user from choosing BURST on guns without burst mode;
            // this flag also decides whether the touch listener locks the gun after a release.
            findViewById<LinearLayout>(R.id.btnBurst).visibility =
                if (mRealGun.isHasBurstMode) View.VISIBLE else View.GONE
            // Tag 0 on the zoom buttons means not zoomed; the zoom click handlers read and flip
            // it.
            if (mIsFromBackPack) {
                findViewById<LinearLayoutCompat>(R.id.llFuncNotFromBackPack).gone()
                findViewById<LinearLayoutCompat>(R.id.llFuncFromBackPack).visible()
                findViewById<ImageView>(R.id.ivZoomRealGunBP).tag = 0
            } else {
                findViewById<LinearLayoutCompat>(R.id.llFuncNotFromBackPack).visible()
                findViewById<LinearLayoutCompat>(R.id.llFuncFromBackPack).gone()
                findViewById<ImageView>(R.id.ivZoomRealGun).tag = 0
                // The backpack button tag mirrors the saved state: 1 is saved, 0 is not; its click
                // handler toggles both the tag and the database row.
                if (mRealGun.isSaveToBackPack) {
                    findViewById<ImageView>(R.id.ivAddBackPack).tag = 1
                    findViewById<ImageView>(R.id.ivAddBackPack).setImageResource(R.drawable.ic_added_to_packpack_ver50)
                } else {
                    findViewById<ImageView>(R.id.ivAddBackPack).tag = 0
                    findViewById<ImageView>(R.id.ivAddBackPack).setImageResource(R.drawable.ic_add_to_packpack_ver50)
                }
            }
            // Backpack mode loads an ordinary banner into its own container; the other mode loads
            // a collapsible banner. Both use the same ad unit string, and the unused container is
            // made invisible.
            if (mIsFromBackPack) {
                findViewById<FrameLayout>(R.id.adViewPlayGunBackPack).visible()
                findViewById<FrameLayout>(R.id.adViewPlayGun).invisible()
                Utils.loadBannerAds(
                    this@GunActivity,
                    findViewById<FrameLayout>(R.id.adViewPlayGunBackPack),
                    getString(R.string.bomb_collap_banner_real_gun_id)
                )
            } else {
                findViewById<FrameLayout>(R.id.adViewPlayGunBackPack).invisible()
                findViewById<FrameLayout>(R.id.adViewPlayGun).visible()
                Utils.loadCollapseBannerAds(
                    this@GunActivity,
                    findViewById<FrameLayout>(R.id.adViewPlayGun),
                    getString(R.string.bomb_collap_banner_real_gun_id)
                )
            }
        }
    }

    /**
     * Installs every click, touch and swipe listener. These read mRealGun, which the initView
     * coroutine fills in later.
     */
    private fun handleEvent() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            showAds(null, true)
        }

        // Reads the stored isBackground flag (default false) into isClickChangeBg before the
        // chooser opens.
        findViewById<ImageView>(R.id.ivBackgroundGun).setOnClickListener {
            sharedPreferences = getSharedPreferences("bg_pref", Context.MODE_PRIVATE)
            isClickChangeBg = sharedPreferences.getBoolean("isBackground", false)

            showSetBgDialog()
        }

        // Returning true consumes every event, so the listener also receives the ACTION_UP and
        // ACTION_CANCEL it needs to stop auto fire.
        findViewById<ImageView>(R.id.ivGun).setOnTouchListener { _, event ->

            // The lock starts on release: a disabled view gets no ACTION_UP to stop auto fire.
            if (!mRealGun.isHasBurstMode && event.action == MotionEvent.ACTION_UP) {
                if (mBulletCount > 0) {
                    findViewById<ImageView>(R.id.ivGun).isEnabled = false
                    // The re-enable is posted on a new main-thread Handler rather than mHandler,
                    // so onPause and onDestroy do not remove it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        findViewById<ImageView>(R.id.ivGun).isEnabled = true
                    }, 2200)
                }
            }

            // In SHAKE mode ACTION_DOWN matches no branch, so touches do not fire and only
            // onSensorChanged shoots.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    when (mTypeShot) {
                        SINGLE -> playGun()
                        // A single press starts the whole burst; the release below does not cut it
                        // short.
                        BURST -> startBurstShot()
                        AUTO -> startAutoShot()
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Only the auto loop is stopped on release (or a cancelled gesture). A burst
                    // already started keeps running through mBurstRunnable until its count is
                    // reached.
                    mHandler.removeCallbacks(mAutoRunnable)
                }
            }
            true
        }

        // Each mode button only switches mTypeShot and the check icons; nothing fires until the
        // next touch or shake.
        findViewById<LinearLayout>(R.id.btnSingle).setOnClickListener {
            setTypeShot(SINGLE)
        }

        findViewById<LinearLayout>(R.id.btnBurst).setOnClickListener {
            setTypeShot(BURST)
        }

        findViewById<LinearLayout>(R.id.btnAuto).setOnClickListener {
            setTypeShot(AUTO)
        }

        findViewById<LinearLayout>(R.id.btnShake).setOnClickListener {
            setTypeShot(SHAKE)
        }

        // Only the user's choice is flipped here; bulletsLeft forces it to false on devices
        // without a flashlight.
        findViewById<ImageView>(R.id.ivFlash).setOnClickListener {
            isFlashOn = !isFlashOn
            updateFlashImage()
        }

        findViewById<ImageView>(R.id.ivVibration).setOnClickListener {
            isVibrationOn = !isVibrationOn
            updateVibrationImage()
        }

        // Visibility is worked out from the tag before it is flipped. Tag 0 hides the mode row and
        // the side buttons, then becomes 1 and enters fullscreen mode 1; tag 1 shows them again,
        // becomes 0 and uses mode 0.
        findViewById<ImageView>(R.id.ivZoomRealGun).setOnClickListener {
            findViewById<LinearLayout>(R.id.linear4Type).visibility =
                if (findViewById<ImageView>(R.id.ivZoomRealGun).tag == 1) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.ivBackgroundGun).visibility =
                if (findViewById<ImageView>(R.id.ivZoomRealGun).tag == 1) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.ivFlash).visibility =
                if (findViewById<ImageView>(R.id.ivZoomRealGun).tag == 1) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.ivVibration).visibility =
                if (findViewById<ImageView>(R.id.ivZoomRealGun).tag == 1) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.ivAddBackPack).visibility =
                if (findViewById<ImageView>(R.id.ivZoomRealGun).tag == 1) View.VISIBLE else View.GONE
            if (findViewById<ImageView>(R.id.ivZoomRealGun).tag == 0) {
                findViewById<ImageView>(R.id.ivZoomRealGun).tag = 1
                findViewById<ImageView>(R.id.ivZoomRealGun).setImageResource(R.drawable.ic_zoom_out_ver50)
                changeFullscreen(1, this, ActivityGunBinding.inflate(layoutInflater))
            } else {
                findViewById<ImageView>(R.id.ivZoomRealGun).tag = 0
                findViewById<ImageView>(R.id.ivZoomRealGun).setImageResource(R.drawable.ic_zoom_in_ver50)
                changeFullscreen(0, this, ActivityGunBinding.inflate(layoutInflater))
            }
        }

        // Restarts mTimer so the notice shown here is hidden 3000 ms after the latest click, not
        // an earlier one.
        findViewById<ImageView>(R.id.ivAddBackPack).setOnClickListener {
            if (mTimer != null) {
                mTimer!!.cancel()
                mTimer!!.purge()
                mTimer = null
            }

            mTimer = Timer()
            if (!Utils.isClickRecently()) {
                // Utils.isClickRecently filters rapid repeat clicks. An accepted click flips the
                // tag, stores the new saved state for mCurrentIdRealGun and sets the notice text.
                if (findViewById<ImageView>(R.id.ivAddBackPack).tag == 0) {
                    findViewById<ImageView>(R.id.ivAddBackPack).tag = 1
                    dbHelper.updateItemRealGunSaved(mCurrentIdRealGun, true)
                    findViewById<ImageView>(R.id.ivAddBackPack).setImageResource(R.drawable.ic_added_to_packpack_ver50)
                    findViewById<TextView>(R.id.tvNotifyVibration).text =
                        getString(R.string.txt_added_to_backpack)
                } else {
                    findViewById<ImageView>(R.id.ivAddBackPack).tag = 0
                    dbHelper.updateItemRealGunSaved(mCurrentIdRealGun, false)
                    findViewById<ImageView>(R.id.ivAddBackPack).setImageResource(R.drawable.ic_add_to_packpack_ver50)
                    findViewById<TextView>(R.id.tvNotifyVibration).text =
                        getString(R.string.txt_removed_from_backpack)
                }
            }
            findViewById<LinearLayoutCompat>(R.id.llNotifyVibration).visible()
            mTimer!!.schedule(NotifyVibrationHideTask(this), 3000)
        }

        // The first-time reload guide: any touch hides it and cancels its 5000 ms timer, and a
        // swipe to the right reloads.
        findViewById<View>(R.id.layoutReloadBullet).setOnTouchListener(
            OnSwipeTouchListener(this, object : HandleOnSwipeTouchListener {
                override fun onTouch() {
                    if (mTimerOpenGuideGetBulletLayout != null) {
                        mTimerOpenGuideGetBulletLayout!!.cancel()
                        mTimerOpenGuideGetBulletLayout!!.purge()
                        mTimerOpenGuideGetBulletLayout = null
                    }
                    findViewById<View>(R.id.layoutReloadBullet).gone()
                }

                // The guide is made visible only from noMoreBulletWatchAdsLoadBullet after
                // mMaxMagazine > 0 has been checked, so this reload does no check of its own.
                override fun onSwipeRight() {
                    findViewById<View>(R.id.vReloadBullet).gone()
                    loadBulletGuns()
                    mPlayerHelper?.playSound(R.raw.sound_relead_bullet, false)
                    findViewById<View>(R.id.layoutReloadBullet).gone()
                }

                override fun onSwipeBottom() {

                }

                override fun onSwipeLeft() {

                }

                override fun onSwipeTop() {

                }

                override fun onDone() {

                }

            })
        )

        // The empty-gun overlay: a touch plays the out-of-bullet sound, and a swipe to the right
        // reloads only when the magazine is empty and a spare one remains.
        findViewById<View>(R.id.vReloadBullet).setOnTouchListener(
            OnSwipeTouchListener(this, object : HandleOnSwipeTouchListener {
                override fun onTouch() {
                    mPlayerHelper?.playSound(R.raw.sound_out_of_bullet, false)
                }

                override fun onSwipeRight() {
                    if (mBulletCount <= 0 && mMaxMagazine > 0) {
                        findViewById<View>(R.id.vReloadBullet).gone()
                        loadBulletGuns()
                        mPlayerHelper?.playSound(R.raw.sound_relead_bullet, false)

                        Log.d("==>205925", "yes: $mMaxMagazine")
                    }
                }

                override fun onSwipeBottom() {

                }

                override fun onSwipeLeft() {

                }

                override fun onSwipeTop() {

                }

                override fun onDone() {

                }

            })
        )

        // Backpack-mode zoom. It uses the same tag scheme as ivZoomRealGun but toggles the BP side
        // buttons directly instead of deriving their visibility from the tag.
        findViewById<ImageView>(R.id.ivZoomRealGunBP).setOnClickListener {
            findViewById<LinearLayout>(R.id.linear4Type).visibility =
                if (findViewById<ImageView>(R.id.ivZoomRealGunBP).tag == 1) View.VISIBLE else View.GONE
            if (findViewById<ImageView>(R.id.ivZoomRealGunBP).tag == 0) {
                findViewById<ImageView>(R.id.ivZoomRealGunBP).tag = 1
                findViewById<ImageView>(R.id.ivZoomRealGunBP).setImageResource(R.drawable.ic_zoom_out_ver50)
                findViewById<ImageView>(R.id.ivBackgroundGunBP).gone()
                findViewById<ImageView>(R.id.ivFlashBP).gone()
                findViewById<ImageView>(R.id.ivVibrationBP).gone()
                changeFullscreen(1, this, ActivityGunBinding.inflate(layoutInflater))
            } else {
                findViewById<ImageView>(R.id.ivZoomRealGunBP).tag = 0
                findViewById<ImageView>(R.id.ivZoomRealGunBP).setImageResource(R.drawable.ic_zoom_in_ver50)
                findViewById<ImageView>(R.id.ivBackgroundGunBP).visible()
                findViewById<ImageView>(R.id.ivFlashBP).visible()
                findViewById<ImageView>(R.id.ivVibrationBP).visible()
                changeFullscreen(0, this, ActivityGunBinding.inflate(layoutInflater))
            }
        }

        findViewById<ImageView>(R.id.ivFlashBP).setOnClickListener {
            isFlashOn = !isFlashOn
            updateFlashImage()
        }

        findViewById<ImageView>(R.id.ivVibrationBP).setOnClickListener {
            isVibrationOn = !isVibrationOn
            updateVibrationImage()
        }

        findViewById<ImageView>(R.id.ivBackgroundGunBP).setOnClickListener {
            sharedPreferences = getSharedPreferences("bg_pref", Context.MODE_PRIVATE)
            isClickChangeBg = sharedPreferences.getBoolean("isBackground", false)

            showSetBgDialog()
        }

        // Built once with this gun's id, the "PLAY_GUN_SCREEN" source tag and the RealGun itself,
        // then shown again on each tap.
        findViewById<ImageView>(R.id.ivBackPack).setOnClickListener {
            if (mItemBackPackBottomSheet == null) {
                mItemBackPackBottomSheet =
                    ItemBackPackBottomSheet(mRealGun.id, "PLAY_GUN_SCREEN", mRealGun)
            }
            mItemBackPackBottomSheet!!.show(
                supportFragmentManager,
                mItemBackPackBottomSheet!!.javaClass.simpleName
            )
        }
    }

    /**
     * For Arabic the gun image is mirrored, so the muzzle flash margin moves to the left edge to
     * follow the muzzle.
     */
    private fun checkArabLanguage() {
        if (Utils.getLanguageCode(this) == "ar") {
            findViewById<ImageView>(R.id.ivGun).scaleX = -1f
            setMarginFire(isArabicLang = true)
        } else {
            setMarginFire()
        }
    }

    /**
     * Picks a dimension resource by exact gun name; several names share one value (for example
     * "AK47 DINO" and "TREASURE GROZA" both use margin_end_ak). A name not listed matches no
     * branch and leaves the flash margins unchanged.
     */
    private fun setMarginFire(isArabicLang: Boolean = false) {
        Log.d("5555555555", mRealGun.name)
        when (mRealGun.name) {
            "AK47" -> {
                setMarginFire(R.dimen.margin_end_ak, isArabicLang = isArabicLang)
            }

            "AWW" -> {
                setMarginFire(R.dimen.margin_end_awm, isArabicLang = isArabicLang)
            }

            "AWW FOREST" -> {
                setMarginFire(R.dimen.margin_end_awm, isArabicLang = isArabicLang)
            }

            "COLT PYTHON 357" -> {
                setMarginFire(R.dimen.margin_end_colt, isArabicLang)
            }

            "ROYAL M82" -> {
                setMarginFire(R.dimen.margin_end_awm, isArabicLang = isArabicLang)
            }

            "M416 PHANTOM BEAST" -> {
                setMarginFire(R.dimen.margin_end_m416, isArabicLang = isArabicLang)
            }

            "AK47 DINO" -> {
                setMarginFire(R.dimen.margin_end_ak, isArabicLang = isArabicLang)
            }

            "M416" -> {
                setMarginFire(R.dimen.margin_end_m416, isArabicLang = isArabicLang)
            }

            "M249" -> {
                setMarginFire(R.dimen.margin_end_m249, isArabicLang = isArabicLang)
            }

            "AMIDA M249" -> {
                setMarginFire(R.dimen.margin_end_m249, isArabicLang = isArabicLang)
            }

            "GOLDEN SCARL" -> {
                setMarginFire(R.dimen.margin_end_s686, isArabicLang = isArabicLang)
            }

            "GROZA" -> {
                setMarginFire(R.dimen.margin_end_groza, isArabicLang = isArabicLang)
            }

            "M82" -> {
                setMarginFire(R.dimen.margin_end_scral, isArabicLang = isArabicLang)
            }

            "PINKY AWW" -> {
                setMarginFire(R.dimen.margin_end_scral, isArabicLang = isArabicLang)
            }

            "S686" -> {
                setMarginFire(R.dimen.margin_end_s686, isArabicLang = isArabicLang)
            }

            "SCAR" -> {
                setMarginFire(R.dimen.margin_end_scral, isArabicLang = isArabicLang)
            }

            "COLT PYTHON 357 SAKURA" -> {
                setMarginFire(R.dimen.margin_end_ak, isArabicLang = isArabicLang)
            }

            "M24" -> {
                setMarginFire(R.dimen.margin_end_s686, isArabicLang = isArabicLang)
            }

            "VECTOR" -> {
                setMarginFire(R.dimen.margin_end_vector, isArabicLang = isArabicLang)
            }

            "VECTOR ICE PHOENIX" -> {
                setMarginFire(R.dimen.margin_end_vector, isArabicLang = isArabicLang)
            }

            "TREASURE GROZA" -> {
                setMarginFire(R.dimen.margin_end_ak, isArabicLang = isArabicLang)
            }
        }
    }

    /**
     * getDimensionPixelSize turns the dimension resource into whole pixels. Only the start or the
     * end margin is replaced; the other three keep their current values.
     */
    private fun setMarginFire(margin: Int, isArabicLang: Boolean = false) {
        val layoutParams =
            findViewById<ImageView>(R.id.ivFire).layoutParams as ViewGroup.MarginLayoutParams
        val marginEnd = resources.getDimensionPixelSize(margin)
        // In right-to-left layouts the muzzle flash sits on the left side
        if (isArabicLang) {
            layoutParams.setMargins(
                marginEnd,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
        } else {
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                marginEnd,
                layoutParams.bottomMargin
            )
        }
        findViewById<ImageView>(R.id.ivFire).layoutParams = layoutParams
    }

    /**
     * Only the icon in the toolbar set that is visible for the current mode is updated.
     */
    private fun updateFlashImage() {
        if (mIsFromBackPack) {
            if (isFlashOn) {
                findViewById<ImageView>(R.id.ivFlashBP).setImageResource(R.drawable.ic_flash)
            } else {
                findViewById<ImageView>(R.id.ivFlashBP).setImageResource(R.drawable.ic_no_flash)
            }
        } else {
            if (isFlashOn) {
                findViewById<ImageView>(R.id.ivFlash).setImageResource(R.drawable.ic_flash)
            } else {
                findViewById<ImageView>(R.id.ivFlash).setImageResource(R.drawable.ic_no_flash)
            }
        }
    }

    /**
     * Changes the icon and also shows the on/off notice for 3000 ms. The TimerTask runs on the
     * timer's thread, so hiding the notice is passed back to the UI thread.
     */
    private fun updateVibrationImage() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer!!.purge()
            mTimer = null
        }
        mTimer = Timer()
        if (mIsFromBackPack) {
            if (isVibrationOn) {
                findViewById<TextView>(R.id.tvNotifyVibration).text =
                    getString(R.string.txt_vibration_on)
                findViewById<ImageView>(R.id.ivVibrationBP).setImageResource(R.drawable.ic_vibration)
            } else {
                findViewById<TextView>(R.id.tvNotifyVibration).text =
                    getString(R.string.txt_vibration_off)
                findViewById<ImageView>(R.id.ivVibrationBP).setImageResource(R.drawable.ic_no_vibration)
            }
        } else {
            if (isVibrationOn) {
                findViewById<TextView>(R.id.tvNotifyVibration).text =
                    getString(R.string.txt_vibration_on)
                findViewById<ImageView>(R.id.ivVibration).setImageResource(R.drawable.ic_vibration)
            } else {
                findViewById<TextView>(R.id.tvNotifyVibration).text =
                    getString(R.string.txt_vibration_off)
                findViewById<ImageView>(R.id.ivVibration).setImageResource(R.drawable.ic_no_vibration)
            }
        }
        findViewById<LinearLayoutCompat>(R.id.llNotifyVibration).visibility = View.VISIBLE
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    findViewById<LinearLayoutCompat>(R.id.llNotifyVibration).visibility = View.GONE
                }

            }
        }, 3000)
    }

    /**
     * Gives one 50 ms flashlight pulse per shot.
     */
    private fun turnOnFlashInOneMoment() {
        turnFlashlightOn(this)
        Handler(Looper.getMainLooper()).postDelayed({
            turnFlashlightOff(this)
        }, 50)
    }

    private fun turnOffFlashInOneMoment() {
        turnFlashlightOff(this)
    }

    /**
     * Shows a two-column grid of eight entries: entry 0 opens the image chooser, entry 1 is a
     * local drawable and entries 2 to 7 are remote images.
     */
    private fun showSetBgDialog() {
        val dialog = onCreateBottomSheetDialog(this, R.layout.layout_dialog_set_bg_taser)
        dialog.findViewById<RecyclerView>(R.id.rvBG).layoutManager = GridLayoutManager(this, 2)

        // The first entry opens the image chooser instead of a preset background
        val bgList = ArrayList<String>()
        bgList.add("")
        bgList.add(getUrlFromDrawable(this, R.drawable.detail_bg))
        bgList.add(Constants.REAL_GUN_ROOT_LINK + "bg_gun_1.png")
        bgList.add(Constants.REAL_GUN_ROOT_LINK + "bg_gun_2.png")
        bgList.add(Constants.REAL_GUN_ROOT_LINK + "bg_gun_3.png")
        bgList.add(Constants.REAL_GUN_ROOT_LINK + "bg_gun_4.png")
        bgList.add(Constants.REAL_GUN_ROOT_LINK + "bg_gun_5.png")
        bgList.add(Constants.REAL_GUN_ROOT_LINK + "bg_gun_6.png")

        dialog.findViewById<RecyclerView>(R.id.rvBG).adapter =
            BackgroundAdapter(applicationContext, bgList, object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // urlBg is stored before the free/paid check so the ad callbacks can apply it
                    // later.
                    urlBg = bgList[position]
                    Log.d("11111111111122", "position: $position")
                    // Every click counts, including entry 0. The count starts from the default -1,
                    // so the first click stores 0, the second 1, and so on; the n-th click is free
                    // while n - 1 is below timeFreeUnlockRewardSetBackGround.
                    mSharePreDB.putInt(
                        Constants.numberTimeHasUnlockFreeSetBackGround,
                        mSharePreDB.getIntDefault(
                            Constants.numberTimeHasUnlockFreeSetBackGround,
                            -1
                        ) + 1
                    )
                    Log.d(
                        "11111111111122",
                        "set number: ${Constants.numberTimeHasUnlockFreeSetBackGround}"
                    )
                    if (position != 0) {
                        // Free changes are allowed up to a limit, afterwards a reward ad is required
                        if (mSharePreDB.getIntDefault(
                                Constants.numberTimeHasUnlockFreeSetBackGround,
                                -1
                            ) < Constants.timeFreeUnlockRewardSetBackGround
                        ) {
                            if (!isFinishing && !isDestroyed) {
                                findViewById<ConstraintLayout>(R.id.csGuns).loadBackgroundScreen(
                                    bgList[position]
                                )
                                Log.d(
                                    "11111111111122",
                                    "!isFinishing && !isDestroyed: ${bgList[position]}"
                                )
                            }
                            // Saves the pick in Settings.bgGun, which initView reads the next time
                            // this screen opens.
                            Settings.bgGun = bgList[position]
                            Log.d("11111111111122", "Settings.bgGun: ${Settings.bgGun}")
                            Log.d("11111111111122", " bgList[position]: ${bgList[position]}")

                        } else {
                            Log.d("11111111111122", "ads: ")
                            // Paid branch: the unlock dialog opens with this position, and
                            // isClickChangeBg is re-read from bg_pref with default true. That
                            // stored flag decides whether a later ad callback applies urlBg.
                            showDialogAlert(true, position)
                            isClickChangeBg = true
                            isClickChangeBg =
                                sharedPreferences.getBoolean("isBackground", true)
                            Log.d("222222223333", "isClickChangeBg: sau show dialog ${!isClickChangeBg}")
                        }
                    } else {
                        imageChooser()
                    }
                    // The chooser closes after any pick, whether it was free, paid or the image
                    // chooser.
                    dialog.cancel()
                }
            })

        dialog.show()
    }

    /**
     * showText true adds the unlock wording through tvSetTextUnlock after the dialog is shown and
     * its position set.
     */
    private fun showDialogAlert(showText: Boolean, position: Int) {

        val dialog = GetPremiumOrWatchAds(this, this)

        dialog.showDiaLog()
        dialog.setPos(position)

        if (showText) {
            dialog.tvSetTextUnlock()
        }
    }

    /**
     * The position argument is not used; urlBg already holds the pick. Any attached loading dialog
     * is removed in a transaction before being shown again, then showRewardAdsBg starts the ad.
     */
    override fun onButtonWatchAdsClickListener(position: Int) {
        Log.d("11111111111122", "onButtonWatchAdsClickListener ")

        mLoadingAdsDialog?.let {
            it.show(
                supportFragmentManager.beginTransaction().remove(it),
                "LoadingAdsDialog"
            )
        }

        Log.d("4444111111", "onButtonWatchAdsClickListener: ")
        showRewardAdsBg()
    }

    override fun onButtonGetPremiumClickListener() {
        goToPremiumScreen()
    }

    /**
     * The loading dialog is dismissed with !!, so this callback needs mLoadingAdsDialog to be
     * non-null.
     */
    override fun onLoadFailOrShowFail() {
        super.onLoadFailOrShowFail()
        mLoadingAdsDialog!!.dismiss()
        Log.d("4444111111", "onLoadFailOrShowFail: ")
        // The success screen opens, and the pick is applied and kept, only when a paid (ad-gated)
        // change set isClickChangeBg; an ad for bullets leaves the background as it is. The flag
        // is cleared so that a later callback does not open it again.
        if (isClickChangeBg) {
            Log.d("222222223333", "!isClickChangeBg: ${!isClickChangeBg}")
            val intent = Intent(this, BackgroundApplySuccessActivity::class.java)
            intent.putExtra("PATH", urlBg)
            startActivity(intent)
            isClickChangeBg = false

            if (!isFinishing && !isDestroyed) {
                findViewById<ConstraintLayout>(R.id.csGuns).loadBackgroundScreen(urlBg)
                Log.d(
                    "11111111111122",
                    "!isFinishing && !isDestroyed: $urlBg"
                )
            }
            Settings.bgGun = urlBg
            Log.d(
                "11111111111122",
                "onRewardAdDismissed: ${Settings.bgGun}"
            )
            Utils.setValueBoolean(itemWatchReward, true, this)
        }
    }

    /**
     * Does the same steps as onLoadFailOrShowFail, so a paid pick is applied after a dismissed ad
     * just as after a failed one, and the flag is cleared to stop a second application.
     */
    override fun onRewardAdDismissed() {
        super.onRewardAdDismissed()
        Log.d("4444111111", "onRewardAdDismissed: ")
        mLoadingAdsDialog!!.dismiss()
        if (isClickChangeBg) {
            Log.d("222222223333", "!isClickChangeBg: ${!isClickChangeBg}")
            val intent = Intent(this, BackgroundApplySuccessActivity::class.java)
            intent.putExtra("PATH", urlBg)
            startActivity(intent)
            isClickChangeBg = false

            if (!isFinishing && !isDestroyed) {
                findViewById<ConstraintLayout>(R.id.csGuns).loadBackgroundScreen(urlBg)
                Log.d(
                    "11111111111122",
                    "!isFinishing && !isDestroyed: $urlBg"
                )
            }
            Settings.bgGun = urlBg
            Log.d(
                "11111111111122",
                "onRewardAdDismissed: ${Settings.bgGun}"
            )
            Utils.setValueBoolean(itemWatchReward, true, this)
        }
    }

    /**
     * A chooser image is set as a Drawable directly and is not written to Settings.bgGun, so this
     * code does not restore it on the next visit.
     */
    override fun onImageSelectedCallBack(drawable: Drawable) {
        if (!isFinishing && !isDestroyed) {
            findViewById<ConstraintLayout>(R.id.csGuns).background = drawable
        }
    }

    /**
     * resetCheck clears all four icons before the chosen one is ticked, so exactly one appears
     * checked.
     */
    private fun setTypeShot(typeShot: Int) {
        mTypeShot = typeShot

        when (typeShot) {
            SINGLE -> {
                resetCheck()
                findViewById<ImageView>(R.id.ivSingle).setImageResource(R.drawable.ic_se_gun)
            }

            BURST -> {
                resetCheck()
                findViewById<ImageView>(R.id.ivBurst).setImageResource(R.drawable.ic_se_gun)
            }

            AUTO -> {
                resetCheck()
                findViewById<ImageView>(R.id.ivAuto).setImageResource(R.drawable.ic_se_gun)
            }

            SHAKE -> {
                resetCheck()
                findViewById<ImageView>(R.id.ivShake).setImageResource(R.drawable.ic_se_gun)
            }
        }
    }


    private fun resetCheck() {
        findViewById<ImageView>(R.id.ivSingle).setImageResource(R.drawable.ic_uncheck_real_gun)
        findViewById<ImageView>(R.id.ivBurst).setImageResource(R.drawable.ic_uncheck_real_gun)
        findViewById<ImageView>(R.id.ivAuto).setImageResource(R.drawable.ic_uncheck_real_gun)
        findViewById<ImageView>(R.id.ivShake).setImageResource(R.drawable.ic_uncheck_real_gun)
    }

    /**
     * Fires now and schedules the next burst step after a random delay from nextInt(Random(), 30,
     * 70) in milliseconds; mHandleHandler decides whether the chain goes on.
     */
    private fun startBurstShot() {
        val burstDelay = nextInt(Random(), 30, 70).toLong()
        playGun()
        mHandler.postDelayed(mBurstRunnable, burstDelay)
    }

    /**
     * Fires and reschedules every 100 ms until the runnable is removed. Once the magazine is
     * empty, each tick takes the out-of-bullet path in playGun until the finger is lifted.
     */
    private fun startAutoShot() {
        playGun()
        mHandler.postDelayed(mAutoRunnable, 100)
    }

    /**
     * The only point where a shot is taken: with bullets left it animates and runs the shot
     * effects, otherwise it starts the out-of-bullet flow.
     */
    private fun playGun() {
        if (mBulletCount > 0) {
            animationGun(findViewById(R.id.ivGun))
            bulletsLeft()
            Log.d("==>2040294", "playGun: $mBulletCount")
        } else {
            noMoreBulletWatchAdsLoadBullet()
            Log.d("==>2040294", "out of bullet: $mBulletCount")
        }
    }

    /**
     * Rotates the gun between -0.4 and 0.4 degrees; CycleInterpolator(5f) fits five back-and-forth
     * swings into 100 ms.
     */
    private fun animationGun(view: View) {
        val animator = ObjectAnimator.ofFloat(view, "rotation", -0.4f, 0.4f)
        animator.duration = 100
        animator.interpolator = CycleInterpolator(5f)
        animator.start()
    }

    /**
     * Three outcomes: with a spare magazine, the first time shows the guide for 5000 ms and later
     * times show the swipe-to-reload overlay; with no spare magazine, the sound plays and the
     * GetMoreBullet dialog opens.
     */
    private fun noMoreBulletWatchAdsLoadBullet() {
        if (mMaxMagazine > 0) {
            if (Settings.isFirstTimeReloadBullet) {
                // First time only: show the reload guide for a few seconds
                Settings.isFirstTimeReloadBullet = false
                if (mTimerOpenGuideGetBulletLayout != null) {
                    mTimerOpenGuideGetBulletLayout!!.cancel()
                    mTimerOpenGuideGetBulletLayout!!.purge()
                    mTimerOpenGuideGetBulletLayout = null
                }
                findViewById<View>(R.id.layoutReloadBullet).visible()
                mTimerOpenGuideGetBulletLayout = Timer()
                mTimerOpenGuideGetBulletLayout!!.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            findViewById<View>(R.id.layoutReloadBullet).gone()
                        }
                    }
                }, 5000)
            } else {
                mPlayerHelper?.playSound(R.raw.sound_out_of_bullet, false)
                findViewById<View>(R.id.vReloadBullet).visible()
            }
        } else {
            mPlayerHelper?.playSound(R.raw.sound_out_of_bullet, false)
            dialogGetMoreBullet.showDiaLog()
        }
    }

    /**
     * The magazine count is lowered before the refill and has no lower bound, so a call with
     * mMaxMagazine at 0 leaves it at -1.
     */
    private fun loadBulletGuns() {
        mMaxMagazine--
        mBulletCount = if (BillingClientSetup.isUpgraded(this)) {
            9999
        } else {
            mRealGun.numberBullet
        }
        findViewById<TextView>(R.id.tvBulletCount).text = mBulletCount.toString()
    }

    /**
     * Upgraded users never lose bullets, so their 9999 stays fixed; everyone else loses one per
     * shot.
     */
    private fun bulletsLeft() {
        if (!BillingClientSetup.isUpgraded(this)) {
            mBulletCount--
        }
        findViewById<TextView>(R.id.tvBulletCount).text = mBulletCount.toString()
        mPlayerHelper?.playSound(mRealGun.fireSound, false)
        if (Utils.getHasEffect(this)) {
            findViewById<ImageView>(R.id.ivGun).startAnimation(
                AnimationUtils.loadAnimation(
                    this, R.anim.shake
                )
            )
        }
        // viewBlink is hidden and its animation cleared 50 ms later, giving a short white-out per
        // shot.
        findViewById<View>(R.id.viewBlink).startFlashScreenAnimation()
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<View>(R.id.viewBlink).visibility = View.GONE
            findViewById<View>(R.id.viewBlink).clearAnimation()
        }, 50)

        // On a device without a flashlight, isFlashOn becomes false here, so later shots go
        // straight to the off branch.
        if (isHasFlashLight(this) && isFlashOn) {
            turnOnFlashInOneMoment()
            isFlashOn = true
        } else {
            isFlashOn = false
            turnOffFlashInOneMoment()
        }

        // Vibrates 150 ms per shot; with vibration off, any running vibration is cancelled.
        if (isVibrationOn) {
            getVibrator(this)?.vibrateOneShot(150)
        } else {
            getVibrator(this)?.cancel()
        }

        playFire()
    }

    /**
     * Six frames are each shown 25 ms apart. Trace: the first run shows index 0 at 25 ms, and
     * indexes 1 to 5 follow up to 150 ms. After index 5 the index wraps to 0 and posting stops,
     * ending on image_shoot_0.
     */
    private fun playFire() {
        val imageIds = intArrayOf(
            R.drawable.image_shoot_0,
            R.drawable.image_shoot_1,
            R.drawable.image_shoot_2,
            R.drawable.image_shoot_3,
            R.drawable.image_shoot_4,
            R.drawable.image_shoot_0,
        )
        var currentImageIndex = 0

        // Steps through the muzzle flash frames every 25 ms until the index wraps to 0
        val handler = Handler(Looper.getMainLooper())
        val task = object : Runnable {
            override fun run() {
                findViewById<ImageView>(R.id.ivFire).setImageResource(imageIds[currentImageIndex])
                currentImageIndex = (currentImageIndex + 1) % imageIds.size

                if (currentImageIndex != 0) {
                    handler.postDelayed(this, 25)
                }
            }
        }

        handler.postDelayed(task, 25)
    }

    /**
     * The magnitude is in m/s² and includes gravity, so a phone held still reads about 9.8: above
     * 8, so it does not rearm, and below 12, so it does not fire. A jolt to 13 fires once, and
     * another shot needs a reading under 8 first.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        val x = event!!.values[0]
        val y = event.values[1]
        val z = event.values[2]

        val acceleration = sqrt(x * x + y * y + z * z)

        // Fires once per shake; rearms when the acceleration drops back down
        if (acceleration > 12 && !isShaken && mTypeShot == SHAKE) {
            isShaken = true
            playGun()
        } else if (acceleration < 8 && isShaken) {
            isShaken = false
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * Sensor events come only between onResume and onPause; SENSOR_DELAY_UI sets a rate suited to
     * UI updates.
     */
    override fun onResume() {
        super.onResume()
        sensorManager.registerListener(
            this, accelerometer, SensorManager.SENSOR_DELAY_UI
        )
    }

    /**
     * Removes both repeating runnables so auto and burst fire stop when the screen leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
        mHandler.removeCallbacks(mAutoRunnable)
        mHandler.removeCallbacks(mBurstRunnable)
    }

    override fun onButtonCloseListener() {

    }

    /**
     * Bullet dialog path: the reload views are hidden, the loading dialog is shown, and the ad is
     * started. This activity implements both RewardAdsListener and OnUserEarnedRewardListener, and
     * the refill happens in onUserEarnedReward.
     */
    override fun onButtonWatchAdsListener() {
        // An ad for bullets buys no background, even after a paid pick was declined.
        isClickChangeBg = false
        findViewById<View>(R.id.layoutReloadBullet).gone()
        findViewById<View>(R.id.vReloadBullet).gone()
        mLoadingAdsDialog?.let {
            it.show(
                supportFragmentManager.beginTransaction().remove(it),
                "LoadingAdsDialog"
            )
        }
        RewardAdsManager.showRewardAds(this, this, this)
    }

    override fun onButtonGetPremiumListener() {
        goToPremiumScreen()
    }

    /**
     * loadBulletGuns lowers mMaxMagazine before refilling, so the assignment after it restores one
     * spare. Trace: 0, then -1 inside the reload, then 1.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        mPlayerHelper?.playSound(R.raw.sound_relead_bullet, false)
        loadBulletGuns()
        mMaxMagazine = 1
        mLoadingAdsDialog!!.dismiss()
        Log.d("7888778878787", "onUserEarnedReward: success")
    }

    /**
     * Cancels coroutines still running from initView. It then turns the flashlight off, stops
     * vibration and removes pending shots, so nothing fires after the screen is gone.
     */
    override fun onDestroy() {
        lifecycleScope.cancel()
        super.onDestroy()
        turnFlashlightOff(this)
        getVibrator(this)?.cancel()
        mHandler.removeCallbacks(mAutoRunnable)
        mHandler.removeCallbacks(mBurstRunnable)
        // The remaining bullets are stored per gun name, once the initView coroutine has loaded
        // mRealGun; a screen closed before that has nothing to store.
        if (::mRealGun.isInitialized) {
            Utils.setIntBulletsSharePreference(
                "bullet_remain_" + mRealGun.name, mBulletCount, this@GunActivity
            )
        }
    }
}
