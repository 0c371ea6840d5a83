/*
 * Exercises the taser and light-saber lists, their play screens and the saber pager by sending
 * touches and clicks and moving the main looper's clock to measure how energy drains. WeaponsHost
 * is started before and stopped after each test and supplies touches, layout and the record of
 * sounds played. AdsStandIn decides whether the next rewarded ad loads. Play screens are launched
 * with the item id under "ID_CURRENT_ITEM_PRANK" and are used only once their vibration button
 * carries a tag. Energy, vibration and the saved background are read back after each step, and a
 * declined paid background must never replace the saved one.
 */
package com.cyrivia.bombprank.screen.taser

import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.TestHost
import com.cyrivia.bombprank.WeaponsHost
import com.cyrivia.bombprank.adapter.LightSaberAdapter
import com.cyrivia.bombprank.adapter.TaserGunAdapter
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.LightSaber
import com.cyrivia.bombprank.database.dataclass.TaserGun
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.screen.lightsaber.LightSaberActivity
import com.cyrivia.bombprank.screen.lightsaber.LightSaberListActivity
import com.cyrivia.bombprank.screen.lightsaber.PlayLightSaberActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Settings
import com.cyrivia.bombprank.utils.SharePref
import com.google.android.gms.ads.AdsStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The taser and light-saber lists, their play screens, the saber pager. */
@RunWith(RobolectricTestRunner::class)
class TaserAndSaberJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Looked up on each access, so every read reflects the vibrator's current shadow state.
     */
    private val vibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))

    @Before
    fun setUp() {
        TestHost.reset()
        // Started after the reset, so each test runs against a freshly started host.
        WeaponsHost.start()
    }

    @After
    fun tearDown() {
        WeaponsHost.stop()
    }

    /**
     * Launches a taser play screen for the given database id and waits until its vibration button
     * carries a tag, which these tests treat as the screen having finished loading.
     */
    private fun taser(id: Int = 1): PlayTaserGunActivity {
        val screen = TestHost.launch<PlayTaserGunActivity>(
            Intent(app, PlayTaserGunActivity::class.java).putExtra("ID_CURRENT_ITEM_PRANK", id))
        TestHost.idleUntil { screen.findViewById<View>(R.id.ivViration)!!.tag != null }
        return screen
    }

    private fun saber(id: Int = 1): PlayLightSaberActivity {
        val screen = TestHost.launch<PlayLightSaberActivity>(
            Intent(app, PlayLightSaberActivity::class.java).putExtra("ID_CURRENT_ITEM_PRANK", id))
        TestHost.idleUntil { screen.findViewById<View>(R.id.ivViration)!!.tag != null }
        return screen
    }

    /**
     * Moves the paused main looper forward by this many milliseconds and runs every task that
     * falls due; the energy ticks advance this way.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * A hold of 0 ms is a tap, a down and an up with no looper time between them.
     */
    private fun hold(view: View, millis: Long) {
        WeaponsHost.touch(view, MotionEvent.ACTION_DOWN)
        idleFor(millis)
        WeaponsHost.touch(view, MotionEvent.ACTION_UP)
    }

    /** Holds [view] until its energy ([left] %) is spent, the last tick coming late as on a busy main thread. */
    private fun spendWithALateLastTick(view: View, left: Int) {
        WeaponsHost.touch(view, MotionEvent.ACTION_DOWN)
        // This helper counts 100 ms per percent of energy and stops two ticks short: with 70 left
        // it idles 6800 ms.
        idleFor(left * 100L - 200)
        // The clock jumps 300 ms without running any task, so the next tick runs late, more than
        // 100 ms after the one before.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        // Runs that late tick, which must still empty the bar.
        TestHost.idle()
        WeaponsHost.touch(view, MotionEvent.ACTION_UP)
    }

    /** A paid background picked (the free picks spent), then declined. */
    private fun declineAPaidBackground(screen: android.app.Activity) {
        // Counting five free unlocks as spent makes the next background pick a paid one.
        SharePref(app).putInt(Constants.numberTimeHasUnlockFreeSetBackGround, 5)
        screen.findViewById<View>(R.id.ivSetBackground)!!.performClick()
        val tiles = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvBG)
        // The tile list is laid out by hand so its children exist before one is clicked by index.
        WeaponsHost.layOut(tiles)
        // Tile 2 is the paid pick, and cancelling the dialog it opens declines it.
        tiles.getChildAt(2).performClick()
        ShadowDialog.getLatestDialog().cancel()
    }

    private fun assertOffered(dialog: android.app.Dialog, button: Int) {
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(button))
    }

    private fun rows(screen: android.app.Activity, list: Int): RecyclerView {
        val rows = screen.findViewById<RecyclerView>(list)!!
        // Waits for the adapter and at least one laid-out row, since rows are clicked by child
        // index.
        TestHost.idleUntil { rows.adapter != null && rows.childCount > 0 }
        return rows
    }

    @Test
    fun eachListOpensItsPlayScreenByIdAndGatesALockedRow() {
        val tasers = TestHost.launch<TaserGunActivity>(Intent(app, TaserGunActivity::class.java))
        val taserRows = rows(tasers, R.id.rvTaserGun)
        // Seven taser rows: row 0 opens its play screen with the first database item's id, and row
        // 1 is locked, so it opens the watch-ads dialog and starts nothing.
        assertEquals(7, taserRows.adapter!!.itemCount)
        taserRows.getChildAt(0).performClick()
        val play = TestHost.nextStarted(tasers)
        assertEquals(PlayTaserGunActivity::class.java.name, play.component!!.className)
        assertEquals(DBHelper(app).getAllItemTaserGun()[0].id, play.getIntExtra("ID_CURRENT_ITEM_PRANK", -1))
        taserRows.getChildAt(1).performClick()
        TestHost.idle()
        assertOffered(ShadowDialog.getLatestDialog(), R.id.btnWatchAds)
        assertNull(shadowOf(tasers).nextStartedActivity)
        tasers.findViewById<View>(R.id.btnBack)!!.performClick()
        TestHost.idleUntil { tasers.isFinishing }

        val sabers = TestHost.launch<LightSaberListActivity>(Intent(app, LightSaberListActivity::class.java))
        val saberRows = rows(sabers, R.id.rvListLightSaber)
        // The five saber rows follow the same pattern as the tasers.
        assertEquals(5, saberRows.adapter!!.itemCount)
        saberRows.getChildAt(0).performClick()
        val ignite = TestHost.nextStarted(sabers)
        assertEquals(PlayLightSaberActivity::class.java.name, ignite.component!!.className)
        assertEquals(DBHelper(app).getAllItemLightSaber()[0].id, ignite.getIntExtra("ID_CURRENT_ITEM_PRANK", -1))
        saberRows.getChildAt(1).performClick()
        TestHost.idle()
        assertOffered(ShadowDialog.getLatestDialog(), R.id.btnWatchAds)
        assertNull(shadowOf(sabers).nextStartedActivity)
    }

    @Test
    fun taserAndSaberRowsShowTheErrorImageAndOnlyTheirLastImage() {
        // Clicks are not under test here, so the listener does nothing.
        val none = object : OnItemClickListener { override fun onItemClick(position: Int) {} }
        // Each row starts with an empty image path; the helper's block rebinds row 0 with
        // Constants.linkDomain followed by the path it passes in, and the helper checks the image
        // view and its progress indicator.
        val tasers = arrayListOf(TaserGun("Taser", ""))
        val taserList = TaserGunAdapter(app, tasers, none)
        val taser = taserList.createViewHolder(FrameLayout(TestHost.themed()), 0)
        TestHost.checkImageLoads(taser.mItemTaserGunBinding.ivTaserGun, taser.mItemTaserGunBinding.progressIndicator) {
            tasers[0] = TaserGun("Taser", Constants.linkDomain + it)
            taserList.bindViewHolder(taser, 0)
        }
        val sabers = arrayListOf(LightSaber("Saber", ""))
        val saberList = LightSaberAdapter(app, sabers, none)
        val saber = saberList.createViewHolder(FrameLayout(TestHost.themed()), 0)
        TestHost.checkImageLoads(saber.mItemSaberBinding.ivLightSaber, saber.mItemSaberBinding.progressIndicator) {
            sabers[0] = LightSaber("Saber", Constants.linkDomain + it)
            saberList.bindViewHolder(saber, 0)
        }
    }

    @Test
    fun holdingTheTaserSpendsEnergyWithZapSoundAndVibrationAndTheRewardRefillsIt() {
        // The saved background is set before the screen opens and compared at the end, after a
        // paid background was declined and the energy refilled.
        val saved = Constants.TASER_ROOT_LINK + "bg_taser_2.png"
        Settings.bgTaserGun = saved
        val screen = taser()
        val hint = screen.findViewById<View>(R.id.imvTapToHere)!!
        // The tap hint shows on this first open and hides on the first press.
        assertEquals(View.VISIBLE, hint.visibility)
        declineAPaidBackground(screen)
        val taser = screen.findViewById<View>(R.id.ivTaser)!!
        val energy = screen.findViewById<ProgressBar>(R.id.progressbarTaser)!!
        val zap = screen.findViewById<View>(R.id.ivElectronic)!!
        val sounds = WeaponsHost.sounds()

        WeaponsHost.touch(taser, MotionEvent.ACTION_DOWN)
        assertEquals(View.VISIBLE, zap.visibility)
        assertEquals(listOf(R.raw.sound_electric_taser_gun_2), sounds)
        // One press starts a 1000 ms vibration and a single zap sound.
        assertEquals(1000L, vibrator.milliseconds)
        assertEquals(View.GONE, hint.visibility)
        idleFor(3000)
        WeaponsHost.touch(taser, MotionEvent.ACTION_UP)
        val left = energy.progress
        // At about 1 percent per 100 ms, a 3000 ms hold spends about 30 percent and leaves about
        // 70; the range allows for tick timing.
        assertTrue("$left", left in 65..75)
        assertEquals(View.GONE, zap.visibility)
        assertFalse(vibrator.isVibrating)
        idleFor(2000)
        // Once released, the bar keeps its value through 2 s of looper time.
        assertEquals(left, energy.progress)

        // spent, even with the last tick above the 100 ms that count as empty: the next press
        // offers the reload dialog, and the watched ad refills without the declined background
        spendWithALateLastTick(taser, left)
        assertEquals(0, energy.progress)
        // A tap on an empty taser opens the reload dialog.
        hold(taser, 0)
        val reload = ShadowDialog.getLatestDialog()
        assertOffered(reload, R.id.lnReloadBulletGun)
        // The next rewarded ad is set to load, so the reload button's ad shows and grants the
        // refill.
        AdsStandIn.fillNextLoad()
        reload.findViewById<View>(R.id.lnReloadBulletGun).performClick()
        TestHost.idleUntil { energy.progress == 100 }
        assertEquals(saved, Settings.bgTaserGun)
        assertNull(shadowOf(screen).nextStartedActivity)

        // the tap hint shows on the first open only
        assertEquals(View.GONE, taser().findViewById<View>(R.id.imvTapToHere)!!.visibility)
    }

    @Test
    fun aBackgroundPickOnTheTaserScreenAppliesAndIsKept() {
        val screen = taser()
        val root = screen.findViewById<View>(R.id.layoutRoot)!!
        val before = root.background
        screen.findViewById<View>(R.id.ivSetBackground)!!.performClick()
        val tiles = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvBG)
        WeaponsHost.layOut(tiles)
        // Tile 1 is picked with the free unlock count left as reset; the looper runs until the
        // root's background object changes.
        tiles.getChildAt(1).performClick()
        TestHost.idleUntil { root.background !== before }
        assertEquals(Constants.TASER_ROOT_LINK + "bg_taser_1.png", Settings.bgTaserGun)
    }

    @Test
    fun theSideButtonsOfBothPlayScreensWriteTheSavedFlagAndToggleVibrationAndZoom() {
        val screen = taser()
        val add = screen.findViewById<View>(R.id.ivAddBackPack)!!
        add.performClick()
        // Each tap on the backpack button flips the item's saved flag in the database, so the
        // second tap clears it.
        assertTrue(DBHelper(app).getItemTaserGunById(1).isSaveToBackPack)
        assertEquals(app.getString(R.string.txt_added_to_backpack), screen.findViewById<TextView>(R.id.tvNotify)!!.text)
        idleFor(1100)
        add.performClick()
        assertFalse(DBHelper(app).getItemTaserGunById(1).isSaveToBackPack)
        screen.findViewById<View>(R.id.ivViration)!!.performClick()
        // With vibration switched off, pressing the taser must not vibrate.
        WeaponsHost.touch(screen.findViewById<View>(R.id.ivTaser)!!, MotionEvent.ACTION_DOWN)
        assertFalse(vibrator.isVibrating)
        screen.findViewById<View>(R.id.ivZoom)!!.performClick()
        // Zoom hides the background button, and the same holds on the saber screen below.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ivSetBackground)!!.visibility)

        val ignite = saber()
        idleFor(1100)
        ignite.findViewById<View>(R.id.ivAddBackPack)!!.performClick()
        assertTrue(DBHelper(app).getItemLightSaberById(1).isSaveToBackPack)
        idleFor(1100)
        ignite.findViewById<View>(R.id.ivAddBackPack)!!.performClick()
        assertFalse(DBHelper(app).getItemLightSaberById(1).isSaveToBackPack)
        ignite.findViewById<View>(R.id.ivViration)!!.performClick()
        assertEquals(app.getString(R.string.txt_vibration_off), ignite.findViewById<TextView>(R.id.tvNotify)!!.text)
        ignite.findViewById<View>(R.id.ivZoom)!!.performClick()
        assertEquals(View.GONE, ignite.findViewById<View>(R.id.ivSetBackground)!!.visibility)
    }

    @Test
    fun holdingTheHiltRaisesTheBladeWithLightningSoundAndVibrationUntilTheEnergyIsSpent() {
        val saved = Constants.LIGHT_SABER_ROOT_LINK + "bg_light_saber_simulator_1.webp"
        Settings.bgLightSaber = saved
        val screen = saber()
        declineAPaidBackground(screen)
        val hilt = screen.findViewById<View>(R.id.ivSwordHandle)!!
        val blade = screen.findViewById<View>(R.id.ivLight)!!
        val lightning = screen.findViewById<android.widget.ImageView>(R.id.ivElectronic)!!
        val energy = screen.findViewById<ProgressBar>(R.id.progressbarLightSaber)!!
        val sounds = WeaponsHost.sounds()

        WeaponsHost.touch(hilt, MotionEvent.ACTION_DOWN)
        assertEquals(View.VISIBLE, blade.visibility)
        // Pressing the hilt shows the blade, plays lightning_sound once and starts vibrating.
        assertEquals(listOf(R.raw.lightning_sound), sounds)
        assertTrue(vibrator.isVibrating)
        // the lightning frames change while held
        val frames = HashSet<Any>()
        // Fifteen samples of 100 ms of looper time, each also letting 20 ms of real time pass,
        // must show more than three different lightning drawables.
        repeat(15) { idleFor(100); Thread.sleep(20); frames.add(lightning.drawable) }
        assertTrue("${frames.size}", frames.size > 3)
        WeaponsHost.touch(hilt, MotionEvent.ACTION_UP)
        val left = energy.progress
        // About 1500 ms of holding leaves between 60 and 85 percent.
        assertTrue("$left", left in 60..85)
        assertEquals(View.GONE, blade.visibility)
        assertEquals(View.GONE, lightning.visibility)
        // once the slide down has played, neither blade nor lightning is drawn any more
        TestHost.drawFrame(screen)
        idleFor(400)
        // Android draws one more frame after an animation's end, then lets it go
        repeat(2) { TestHost.drawFrame(screen) }
        // A null animation on both views shows the slide-down finished and was released.
        assertNull(blade.animation)
        assertNull(lightning.animation)
        assertFalse(vibrator.isVibrating)
        idleFor(2000)
        assertEquals(left, energy.progress)

        // spent (the last tick late): the blade stays down and the reload dialog offers the ad
        // that refills, without the declined background
        spendWithALateLastTick(hilt, left)
        WeaponsHost.touch(hilt, MotionEvent.ACTION_DOWN)
        // With no energy left, the blade's frame stays hidden on press, and the reload dialog
        // appears once the press ends.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.frameLayout)!!.visibility)
        WeaponsHost.touch(hilt, MotionEvent.ACTION_UP)
        val reload = ShadowDialog.getLatestDialog()
        assertOffered(reload, R.id.lnReloadBulletGun)
        AdsStandIn.fillNextLoad()
        reload.findViewById<View>(R.id.lnReloadBulletGun).performClick()
        TestHost.idleUntil { energy.progress == 100 }
        assertEquals(saved, Settings.bgLightSaber)
        assertNull(shadowOf(screen).nextStartedActivity)
        WeaponsHost.touch(hilt, MotionEvent.ACTION_DOWN)
        // After the refill the hilt raises the blade again.
        assertEquals(View.VISIBLE, blade.visibility)
    }

    @Test
    fun aHoldEndsOnACancelledGestureRestsInTheBackgroundAndEndsWithTheScreen() {
        // Runs the same checks on either play screen, given its activity class, the view that is
        // held and its energy bar.
        fun <T : android.app.Activity> check(type: Class<T>, held: Int, bar: Int) {
            val play = Robolectric.buildActivity(type, Intent(app, type).putExtra("ID_CURRENT_ITEM_PRANK", 1)).setup()
            val screen = play.get()
            TestHost.idleUntil { screen.findViewById<View>(R.id.ivViration)!!.tag != null }
            val view = screen.findViewById<View>(held)!!
            val energy = screen.findViewById<ProgressBar>(bar)!!
            WeaponsHost.touch(view, MotionEvent.ACTION_DOWN)
            idleFor(500)
            // A cancelled gesture ends the hold as a release does: the energy stays put and
            // vibration stops.
            WeaponsHost.touch(view, MotionEvent.ACTION_CANCEL)
            val left = energy.progress
            idleFor(1500)
            assertEquals(left, energy.progress)
            assertFalse(vibrator.isVibrating)

            // held while the screen is in the background: no vibration there, again on return
            WeaponsHost.touch(view, MotionEvent.ACTION_DOWN)
            // Pausing mid-hold stops vibration, and resuming while the press is still down starts
            // it again.
            play.pause()
            idleFor(1500)
            assertFalse(vibrator.isVibrating)
            play.resume()
            assertTrue(vibrator.isVibrating)
            // Destroying the screen mid-hold stops both the draining and the vibration.
            play.pause().stop().destroy()
            val spent = energy.progress
            idleFor(1500)
            assertEquals(spent, energy.progress)
            assertFalse(vibrator.isVibrating)
        }
        check(PlayTaserGunActivity::class.java, R.id.ivTaser, R.id.progressbarTaser)
        check(PlayLightSaberActivity::class.java, R.id.ivSwordHandle, R.id.progressbarLightSaber)
    }

    @Test
    fun theSaberPagerPlaysItsPickAndGatesEveryThirdSaber() {
        val pager = TestHost.launch<LightSaberActivity>(Intent(app, LightSaberActivity::class.java))
        val pages = pager.findViewById<ViewPager>(R.id.viewPagerLightSaber)!!
        assertEquals(5, pages.adapter!!.count)
        // Finds the page whose gun name matches among the pages the ViewPager has created; if no
        // created page matches, first() throws.
        fun page(name: Int) = (0 until pages.childCount).map { pages.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvGunName).text == app.getString(name) }

        // Database id of the saber with that name, compared with the started intent's extra.
        fun id(name: Int) = DBHelper(app).getAllItemLightSaber().first { it.name == app.getString(name) }.id

        page(R.string.txt_caladbolg).findViewById<View>(R.id.btnSelection).performClick()
        val play = TestHost.nextStarted(pager)
        assertEquals(PlayLightSaberActivity::class.java.name, play.component!!.className)
        assertEquals(id(R.string.txt_caladbolg), play.getIntExtra("ID_CURRENT_ITEM_PRANK", -1))
        val screen = TestHost.launch<PlayLightSaberActivity>(play)
        TestHost.idleUntil { screen.findViewById<View>(R.id.ivViration)!!.tag != null }

        // Moving to page 2 makes the ViewPager create the pages around it, so the Durendal page
        // can be found.
        pages.currentItem = 2
        TestHost.idle()
        page(R.string.txt_durendal).findViewById<View>(R.id.btnSelection).performClick()
        // Durendal's selection starts nothing by itself, and only the watched ad in the dialog
        // starts the play screen, with Durendal's id.
        assertNull(shadowOf(pager).nextStartedActivity)
        AdsStandIn.fillNextLoad()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnWatchAds).performClick()
        assertEquals(id(R.string.txt_durendal), TestHost.nextStarted(pager).getIntExtra("ID_CURRENT_ITEM_PRANK", -1))
    }
}
