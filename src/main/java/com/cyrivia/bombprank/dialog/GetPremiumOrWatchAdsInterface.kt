/*
 * Callbacks from GetPremiumOrWatchAds; the watch-ads one receives the position given to setPos.
 */
package com.cyrivia.bombprank.dialog

interface GetPremiumOrWatchAdsInterface {
    fun onButtonWatchAdsClickListener(position: Int)
    fun onButtonGetPremiumClickListener()
}
