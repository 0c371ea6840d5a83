package com.cyrivia.bombprank.ads

/** Told by AdsManager how a full-screen ad goes. */
interface AdsListener {
    /** The ad is closed, or none was shown: the screen goes on. */
    fun onAdDismissed()

    /** An ad is about to show: the screen may show its loading view meanwhile. */
    fun onWaitAds()
}
