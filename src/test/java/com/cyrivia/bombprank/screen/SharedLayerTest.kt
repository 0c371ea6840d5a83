package com.cyrivia.bombprank.screen

import android.content.Intent
import com.cyrivia.bombprank.TestHost
import com.cyrivia.bombprank.ads.RewardAdsManager
import com.cyrivia.bombprank.screen.home.HomeActivity
import com.cyrivia.bombprank.screen.premium.BillingClientSetup
import com.cyrivia.bombprank.screen.premium.PremiumActivity
import com.cyrivia.bombprank.screen.settings.SettingsActivity
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The layer every screen stands on: premium, the interstitial before the next screen, rewarded ads. */
@RunWith(RobolectricTestRunner::class)
class SharedLayerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestHost.reset()

    @Test
    fun premiumHoldsOnlyUntilTheStoredExpiry() {
        assertFalse(BillingClientSetup.isUpgraded(app))
        val now = System.currentTimeMillis() / 1000
        BillingClientSetup.updateTimeUpgrade(app, now + 3600)
        assertTrue(BillingClientSetup.isUpgraded(app))
        BillingClientSetup.updateTimeUpgrade(app, now - 1)
        assertFalse(BillingClientSetup.isUpgraded(app))
    }

    @Test
    fun showAdsGoesOnToTheNextScreenWhenNoAdFills() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        screen.showAds(Intent(screen, PremiumActivity::class.java))
        assertEquals(PremiumActivity::class.java.name, TestHost.nextStarted(screen).component!!.className)
        assertFalse(screen.isFinishing)
        screen.showAds(null, true)
        TestHost.idleUntil { screen.isFinishing }
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aRewardedAdOpensItsScreenOnlyWhenWatched() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        screen.showRewardAds(Intent(screen, HomeActivity::class.java))
        TestHost.idle()
        assertNull("a failed load opens nothing", shadowOf(screen).nextStartedActivity)

        AdsStandIn.fillNextLoad()
        screen.showRewardAds(Intent(screen, HomeActivity::class.java))
        assertEquals(HomeActivity::class.java.name, TestHost.nextStarted(screen).component!!.className)
    }

    @Test
    fun theEarnedRewardReachesItsListener() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val earned = ArrayList<RewardItem>()
        val listener = OnUserEarnedRewardListener { earned.add(it) }
        RewardAdsManager.showRewardAds(screen, listener, screen)
        TestHost.idle()
        assertTrue(earned.isEmpty())
        AdsStandIn.fillNextLoad()
        RewardAdsManager.showRewardAds(screen, listener, screen)
        TestHost.idleUntil { earned.isNotEmpty() }
    }
}
