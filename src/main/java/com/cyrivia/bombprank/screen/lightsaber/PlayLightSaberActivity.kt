/*
 * Runs a hold-to-ignite light saber screen: pressing the hilt starts a countdown that drains
 * stored energy and shows the blade, a looping lightning animation, a looping sound and, when
 * enabled, repeating vibration, and releasing or running out stops them all. The energy left is
 * kept in mRemainingEnergyLightSaber between presses and refilled only from the reward ad
 * callbacks. The lightning and vibration loops run on the main looper: mHandler posts runnables
 * that send messages to mHandleHandler, which calls playElectric or vibrationWhenPlay, which post
 * again. A background picker gives a set number of free picks, then routes further picks through a
 * premium-or-ad dialog whose ad callbacks apply the chosen urlBg while isClickChangeBg is set.
 * onPause, onResume and onDestroy stop and restart these loops.
 */
package com.cyrivia.bombprank.screen.lightsaber

import android.app.Dialog
import android.content.Context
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.adapter.BackgroundAdapter
import com.cyrivia.bombprank.ads.RewardAdsListener
import com.cyrivia.bombprank.ads.RewardAdsManager
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.LightSaber
import com.cyrivia.bombprank.databinding.ActivityPlayLightSaberBinding
import com.cyrivia.bombprank.databinding.DialogReloadBulletGunBinding
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAds
import com.cyrivia.bombprank.dialog.GetPremiumOrWatchAdsInterface
import com.cyrivia.bombprank.extension.changeFullscreen
import com.cyrivia.bombprank.extension.gone
import com.cyrivia.bombprank.extension.getPlayerHelper
import com.cyrivia.bombprank.extension.getVibrator
import com.cyrivia.bombprank.extension.invisible
import com.cyrivia.bombprank.extension.loadBackgroundScreen
import com.cyrivia.bombprank.extension.onCreateBottomSheetDialog
import com.cyrivia.bombprank.extension.vibrateOneShot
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own listener for the premium-or-ads dialog and for reward ad events, so every ad
 * flow started here returns to the callbacks at the end of the class.
 */
