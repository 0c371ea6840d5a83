/*
 * Shows the backpack as six sections (rifle, snipe, pistol, time bomb, light saber and taser gun),
 * each displayed either as a RecyclerView with its adapter or as an empty placeholder.
 * setLayoutForScreen loads the six lists off the main thread, then picks what each section shows,
 * resets the delete button and may show a one-time guide. The edit button flips a shared flag
 * between play mode and delete mode. Play selections collect in mListItemToPlay and the delete
 * count sits in mCountItemToDelete, and the two setLayoutBtn methods turn each of them into the
 * state of its action button. The updateLayout methods reset one section's check position and
 * redraw a single row.
 */
package com.cyrivia.bombprank.screen.backpack.activity

import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.hyy.highlightpro.HighlightPro
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.LightSaber
import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.database.dataclass.TaserGun
import com.cyrivia.bombprank.database.dataclass.TimeBomb
import com.cyrivia.bombprank.databinding.ActivityBackPackBinding
import com.cyrivia.bombprank.extension.getPlayerHelper
import com.cyrivia.bombprank.extension.gone
import com.cyrivia.bombprank.extension.visible
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackLightSaberAdapter
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackRealGunAdapter
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackTaserGunAdapter
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackTimeBombAdapter
import com.cyrivia.bombprank.utils.PlayerHelper
import com.cyrivia.bombprank.utils.Settings
import com.cyrivia.bombprank.utils.Utils
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackPackActivity : BaseActivity() {

    /**
     * Set in onCreate before any other method runs, since every later step reads views through it.
     */
    lateinit var mBackPackBinding: ActivityBackPackBinding
    /**
     * Holds the items picked for play from all six sections, hence the element type Any.
     * setLayoutBtnStartPlay enables the start button only while this list is non-empty, and
     * entering delete mode empties it.
     */
    val mListItemToPlay = arrayListOf<Any>()
    /**
     * setLayoutBtnDelete reads this count: 0 disables the delete button and any other value
     * enables it. setLayoutForScreen and leaving delete mode set it back to 0.
     */
    var mCountItemToDelete: Int = 0
    var mTaserGunAdapter: BackPackTaserGunAdapter? = null
    lateinit var dbHelper: DBHelper
    /**
     * True while delete mode is on. The edit button's tag is flipped together with it: 1 for
     * delete mode, 0 for play mode.
     */
    var mIsDeleteFunc = false

    lateinit var mPlayerHelper: PlayerHelper

    /**
     * One nullable adapter per section. setLayoutForScreen attaches each one to its RecyclerView
     * only when that section's list is non-empty.
     */
    var mRifleAdapter: BackPackRealGunAdapter? = null
    var mSnipeAdapter: BackPackRealGunAdapter? = null
    var mPistolAdapter: BackPackRealGunAdapter? = null
    var mTimeBombAdapter: BackPackTimeBombAdapter? = null
    var mLightSaberAdapter: BackPackLightSaberAdapter? = null

    /**
     * Backing lists for the six sections, filled by loadBackPackLists. The row-refresh loops in
     * the edit handler count rows by these sizes.
     */
    val mListRifle = arrayListOf<RealGun>()
    val mListSnipe = arrayListOf<RealGun>()
    val mListPistol = arrayListOf<RealGun>()
    val mListTimeBomb = arrayListOf<TimeBomb>()
    val mListLightSaber = arrayListOf<LightSaber>()
    val mListTaserGun = arrayListOf<TaserGun>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBackPackBinding = ActivityBackPackBinding.inflate(layoutInflater)
        setContentView(mBackPackBinding.root)

        // initData runs first because it sets the lateinit dbHelper and mPlayerHelper. The binding
        // must already be inflated, since initData hands the native ad template view to
        // Utils.loadNativeAds.
        initData()
        initView()
        handleEvent()
    }

    /**
     * Shows the ad-loading overlay. onAdDismissed hides it again and is the only place in this
     * class that finishes the activity.
     */
    override fun onWaitAds() {
        mBackPackBinding.layoutLoadAdsBackPack.root.visible()
    }

    override fun onAdDismissed() {
        mBackPackBinding.layoutLoadAdsBackPack.root.gone()
        finish()
    }

    private fun initData() {
        // Load native ads
        Utils.loadNativeAds(
            this,
            mBackPackBinding.myTemplateBackPack,
            R.string.bomb_native_backpack_id
        )

        dbHelper = DBHelper(this)
        mPlayerHelper = getPlayerHelper()
    }

    private fun initView() {
        // setLayoutForScreen only launches a coroutine on the Main dispatcher, so the tag and
        // button setup below runs before the lists are loaded and the sections are laid out.
        setLayoutForScreen()

        // Edit bar and start play/delete layout views
        mBackPackBinding.btnEditBackPack.tag = 0
        // The start button begins with tag 0, disabled and unselected. setLayoutBtnStartPlay later
        // changes all three together.
        with(mBackPackBinding.tvFuncStartPlay) {
            tag = 0
            isEnabled = false
            isSelected = false
        }
    }

    private fun handleEvent() {
        with(mBackPackBinding) {
            btnBack.setOnClickListener {
                showAds(null, true)
            }

            // Toggle between delete mode and play mode, then clear the checked item of every adapter
            btnEditBackPack.setOnClickListener {
                // Taps for which Utils.isClickRecently returns true are ignored, so the mode flips
                // only when it returns false.
                if (!Utils.isClickRecently()) {
                    if (btnEditBackPack.tag == 0) {
                        btnEditBackPack.tag = 1
                        mIsDeleteFunc = true
                        // Example: with three items picked for play, entering delete mode empties
                        // the list, and setLayoutBtnStartPlay then sees size 0 and disables the
                        // start button. With nothing picked, the button is already disabled and is
                        // left as is.
                        if (mListItemToPlay.isNotEmpty()) {
                            mListItemToPlay.clear()
                            setLayoutBtnStartPlay()
                        }
                        tvFuncStartPlay.gone()
                        tvFuncDelete.visible()
                    } else {
                        btnEditBackPack.tag = 0
                        mIsDeleteFunc = false
                        tvFuncStartPlay.visible()
                        tvFuncDelete.gone()
                        // Leaving delete mode resets the delete count and the delete button with
                        // it, so the button comes back disabled in the next delete mode.
                        mCountItemToDelete = 0
                        setLayoutBtnDelete()
                    }

                    // Whichever way the mode flips, every adapter's check position is reset to -1,
                    // its delete selection emptied and each row redrawn, so no row stays marked
                    // from the other mode. A null adapter means its section had no items, so it is
                    // skipped.
                    mRifleAdapter?.apply {
                        mPosCheckRealGun = -1
                        mListRealGunSelectedDelete.clear()
                        // Rows are counted from the backing list, from 0 until its size, so each
                        // row of the section is redrawn once.
                        for (i in 0..<mListRifle.size) {
                            rcvRifle.adapter!!.notifyItemChanged(i)
                        }
                    }
                    mSnipeAdapter?.apply {
                        mPosCheckRealGun = -1
                        mListRealGunSelectedDelete.clear()
                        for (i in 0..<mListSnipe.size) {
                            rcvSnipe.adapter!!.notifyItemChanged(i)
                        }
                    }
                    mPistolAdapter?.apply {
                        mPosCheckRealGun = -1
                        mListRealGunSelectedDelete.clear()
                        for (i in 0..<mListPistol.size) {
                            rcvPistol.adapter!!.notifyItemChanged(i)
                        }
                    }
                    mTimeBombAdapter?.apply {
                        mPosCheck = -1
                        mListBombSelectedDelete.clear()
                        for (i in 0..<mListTimeBomb.size) {
                            rcvTimeBomb.adapter!!.notifyItemChanged(i)
                        }
                    }
                    mLightSaberAdapter?.apply {
                        mPosCheckSaber = -1
                        mListSaberSelectedDelete.clear()
                        for (i in 0..<mListLightSaber.size) {
                            rcvLightSaber.adapter!!.notifyItemChanged(i)
                        }
                    }
                    mTaserGunAdapter?.apply {
                        mPosCheckTaserGun = -1
                        mListTaserSelectedDelete.clear()
                        for (i in 0..<mListTaserGun.size) {
                            rcvTaser.adapter!!.notifyItemChanged(i)
                        }
                    }
                }
            }

            // Start playing the selected items
            tvFuncStartPlay.setOnClickListener {
                // The isEnabled check mirrors the state that setLayoutBtnStartPlay sets, so a tap
                // starts play only while at least one item is selected.
                if (tvFuncStartPlay.isEnabled) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        playSelectedItems()
                    }
                }
            }

            // Delete the selected items
            tvFuncDelete.setOnClickListener {
                // Same guard as for play: the delete button is enabled only while
                // mCountItemToDelete is non-zero, as set by setLayoutBtnDelete.
                // prepareLayoutForScreen then runs inside a Main coroutine.
                if (tvFuncDelete.isEnabled) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        prepareLayoutForScreen()
                    }
                }
            }
        }
    }

    /**
     * Can be run again at any time. Each call reloads the lists, reassigns section visibility and
     * adapters, and leaves the delete count at 0 with the delete button disabled, whatever they
     * held before.
     */
    fun setLayoutForScreen() {
        lifecycleScope.launch(Dispatchers.Main) {
            // loadBackPackLists runs on the IO dispatcher and the code after it reads the six
            // lists on Main, so the lists must be filled before the empty-or-list choice below is
            // made.
            withContext(Dispatchers.IO) {
                loadBackPackLists()
            }

            with(mBackPackBinding) {
                // Real gun section
                if (mListRifle.isEmpty()) {
                    llEmptyRifle.visible()
                    rcvRifle.gone()
                } else {
                    llEmptyRifle.gone()
                    rcvRifle.visible()
                    rcvRifle.adapter = mRifleAdapter
                }

                if (mListSnipe.isEmpty()) {
                    llEmptySnipe.visible()
                    rcvSnipe.gone()
                } else {
                    llEmptySnipe.gone()
                    rcvSnipe.visible()
                    rcvSnipe.adapter = mSnipeAdapter
                }

                if (mListPistol.isEmpty()) {
                    llEmptyPistol.visible()
                    rcvPistol.gone()
                } else {
                    llEmptyPistol.gone()
                    rcvPistol.visible()
                    rcvPistol.adapter = mPistolAdapter
                }

                // Prank item section
                if (mListTimeBomb.isEmpty()) {
                    llEmptyBomb.visible()
                    rcvTimeBomb.gone()
                } else {
                    llEmptyBomb.gone()
                    rcvTimeBomb.visible()
                    rcvTimeBomb.adapter = mTimeBombAdapter
                }

                if (mListLightSaber.isEmpty()) {
                    llEmptyLightSaber.visible()
                    rcvLightSaber.gone()
                } else {
                    llEmptyLightSaber.gone()
                    rcvLightSaber.visible()
                    rcvLightSaber.adapter = mLightSaberAdapter
                }

                if (mListTaserGun.isEmpty()) {
                    llEmptyTaserGun.visible()
                    rcvTaser.gone()
                } else {
                    llEmptyTaserGun.gone()
                    rcvTaser.visible()
                    rcvTaser.adapter = mTaserGunAdapter
                }

                Log.d("===>029424", "mCountItemToDelete: $mCountItemToDelete")
                mCountItemToDelete = 0

                // This is the same disabled state that setLayoutBtnDelete gives for a zero count,
                // written out here directly.
                with(tvFuncDelete) {
                    tag = 0
                    isSelected = false
                    isEnabled = false
                    setTextColor(
                        ContextCompat.getColor(
                            this@BackPackActivity,
                            R.color.color_empty,
                        )
                    )
                }

                // Runs last so that the guide decides whether to show based on the freshly loaded
                // lists.
                setLayoutGuideUseBackPack()
            }
        }
    }

    /**
     * Enable the start play button only when items are selected
     */
    fun setLayoutBtnStartPlay() {
        // Example: one selected item gives tag 1, enabled, selected and the progress-bar color.
        // Zero items give tag 0, disabled, unselected and the empty color.
        with(mBackPackBinding) {
            if (mListItemToPlay.size > 0) {
                tvFuncStartPlay.tag = 1
                tvFuncStartPlay.isEnabled = true
                tvFuncStartPlay.isSelected = true
                tvFuncStartPlay.setTextColor(
                    ContextCompat.getColor(
                        this@BackPackActivity,
                        R.color.color_progress_bar_splash
                    )
                )
            } else {
                tvFuncStartPlay.tag = 0
                tvFuncStartPlay.isEnabled = false
                tvFuncStartPlay.isSelected = false
                tvFuncStartPlay.setTextColor(
                    ContextCompat.getColor(
                        this@BackPackActivity,
                        R.color.color_empty
                    )
                )
            }
        }
    }

    /**
     * Maps mCountItemToDelete onto the delete button. A count of 0 gives tag 0, disabled,
     * unselected and the empty color; any other count, say 2, gives tag 1, enabled, selected and
     * the delete color. The count itself is not changed here.
     */
    fun setLayoutBtnDelete() {
        if (mCountItemToDelete == 0) {
            with(mBackPackBinding.tvFuncDelete) {
                tag = 0
                isEnabled = false
                isSelected = false
                setTextColor(
                    ContextCompat.getColor(
                        this@BackPackActivity,
                        R.color.color_empty
                    )
                )
            }
        } else {
            with(mBackPackBinding.tvFuncDelete) {
                tag = 1
                isEnabled = true
                isSelected = true
                setTextColor(
                    ContextCompat.getColor(
                        this@BackPackActivity,
                        R.color.color_delete_item_backpack,
                    )
                )
            }
        }
    }

    /**
     * The guide shows only when at least one section has items and
     * Settings.isFirstTimeAddItemInListBackPack is true. The flag is cleared after show() is
     * called, so later calls skip the guide while the flag stays false.
     */
    private fun setLayoutGuideUseBackPack() {
        if (
            (mListRifle.isNotEmpty() || mListSnipe.isNotEmpty() || mListPistol.isNotEmpty()
                    || mListTimeBomb.isNotEmpty() || mListLightSaber.isNotEmpty() || mListTaserGun.isNotEmpty())
            && Settings.isFirstTimeAddItemInListBackPack
        ) {
            lifecycleScope.launch(Dispatchers.Main) {
                // The ObjectRef lets setupGuideHighlight store the HighlightPro it builds, so this
                // coroutine and the timer task share one instance. element must be non-null after
                // that call, because show() below reads it with !!.
                val highLightBackPack = Ref.ObjectRef<HighlightPro>()
                // The same Timer is passed to setupGuideHighlight and to GuideDismissTimerTask, so
                // both work with one timer thread.
                val timer = Timer()

                mBackPackBinding.apply {
                    tvTitleRifle.setTextColor(
                        ContextCompat.getColor(
                            this@BackPackActivity,
                            R.color.color_blur_text
                        )
                    )

                    withContext(Dispatchers.IO) {
                        setupGuideHighlight(highLightBackPack, timer)
                    }
                    timer.schedule(
                        GuideDismissTimerTask(
                            this@BackPackActivity,
                            timer,
                            highLightBackPack
                        ), 5000
                    )
                    // The guide is shown only after setupGuideHighlight has finished on the IO
                    // dispatcher, so the highlight reference is read after that step; the task
                    // scheduled just above fires 5000 ms after this point on the Timer's own
                    // thread.
                    highLightBackPack.element!!.show()
                }
                // Cleared only after show() has returned in this coroutine. If anything before it
                // throws, the flag stays true.
                Settings.isFirstTimeAddItemInListBackPack = false
            }
        }
    }

    /**
     * Sets the rifle check position back to -1 and redraws row mPos. Both mRifleAdapter and
     * rcvRifle's adapter must be set, so this applies only while the rifle section has items.
     */
    fun updateLayoutRifle(mPos: Int) {
        mRifleAdapter!!.mPosCheckRealGun = -1
        mBackPackBinding.rcvRifle.adapter!!.notifyItemChanged(mPos)
    }

    fun updateLayoutSnipe(mPos: Int) {
        mSnipeAdapter!!.mPosCheckRealGun = -1
        mBackPackBinding.rcvSnipe.adapter!!.notifyItemChanged(mPos)
    }

    fun updateLayoutPistol(mPos: Int) {
        mPistolAdapter!!.mPosCheckRealGun = -1
        mBackPackBinding.rcvPistol.adapter!!.notifyItemChanged(mPos)
    }

    /**
     * The time bomb adapter keeps its check position in mPosCheck; otherwise this matches the
     * other update methods.
     */
    fun updateLayoutBomb(mPos: Int) {
        mTimeBombAdapter!!.mPosCheck = -1
        mBackPackBinding.rcvTimeBomb.adapter!!.notifyItemChanged(mPos)
    }

    fun updateLayoutLightSaber(mPos: Int) {
        mLightSaberAdapter!!.mPosCheckSaber = -1
        mBackPackBinding.rcvLightSaber.adapter!!.notifyItemChanged(mPos)
    }

    /**
     * Like the other five update methods, it needs the taser section's adapter to be set and mPos
     * to be a row index within mListTaserGun.
     */
    fun updateLayoutTaserGun(mPos: Int) {
        mTaserGunAdapter!!.mPosCheckTaserGun = -1
        mBackPackBinding.rcvTaser.adapter!!.notifyItemChanged(mPos)
    }

    /**
     * The lifecycle scope is cancelled before super.onDestroy, so any coroutine launched here,
     * such as a list load or guide setup, is cancelled along with the activity.
     */
    override fun onDestroy() {
        lifecycleScope.cancel()
        super.onDestroy()
    }
}
