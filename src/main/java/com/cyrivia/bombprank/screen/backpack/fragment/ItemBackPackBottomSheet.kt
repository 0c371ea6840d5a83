/*
 * Shows a bottom sheet listing backpack items so the player can switch to another prank item while
 * one is being played. When the view is created, the sheet finds the host's BackPackViewModel by
 * layout name. It then copies the shared backpack list off the main thread, moves the in-use item
 * to the front and hands the list to a BackPackItemAdapter, whose taps come back through
 * onItemBackPack. Picking a row other than the first closes the sheet, starts the matching play
 * activity with the item's id and asks the view model to finish the current screen.
 */
package com.cyrivia.bombprank.screen.backpack.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.ListItemBackPack
import com.cyrivia.bombprank.database.dataclass.LightSaber
import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.database.dataclass.TaserGun
import com.cyrivia.bombprank.database.dataclass.TimeBomb
import com.cyrivia.bombprank.databinding.BottomSheetChooseItemBackpackPlayBinding
import com.cyrivia.bombprank.extension.getPlayerHelperInBottomSheet
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackItemAdapter
import com.cyrivia.bombprank.screen.bomb.PlayBombActivity
import com.cyrivia.bombprank.screen.gun.GunActivity
import com.cyrivia.bombprank.screen.lightsaber.PlayLightSaberActivity
import com.cyrivia.bombprank.screen.taser.PlayTaserGunActivity
import com.cyrivia.bombprank.screen.viewmodel.BackPackViewModel
import com.cyrivia.bombprank.utils.PlayerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mCurrentLayout picks the host activity and the sheet's orientation, while mItemAny is the item
 * in use, matched against list entries by type and id and also passed to the adapter.
 */
