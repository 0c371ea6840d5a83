package com.cyrivia.bombprank

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.BillingStandIn
import com.cyrivia.bombprank.database.BombPrankDatabase
import com.google.android.gms.ads.AdsStandIn
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * The host's part that Android does and Robolectric leaves to the test, and a clean start for the
 * process-wide state that outlives one test in Robolectric's shared class loader.
 */
object TestHost {
    fun reset() {
        // Android opens every bundled sound and video; Robolectric's player needs media info first.
        // Each lasts an hour: Robolectric's player spins once a looping one ends beside another.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        AdsStandIn.reset()
        BillingStandIn.reset()
        // Each test has a fresh data folder: the database singleton must not keep the last one's.
        val instance = BombPrankDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as BombPrankDatabase?)?.close()
        instance.set(null, null)
    }

    /** Runs the main looper (and its clock) until [done] holds, letting background work finish. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /** Runs what the main looper holds now. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The next activity that the app started (waiting for it), or fails. */
    fun nextStarted(from: Activity): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Starts and resumes the activity that [intent] names, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        val component = intent.component
        assertNotNull("no explicit activity in $intent", component)
        val type = Class.forName(component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
