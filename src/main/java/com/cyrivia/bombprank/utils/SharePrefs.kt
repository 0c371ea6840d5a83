/*
 * Reads the ads flag from preferences named after the package, defaulting to true when unset.
 */
package com.cyrivia.bombprank.utils

import android.content.Context

object SharePrefs {
    fun isEnableAds(context: Context): Boolean =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getBoolean("ENABLE_ADS", true)
}