class PlayLightSaberActivity : BaseActivity(), GetPremiumOrWatchAdsInterface,
    OnUserEarnedRewardListener, RewardAdsListener {
    /**
     * Read from the "ID_CURRENT_ITEM_PRANK" extra in initView, -1 when absent, and used to load
     * mCurrentLightSaber and to save or unsave the backpack flag.
     */
    var mCurrentIdLightSaber: Int = -1
    var mCurrentLightSaber: LightSaber? = null
    /**
     * Read from the "FROM_BACKPACK" extra; it picks which backpack button and which banner view
     * are shown, and which are hidden in zoom mode.
     */
    private var mIsFromBackPack: Boolean = false
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Posted by vibrationWhenPlay one second after each one-shot vibration, so the next vibration
     * starts as the previous one ends.
     */
    private var mRunnable: Runnable = Runnable {
        mHandleHandler.sendEmptyMessage(100)
    }
    /**
     * Posted by playElectric 50 ms after each frame, giving about twenty lightning frames a
     * second.
     */
    private var mElectricRunnable: Runnable = Runnable {
        mHandleHandler.sendEmptyMessage(200)
    }
    private var mTimeStart: Long = 0L
    private lateinit var mSharePreDB: SharePref
    /**
     * Shared by the backpack and vibration buttons; each click cancels the previous timer so only
     * the latest 3 second hide of llNotify fires.
     */
    private var mTimerNotify: Timer? = null
    /**
     * Built on the first backpack tap and reused afterwards.
     */
    private var mItemBackPackBottomSheet: ItemBackPackBottomSheet? = null
    private lateinit var mySharePref: SharedPreferences
    /**
     * Built once by initSetEnergyLightSaberDialog and shown again on later empty presses.
     */
    private var mSetEnergyLightSaberDialog: Dialog? = null
    /**
     * Rebuilt on every press from the energy left, because a CountDownTimer cannot change its
     * length after creation.
     */
    private var mCountDownTimerLightSaber: CountDownTimer? = null
    private var mBackPackPlaySaberVM: BackPackViewModel? = null
    private lateinit var mPlayerHelper: PlayerHelper

    /**
     * Frames cycled through ivElectronic by playElectric in this order.
     */
    private var imageIds = intArrayOf(
        R.drawable.lightning01,
        R.drawable.lightning02,
        R.drawable.lightning03,
        R.drawable.lightning04,
        R.drawable.lightning05,
        R.drawable.lightning06,
        R.drawable.lightning07,
        R.drawable.lightning08,
        R.drawable.lightning09,
        R.drawable.lightning10,
        R.drawable.lightning13
    )

    /**
     * With eleven frames, indexes 0 to 10 each load a frame; at 11 the call resets to 0 and loads
     * nothing, so every cycle has one 50 ms step with no new frame.
     */
    private var currentImageIndex = 0
    // The saved background until a pick.
    private var urlBg = Settings.bgLightSaber
    private var itemWatchReward = ""
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * True while a paid background pick waits for the ad callbacks; they apply urlBg only while it
     * is set, then clear it.
     */
    private var isClickChangeBg: Boolean = false

    /**
     * Energy in milliseconds of blade time; the countdown lowers it on each 100 ms tick and only a
     * reward ad callback refills it.
     */
    private var mRemainingEnergyLightSaber: Long = Constants.progressLoadEnergyLightSaber

    // 100 repeats the vibration, 200 shows the next lightning frame
    private val mHandleHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 100) {
                // Tag 0 means vibration is on; when the user turns it off mid-hold, this check
                // drops the message and the vibration chain ends.
                if (binding.ivViration.tag == 0) {
                    vibrationWhenPlay()
                }

            } else if (msg.what == 200) {
                // playElectric posts mElectricRunnable again, so each message advances one frame
                // and schedules the next.
                playElectric()
            }

        }
    }
    private lateinit var binding: ActivityPlayLightSaberBinding
    lateinit var dbHelper: DBHelper

    /**
     * initData must run before initView, because initView uses dbHelper and mySharePref;
     * handleEvents wires the listeners last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayLightSaberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
        handleEvents()
    }

    /**
     * Creates the database, preference and player helpers, and finishes the screen whenever the
     * view model's mIsFinishScreen turns true.
     */
    private fun initData() {
        dbHelper = DBHelper(this)
        mSharePreDB = SharePref(this)
        mPlayerHelper = getPlayerHelper(this)
        // This "MyShare" store only holds the first-open flag read by startAnimationTapToHere.
        mySharePref = getSharedPreferences("MyShare", Context.MODE_PRIVATE)
        mBackPackPlaySaberVM = ViewModelProvider(this)[BackPackViewModel::class.java]
        mBackPackPlaySaberVM!!.mIsFinishScreen.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    private fun initView() {
        // Intent extras and the saber row are read on the IO dispatcher; the rest runs on the main
        // thread after that read, so every view set-up below sees mCurrentLightSaber already
        // loaded.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                mIsFromBackPack = intent.getBooleanExtra("FROM_BACKPACK", false)
                mCurrentIdLightSaber = intent.getIntExtra("ID_CURRENT_ITEM_PRANK", -1)
                mCurrentLightSaber = dbHelper.getItemLightSaberById(mCurrentIdLightSaber)
            }
            // Remote image names are built from the saber id; for id 3 the hilt is
            // LIGHT_SABER_ROOT_LINK + "image_hilt_3.webp", with a bundled hilt on error.
            val urlHilt = Constants.LIGHT_SABER_ROOT_LINK + "image_hilt_" + mCurrentLightSaber!!.id + ".webp"
            Glide.with(this@PlayLightSaberActivity)
                .load(urlHilt).error(R.drawable.image_hilt_1)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivSwordHandle)
            val urlLightSaber =
                Constants.LIGHT_SABER_ROOT_LINK + "image_light_saber_" + mCurrentLightSaber!!.id + ".webp"
            Glide.with(this@PlayLightSaberActivity)
                .load(urlLightSaber).error(R.drawable.image_light_saber_blue)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The progress indicator is hidden only when the blade image arrives; a
                        // failed load goes to onLoadFailed, which this target leaves as it is.
                        binding.progressIndicator.visibility = View.GONE
                        binding.ivLight.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

            // Vibration starts on for every opening of the screen; the tag is not persisted.
            binding.ivViration.tag = 0

            if (mIsFromBackPack) {
                gone(binding.ivAddBackPack)
                visible(binding.ivBackPack)
            } else {
                visible(binding.ivAddBackPack)
                gone(binding.ivBackPack)
                // The tag mirrors the stored saved flag, 1 saved and 0 not, so the click handler
                // knows which way to toggle.
                if (mCurrentLightSaber!!.isSaveToBackPack) {
                    binding.ivAddBackPack.tag = 1
                    binding.ivAddBackPack.setImageResource(R.drawable.ic_added_to_packpack_ver50)
                } else {
                    binding.ivAddBackPack.tag = 0
                    binding.ivAddBackPack.setImageResource(R.drawable.ic_add_to_packpack_ver50)
                }
            }


            // A background saved by an earlier pick or ad callback is restored here.
            if (Settings.bgLightSaber != "") {
                loadBackgroundScreen(binding.layoutRoot, Settings.bgLightSaber)
            }
            // The backpack entry uses a plain banner in its own view; the normal entry uses a
            // collapsible banner.
            if (mIsFromBackPack) {
                invisible(binding.adViewPlayLightSaber)
                visible(binding.adViewPlayLightSaberBackPack)
                Utils.loadBannerAds(
                    this@PlayLightSaberActivity,
                    binding.adViewPlayLightSaberBackPack,
                    getString(R.string.bomb_collap_banner_play_light_saber_id)
                )
            } else {
                visible(binding.adViewPlayLightSaber)
                gone(binding.adViewPlayLightSaberBackPack)

                Utils.loadCollapseBannerAds(
                    this@PlayLightSaberActivity,
                    binding.adViewPlayLightSaber,
                    getString(R.string.bomb_collap_banner_play_light_saber_id)
                )
            }
            // Needs mySharePref from initData to know whether the hint was shown before.
            startAnimationTapToHere()
        }
    }


    fun getMBackPackPlaySaberVM(): BackPackViewModel? {
        return mBackPackPlaySaberVM
    }

    fun setMBackPackPlaySaberVM(backPackPlaySaberVM: BackPackViewModel?) {
        this.mBackPackPlaySaberVM = backPackPlaySaberVM
    }

    private fun handleEvents() {
        binding.btnBack.setOnClickListener {
            showAds(null, true)
        }

        binding.ivSetBackground.setOnClickListener {
            // Initialises sharedPreferences here; its later read in the picker's paid branch is
            // only reachable from the dialog opened here, so it is always initialised before that
            // read.
            sharedPreferences = getSharedPreferences("bg_pref", Context.MODE_PRIVATE)
            isClickChangeBg = sharedPreferences.getBoolean("isBackground", false)
            showSetBgDialog()
        }

        // Returning true consumes the touch, which is what lets this view receive the later
        // ACTION_UP or ACTION_CANCEL.
        binding.ivSwordHandle.setOnTouchListener { _, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.d("1111222111", "ACTION_DOWN: ")

                    // The new timer counts from the energy left by the last press; holding 2 s out
                    // of 5000 ms leaves about 3000 ms, and the next press counts down from there.
                    setProgressbarLightSaber()
                    mCountDownTimerLightSaber!!.start()

                    // At or below 100 ms, one tick or less, the saber counts as empty: the blade
                    // stays hidden and the reload dialog opens instead.
                    if (mRemainingEnergyLightSaber <= 100) {
                        binding.frameLayout.visibility = View.GONE
                        initSetEnergyLightSaberDialog()
                    } else {
                        val slideUpAnimation =
                            AnimationUtils.loadAnimation(
                                applicationContext, R.anim.scroll_up_animation
                            )
                        binding.ivLight.visibility = View.VISIBLE
                        binding.frameLayout.visibility = View.VISIBLE
                        binding.ivLight.startAnimation(slideUpAnimation)
                        binding.ivElectronic.visibility = View.VISIBLE
                        binding.ivElectronic.startAnimation(slideUpAnimation)

                        Log.d("onTouch123", "ACTION_DOWN: ")
                        // The sound loops until stopPlay on release, finish or pause, and the two
                        // calls below start the frame and vibration loops.
                        mPlayerHelper.playSound(R.raw.lightning_sound, true)
                        playElectric()
                        if (binding.ivViration.tag == 0) {
                            vibrationWhenPlay()
                        }
                        hideTapToHere()
                    }

                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    Log.d("1111222111", "ACTION_UP: ")
                    // Cancelling freezes mRemainingEnergyLightSaber at the last tick, which
                    // keeps the energy left for the next press.
                    mCountDownTimerLightSaber!!.cancel()
                    binding.ivElectronic.visibility = View.GONE
                    val slideDownAnimation =
                        AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)
                    // ivLight stays visible only while the saber is held, and onResume uses that
                    // to tell whether to restart the loops.
                    binding.ivLight.startAnimation(slideDownAnimation)
                    binding.ivLight.visibility = View.GONE

                    if (binding.ivViration.tag == 0) {
                        vibrationWhenPlay(false)
                    }
                    // Stopping sound, frame loop and vibration together matches the teardown in
                    // onFinish, so releasing early and running out leave the same state.
                    mPlayerHelper.stopPlay()
                    playElectric(false)
                    getVibrator(this)?.cancel()
                }
            }

            true
        }

        // The zoom tag is compared as a string, "0" for normal and "1" for fullscreen; fullscreen
        // hides every control but zoom itself.
        binding.ivZoom.setOnClickListener {
            if (binding.ivZoom.tag == "0") {
                binding.ivZoom.tag = "1"
                binding.ivZoom.setImageResource(R.drawable.ic_zoom_out_ver50)
                gone(binding.ivSetBackground)
                gone(binding.btnBack)
                gone(binding.ivViration)
                if (mIsFromBackPack) {
                    gone(binding.ivBackPack)
                } else {
                    gone(binding.ivAddBackPack)
                }
                changeFullscreen(1, this, ActivityPlayLightSaberBinding.inflate(layoutInflater))
            } else {
                binding.ivZoom.tag = "0"
                binding.ivZoom.setImageResource(R.drawable.ic_zoom_in_ver50)
                visible(binding.ivSetBackground)
                visible(binding.btnBack)
                visible(binding.ivViration)
                if (mIsFromBackPack) {
                    visible(binding.ivBackPack)
                } else {
                    visible(binding.ivAddBackPack)
                }
                changeFullscreen(0, this, ActivityPlayLightSaberBinding.inflate(layoutInflater))
            }
        }

        // Only the notice timer is reset before the throttle check, so a throttled click leaves
        // the saved state alone but still shows llNotify with its last text.
        binding.ivAddBackPack.setOnClickListener {
            mTimerNotify?.let {
                it.cancel()
                it.purge()
                mTimerNotify = null
            }
            mTimerNotify = Timer()
            if (!Utils.isClickRecently()) {
                if (binding.ivAddBackPack.tag == 0) {
                    binding.ivAddBackPack.tag = 1
                    // The saved flag is written to the database at once, so the next opening reads
                    // it back through getItemLightSaberById.
                    dbHelper.updateItemLightSaberSaved(mCurrentIdLightSaber, true)
                    binding.ivAddBackPack.setImageResource(R.drawable.ic_added_to_packpack_ver50)
                    binding.tvNotify.setText(R.string.txt_added_to_backpack)
                } else {
                    binding.ivAddBackPack.tag = 0
                    dbHelper.updateItemLightSaberSaved(mCurrentIdLightSaber, false)
                    binding.ivAddBackPack.setImageResource(R.drawable.ic_add_to_packpack_ver50)
                    binding.tvNotify.setText(R.string.txt_removed_from_backpack)
                }
            }

            visible(binding.llNotify)
            // Timer tasks run on a background thread, so the hide is posted to the UI thread.
            mTimerNotify!!.schedule(object : TimerTask() {
                override fun run() {
                    this@PlayLightSaberActivity.runOnUiThread { gone(binding.llNotify) }
                }
            }, 3000)
        }

        binding.ivViration.setOnClickListener {
            mTimerNotify?.let {
                it.cancel()
                it.purge()
                mTimerNotify = null
            }
            mTimerNotify = Timer()

            // Turning vibration off takes effect at the next message, because mHandleHandler
            // checks this tag before repeating.
            if (binding.ivViration.tag == 0) {
                binding.ivViration.tag = 1
                binding.ivViration.setImageResource(R.drawable.ic_no_vibration)
                binding.tvNotify.setText(R.string.txt_vibration_off)
            } else {
                binding.ivViration.tag = 0
                binding.ivViration.setImageResource(R.drawable.ic_vibration)
                binding.tvNotify.setText(R.string.txt_vibration_on)
            }
            visible(binding.llNotify)
            mTimerNotify!!.schedule(object : TimerTask() {
                override fun run() {
                    this@PlayLightSaberActivity.runOnUiThread { gone(binding.llNotify) }
                }
            }, 3000)
        }

        // The bottom sheet is built once with the current id and saber and shown again on later
        // taps.
        binding.ivBackPack.setOnClickListener {
            if (mItemBackPackBottomSheet == null) {
                mItemBackPackBottomSheet = ItemBackPackBottomSheet(
                    mCurrentIdLightSaber, "PLAY_SABER_SCREEN", mCurrentLightSaber!!
                )
            }
            mItemBackPackBottomSheet!!.show(
                supportFragmentManager, mItemBackPackBottomSheet!!.javaClass.simpleName
            )
        }
    }

    /**
     * Ticks every 100 ms and maps time left to tenths of a second: 4350 ms left gives progress 43.
     */
    private fun setProgressbarLightSaber() {
        mCountDownTimerLightSaber = object : CountDownTimer(mRemainingEnergyLightSaber, 100) {
            override fun onTick(millisUntilFinished: Long) {
                // mTimeStart is set on the first tick only and is not reset by later presses.
                if (mTimeStart == 0L) {
                    mTimeStart = System.currentTimeMillis() / 1000
                }
                val progress = (millisUntilFinished / 100).toInt()
                mRemainingEnergyLightSaber = millisUntilFinished
                    .toInt().toLong()

                binding.progressbarLightSaber?.progress = progress
            }

            // Runs when energy reaches zero while the hilt is still held, with the same teardown
            // as a release; the next press then sees 0 and opens the reload dialog.
            override fun onFinish() {
                Log.d("1111222111", "onFinish: ")
                binding.progressbarLightSaber?.progress = 0
                mRemainingEnergyLightSaber = 0

                binding.ivElectronic.visibility = View.GONE
                binding.ivLight.visibility = View.GONE
                val slideDownAnimation =
                    AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)
                binding.ivLight.startAnimation(slideDownAnimation)
                if (binding.ivViration.tag == 0) {
                    vibrationWhenPlay(false)
                }

                mPlayerHelper.stopPlay()
                playElectric(false)
                getVibrator(this@PlayLightSaberActivity)?.cancel()
            }
        }
    }

    /**
     * Refills energy and rebuilds the timer without starting it; the next press rebuilds it again
     * from the full amount.
     */
    private fun reloadEnergyLightSaber() {
        binding.progressbarLightSaber?.progress = 100
        mRemainingEnergyLightSaber = Constants.progressLoadEnergyLightSaber

        setProgressbarLightSaber()
    }

    /**
     * Chains one-second vibrations: a one-shot, mRunnable after 1000 ms, message 100, tag check,
     * the next one-shot. With isPlay false or no vibrator it only removes the pending runnable, so
     * callers also cancel the vibration in progress.
     */
    private fun vibrationWhenPlay(isPlay: Boolean = true) {
        if (getVibrator(this@PlayLightSaberActivity) != null && getVibrator(this@PlayLightSaberActivity)!!.hasVibrator() && isPlay) {

            getVibrator(this@PlayLightSaberActivity)?.let { vibrateOneShot(it, 1000) }

            mHandler.postDelayed(mRunnable, 1000)
        } else {
            mHandler.removeCallbacks(mRunnable)
        }
    }


    /**
     * Each call with isPlay true shows one frame and posts the next after 50 ms; false removes the
     * pending post but keeps currentImageIndex, so the next press continues from that frame.
     */
    private fun playElectric(isPlay: Boolean = true) {

        Log.d("666666666666666666666", "$currentImageIndex")
        if (isPlay) {
            if (currentImageIndex >= imageIds.size) {
                currentImageIndex = 0
            } else {
                // A queued message may arrive after the screen is closing, so Glide is called only
                // while the activity can still take a load.
                if (Utils.isValidContextForGlide(this@PlayLightSaberActivity) && !isFinishing && !isDestroyed) {
                    try {
                        Glide.with(this@PlayLightSaberActivity)
                            .load(imageIds[currentImageIndex])
                            .into(binding.ivElectronic)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                currentImageIndex++
            }

            mHandler.postDelayed(mElectricRunnable, 50)

        } else {
            mHandler.removeCallbacks(mElectricRunnable)
        }
    }

    /**
     * Position 0 is an empty entry that opens imageChooser, whose result comes back in
     * onImageSelectedCallBack; the other entries are remote image URLs.
     */
    private fun showSetBgDialog() {
        val dialog = onCreateBottomSheetDialog(R.layout.layout_dialog_set_bg_taser)

        dialog.findViewById<RecyclerView>(R.id.rvBG)!!.layoutManager =
            GridLayoutManager(this, 2)

        val bgList = ArrayList<String>()
        bgList.add("")
        bgList.add(Constants.TASER_ROOT_LINK + "bg_taser_1.png")
        bgList.add(Constants.LIGHT_SABER_ROOT_LINK + "bg_light_saber_simulator_1.webp")
        bgList.add(Constants.LIGHT_SABER_ROOT_LINK + "bg_light_saber_simulator_2.webp")
        bgList.add(Constants.LIGHT_SABER_ROOT_LINK + "bg_light_saber_simulator_3.webp")
        bgList.add(Constants.LIGHT_SABER_ROOT_LINK + "bg_light_saber_simulator_4.webp")
        bgList.add(Constants.LIGHT_SABER_ROOT_LINK + "bg_light_saber_simulator_5.webp")
        bgList.add(Constants.LIGHT_SABER_ROOT_LINK + "bg_light_saber_simulator_6.webp")
        dialog.findViewById<RecyclerView>(R.id.rvBG)!!.adapter =
            BackgroundAdapter(applicationContext, bgList, object :
                OnItemClickListener {
                override fun onItemClick(position: Int) {
                    urlBg = bgList[position]
                    Log.d("11111111111122", "position: $position")
                    // The pick counter starts from the -1 default, so the first pick stores 0, and
                    // every pick, including position 0, raises it by one.
                    mSharePreDB.putInt(
                        Constants.numberTimeHasUnlockFreeSetBackGround,
                        mSharePreDB.getIntDefault(
                            Constants.numberTimeHasUnlockFreeSetBackGround,
                            -1
                        ) + 1
                    )
                    if (position != 0) {
                        // Picks are free while the stored count is below
                        // Constants.timeFreeUnlockRewardSetBackGround; if it were 3, counts 0, 1
                        // and 2 apply at once and the fourth pick opens the premium-or-ads dialog.
                        if (mSharePreDB.getIntDefault(
                                Constants.numberTimeHasUnlockFreeSetBackGround,
                                -1
                            ) < Constants.timeFreeUnlockRewardSetBackGround
                        ) {
                            if (!isFinishing && !isDestroyed) {
                                loadBackgroundScreen(binding.layoutRoot, bgList[position])
                                Log.d(
                                    "11111111111122",
                                    "!isFinishing && !isDestroyed: " + bgList[position]
                                )
                            }
                            // Saving to Settings.bgLightSaber is what lets initView restore this
                            // background on the next opening.
                            Settings.bgLightSaber = bgList[position]
                            Log.d("11111111111122", "Settings.bgGun: " + Settings.bgGun)
                            Log.d(
                                "11111111111122",
                                " bgList[position]: " + bgList[position]
                            )
                        } else {
                            Log.d("11111111111122", "ads: ")
                            // After this branch the flag holds the stored "isBackground" value, or
                            // true when that key is absent; the ad callbacks apply urlBg only if
                            // it is true.
                            showDialogAlert(true, position)
                            isClickChangeBg = true
                            isClickChangeBg =
                                sharedPreferences.getBoolean("isBackground", true)
                        }

                    } else {
                        imageChooser()
                    }
                    // The sheet closes after any pick, free, paid or gallery.
                    dialog.cancel()
                }
            })

        dialog.show()
    }

    /**
     * The dialog reports back through onButtonWatchAdsClickListener with the position given here,
     * or through onButtonGetPremiumClickListener.
     */
    private fun showDialogAlert(showText: Boolean, position: Int) {
        val rewardedDialog =
            GetPremiumOrWatchAds(this, this@PlayLightSaberActivity)
        rewardedDialog.showDiaLog()
        rewardedDialog.setPos(position)
        if (showText) {
            rewardedDialog.tvSetTextUnlock()
        }
    }

    /**
     * The reload button starts a reward ad with this activity as every listener, so energy is
     * refilled in onRewardAdDismissed or onLoadFailOrShowFail.
     */
    private fun initSetEnergyLightSaberDialog() {
        if (mSetEnergyLightSaberDialog != null) {
            mSetEnergyLightSaberDialog!!.show()
        } else {
            val dialogBinding = DialogReloadBulletGunBinding.inflate(layoutInflater)
            mSetEnergyLightSaberDialog = Utils.onCreateDialogBinding(this, dialogBinding.root, true)
            dialogBinding.lnReloadBulletGun.setOnClickListener {
                // An ad for energy buys no background, even after a paid pick was declined.
                isClickChangeBg = false
                RewardAdsManager.showRewardAds(
                    this@PlayLightSaberActivity,
                    this@PlayLightSaberActivity,
                    this@PlayLightSaberActivity
                )
                mSetEnergyLightSaberDialog!!.dismiss()
            }
            mSetEnergyLightSaberDialog!!.show()
        }
    }

    /**
     * A gallery image is set on the layout only and not saved to Settings, so the next opening
     * shows the saved background instead.
     */
    override fun onImageSelectedCallBack(drawable: Drawable) {
        if (!isFinishing && !isDestroyed) {
            binding.layoutRoot.background = drawable
        }
    }

    /**
     * On the first opening the hint animates and the flag is stored; on later openings the hint is
     * hidden at once. The first ignition also hides it.
     */
    private fun startAnimationTapToHere() {
        val hasOpenedBefore = mySharePref.getBoolean("isFirstTimeOpenLightSaber", false)
        if (!hasOpenedBefore) {
            val myAnim = AnimationUtils.loadAnimation(this, R.anim.tap_animation)
            binding.imvTapToHereLightSaber.startAnimation(myAnim)
            val editor = mySharePref.edit()
            editor.putBoolean("isFirstTimeOpenLightSaber", true)
            editor.apply()
        } else {
            hideTapToHere()
        }
    }

    private fun hideTapToHere() {
        binding.imvTapToHereLightSaber.clearAnimation()
        binding.tvTapToHereLightSaber.visibility = View.GONE
        binding.imvTapToHereLightSaber.visibility = View.GONE
    }

    override fun onButtonWatchAdsClickListener(position: Int) {
        Log.d("11111111111122", "onButtonWatchAdsClickListener ")

        // The transaction that shows the loading dialog also removes the same dialog, which clears
        // an earlier showing before it is added again.
        val loadingAdsDialog = mLoadingAdsDialog
        if (loadingAdsDialog != null) {
            loadingAdsDialog.show(
                supportFragmentManager.beginTransaction().remove(loadingAdsDialog),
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
     * A failed load or show gets the same handling as a dismissed ad: after a paid pick urlBg is
     * applied and the reward flag stored, and energy is refilled. Both callbacks must stay in step.
     */
    override fun onLoadFailOrShowFail() {
        super.onLoadFailOrShowFail()
        mLoadingAdsDialog!!.dismiss()
        Log.d("4444111111", "onLoadFailOrShowFail: ")
        // The confirmation screen opens, and urlBg is applied and kept, only when the pick came from
        // the paid background path. The flag is cleared so later ad callbacks do not open it again.
        if (isClickChangeBg) {
            val intent =
                Intent(
                    this@PlayLightSaberActivity,
                    BackgroundApplySuccessActivity::class.java
                )
            // The chosen urlBg is handed to the confirmation screen as the "PATH" extra.
            intent.putExtra("PATH", urlBg)
            startActivity(intent)

            isClickChangeBg = false
            if (!isFinishing && !isDestroyed) {
                loadBackgroundScreen(binding.layoutRoot, urlBg)
                Log.d("11111111111122", "!isFinishing && !isDestroyed: $urlBg")
            }
            Settings.bgLightSaber = urlBg
            Log.d("11111111111122", "onRewardAdDismissed: " + Settings.bgGun)
            Utils.setValueBoolean(itemWatchReward, true, this@PlayLightSaberActivity)
        }

        reloadEnergyLightSaber()
    }

    /**
     * Same steps as onLoadFailOrShowFail: the background is applied only on the paid path, and
     * energy is refilled on every dismissal.
     */
    override fun onRewardAdDismissed() {
        super.onRewardAdDismissed()
        Log.d("4444111111", "onRewardAdDismissed: ")
        mLoadingAdsDialog!!.dismiss()
        if (isClickChangeBg) {
            val intent =
                Intent(
                    this@PlayLightSaberActivity,
                    BackgroundApplySuccessActivity::class.java
                )
            intent.putExtra("PATH", urlBg)
            startActivity(intent)

            isClickChangeBg = false
            if (!isFinishing && !isDestroyed) {
                loadBackgroundScreen(binding.layoutRoot, urlBg)
                Log.d("11111111111122", "!isFinishing && !isDestroyed: $urlBg")
            }
            Settings.bgLightSaber = urlBg
            Log.d("11111111111122", "onRewardAdDismissed: " + Settings.bgGun)
            Utils.setValueBoolean(itemWatchReward, true, this@PlayLightSaberActivity)
        }

        reloadEnergyLightSaber()
    }

    /**
     * Sound, vibration and the lightning and vibration loops are stopped when the screen leaves the
     * foreground, because an ACTION_UP may never arrive; onResume restarts the loops of a saber
     * still held.
     */
    override fun onPause() {
        super.onPause()
        mPlayerHelper.stopPlay()
        getVibrator(this@PlayLightSaberActivity)?.cancel()
        mHandler.removeCallbacks(mRunnable)
        mHandler.removeCallbacks(mElectricRunnable)
    }

    /**
     * A visible blade means the saber was held when the screen paused, so the frame loop and, if
     * enabled, the vibration loop restart; the sound is not restarted here.
     */
    override fun onResume() {
        super.onResume()
        if (binding.ivLight.visibility == View.VISIBLE) {
            playElectric()
            if (binding.ivViration.tag == 0) {
                vibrationWhenPlay()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayerHelper.stopPlay()
        getVibrator(this@PlayLightSaberActivity)?.cancel()
        // Cancelling the countdown keeps onFinish from touching views after the screen is
        // destroyed.
        mCountDownTimerLightSaber?.cancel()
        mHandler.removeCallbacks(mRunnable)
        mHandler.removeCallbacks(mElectricRunnable)
    }
}
