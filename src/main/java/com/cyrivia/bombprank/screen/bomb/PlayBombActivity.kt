/*
 * Shows a chosen time-bomb image full screen and lets the user set it off by tapping the
 * background, or after a countdown picked in a dialog, with sound, vibration and a one-shot
 * explosion GIF. onCreate first builds the helpers, then loads the item from DBHelper on the IO
 * dispatcher and sets up ads, the image and the toggle icons, and then wires the click handlers
 * that drive setBoom, the two dialogs and setLayout. A CountDownTimerBoom posts messages to
 * mHandler: what 100 sets off setBoom, and any other message carries minutes and seconds in
 * arg1/arg2 to show and tick. mCurrentBomb counts the detonations left; at zero a dialog offers a
 * reward ad, and both reward callbacks refill it to 2. The tags on ivZoom, ivViration and
 * ivAddBackPack hold 0/1 toggle state that several handlers read.
 */
package com.cyrivia.bombprank.screen.bomb

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.RewardAdsManager
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.TimeBomb
import com.cyrivia.bombprank.databinding.ActivityPlayBombBinding
import com.cyrivia.bombprank.databinding.DialogReloadBulletGunBinding
import com.cyrivia.bombprank.databinding.DialogSetTimeBombBinding
import com.cyrivia.bombprank.extension.changeFullscreen
import com.cyrivia.bombprank.extension.convertTwoDigits
import com.cyrivia.bombprank.extension.getPlayerHelper
import com.cyrivia.bombprank.extension.getVibrator
import com.cyrivia.bombprank.extension.gone
import com.cyrivia.bombprank.extension.invisible
import com.cyrivia.bombprank.extension.vibrateOneShot
import com.cyrivia.bombprank.extension.visible
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.screen.backpack.fragment.ItemBackPackBottomSheet
import com.cyrivia.bombprank.screen.viewmodel.BackPackViewModel
import com.cyrivia.bombprank.utils.PlayerHelper
import com.cyrivia.bombprank.utils.Utils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayBombActivity : BaseActivity() {

    /**
     * Set inside the IO block of initView and null until that block finishes, so the handlers that
     * use it with !! rely on the load having completed.
     */
    var mCurrentTimeBomb: TimeBomb? = null
    /**
     * Database id of the shown item, taken from the "ID_CURRENT_ITEM_PRANK" extra; when a "PATH"
     * extra exists it is replaced by the id of the item whose image equals that path.
     */
    var mCurrentIdItemTimeBomb = -1
    /**
     * Countdown length in seconds, with 5 as the default and reset value. The dialog buttons move
     * it in steps of 60 or 5 and keep it between 0 and 300.
     */
    private var mTimer: Long = 5L
    /**
     * Detonations left. setBoom decrements it and both reward-ad callbacks set it back to 2. The
     * label puts a literal 0 before it, so 2 shows as "X 02".
     */
    private var mCurrentBomb = 2
    /**
     * True while a timed countdown runs. Back and background taps then cancel the countdown
     * instead of leaving or detonating.
     */
    private var mIsUserSetStartBoom = false
    /**
     * Read from the "FROM_BACKPACK" extra. It picks the banner view and decides which backpack
     * icon is shown and toggled by setLayout.
     */
    var mIsFromBackPack = false

    /**
     * Both dialogs are built on first use and then reused.
     */
    private var mSetBombDialog: Dialog? = null
    private var mSetTimeDialog: Dialog? = null
    private var mPlayerHelper: PlayerHelper? = null
    /**
     * Replaced each time a countdown starts; stopped on cancel, on detonation and in onPause.
     */
    private var mCountDownTimer: CountDownTimerBoom? = null
    var dbHelper: DBHelper? = null
    /**
     * Image location of the current item, handed to Glide.
     */
    var mPath = ""
    var mBackPackPlayBombVM: BackPackViewModel? = null
    /**
     * setTimer writes through this binding, so it must only run once the set-time dialog exists;
     * only that dialog's buttons call it.
     */
    private var mSetTimeBinding: DialogSetTimeBombBinding? = null
    /**
     * Created on the first tap of the backpack icon and reused afterwards, so it keeps the item it
     * was built with.
     */
    private var mItemBackPackBottomSheet: ItemBackPackBottomSheet? = null
    private lateinit var mPlayBombBinding: ActivityPlayBombBinding

    /**
     * Hides the notice banner after 3 seconds. Each toggle cancels the previous timer first, so a
     * new notice gets a full 3 seconds.
     */
    private var mTimerNotify: Timer? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPlayBombBinding = ActivityPlayBombBinding.inflate(layoutInflater)
        setContentView(mPlayBombBinding.root)
        // initData must run first: initView's coroutine and the click handlers use dbHelper,
        // mPlayerHelper and the view model that it creates.
        initData()
        initView()
        handleEvents()
    }

    private fun initData() {
        mPlayerHelper = getPlayerHelper(this)
        dbHelper = DBHelper(this)
        mBackPackPlayBombVM = ViewModelProvider(this)[BackPackViewModel::class.java]
        // When the view model's mIsFinishScreen emits true, the activity closes.
        mBackPackPlayBombVM!!.mIsFinishScreen.observe(this) { isFinish ->
            if (isFinish) {
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mPlayBombBinding.apply {
            // The database reads run on IO; after withContext returns, every view update below
            // runs back on Main.
            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    mIsFromBackPack = intent.getBooleanExtra("FROM_BACKPACK", false)
                    mCurrentIdItemTimeBomb = intent.getIntExtra("ID_CURRENT_ITEM_PRANK", -1)
                    // first throws NoSuchElementException when no stored item has an image equal
                    // to the PATH extra.
                    if (intent.hasExtra("PATH")) mCurrentIdItemTimeBomb = dbHelper!!.getAllItemTimeBomb().first { it.image == intent.getStringExtra("PATH") }.id
                    mCurrentTimeBomb = dbHelper!!.getItemTimeBombById(mCurrentIdItemTimeBomb)
                    mPath = mCurrentTimeBomb!!.image
                }
                // Coming from the backpack shows a plain banner in the second ad view; otherwise a
                // collapsible banner fills the first. Both load the same ad unit string.
                if (mIsFromBackPack) {
                    adViewPlayBomb.invisible()
                    adViewPlayBombBackPack.visible()
                    Utils.loadBannerAds(
                        this@PlayBombActivity,
                        adViewPlayBombBackPack,
                        getString(R.string.bomb_collap_banner_play_bomb_id)
                    )
                } else {
                    adViewPlayBomb.visible()
                    adViewPlayBombBackPack.gone()
                    Utils.loadCollapseBannerAds(
                        this@PlayBombActivity,
                        adViewPlayBomb,
                        getString(R.string.bomb_collap_banner_play_bomb_id)
                    )
                }
                tvCurrentBomb.text = "X 0$mCurrentBomb"
                // A CustomTarget is used so the progress indicator is hidden both on success and
                // on failure; a failed load falls back to img_v14.
                Glide.with(this@PlayBombActivity).load(mPath)
                    .error(R.drawable.img_v14).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            progressIndicator.visibility = View.GONE
                            ivBomb.setImageDrawable(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            progressIndicator.visibility = View.GONE
                            ivBomb.setImageDrawable(errorDrawable)
                        }

                        // Nothing to release here, because the drawable is set directly on ivBomb.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })

                // Tag 0 means zoom off and vibration on. The handlers compare these tags with Int
                // values.
                ivZoom.tag = 0
                ivViration.tag = 0

                if (mIsFromBackPack) {
                    ivAddBackPack.gone()
                    ivBackPack.visible()
                } else {
                    ivAddBackPack.visible()
                    ivBackPack.gone()
                    // Mirrors the stored saved flag: tag 1 means saved and 0 means not saved,
                    // which the add-to-backpack click toggles.
                    if (mCurrentTimeBomb!!.isSaveToBackPack) {
                        ivAddBackPack.tag = 1
                        ivAddBackPack.setImageResource(R.drawable.ic_added_to_packpack_ver50)
                    } else {
                        ivAddBackPack.tag = 0
                        ivAddBackPack.setImageResource(R.drawable.ic_add_to_packpack_ver50)
                    }
                }

                // The countdown text and the explosion stay hidden until a countdown or a
                // detonation shows them.
                tvCountDownTimeBOOM.visibility = View.INVISIBLE
                ivExplosion.gone()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleEvents() {
        mPlayBombBinding.apply {
            // Back is handled in priority order: a running countdown is cancelled first, then zoom
            // mode is left. Otherwise showAds is called, and onAdDismissed later finishes the
            // activity.
            btnBack.setOnClickListener {
                if (mIsUserSetStartBoom) {
                    mCountDownTimer?.let {
                        it.stop()
                        // Clearing mHandler drops any tick or finish message already queued, so a
                        // stopped countdown cannot still reach setBoom.
                        mHandler.removeCallbacksAndMessages(null)
                    }
                    tvCountDownTimeBOOM.visibility = View.INVISIBLE
                    setLayout(0)
                    mIsUserSetStartBoom = false
                    mPlayerHelper!!.stopPlay()
                } else if (ivZoom.tag == 1) {
                    ivZoom.tag = 0
                    ivZoom.setImageResource(R.drawable.ic_zoom_in_ver50)
                    setLayout(0)
                    changeFullscreen(0, this@PlayBombActivity, this)
                } else
                    showAds(null, true)
            }

            // A tap during a countdown cancels it. Otherwise it detonates if a bomb is left, or
            // opens the reload dialog.
            bgPlayBomb.setOnClickListener {
                if (mIsUserSetStartBoom) {
                    mCountDownTimer?.let {
                        it.stop()
                        mHandler.removeCallbacksAndMessages(null)
                    }
                    tvCountDownTimeBOOM.visibility = View.INVISIBLE
                    setLayout(0)
                    mIsUserSetStartBoom = false
                    mPlayerHelper!!.stopPlay()
                } else {
                    if (mCurrentBomb > 0)
                        setBoom()
                    else
                        initSetBombDialog()
                }
            }

            ivAddBackPack.setOnClickListener {
                mTimerNotify?.let {
                    it.cancel()
                    it.purge()
                    mTimerNotify = null
                }
                mTimerNotify = Timer()
                // When isClickRecently reports a recent click, the saved flag is left unchanged,
                // but the notice below is still shown with its previous text.
                if (!Utils.isClickRecently()) {
                    // Toggles the saved flag in the database, then updates the icon and the notice
                    // text to match.
                    if (ivAddBackPack.tag == 0) {
                        ivAddBackPack.tag = 1
                        dbHelper!!.updateItemTimeBombSaved(
                            mCurrentIdItemTimeBomb, true
                        )
                        ivAddBackPack.setImageResource(R.drawable.ic_added_to_packpack_ver50)
                        tvNotify.text = getString(R.string.txt_added_to_backpack)
                    } else {
                        ivAddBackPack.tag = 0
                        dbHelper!!.updateItemTimeBombSaved(
                            mCurrentIdItemTimeBomb, false
                        )
                        ivAddBackPack.setImageResource(R.drawable.ic_add_to_packpack_ver50)
                        tvNotify.text = getString(R.string.txt_removed_from_backpack)
                    }
                }
                llNotify.visible()
                // TimerTask runs on a background thread, so hiding the view goes through
                // runOnUiThread.
                mTimerNotify!!.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            llNotify.gone()
                        }
                    }
                }, 3000)
            }

            ivSetTime.setOnClickListener {
                if (mCurrentBomb == 0) initSetBombDialog()
                else initSetTimeDialog()
            }

            ivViration.setOnClickListener {
                mTimerNotify?.let {
                    it.cancel()
                    it.purge()
                    mTimerNotify = null
                }
                mTimerNotify = Timer()

                // setBoom vibrates only while this tag is 0, so tag 1 means vibration is off.
                if (ivViration.tag == 0) {
                    ivViration.tag = 1
                    ivViration.setImageResource(R.drawable.ic_no_vibration)
                    tvNotify.text = getString(R.string.txt_vibration_off)
                } else {
                    ivViration.tag = 0
                    ivViration.setImageResource(R.drawable.ic_vibration)
                    tvNotify.text = getString(R.string.txt_vibration_on)
                }

                llNotify.visible()
                mTimerNotify!!.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            llNotify.gone()
                        }
                    }
                }, 3000)
            }

            // Zoom switches setLayout between mode 1 (controls hidden) and mode 0. The tag records
            // which mode is active so back can undo it.
            ivZoom.setOnClickListener {
                if (ivZoom.tag == 0) {
                    ivZoom.tag = 1
                    setLayout(1)
                    ivZoom.setImageResource(R.drawable.ic_zoom_out_ver50)
                } else {
                    ivZoom.tag = 0
                    setLayout(0)
                    ivZoom.setImageResource(R.drawable.ic_zoom_in_ver50)
                }
            }

            ivBackPack.setOnClickListener {
                if (mItemBackPackBottomSheet == null) {
                    mItemBackPackBottomSheet = ItemBackPackBottomSheet(
                        mCurrentTimeBomb!!.id,
                        "PLAY_BOMB_SCREEN",
                        mCurrentTimeBomb!!
                    )
                }

                mItemBackPackBottomSheet!!.show(
                    supportFragmentManager,
                    mItemBackPackBottomSheet!!.javaClass.simpleName
                )
            }
        }
    }

    /**
     * Tapping the dialog shows a reward ad. onRewardAdDismissed and onLoadFailOrShowFail then both
     * reset mCurrentBomb to 2.
     */
    private fun initSetBombDialog() {
        if (mSetBombDialog != null) {
            mSetBombDialog!!.show()
        } else {
            val binding = DialogReloadBulletGunBinding.inflate(layoutInflater)
            mSetBombDialog = Utils.onCreateDialogBinding(this, binding.root, true)
            binding.apply {
                tvFuel.text = getString(R.string.txt_out_of_bomb)
                lnReloadBulletGun.setOnClickListener {
                    RewardAdsManager.showRewardAds(this@PlayBombActivity, this@PlayBombActivity, this@PlayBombActivity)
                    mSetBombDialog!!.dismiss()
                }
            }
            mSetBombDialog!!.show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initSetTimeDialog() {
        // mTimer lives in the activity, so a reopened dialog keeps the last chosen time.
        if (mSetTimeDialog != null) {
            mSetTimeDialog!!.show()
        } else {
            mSetTimeBinding = DialogSetTimeBombBinding.inflate(layoutInflater)
            mSetTimeDialog = Utils.onCreateDialogBinding(this, mSetTimeBinding!!.root, true)

            mSetTimeBinding!!.apply {
                imgRemove1M.setOnClickListener {
                    // Subtracts a minute only when a whole minute is available: 65 becomes 5,
                    // while 50 stays 50.
                    if (mTimer >= 60L) {
                        mTimer -= 60L
                        setTimer()
                    }
                }
                imgAdd1M.setOnClickListener {
                    // Caps the time at 300 seconds: 270 plus 60 would be 330, so the tap is
                    // ignored.
                    if (mTimer + 60L <= 300L) {
                        mTimer += 60L
                        setTimer()
                    }
                }
                imgRemove5s.setOnClickListener {
                    if (mTimer >= 5L) {
                        mTimer -= 5L
                        setTimer()
                    }
                }
                imgAdd5s.setOnClickListener {
                    if (mTimer + 5L <= 300L) {
                        mTimer += 5L
                        setTimer()
                    }
                }
                // Sets the time back to the 5-second default; setTimer runs only if the value
                // actually changes.
                imgReset.setOnClickListener {
                    if (mTimer != 5L) {
                        mTimer = 5L
                        setTimer()
                    }
                }

                // Starts the countdown. mTimer is converted to milliseconds with a 1-second
                // interval, so 90 s becomes 90000 ms. setLayout(1) then hides the controls while
                // it runs.
                tvStartTimeBomb.setOnClickListener {
                    mIsUserSetStartBoom = true
                    mPlayBombBinding.tvCountDownTimeBOOM.visibility = View.VISIBLE

                    mCountDownTimer = null
                    mCountDownTimer =
                        CountDownTimerBoom(mTimer * 1000, 1000L, mHandler)
                    mCountDownTimer!!.start()

                    setLayout(1)
                    mSetTimeDialog!!.dismiss()
                }
            }
            mSetTimeDialog!!.show()
        }
    }

    /**
     * Detonates: shows the explosion, plays the sound and spends one bomb. Background taps are
     * disabled for 4.2 s; at 1.2 s the bomb image swaps to the broken one, and at 4.2 s both
     * images and any countdown mode are restored.
     */
    private fun setBoom() {
        mPlayBombBinding.apply {
            ivExplosion.visible()
            mPlayerHelper!!.playSound(R.raw.bomb_explosion, false)
            mCurrentBomb -= 1
            tvCurrentBomb.text = "X 0$mCurrentBomb"

            bgPlayBomb.isClickable = false

            // These delays use fresh Handler instances, so mHandler.removeCallbacksAndMessages in
            // onPause or on cancel does not remove them.
            Handler(Looper.getMainLooper()).postDelayed({
                ivBomb.visibility = View.GONE
                ivBroken.visibility = View.VISIBLE
            }, 1200)

            Handler(Looper.getMainLooper()).postDelayed({
                ivBomb.visibility = View.VISIBLE
                ivBroken.visibility = View.GONE
                bgPlayBomb.isClickable = true
                // Countdown mode, its text and the explosion view are reset only after the 4.2 s
                // restore, not at the moment of detonation.
                if (mIsUserSetStartBoom) {
                    setLayout(0)
                    mIsUserSetStartBoom = false
                    tvCountDownTimeBOOM.invisible()
                    ivExplosion.gone()
                }
            }, 4200)

            try {
                val requestBuilder = Glide.with(this@PlayBombActivity)
                    .load(R.drawable.explosion)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.explosion)

                // Play the explosion GIF only once
                requestBuilder.into(object : DrawableImageViewTarget(ivExplosion) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                        // Only a decoded GIF arrives as GifDrawable. A loop count of 1 makes it
                        // play once; any other drawable is shown unchanged.
                        if (resource is GifDrawable) {
                            resource.setLoopCount(1)
                            Log.d("===>02492424", "onResourceReady: ")
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                    }
                })
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Vibrates for 200 ms only while vibration is on (tag 0). The safe call skips
            // vibration when getVibrator returns null.
            if (ivViration.tag == 0) {
                getVibrator(this@PlayBombActivity)?.vibrateOneShot(200)
            }

            // Stops the countdown and clears its queued messages so no further tick or finish
            // message follows this detonation.
            if (mCountDownTimer != null) {
                mCountDownTimer?.let {
                    it.stop()
                    mHandler.removeCallbacksAndMessages(null)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLayout(mode: Int) {
        changeFullscreen(mode, this, mPlayBombBinding)
        mPlayBombBinding.apply {
            ivZoom.visibility = if (mode == 0) View.VISIBLE else View.INVISIBLE
            ivViration.visibility = if (mode == 0) View.VISIBLE else View.INVISIBLE
            ivSetTime.visibility = if (mode == 0) View.VISIBLE else View.INVISIBLE
            if (mIsFromBackPack) {
                ivBackPack.visibility = if (mode == 0) View.VISIBLE else View.INVISIBLE
            } else {
                ivAddBackPack.visibility = if (mode == 0) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTimer() {
        // Splits the seconds for display: 125 gives minutes 2 and seconds 5, each passed through
        // convertTwoDigits.
        val minutes = mTimer / 60
        val seconds = mTimer % 60
        mSetTimeBinding!!.tvCurrentTimeBomb.text = "${minutes.convertTwoDigits()}:${seconds.convertTwoDigits()}"
    }

    /**
     * After the ad shown from the back button closes, the screen finishes.
     */
    override fun onAdDismissed() {
        mLoadingAdsDialog!!.dismiss()
        finish()
    }

    /**
     * The dialog is removed in the same transaction it is shown with, so showing it again does not
     * add a second copy.
     */
    override fun onWaitAds() {
        mLoadingAdsDialog?.let {
            it.show(
                supportFragmentManager.beginTransaction().remove(it),
                "LoadingAdsDialog"
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onRewardAdDismissed() {
        // Refills the bombs to 2 once the reward ad closes; onLoadFailOrShowFail below refills
        // them the same way when the ad fails.
        super.onRewardAdDismissed()
        mCurrentBomb = 2
        mPlayBombBinding.tvCurrentBomb.text = "X 0$mCurrentBomb"
        mLoadingAdsDialog!!.dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onLoadFailOrShowFail() {
        super.onLoadFailOrShowFail()
        mCurrentBomb = 2
        mPlayBombBinding.tvCurrentBomb.text = "X 0$mCurrentBomb"
        mLoadingAdsDialog!!.dismiss()
    }

    /**
     * Leaving the screen cancels any countdown and sound and restores the normal layout. Delayed
     * setBoom restores still run on their own handlers.
     */
    override fun onPause() {
        super.onPause()
        setLayout(0)
        mIsUserSetStartBoom = false
        mPlayerHelper!!.stopPlay()
        mCountDownTimer?.let {
            it.stop()
            mHandler.removeCallbacksAndMessages(null)
        }
        mPlayBombBinding.apply {
            tvCountDownTimeBOOM.invisible()
            ivExplosion.gone()
        }
    }

    override fun onDestroy() {
        lifecycleScope.cancel()
        // Stops any tick or explosion sound still playing.
        mPlayerHelper!!.stopPlay()
        super.onDestroy()
    }

    /**
     * Main-looper handler that receives the countdown's messages. Every update is skipped once the
     * activity is finishing.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        @RequiresApi(api = Build.VERSION_CODES.O)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // what 100 marks the end of the countdown and detonates. Any other message is a tick
            // with minutes in arg1 and seconds in arg2, and each tick plays the tick sound.
            if (msg.what == 100) { //finish
                if (!isFinishing)
                    setBoom()
            } else {
                if (!isFinishing) {
                    val minutes = msg.arg1.toLong()
                    val seconds = msg.arg2.toLong()
                    mPlayBombBinding.tvCountDownTimeBOOM.text =
                        "${minutes.convertTwoDigits()}:${seconds.convertTwoDigits()}"
                    mPlayerHelper!!.playSound(R.raw.bomb_tick)
                }
            }
        }
    }
}
