/*
 * Walks the launch path with Robolectric. The splash seeds the tables once and routes to Language,
 * Home or a list screen picked by an extra, and Language saves the chosen locale and opens Intro
 * or Home. Intro's pages lead to Welcome, which opens Permission or Home depending on the
 * notification grant, and coming back after the process stops opens WelcomeBack with the app-open
 * ad. setUp clears process-wide state through TestHost and fixes two static switches, so each test
 * starts from the same path. Every hop is read with TestHost.nextStarted, which runs the main
 * looper until the screen under test starts an activity.
 */
package com.cyrivia.bombprank.screen

import android.Manifest
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.cyrivia.bombprank.MyApplication
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.TestHost
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.ads.welcomeback.WelcomeBackActivity
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.screen.bomb.TimeBombListActivity
import com.cyrivia.bombprank.screen.crack.CrackScreenActivity
import com.cyrivia.bombprank.screen.gun.RealGunListActivity
import com.cyrivia.bombprank.screen.home.HomeActivity
import com.cyrivia.bombprank.screen.intro.IntroActivity
import com.cyrivia.bombprank.screen.language.LanguageActivity
import com.cyrivia.bombprank.screen.splash.SplashActivity
import com.cyrivia.bombprank.screen.taser.TaserGunActivity
import com.cyrivia.bombprank.screen.welcome.WelcomeActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Utils
import com.google.android.gms.ads.AdsStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the launcher to Home, as the app joins its screens. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun setUp() {
        TestHost.reset()
        // With this switch on, Welcome opens Permission while POST_NOTIFICATIONS is not granted,
        // as the Welcome test below shows.
        Constants.IsShowPermissionScreen = true
        // Style 0 is the intro whose first Next only turns the page; one test sets 1, and this
        // puts it back for the next test.
        AdsManager.styleIntro = 0
    }

    /**
     * The default intent carries no TYPE_SCREEN extra, so the splash routes by the language flag
     * alone.
     */
    private fun splash(intent: Intent = Intent(app, SplashActivity::class.java)): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    /**
     * The same preferences file that Settings uses; the language keys are read from it.
     */
    private fun prefs() = app.getSharedPreferences("GUN_SIMULATOR", Context.MODE_PRIVATE)

    @Test
    fun firstRunSeedsEveryTableOnceAndOpensLanguage() {
        val first = splash()
        assertEquals(LanguageActivity::class.java.name, TestHost.nextStarted(first).component!!.className)
        assertTrue(first.isFinishing)
        val db = DBHelper(app)
        val sizes = listOf(db.getSizeItemTimeBomb(), db.getSizeItemTaserGun(), db.getSizeItemLightSaber(),
            db.getSizeItemCrackScreen(), db.getSizeItemRealGun(), db.getSizeItemElectricTouch())
        // Row counts in the order listed: 10 time bombs, 7 taser guns, 5 light sabers, 8 crack
        // screens, 21 real guns and 12 electric touches.
        assertEquals(listOf(10, 7, 5, 8, 21, 12), sizes)
        // the seed links follow the domain Remote Config gives
        assertTrue(db.getAllItemTimeBomb()[0].image.startsWith(Constants.linkDomain + "bomb/bomb/"))

        // only one next screen, however often consent answers; a second start seeds nothing twice
        assertNull(shadowOf(first).nextStartedActivity)
        // This second splash must still start a screen although the tables are already full, and
        // the counts after it are compared with the first run's.
        TestHost.nextStarted(splash())
        assertEquals(sizes, listOf(db.getSizeItemTimeBomb(), db.getSizeItemTaserGun(), db.getSizeItemLightSaber(),
            db.getSizeItemCrackScreen(), db.getSizeItemRealGun(), db.getSizeItemElectricTouch()))
    }

    @Test
    fun splashRoutesByLanguageAndTypeScreen() {
        Utils.markLanguageSet(app)
        // With the language marked as set and no extra, the splash skips Language and opens Home.
        assertEquals(HomeActivity::class.java.name, TestHost.nextStarted(splash()).component!!.className)
        val lists = listOf(TimeBombListActivity::class.java, CrackScreenActivity::class.java,
            RealGunListActivity::class.java, TaserGunActivity::class.java)
        // A TYPE_SCREEN of 0 to 3 picks the screen at that index: 0 time bombs, 1 crack screen, 2
        // real guns, 3 taser gun.
        lists.forEachIndexed { type, list ->
            val intent = Intent(app, SplashActivity::class.java).putExtra(Constants.TYPE_SCREEN, type)
            assertEquals(list.name, TestHost.nextStarted(splash(intent)).component!!.className)
        }
    }

    @Test
    fun languageTickSavesTheChoiceAndOpensIntroOrHome() {
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Position 1 in the language list; the test accepts "es" or "hi", so it does not fix which
        // code sits there.
        language.onItemLanguageClick(1)
        language.findViewById<ImageView>(R.id.btnTickLanguage).performClick()
        val intro = TestHost.nextStarted(language)
        assertEquals(IntroActivity::class.java.name, intro.component!!.className)
        assertTrue(prefs().getBoolean(Constants.IS_SET_LANG, false))
        val chosen = prefs().getString(Constants.KEY_LANG, "")!!
        assertTrue(chosen in listOf("es", "hi"))
        // A flag resource id is stored with the code; 0 is what the read gives when nothing was
        // saved.
        assertTrue(prefs().getInt(Constants.KEY_FLAG, 0) != 0)

        // Opened from Home, a tick with no new pick goes back to Home with
        // FLAG_ACTIVITY_CLEAR_TASK, which drops the task's older screens.
        val fromHome = Robolectric.buildActivity(
            LanguageActivity::class.java, Intent(app, LanguageActivity::class.java).putExtra(Constants.FROM_HOME, true)
        ).setup().get()
        fromHome.findViewById<ImageView>(R.id.btnTickLanguage).performClick()
        val home = TestHost.nextStarted(fromHome)
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // the next screen speaks the chosen language
        assertEquals(chosen, TestHost.launch<IntroActivity>(intro).resources.configuration.locale.language)
    }

    @Test
    fun introsLastPageOpensWelcomeAndWelcomeOpensPermissionOrHome() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val next = intro.findViewById<TextView>(R.id.btnNext)
        // Next is tapped only once the pager has an adapter; with style 0 the first tap turns to
        // the last page and starts nothing, and the second opens Welcome.
        TestHost.idleUntil { intro.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).adapter != null }
        next.performClick()
        assertNull(shadowOf(intro).nextStartedActivity)
        next.performClick()
        assertEquals(WelcomeActivity::class.java.name, TestHost.nextStarted(intro).component!!.className)

        // with Remote Config's one-slide intro, the button reads Get started and one tap leaves
        AdsManager.styleIntro = 1
        val single = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        TestHost.idleUntil { single.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).adapter != null }
        val start = single.findViewById<TextView>(R.id.btnNext)
        assertEquals(app.getString(R.string.txt_get_started), start.text.toString())
        start.performClick()
        assertEquals(WelcomeActivity::class.java.name, TestHost.nextStarted(single).component!!.className)

        // Without the notification grant, Welcome's button opens Permission; after
        // grantPermissions a new Welcome opens Home instead.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<android.view.View>(R.id.btnGetStarted).performClick()
        assertEquals(PermissionActivity::class.java.name, TestHost.nextStarted(welcome).component!!.className)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val granted = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        granted.findViewById<android.view.View>(R.id.btnGetStarted).performClick()
        assertEquals(HomeActivity::class.java.name, TestHost.nextStarted(granted).component!!.className)
    }

    @Test
    fun permissionSwitchAsksAndContinueOpensHome() {
        val permission = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        permission.findViewById<android.view.View>(R.id.swPermission).performClick()
        // Robolectric records the request and does not answer it, so the switch's result plays no
        // part; Continue still opens Home and finishes the screen.
        val request = shadowOf(permission).lastRequestedPermission
        assertEquals(Constants.NOTIFICATION_REQUEST_CODE, request.requestCode)
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions)
        permission.findViewById<android.view.View>(R.id.btnContinue).performClick()
        assertEquals(HomeActivity::class.java.name, TestHost.nextStarted(permission).component!!.className)
        assertTrue(permission.isFinishing)
    }

    @Test
    fun theSplashGoneBehindHomeLeavesHomeForTheOpenAdAndResumesAddNoObserver() {
        // The language is marked as set, so the splash leads to Home, whose controller is built
        // from the splash's own intent.
        Utils.markLanguageSet(app)
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val home = Robolectric.buildActivity(HomeActivity::class.java, TestHost.nextStarted(first.get())).setup()
        // Android destroys the finished splash once Home is in front
        first.pause().stop().destroy()
        // Destroying the splash after Home has resumed leaves Home as the last activity the
        // app-open manager recorded, under its name without the package prefix.
        assertEquals("screen.home.HomeActivity", MyApplication.appOpenManager.lastActivityName)
        // each resume asks for the welcome back screen; the process keeps one observer for it
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val observers = process.observerCount
        // Two pause-resume rounds; an unchanged observer count shows that a resume adds no further
        // process observer.
        home.pause().resume().pause().resume()
        assertEquals(observers, process.observerCount)
    }

    @Test
    fun returningToTheAppOpensWelcomeBack() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The next ad load is filled, so fetchAd leaves an ad ready before Home starts.
        AdsStandIn.fillNextLoad()
        MyApplication.appOpenManager.fetchAd()
        TestHost.idleUntil { MyApplication.appOpenManager.isAdAvailable }
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // A first start with an ad ready opens no WelcomeBack; only a return from the background
        // does.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        // the user leaves for another app: the process stops, as Android's process lifecycle tells it
        controller.pause().stop()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // ON_START then ON_STOP leaves the process stopped, so the resume below counts as a return
        // to the app.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        controller.restart().start().resume()
        val welcomeBack = TestHost.nextStarted(controller.get())
        assertEquals(WelcomeBackActivity::class.java.name, welcomeBack.component!!.className)
        // it shows the app-open ad and hands the user back where they were
        val screen = TestHost.launch<WelcomeBackActivity>(welcomeBack)
        // WelcomeBack finishes once the ad has shown, and the ad is then used up, so none is
        // available.
        TestHost.idleUntil { screen.isFinishing }
        assertEquals(false, MyApplication.appOpenManager.isAdAvailable)
    }
}
