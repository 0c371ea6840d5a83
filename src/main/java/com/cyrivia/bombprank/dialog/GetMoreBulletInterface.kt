/*
 * Host callbacks for the bullet dialog; GetMoreBullet invokes only onButtonWatchAdsListener.
 */
package com.cyrivia.bombprank.dialog

interface GetMoreBulletInterface {
    fun onButtonCloseListener()
    fun onButtonGetPremiumListener()
    fun onButtonWatchAdsListener()
}