class ItemBackPackBottomSheet(
    private val mChooseID: Int,
    private val mCurrentLayout: String,
    val mItemAny: Any
) : BottomSheetDialogFragment(),
    BackPackItemAdapter.OnItemBackPackListener {
    /**
     * Android recreates a shown sheet through this constructor after a rotation or a process
     * restore; without its screen and item that sheet closes, and the screen's button opens it
     * anew.
     */
    constructor() : this(-1, "", Unit)

    /**
     * Set in onCreateView and null before it; the activity casts in initData and every Intent
     * built in onItemBackPack rely on it.
     */
    var mContext: Context? = null
    var mBackPackAdapter: BackPackItemAdapter? = null
    private lateinit var mChooseItemBinding: BottomSheetChooseItemBackpackPlayBinding
    private var mBackPackVM: BackPackViewModel? = null
    private var mPlayerHelper: PlayerHelper? = null
    /**
     * Holds this sheet's own copy of the backpack in display order; the positions the adapter
     * reports index straight into it.
     */
    val mCurrentListItemBackPack = arrayListOf<Any>()
    /**
     * Sizing is redone on each start because the sheet's container view exists only once the
     * dialog is shown; if that view is missing, nothing is changed.
     */
    override fun onStart() {
        super.onStart()
        this.dialog?.let {
            val bottomSheet: View =
                it.findViewById<View>(R.id.design_bottom_sheet) ?: return
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
            val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
            val displayMetrics = resources.displayMetrics
            val height = displayMetrics.heightPixels
            // Integer arithmetic, so a 2401 px display gives a 1200 px sheet.
            val maxHeight = height * 1 / 2
            layoutParams.height = maxHeight
            bottomSheet.layoutParams = layoutParams
            // Expanding opens the sheet at the full half-screen height instead of the behaviour's
            // collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mContext = requireContext()
        mChooseItemBinding =
            BottomSheetChooseItemBackpackPlayBinding.inflate(inflater, container, false)
        return mChooseItemBinding.root
    }

    /**
     * initData must come first: it sets mPlayerHelper and mBackPackVM, which onItemBackPack later
     * dereferences with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        handleEvent()
    }

    private fun initData() {
        // Used only to play the selection sound when an item is tapped.
        mPlayerHelper = getPlayerHelperInBottomSheet()
        // Each layout name maps to the activity that hosts this sheet, so the context must be that
        // activity or the cast throws; a sheet recreated without its layout name closes.
        when (mCurrentLayout) {
            "PLAY_BOMB_SCREEN" -> {
                mBackPackVM = (mContext as PlayBombActivity).mBackPackPlayBombVM
            }
            "PLAY_SABER_SCREEN" -> {
                mBackPackVM = (mContext as PlayLightSaberActivity).getMBackPackPlaySaberVM()
            }
            "PLAY_TASERGUN_SCREEN" -> {
                mBackPackVM = (mContext as PlayTaserGunActivity).mBackPackPlayTaserGunVM
            }
            "PLAY_GUN_SCREEN" -> {
                mBackPackVM = (mContext as GunActivity).mBackPackPlayGunVM
            }
            else -> dismiss()
        }
    }
    private fun initView() {
        // The list and adapter are prepared on the IO dispatcher; the code touches views only
        // after control returns here on Main.
        lifecycleScope.launch(Dispatchers.Main) {
            // The fragment object outlives its view, so a recreated view would otherwise append a
            // second copy of the backpack.
            if (mCurrentListItemBackPack.isNotEmpty()) {
                mCurrentListItemBackPack.clear()
            }

            withContext(Dispatchers.IO) {
                // Copying lets the reordering below change only this sheet's list, not the shared
                // ListItemBackPack list.
                mCurrentListItemBackPack.addAll(ListItemBackPack.mListItemBackPack)
                // Move the item currently in use to the front of the list
                when (mItemAny) {
                    is RealGun -> {
                        val list = mCurrentListItemBackPack.filterIsInstance<RealGun>()

                        // Every RealGun is checked, unlike the other types, so a matching gun
                        // anywhere in the list is moved.
                        for (i in list.indices) {
                            if (list[i].id == mItemAny.id) {
                                val index =
                                    mCurrentListItemBackPack.indexOf(list[i])
                                // Example: [A, B, C] with C in use, index 2. add(0, C) gives [C,
                                // A, B, C], then removeAt(3) gives [C, A, B]. The + 1 accounts for
                                // the shift caused by the insert.
                                mCurrentListItemBackPack.add(0, list[i])
                                mCurrentListItemBackPack.removeAt(index + 1)
                            }
                        }
                    }
                    is TimeBomb -> {
                        val list = mCurrentListItemBackPack.filterIsInstance<TimeBomb>()
                        // Only the first TimeBomb is checked, so the in-use item is moved to the
                        // front only when it is also the first of its type; otherwise the order is
                        // kept. After a process restart the list is empty and holds none.
                        if (list.firstOrNull()?.id == mItemAny.id) {
                            val index =
                                mCurrentListItemBackPack.indexOf(list[0])
                            mCurrentListItemBackPack.add(0, list[0])
                            mCurrentListItemBackPack.removeAt(index + 1)
                        }
                    }
                    is LightSaber -> {
                        val list = mCurrentListItemBackPack.filterIsInstance<LightSaber>()
                        if (list.firstOrNull()?.id == mItemAny.id) {
                            val index =
                                mCurrentListItemBackPack.indexOf(list[0])
                            mCurrentListItemBackPack.add(0, list[0])
                            mCurrentListItemBackPack.removeAt(index + 1)
                        }
                    }
                    is TaserGun -> {
                        val list = mCurrentListItemBackPack.filterIsInstance<TaserGun>()
                        if (list.firstOrNull()?.id == mItemAny.id) {
                            val index =
                                mCurrentListItemBackPack.indexOf(list[0])
                            mCurrentListItemBackPack.add(0, list[0])
                            mCurrentListItemBackPack.removeAt(index + 1)
                        }
                    }
                }

                // Only built here; it is attached to the RecyclerView on Main below.
                mBackPackAdapter = BackPackItemAdapter(
                    mContext!!,
                    mCurrentListItemBackPack,
                    mItemAny,
                    this@ItemBackPackBottomSheet
                )
                Log.d("===>209252525", "mCurrentListItemBackPack: "+mCurrentListItemBackPack.toString())

            }
            // On the gun screen the list container is rotated 90 degrees, and only there is nested
            // scrolling left on.
            if (mCurrentLayout == "PLAY_GUN_SCREEN") {
                mChooseItemBinding.clLayoutListChooseItemBackPack.rotation = 90f
                mChooseItemBinding.rcvItemBackPack.isNestedScrollingEnabled = true
            } else
                mChooseItemBinding.rcvItemBackPack.isNestedScrollingEnabled = false

            mChooseItemBinding.rcvItemBackPack.adapter = mBackPackAdapter
        }
    }

    /**
     * Position 0 only closes the sheet, because that is where the in-use item is placed; choosing
     * it again starts nothing.
     */
    override fun onItemBackPack(position: Int, mItem: Any) {
        mPlayerHelper!!.playSound(R.raw.sound_choose_item_to_play, false)

        if (position != 0) {

            lifecycleScope.launch(Dispatchers.Main) {
                val intent = withContext(Dispatchers.IO) {
                    // The type of the tapped entry picks the activity; anything that is not a
                    // RealGun, TimeBomb or LightSaber is cast to TaserGun.
                    val intent = when (mCurrentListItemBackPack[position]) {
                        is RealGun -> {
                            Intent(mContext!!, GunActivity::class.java).apply {
                                putExtra(
                                    "ID_CURRENT_ITEM_PRANK",
                                    (mCurrentListItemBackPack[position] as RealGun).id
                                )
                            }

                        }
                        is TimeBomb -> {
                            Intent(mContext!!, PlayBombActivity::class.java).apply {
                                putExtra(
                                    "ID_CURRENT_ITEM_PRANK",
                                    (mCurrentListItemBackPack[position] as TimeBomb).id
                                )
                            }

                        }
                        is LightSaber -> {
                            Intent(mContext!!, PlayLightSaberActivity::class.java).apply {
                                putExtra(
                                    "ID_CURRENT_ITEM_PRANK",
                                    (mCurrentListItemBackPack[position] as LightSaber).id
                                )
                            }

                        }
                        else -> {
                            Intent(mContext!!, PlayTaserGunActivity::class.java).apply {
                                putExtra(
                                    "ID_CURRENT_ITEM_PRANK",
                                    (mCurrentListItemBackPack[position] as TaserGun).id
                                )
                            }

                        }
                    }
                    // Added for every choice, so the started activity can tell it was opened from
                    // the backpack.
                    intent.putExtra("FROM_BACKPACK", true)
                    return@withContext intent
                }
                // The sheet is closed before the new activity starts, and only after that is the
                // current screen told to finish through its view model.
                dismiss()
                startActivity(intent)
                mBackPackVM!!.setFinishScreen(true)
            }
        } else
            dismiss()
    }

    private fun handleEvent() {
    }
    override fun onDestroyView() {
        // Cancels the fragment's coroutine scope so an unfinished list build or launch does not
        // touch the binding after the view is gone.
        lifecycleScope.cancel()
        super.onDestroyView()
    }
}
