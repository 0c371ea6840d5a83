/*
 * Marks every item picked for deletion in the backpack as no longer saved. Six adapters each keep
 * their own selected-delete list. For each adapter that exists and has a non-empty list, every
 * entry's id is passed with false to the database call for its item kind. Only the saved flags are
 * written here; the selection lists and adapters are left unchanged.
 */
package com.cyrivia.bombprank.screen.backpack.activity

internal fun BackPackActivity.deleteSelectedItems() {
    if (mRifleAdapter != null && mRifleAdapter!!.mListRealGunSelectedDelete.isNotEmpty()) {
        for (k in 0 until mRifleAdapter!!.mListRealGunSelectedDelete.size) {
            // Throws UninitializedPropertyAccessException if dbHelper is not set yet, but only when
            // at least one item is selected.
            dbHelper.updateItemRealGunSaved(
                mRifleAdapter!!.mListRealGunSelectedDelete[k].id,
                false
            )
        }
    }
    // Snipe and pistol selections use the same real-gun call as rifles, keyed only by id.
    if (mSnipeAdapter != null && mSnipeAdapter!!.mListRealGunSelectedDelete.isNotEmpty()) {
        for (k in 0 until mSnipeAdapter!!.mListRealGunSelectedDelete.size) {
            dbHelper.updateItemRealGunSaved(
                mSnipeAdapter!!.mListRealGunSelectedDelete[k].id,
                false
            )
        }
    }
    if (mPistolAdapter != null && mPistolAdapter!!.mListRealGunSelectedDelete.isNotEmpty()) {
        for (k in 0 until mPistolAdapter!!.mListRealGunSelectedDelete.size) {
            dbHelper.updateItemRealGunSaved(
                mPistolAdapter!!.mListRealGunSelectedDelete[k].id,
                false
            )
        }
    }
    // Bombs, sabers and tasers each read their own list field and use their own update call.
    if (mTimeBombAdapter != null && mTimeBombAdapter!!.mListBombSelectedDelete.isNotEmpty()) {
        for (k in 0 until mTimeBombAdapter!!.mListBombSelectedDelete.size) {
            dbHelper.updateItemTimeBombSaved(
                mTimeBombAdapter!!.mListBombSelectedDelete[k].id,
                false
            )
        }
    }
    if (mLightSaberAdapter != null && mLightSaberAdapter!!.mListSaberSelectedDelete.isNotEmpty()) {
        for (k in 0 until mLightSaberAdapter!!.mListSaberSelectedDelete.size) {
            dbHelper.updateItemLightSaberSaved(
                mLightSaberAdapter!!.mListSaberSelectedDelete[k].id,
                false
            )
        }
    }

    if (mTaserGunAdapter != null && mTaserGunAdapter!!.mListTaserSelectedDelete.isNotEmpty()) {
        for (k in 0 until mTaserGunAdapter!!.mListTaserSelectedDelete.size) {
            dbHelper.updateItemTaserGunSaved(
                mTaserGunAdapter!!.mListTaserSelectedDelete[k].id,
                false
            )
        }
    }
}
