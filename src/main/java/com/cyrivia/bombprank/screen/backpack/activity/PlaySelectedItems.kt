/*
 * Sorts the items picked for play, stores that order in a shared list and opens the screen for the
 * first item. On the IO dispatcher it sorts mListItemToPlay into
 * ListItemBackPack.mListItemBackPack, a field of a shared object, and builds an intent from the
 * first item's class. Back on the calling coroutine it refreshes the layout of each played item,
 * clears the selection, disables the start button and starts the intent. mListItemToPlay must hold
 * at least one item, because index 0 is read without a check.
 */
package com.cyrivia.bombprank.screen.backpack.activity

import android.content.Intent
import android.util.Log

import androidx.core.content.ContextCompat

import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.ListItemBackPack
import com.cyrivia.bombprank.database.dataclass.LightSaber
import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.database.dataclass.TaserGun
import com.cyrivia.bombprank.database.dataclass.TimeBomb
import com.cyrivia.bombprank.screen.bomb.PlayBombActivity
import com.cyrivia.bombprank.screen.gun.GunActivity
import com.cyrivia.bombprank.screen.lightsaber.PlayLightSaberActivity
import com.cyrivia.bombprank.screen.taser.PlayTaserGunActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BackPackActivity.playSelectedItems() {
    val intent = withContext(Dispatchers.IO) {
        // Items are grouped by class in the order RealGun, TimeBomb, LightSaber, TaserGun; an
        // object of none of these classes gets index -1 and sorts first. For example, a TimeBomb
        // (index 1) against a RealGun (index 0) compares 1 to 0, so the gun comes first.
        val comparator = Comparator<Any> { first, second ->
            val sortCriteria = listOf(
                RealGun::class,
                TimeBomb::class,
                LightSaber::class,
                TaserGun::class
            )

            val i1 = sortCriteria.indexOfFirst { it.isInstance(first) }
            val i2 = sortCriteria.indexOfFirst { it.isInstance(second) }

            if (i1 == i2) {
                // Only two RealGuns get a tie-break. Rifle type ranks 1, pistol 2 and any other
                // type 99; equal types then put burst-capable guns before single-shot ones. So a
                // non-burst rifle comes before a burst pistol (1 vs 2), and of two rifles the
                // burst one leads.
                if (first is RealGun && second is RealGun) {
                    // Xác định thứ tự của RealGun theo loại (rifle và pistol)
                    val typeOrder =
                        mapOf(
                            getString(R.string.txt_type_real_gun_rifle) to 1,
                            getString(R.string.txt_type_real_gun_pistol) to 2
                        )
                    val n1 = typeOrder[first.type] ?: 99
                    val n2 = typeOrder[second.type] ?: 99
                    var compare = n1.compareTo(n2)

                    if (compare == 0) {
                        // So sánh khả năng bắn burst nếu có
                        val burstOrder = mapOf(true to 1, false to 2)
                        val b1 = burstOrder[first.isHasBurstMode] ?: 99
                        val b2 = burstOrder[second.isHasBurstMode] ?: 99
                        compare = b1.compareTo(b2)
                    }

                    return@Comparator compare
                }
            }
            // So sánh theo thứ tự loại
            return@Comparator i1.compareTo(i2)
        }

        // Sắp xếp danh sách theo comparator
        ListItemBackPack.mListItemBackPack = emptyList()
        // The shared list is replaced by a sorted copy, and mListItemToPlay keeps its own order
        // until it is cleared below.
        ListItemBackPack.mListItemBackPack = mListItemToPlay.sortedWith(comparator)

        // The first sorted item alone picks the activity, and its id goes under
        // ID_CURRENT_ITEM_PRANK. The else branch casts to TaserGun, so it relies on the list
        // holding only the four known classes.
        val intent: Intent =
            when (ListItemBackPack.mListItemBackPack[0]) {
                is RealGun -> {
                    Intent(
                        this@playSelectedItems,
                        GunActivity::class.java
                    ).apply {
                        putExtra(
                            "ID_CURRENT_ITEM_PRANK",
                            (ListItemBackPack.mListItemBackPack[0] as RealGun).id
                        )
                    }
                }

                is TimeBomb -> {
                    Intent(
                        this@playSelectedItems,
                        PlayBombActivity::class.java
                    ).apply {
                        putExtra(
                            "ID_CURRENT_ITEM_PRANK",
                            (ListItemBackPack.mListItemBackPack[0] as TimeBomb).id
                        )
                    }
                }

                is LightSaber -> {
                    Intent(
                        this@playSelectedItems,
                        PlayLightSaberActivity::class.java
                    ).apply {
                        putExtra(
                            "ID_CURRENT_ITEM_PRANK",
                            (ListItemBackPack.mListItemBackPack[0] as LightSaber).id
                        )
                    }
                }

                else -> {
                    Intent(
                        this@playSelectedItems,
                        PlayTaserGunActivity::class.java
                    ).apply {
                        putExtra(
                            "ID_CURRENT_ITEM_PRANK", (ListItemBackPack.mListItemBackPack[0] as TaserGun).id
                        )
                    }
                }
            }
        // apply returns the same intent, which makes it the value withContext hands back.
        intent.apply { putExtra("FROM_BACKPACK", true) }
    }

    Log.d("===>209252525", "mList play: ${ListItemBackPack.mListItemBackPack.size}")
    Log.d("===>209252525", "mList play: ${ListItemBackPack.mListItemBackPack}")

    // This runs after the IO block, on the caller's dispatcher. Each item's position is found with
    // indexOf in the list it came from, which gives -1 if the item is absent.
    for (i in ListItemBackPack.mListItemBackPack.indices) {
        when (ListItemBackPack.mListItemBackPack[i]) {
            is RealGun -> {
                when ((ListItemBackPack.mListItemBackPack[i] as RealGun).type) {
                    // Unlike the sort, this checks pistol type first and then splits the other
                    // guns by burst mode: burst-capable guns go to the rifle list and the rest to
                    // the snipe list.
                    getString(R.string.txt_type_real_gun_pistol) -> {
                        updateLayoutPistol(mListPistol.indexOf(ListItemBackPack.mListItemBackPack[i]))
                    }

                    else -> {
                        if ((ListItemBackPack.mListItemBackPack[i] as RealGun).isHasBurstMode) {
                            updateLayoutRifle(mListRifle.indexOf(ListItemBackPack.mListItemBackPack[i]))
                        } else {
                            updateLayoutSnipe(mListSnipe.indexOf(ListItemBackPack.mListItemBackPack[i]))
                        }
                    }
                }
            }

            is TimeBomb -> {
                updateLayoutBomb(mListTimeBomb.indexOf(ListItemBackPack.mListItemBackPack[i]))
            }

            is LightSaber -> {
                updateLayoutLightSaber(mListLightSaber.indexOf(ListItemBackPack.mListItemBackPack[i]))
            }

            is TaserGun -> {
                updateLayoutTaserGun(mListTaserGun.indexOf(ListItemBackPack.mListItemBackPack[i]))
            }
        }
    }
    // The selection and start button are reset before the activity starts: tag 0, disabled,
    // unselected and shown in the empty colour.
    mListItemToPlay.clear()
    mBackPackBinding.tvFuncStartPlay.apply {
        tag = 0
        isEnabled = false
        isSelected = false
        setTextColor(ContextCompat.getColor(this@playSelectedItems, R.color.color_empty))
    }
    startActivity(intent)
}
