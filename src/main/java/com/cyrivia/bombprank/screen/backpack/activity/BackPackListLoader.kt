/*
 * Fills the six backpack item lists from the database helper, then creates an adapter with its own
 * click listener for each list that ended up non-empty. All lists are filled before any adapter is
 * built, so each adapter receives a list that already holds its items.
 */
package com.cyrivia.bombprank.screen.backpack.activity

import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackLightSaberAdapter
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackRealGunAdapter
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackTaserGunAdapter
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackTimeBombAdapter

/**
 * Each list is cleared before refilling, so calling this again replaces the contents instead of
 * appending duplicates. Every call reads dbHelper, so it must be set before this runs.
 */
fun BackPackActivity.loadBackPackLists() {
    mListRifle.clear()
    // Rifle and sniper lists query the same rifle type and differ only in the second flag, true
    // here and false for mListSnipe; the pistol query uses this rifle call's flags with the pistol
    // type.
    mListRifle.addAll(
        dbHelper.getAllItemRealGunSaved(
            true, true, getString(R.string.txt_type_real_gun_rifle)
        )
    )
    mListSnipe.clear()
    mListSnipe.addAll(
        dbHelper.getAllItemRealGunSaved(
            true, false, getString(R.string.txt_type_real_gun_rifle)
        )
    )
    mListPistol.clear()
    mListPistol.addAll(
        dbHelper.getAllItemRealGunSaved(
            true, true, getString(R.string.txt_type_real_gun_pistol)
        )
    )
    mListTimeBomb.clear()
    mListTimeBomb.addAll(dbHelper.getAllItemTimeBombSaved(true))
    mListLightSaber.clear()
    mListLightSaber.addAll(dbHelper.getAllItemLightSaberSaved(true))
    mListTaserGun.clear()
    mListTaserGun.addAll(dbHelper.getAllItemTaserGunSaved(true))

    // An adapter is built only for a non-empty list; an empty list leaves its adapter field
    // holding whatever value it held before.
    if (mListRifle.isNotEmpty()) {
        mRifleAdapter = BackPackRealGunAdapter(this, mListRifle, RifleItemClickListener(this))
    }
    if (mListSnipe.isNotEmpty()) {
        mSnipeAdapter = BackPackRealGunAdapter(this, mListSnipe, SnipeItemClickListener(this))
    }
    if (mListPistol.isNotEmpty()) {
        mPistolAdapter = BackPackRealGunAdapter(this, mListPistol, PistolItemClickListener(this))
    }
    if (mListTimeBomb.isNotEmpty()) {
        mTimeBombAdapter = BackPackTimeBombAdapter(this, mListTimeBomb, BombItemClickListener(this))
    }
    if (mListLightSaber.isNotEmpty()) {
        mLightSaberAdapter =
            BackPackLightSaberAdapter(this, mListLightSaber, SaberItemClickListener(this))
    }
    if (mListTaserGun.isNotEmpty()) {
        mTaserGunAdapter = BackPackTaserGunAdapter(this, mListTaserGun, TaserGunItemClickListener(this))
    }
}
