/*
 * Drives the home, settings and premium screens under Robolectric by clicking their real views,
 * then reads which activity each click started, what extras it carried and what was written to
 * preferences or billing. Every test begins from TestHost.reset(), and screens are built through
 * the full setup so their listeners exist before the first click. Subscription prices and
 * purchases come from what is registered with BillingStandIn. The premium tests therefore register
 * plans first, then run the looper until the price text has been filled in.
 */
package com.cyrivia.bombprank.screen.home

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.TestHost
import com.cyrivia.bombprank.screen.backpack.activity.BackPackActivity
import com.cyrivia.bombprank.screen.bomb.TimeBombListActivity
import com.cyrivia.bombprank.screen.crack.CrackScreenActivity
import com.cyrivia.bombprank.screen.electric.ElectricTouchListActivity
import com.cyrivia.bombprank.screen.gun.RealGunListActivity
import com.cyrivia.bombprank.screen.language.LanguageActivity
import com.cyrivia.bombprank.screen.lightsaber.LightSaberListActivity
import com.cyrivia.bombprank.screen.premium.BillingClientSetup
import com.cyrivia.bombprank.screen.premium.PremiumActivity
import com.cyrivia.bombprank.screen.settings.SettingsActivity
import com.cyrivia.bombprank.screen.splash.SplashActivity
import com.cyrivia.bombprank.screen.taser.TaserGunActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Utils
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home, Settings and Premium, as the user reaches them. */
@RunWith(RobolectricTestRunner::class)
class HomeSettingsPremiumTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestHost.reset()

    /**
     * Reads the component class of the next activity started from the given screen; the !! fails
     * the test if that intent has no explicit component.
     */
    private fun started(from: android.app.Activity) = TestHost.nextStarted(from).component!!.className

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * click listeners and the menu music are live.
     */
    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun homeTilesOpenTheirListsWithTheMusicPaused() {
        val home = home()
        val menu = home.findViewById<RecyclerView>(R.id.rvMenuHome)!!
        // The menu adapter is attached after setup returns, so the looper runs until it exists
        // before any row is looked up.
        TestHost.idleUntil { menu.adapter != null }
        assertTrue("the menu music plays", home.mPlayerHelper!!.isPlay)
        // The order of this list is the order of the home menu rows, positions 0 to 5; each entry
        // is compared with what the tile at that position starts.
        val lists = listOf(TimeBombListActivity::class.java, RealGunListActivity::class.java,
            LightSaberListActivity::class.java, ElectricTouchListActivity::class.java,
            CrackScreenActivity::class.java, TaserGunActivity::class.java)
        lists.forEachIndexed { position, list ->
            menu.scrollToPosition(position)
            TestHost.idleUntil { menu.findViewHolderForAdapterPosition(position) != null }
            menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // Checked after every tile, so each click must pause the music, not only the first.
            assertFalse(home.mPlayerHelper!!.isPlay)
            assertEquals(list.name, started(home))
        }
    }

    @Test
    fun homeToolbarOpensSettingsPremiumAndBackpackAndBackLeaves() {
        val home = home()
        home.findViewById<ImageView>(R.id.btnSetting)!!.performClick()
        assertEquals(SettingsActivity::class.java.name, started(home))
        home.findViewById<ImageView>(R.id.btnPremium)!!.performClick()
        assertEquals(PremiumActivity::class.java.name, started(home))
        home.findViewById<ImageView>(R.id.btnMyBackPack)!!.performClick()
        assertEquals(BackPackActivity::class.java.name, started(home))
        @Suppress("DEPRECATION")
        home.onBackPressed()
        // Back on home finishes the activity instead of opening another screen.
        assertTrue(home.isFinishing)
    }

    @Test
    fun theNotificationsFourButtonsOpenTheSplashWithTheirScreen() {
        val manager = app.getSystemService(NotificationManager::class.java)
        home()
        // The first home screen, built before POST_NOTIFICATIONS is granted, must post nothing;
        // the second, built after the grant, must post exactly one, which single() enforces.
        assertTrue("no notification without the grant", shadowOf(manager).allNotifications.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        home()
        val notification = shadowOf(manager).allNotifications.single()
        // Applying the notification's RemoteViews into a real FrameLayout yields views whose
        // clicks fire the buttons' intents, which are recorded as activities started from the
        // application.
        val views = notification.contentView.apply(app, FrameLayout(app))
        listOf(R.id.btnTimerBomb to Constants.TIME_BOMB, R.id.btnCrackScreen to Constants.CRACK,
            R.id.btnGun to Constants.GUN, R.id.btnTaserGun to Constants.TASER_GUN).forEach { (button, screen) ->
            views.findViewById<View>(button)!!.performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(SplashActivity::class.java.name, intent.component!!.className)
            // The -1 default makes a missing TYPE_SCREEN extra fail against every Constants screen
            // value checked here.
            assertEquals(screen, intent.getIntExtra(Constants.TYPE_SCREEN, -1))
        }
    }

    @Test
    fun settingsRowsStartWhatTheyShould() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        fun click(id: Int) = settings.findViewById<View>(id)!!.performClick()

        click(R.id.btnPremium)
        assertEquals(PremiumActivity::class.java.name, started(settings))

        click(R.id.btnLanguage)
        val language = TestHost.nextStarted(settings)
        assertEquals(LanguageActivity::class.java.name, language.component!!.className)
        assertTrue(language.getBooleanExtra(Constants.FROM_HOME, false))

        // An activity that handles ACTION_SENDTO with the mailto scheme is registered so the
        // feedback intent resolves; the next test leaves it out to reach the no-mail path.
        val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        click(R.id.btnFeedback)
        val feedback = TestHost.nextStarted(settings)
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("mailto", feedback.data!!.scheme)
        assertEquals(listOf(settings.getString(R.string.email_feedback)),
            feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(settings.getString(R.string.txt_help_to_improve_us_email_subject),
            feedback.getStringExtra(Intent.EXTRA_SUBJECT))
        // The mail body must equal Utils.getSystemInfo for the same activity within this run.
        assertEquals(Utils.getSystemInfo(settings), feedback.getStringExtra(Intent.EXTRA_TEXT))

        click(R.id.btnShare)
        val chooser = TestHost.nextStarted(settings)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName,
            share.getStringExtra(Intent.EXTRA_TEXT))

        click(R.id.btnPrivacy)
        val privacy = TestHost.nextStarted(settings)
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(Constants.LINK_PRIVACY, privacy.dataString)
    }

    @Test
    fun feedbackWithoutAMailAppShowsANotice() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // With activity checking on, starting an intent that nothing resolves throws instead of
        // being recorded, so the screen must catch it and show the no-mail toast.
        shadowOf(app).checkActivities(true)
        settings.findViewById<View>(R.id.btnFeedback)!!.performClick()
        assertEquals(settings.getString(R.string.txt_no_mail_found), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(settings).nextStartedActivity)
    }

    @Test
    fun theRatingDialogsStarsDecideBetweenTheStoreAndThanks() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val prefs = app.getSharedPreferences("GUN_SIMULATOR", Context.MODE_PRIVATE)
        // Opens a fresh rating dialog, checks that its rate button starts disabled, clicks the
        // star at index stars - 1 (2 picks ivStar2) and presses rate; the dialog is returned so
        // the caller can check whether it closed.
        fun rate(stars: Int): android.app.Dialog {
            settings.findViewById<View>(R.id.btnRate)!!.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            val rate = dialog.findViewById<TextView>(R.id.btnRatingApp)!!
            assertFalse("no rating before a star is chosen", rate.isEnabled)
            dialog.findViewById<View>(listOf(R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5)[stars - 1])!!
                .performClick()
            rate.performClick()
            return dialog
        }

        // Two stars close the dialog with the thanks toast, open no store page and still set
        // KEY_IS_RATING in the GUN_SIMULATOR preferences; five stars instead open the market page
        // for this package.
        assertFalse(rate(2).isShowing)
        assertEquals(settings.getString(R.string.txt_content_good), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(settings).nextStartedActivity)
        assertTrue(prefs.getBoolean(Constants.KEY_IS_RATING, false))

        rate(5)
        assertEquals("market://details?id=" + app.packageName, TestHost.nextStarted(settings).dataString)

        settings.findViewById<View>(R.id.btnRate)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnMaybeLater)!!.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Three subscription products with their prices; the first premium screen in the next test is
     * built before this call, to show the unregistered case.
     */
    private fun registerPlans() {
        BillingStandIn.registerProduct("bombprank_sub_week", "$1.99")
        BillingStandIn.registerProduct("bombprank_sub_month", "$4.99")
        BillingStandIn.registerProduct("bombprank_sub_year", "$29.99")
    }

    @Test
    fun premiumUnpaidShowsNoPriceAndStaysUnpaid() {
        val bare = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        TestHost.idle()
        // With no product registered, the month price keeps the placeholder string instead of a
        // price.
        assertEquals(bare.getString(R.string.txt_payment_per_month), bare.findViewById<TextView>(R.id.tvMonthPrice)!!.text)

        registerPlans()
        val controller = Robolectric.buildActivity(PremiumActivity::class.java).setup()
        val premium = controller.get()
        val month = premium.findViewById<TextView>(R.id.tvMonthPrice)!!
        // Each price is shown as the registered price, a slash and the localized unit, for example
        // "$4.99/" followed by txt_month.
        TestHost.idleUntil { month.text == "$4.99/" + premium.getString(R.string.txt_month) }
        assertEquals("$1.99/" + premium.getString(R.string.txt_weekly),
            premium.findViewById<TextView>(R.id.tvWeeklyPricePre)!!.text)
        assertEquals("$29.99/" + premium.getString(R.string.txt_yearly),
            premium.findViewById<TextView>(R.id.tvYearlyPrices)!!.text)
        // No purchase is registered here, so subscribing leaves the app not upgraded and starts no
        // screen.
        premium.findViewById<View>(R.id.btnSubscribeNow)!!.performClick()
        TestHost.idle()
        assertFalse(BillingClientSetup.isUpgraded(app))
        assertNull(shadowOf(premium).nextStartedActivity)

        premium.findViewById<View>(R.id.btnExits)!!.performClick()
        assertTrue(premium.isFinishing)

        // once closed, its auto-scrolling strip stops growing
        val strip = premium.findViewById<RecyclerView>(R.id.rvPremium)!!.adapter!!
        // The adapter and its item count are taken before destroy, then 30 s of looper time pass;
        // an unchanged count shows that the scrolling stopped with the screen.
        controller.destroy()
        val items = strip.itemCount
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30))
        assertEquals(items, strip.itemCount)
    }

    @Test
    fun aPurchaseStoresTheMonthsExpiryOpensHomeAndIsConsumedOnReturn() {
        registerPlans()
        BillingStandIn.registerPurchase("bombprank_sub_month")
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        // A price starting with "$" shows the products are loaded before subscribe is pressed.
        TestHost.idleUntil { premium.findViewById<TextView>(R.id.tvMonthPrice)!!.text.startsWith("$") }
        // Taken in seconds, because the stored expiry is compared in seconds.
        val before = System.currentTimeMillis() / 1000
        premium.findViewById<View>(R.id.btnSubscribeNow)!!.performClick()
        assertEquals(HomeActivity::class.java.name, started(premium))
        assertTrue(premium.isFinishing)
        assertTrue(BillingClientSetup.isUpgraded(app))
        val expiry = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getLong("TIME_UPGRADE", 0)
        // A month is stored as 30 days ahead, 30 × 86400 = 2592000 seconds after the click, with
        // up to 5 s allowed for the time the click takes.
        assertTrue(expiry - before in 2592000..2592000 + 5)

        // the premium screen opened again handles the purchase it finds
        Robolectric.buildActivity(PremiumActivity::class.java).setup()
        TestHost.idle()
        val owned = ArrayList<Purchase>()
        // A separate client is connected only to query owned subscriptions, so its purchase
        // listener does nothing.
        val client = BillingClientSetup.getInstance(app) { _, _ -> }
        var queried = false
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                ) { _, list -> owned.addAll(list); queried = true }
            }

            override fun onBillingServiceDisconnected() {}
        })
        // The query answers asynchronously, so the looper runs until its callback sets queried; an
        // empty list shows the purchase is no longer owned after the second premium screen handled
        // it.
        TestHost.idleUntil { queried }
        assertTrue(owned.isEmpty())
    }
}
