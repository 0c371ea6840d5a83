/*
 * Drives the electric-effect screens under Robolectric: the list and the pager picker each hand a
 * pick to ApplyEffectActivity, which starts TransparentActivity with the chosen time, and the
 * overlay draws, plays a sound and goes home. setUp resets TestHost, records every MediaPlayer
 * shadow created afterwards, starts the HttpServer from TestHost.serveImages and turns reward ads
 * on with a distance of 3; tearDown stops that server. Locked picks are opened through the
 * dialog's watch-ads button after AdsStandIn.fillNextLoad. The helpers compare the apply intent's
 * extras, find the newest player for a sound and count the pixels drawn in one colour.
 */
package com.cyrivia.bombprank.screen.electric

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.TestHost
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.ElectricTouch
import com.cyrivia.bombprank.screen.home.HomeActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.CustomSurfaceView
import com.google.android.gms.ads.AdsStandIn
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The electric list, applying an effect, the lightning and fire overlay, the pager picker. */
@RunWith(RobolectricTestRunner::class)
class ElectricJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    /**
     * Every ShadowMediaPlayer created while a test runs, in creation order, so sound can pick the
     * newest player for a resource.
     */
    private val players = ArrayList<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        TestHost.reset()
        // Registered before any activity launches, so players made by the first screen are caught
        // too.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        server = TestHost.serveImages()
        AdsManager.IsShowRewardAds = true
        // With gating on and a distance of 3, the pager test opens index 0 at once and finds index
        // 2 locked.
        AdsManager.distancePositionRewardAds = 3
    }

    @After
    fun tearDown() = server.stop(0)

    private fun effect(name: String) = Constants.ELECTRIC_ROOT_LINK + name

    /**
     * Null when no player with that raw resource was created; callers unwrap with !!, so a sound
     * that never played fails the test at that point.
     */
    private fun sound(res: Int) = players.lastOrNull { it.sourceResId == res }

    /**
     * Builds an event whose down and event times are both the current uptime, and dispatches it
     * straight to view rather than through its parents.
     */
    private fun touch(view: View, x: Float, y: Float, action: Int = MotionEvent.ACTION_DOWN) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    /** Pixels drawn in [color] (whatever their opacity) on what [view] shows. */
    private fun drawnIn(view: View, color: Int): Int {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // A pixel counts when it is not fully transparent and its red, green and blue each lie
        // within 7 of color's, so translucent or antialiased stroke edges count; for a colour of
        // (200, 40, 40), a pixel of (205, 36, 44) counts and (210, 40, 40) does not.
        return pixels.count {
            Color.alpha(it) > 0 && Math.abs(Color.red(it) - Color.red(color)) < 8 &&
                Math.abs(Color.green(it) - Color.green(color)) < 8 && Math.abs(Color.blue(it) - Color.blue(color)) < 8
        }
    }

    /**
     * RESOURCE is compared as Any because lightning picks carry a colour resource id and fire
     * picks carry their path string.
     */
    private fun assertApply(started: Intent, name: String, lightning: Boolean?, resource: Any) {
        assertEquals(ApplyEffectActivity::class.java.name, started.component!!.className)
        assertEquals(effect(name), started.getStringExtra("PATH"))
        // Passing null asserts that IS_LIGHTNING is absent, since Bundle.get returns null for a
        // missing key; the pager picker sends no such extra.
        assertEquals(lightning, started.extras!!.get("IS_LIGHTNING"))
        assertEquals(resource, started.extras!!.get("RESOURCE"))
    }

    @Test
    fun aListRowOpensApplyWithItsExtrasAndALockedRowOnlyAfterItsAd() {
        val colors = listOf(R.color.color_lightning_1, R.color.color_lightning_2, R.color.color_lightning_3,
            R.color.color_lightning_4, R.color.color_lightning_5, R.color.color_lightning_6)
        // the splash's seed: every effect locked; here fire_2 was unlocked before
        DBHelper(app).insertListElectricTouch((1..6).map { ElectricTouch("flash_$it.gif", colors[it - 1], false, false) } +
            listOf(1, 2, 4, 5, 6, 7).map { ElectricTouch("fire_$it.gif", 0, false, it == 2) })
        val list = TestHost.launch<ElectricTouchListActivity>(Intent(app, ElectricTouchListActivity::class.java))
        val rows = list.findViewById<RecyclerView>(R.id.rvListElectronic)!!
        TestHost.idleUntil { rows.adapter?.itemCount == 12 }
        // RecyclerView binds only rows near the visible range, so each lookup scrolls first and
        // then waits for the holder to exist.
        fun row(position: Int): View {
            rows.scrollToPosition(position)
            TestHost.idleUntil { rows.findViewHolderForAdapterPosition(position) != null }
            return rows.findViewHolderForAdapterPosition(position)!!.itemView
        }

        row(7).performClick()
        // A fire row reports IS_LIGHTNING as false and sends its own path as RESOURCE.
        assertApply(TestHost.nextStarted(list), "fire_2.gif", false, effect("fire_2.gif"))

        // a locked effect asks for premium or an ad and opens nothing itself; the ad's end opens
        // it, and from then on it opens at once
        row(1).performClick()
        TestHost.idle()
        // Nothing has started yet, because the gate dialog is open instead.
        assertNull(shadowOf(list).nextStartedActivity)
        // The next ad load is filled before the watch-ads button is pressed, and the finished ad
        // is what starts ApplyEffectActivity here.
        AdsStandIn.fillNextLoad()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnWatchAds).performClick()
        assertApply(TestHost.nextStarted(list), "flash_2.gif", true, R.color.color_lightning_2)
        // A second click on the same row starts at once with no dialog, so the unlock outlives the
        // dialog.
        row(1).performClick()
        assertApply(TestHost.nextStarted(list), "flash_2.gif", true, R.color.color_lightning_2)

        list.findViewById<View>(R.id.btnBack)!!.performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun applyStartsTheOverlayWithThePickedTimeAndShowsTheGuideOnlyTheFirstTime() {
        // A fire pick sends the same path string as both PATH and RESOURCE, the way the list does.
        val path = effect("fire_4.gif")
        val apply = TestHost.launch<ApplyEffectActivity>(Intent(app, ApplyEffectActivity::class.java)
            .putExtra("PATH", path).putExtra("IS_LIGHTNING", false).putExtra("RESOURCE", path))
        assertEquals(View.VISIBLE, apply.findViewById<View>(R.id.ivFire)!!.visibility)
        assertEquals(View.GONE, apply.findViewById<View>(R.id.ivLighting)!!.visibility)

        val timers = apply.findViewById<RecyclerView>(R.id.rvTimer)!!
        // The timer button shows rvTimer, and waiting until position 6 is bound checks that all
        // seven choices exist.
        apply.findViewById<View>(R.id.layoutTimer)!!.performClick()
        TestHost.idleUntil { timers.findViewHolderForAdapterPosition(6) != null }
        assertEquals(listOf("Off", "10s", "30s", "45s", "1m", "2m", "5m"), (0..6).map {
            timers.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTimer).text.toString()
        })
        // the list opens on screen in fire mode too
        val minute = timers.findViewHolderForAdapterPosition(4)!!.itemView
        // The row's top must sit at or below the window's top and its bottom at or above the decor
        // view's height, so the whole 1m row is visible.
        val at = IntArray(2).also { minute.getLocationInWindow(it) }
        assertTrue("row at ${at[1]}", at[1] >= 0 && at[1] + minute.height <= apply.window.decorView.height)
        minute.performClick()
        // Picking a row writes its label to tvTimeOff and hides the list.
        assertEquals("1m", apply.findViewById<TextView>(R.id.tvTimeOff)!!.text.toString())
        assertEquals(View.GONE, timers.visibility)

        // How to use only shows the guide
        apply.findViewById<View>(R.id.btnHowToUse)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGotIt).performClick()
        assertNull(shadowOf(apply).nextStartedActivity)

        // The guide's shown flag is read from this preference file after Got it is pressed.
        val prefs = app.getSharedPreferences("GUN_SIMULATOR", Context.MODE_PRIVATE)
        // The first apply shows the guide and starts nothing until Got it is pressed; only then
        // are the flag saved and the overlay and home intents started.
        apply.findViewById<View>(R.id.tvApply)!!.performClick()
        val guide = ShadowDialog.getLatestDialog()
        assertTrue(guide.isShowing)
        assertNull(shadowOf(apply).nextStartedActivity)
        guide.findViewById<View>(R.id.btnGotIt).performClick()
        assertTrue(prefs.getBoolean("HAS_SHOW_DIALOG_GUILDLINE", false))
        // Round 1 checks the intents from the first apply. Its second click then produces round
        // 2's pair without showing the guide again.
        for (round in 1..2) {
            // the latest start first: the overlay, over the home screen started before it
            val overlay = TestHost.nextStarted(apply)
            assertEquals(TransparentActivity::class.java.name, overlay.component!!.className)
            assertEquals(false, overlay.getBooleanExtra("IS_LIGHTNING", true))
            assertEquals(path, overlay.getStringExtra("RESOURCE"))
            // The 1m choice arrives as TIME 60, so the overlay's time is given in seconds.
            assertEquals(60, overlay.getIntExtra("TIME", -1))
            val home = TestHost.nextStarted(apply)
            assertEquals(Intent.ACTION_MAIN, home.action)
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
            if (round == 1) apply.findViewById<View>(R.id.tvApply)!!.performClick()
        }
        // No newer dialog was created and the first guide stays dismissed, so the second apply
        // skipped the guide.
        assertTrue("no guide the second time", ShadowDialog.getLatestDialog() === guide && !guide.isShowing)
    }

    /**
     * Native graphics mode makes drawing into the bitmap produce real pixels for drawnIn to count.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aTouchOnTheLightningOverlayDrawsInItsColourWithItsSoundUntilTheTimeRunsOut() {
        // The overlay is given a colour resource id, and the colour it draws is that id resolved
        // to ARGB.
        val color = ContextCompat.getColor(app, R.color.color_lightning_4)
        val overlay = TestHost.launch<TransparentActivity>(Intent(app, TransparentActivity::class.java)
            .putExtra("IS_LIGHTNING", true).putExtra("RESOURCE", R.color.color_lightning_4).putExtra("TIME", 10))
        // The content root's only child is the CustomSurfaceView, which is the view drawnIn
        // inspects.
        val surface = (overlay.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) as CustomSurfaceView
        assertEquals(0, drawnIn(surface, color))
        // A down and then a move at the centre draw a stroke and start the zapp sound.
        touch(surface, surface.width / 2f, surface.height / 2f)
        touch(surface, surface.width / 2f, surface.height / 2f, MotionEvent.ACTION_MOVE)
        assertTrue(drawnIn(surface, color) > 0)
        assertEquals(ShadowMediaPlayer.State.STARTED, sound(R.raw.zapp)!!.state)

        // TIME 10 means 10,000 ms: after 9,900 ms nothing has started, and the last 100 ms brings
        // the home start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9_900))
        assertNull(shadowOf(overlay).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val home = shadowOf(overlay).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // The home intent clears the task, and the time running out also erases the drawing and
        // releases the player to END.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(0, drawnIn(surface, color))
        assertEquals(ShadowMediaPlayer.State.END, sound(R.raw.zapp)!!.state)
    }

    @Test
    fun eachTouchOnTheFireOverlayPutsTheFireUnderTheFingerAndBackGoesHome() {
        // Fire mode is given the gif path as RESOURCE and no TIME extra.
        val overlay = TestHost.launch<TransparentActivity>(Intent(app, TransparentActivity::class.java)
            .putExtra("IS_LIGHTNING", false).putExtra("RESOURCE", effect("fire_5.gif")))
        val root = overlay.findViewById<ViewGroup>(R.id.layoutRoot)!!
        // Two touches in turn; after each one the root holds exactly one child, so a new touch
        // replaces the old fire instead of adding another.
        for ((x, y) in listOf(300f to 400f, 250f to 600f)) {
            touch(root, x, y)
            assertEquals(1, root.childCount)
            val fire = root.getChildAt(0)
            // The fire view is offset by 200 from the touch on both axes and is 550 wide, so a
            // touch at (300, 400) puts its corner at (100, 200).
            assertEquals(x - 200, fire.x)
            assertEquals(y - 200, fire.y)
            assertEquals(550, fire.layoutParams.width)
            assertEquals(ShadowMediaPlayer.State.STARTED, sound(R.raw.fire_sound)!!.state)
        }
        TestHost.idle()
        assertNull(shadowOf(overlay).nextStartedActivity)
        // Back from the overlay starts HomeActivity.
        @Suppress("DEPRECATION") overlay.onBackPressed()
        assertEquals(HomeActivity::class.java.name, shadowOf(overlay).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePagerPickerHandsItsPickToApplyWithARewardOnEveryThirdItem() {
        val picker = TestHost.launch<ElectricTouchActivity>(Intent(app, ElectricTouchActivity::class.java))
        val pager = picker.findViewById<ViewPager>(R.id.viewPagerElectricTouch)!!
        fun page(): View {
            // the pager holds the page in view and one each side of it, in order
            TestHost.idleUntil { pager.childCount == minOf(pager.currentItem, 1) + 2 && !pager.isLayoutRequested }
            // Sorted by left edge, the current page is at index 0 for item 0 and at index 1 for
            // any later item.
            return (0 until pager.childCount).map { pager.getChildAt(it) }.sortedBy { it.left }[minOf(pager.currentItem, 1)]
        }

        page().findViewById<View>(R.id.btnSelectionGif).performClick()
        // Item 0 opens at once as flash_1, with its colour resource and no IS_LIGHTNING extra.
        assertApply(TestHost.nextStarted(picker), "flash_1.gif", null, R.color.color_lightning_1)

        // Two steps forward reach item 2, flash_3, which is locked under the reward distance of 3.
        picker.findViewById<View>(R.id.imvNextElectricTouch)!!.performClick()
        picker.findViewById<View>(R.id.imvNextElectricTouch)!!.performClick()
        assertEquals(View.VISIBLE, page().findViewById<View>(R.id.imvLockGif).visibility)
        page().findViewById<View>(R.id.btnSelectionGif).performClick()
        TestHost.idle()
        assertNull(shadowOf(picker).nextStartedActivity)
        AdsStandIn.fillNextLoad()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnWatchAds).performClick()
        assertApply(TestHost.nextStarted(picker), "flash_3.gif", null, R.color.color_lightning_3)

        // once rewarded the item opens at once
        assertFalse(page().findViewById<View>(R.id.imvLockGif).visibility == View.VISIBLE)
        // The same item now starts ApplyEffectActivity directly.
        page().findViewById<View>(R.id.btnSelectionGif).performClick()
        assertApply(TestHost.nextStarted(picker), "flash_3.gif", null, R.color.color_lightning_3)
    }
}
