package com.cyrivia.bombprank.utils

import android.content.Context
import com.cyrivia.bombprank.MyApplication

/**
 * The chosen backgrounds and the backpack guide's flag are kept in the "GUN_SIMULATOR" preferences
 * under the Constants keys; the splash-ad and reload-guide flags last for the app session.
 */
object Settings {
    /**
     * Looked up on every access, so each read or write goes through the application's context of
     * that moment.
     */
    private val preferences
        get() = MyApplication.getContext().getSharedPreferences("GUN_SIMULATOR", Context.MODE_PRIVATE)

    /**
     * Plain fields, not preferences: they start over with each new process.
     */
    var isShowSplashAds = false

    var isFirstTimeReloadBullet = true

    /**
     * A missing key reads as "", never null; apply() writes in the background.
     */
    var bgGun: String
        get() = preferences.getString(Constants.BACKGROUND_GUN, "") ?: ""
        set(value) = preferences.edit().putString(Constants.BACKGROUND_GUN, value).apply()

    var bgTaserGun: String
        get() = preferences.getString(Constants.BACKGROUND_TASER_GUN, "") ?: ""
        set(value) = preferences.edit().putString(Constants.BACKGROUND_TASER_GUN, value).apply()

    var bgLightSaber: String
        get() = preferences.getString(Constants.BACKGROUND_LIGHT_SABER, "") ?: ""
        set(value) = preferences.edit().putString(Constants.BACKGROUND_LIGHT_SABER, value).apply()

    /**
     * Reads true until something stores false, so a fresh install shows the guide.
     */
    var isFirstTimeAddItemInListBackPack: Boolean
        get() = preferences.getBoolean(Constants.FIRST_TIME_ADD_ITEM_IN_LIST_BACKPACK, true)
        set(value) = preferences.edit().putBoolean(Constants.FIRST_TIME_ADD_ITEM_IN_LIST_BACKPACK, value).apply()
}
