package com.cyrivia.bombprank.screen.gun

import android.content.Context
import com.cyrivia.bombprank.screen.premium.BillingClientSetup

// Loads the state of the current gun from the intent and the database
internal suspend fun GunActivity.loadGunState() {
    // check whether the user accesses the GunActivity from the "Backpack" screen or not
    mIsFromBackPack = intent.getBooleanExtra("FROM_BACKPACK", false)

    // id of the current gun
    mCurrentIdRealGun = intent.getIntExtra("ID_CURRENT_ITEM_PRANK", -1)

    // look up the gun and set the number of bullets
    mRealGun = dbHelper.getItemRealGunById(mCurrentIdRealGun)
    // if the player upgrade to VIP
    mBulletCount = if (BillingClientSetup.isUpgraded(this)) {
        // Upgraded players get 9999 bullets in place of the gun's stored count.
        9999
    } else {
        // Throws if no gun matches the id, including the -1 used when the extra is missing.
        mRealGun.numberBullet
    }

}
