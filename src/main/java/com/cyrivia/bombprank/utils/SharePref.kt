/*
 * Stores and reads int values by key in the app-private preferences file named "GUN_SIMULATOR".
 */
package com.cyrivia.bombprank.utils

import android.content.Context
import android.content.SharedPreferences

class SharePref(var context: Context) {

    private var mSharedPreferences: SharedPreferences = context.getSharedPreferences(
        "GUN_SIMULATOR",
        Context.MODE_PRIVATE
    )


    fun getIntDefault(key: String, defaultValue: Int): Int {
        return mSharedPreferences.getInt(key, defaultValue)
    }

    fun putInt(key: String, value: Int) {
        val editor = mSharedPreferences.edit()
        editor.putInt(key, value)
        // apply writes to disk in the background, but getIntDefault sees the new value at once.
        editor.apply()
    }
}
