package com.cyrivia.bombprank.screen.premium

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The billing client, and premium as the subscription's expiry time that a purchase stores
 * (seconds, in the app's own preferences). Premium holds while that time is in the future.
 */
object BillingClientSetup {
    private const val TIME_UPGRADE = "TIME_UPGRADE"

    @JvmStatic
    fun getInstance(context: Context, listener: PurchasesUpdatedListener): BillingClient =
        BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build()

    /** Stores when premium ends, in seconds. */
    @JvmStatic
    fun updateTimeUpgrade(context: Context, expirySeconds: Long) {
        // Stored in a preferences file named after the package. apply writes it in the background.
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putLong(TIME_UPGRADE, expirySeconds).apply()
    }

    @JvmStatic
    fun isUpgraded(context: Context): Boolean =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getLong(TIME_UPGRADE, 0) > System.currentTimeMillis() / 1000
}
