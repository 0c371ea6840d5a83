/*
 * Drives the gun screens under Robolectric: RealGunListActivity and RealGunActivity hand a gun id
 * to GunActivity, which fires in single, burst, auto and shake modes, reloads, swaps backgrounds
 * and toggles its extras. setUp resets TestHost and starts WeaponsHost, and tearDown stops it. The
 * tests read sounds and touches through WeaponsHost and device state through the Android shadows.
 * gun looks up a gun's id in DBHelper by name and waits until the bullet count shows, so each
 * screen test starts from a loaded gun. idleFor advances the main looper's clock, which the timed
 * fire modes depend on.
 */
package com.cyrivia.bombprank.screen.gun

import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.TestHost
import com.cyrivia.bombprank.WeaponsHost
import com.cyrivia.bombprank.adapter.BackgroundAdapter
import com.cyrivia.bombprank.adapter.GunAdapter
import com.cyrivia.bombprank.adapter.ViewPagerSelectGunItemAdapter
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.extension.getAllGuns
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.screen.premium.BillingClientSetup
import com.cyrivia.bombprank.screen.premium.PremiumActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Settings
import com.cyrivia.bombprank.utils.SharePref
import com.google.android.gms.ads.AdsStandIn
import org.junit.After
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
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/** The gun list, firing and reloading, the gun screen's extras, the gun pager. */
@RunWith(RobolectricTestRunner::class)
class GunJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read takes the shadow of the current Vibrator service instead of one
     * captured when the test was built.
     */
    private val vibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))

    @Before
    fun setUp() {
        TestHost.reset()
        WeaponsHost.start()
    }

    @After
    fun tearDown() {
        WeaponsHost.stop()
    }

    /**
     * Ids come from the database by gun name; first throws NoSuchElementException when no gun has
     * that name.
     */
    private fun gunId(name: String) = DBHelper(app).getAllItemRealGun().first { it.name == name }.id

    private fun gun(name: String): GunActivity {
        val screen = TestHost.launch<GunActivity>(
            Intent(app, GunActivity::class.java).putExtra("ID_CURRENT_ITEM_PRANK", gunId(name)))
        // Waits until tvBulletCount shows text, which every later check on the count relies on.
        TestHost.idleUntil { screen.findViewById<TextView>(R.id.tvBulletCount)!!.text.isNotEmpty() }
        return screen
    }

    @Test
    fun theListOpensAnUnlockedGunByIdAndGatesALockedOne() {
        val list = TestHost.launch<RealGunListActivity>(Intent(app, RealGunListActivity::class.java))
        val rows = list.findViewById<RecyclerView>(R.id.rvListRealGun)!!
        // Rows exist only after the adapter is set and laid out; getChildAt then follows list
        // order for the rows on screen.
        TestHost.idleUntil { rows.adapter != null && rows.childCount > 0 }
        assertEquals(21, rows.adapter!!.itemCount)
        assertEquals("X 30", rows.getChildAt(0).findViewById<TextView>(R.id.tvNumberBullet).text.toString())

        // Row 1 is unlocked and starts GunActivity with that gun's database id as
        // ID_CURRENT_ITEM_PRANK.
        rows.getChildAt(1).performClick()
        val play = TestHost.nextStarted(list)
        assertEquals(GunActivity::class.java.name, play.component!!.className)
        assertEquals(gunId("AK47 DINO"), play.getIntExtra("ID_CURRENT_ITEM_PRANK", -1))

        // COLT PYTHON 357 is locked: the premium-or-watch-ad dialog, whose premium button opens Premium
        rows.getChildAt(2).performClick()
        // Idling lets the gate dialog show before its premium button is pressed.
        TestHost.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGetPremium).performClick()
        assertEquals(PremiumActivity::class.java.name, TestHost.nextStarted(list).component!!.className)
    }

    @Test
    fun gunRowsBackgroundTilesAndPagerPagesShowTheErrorImageAndOnlyTheirLastImage() {
        val none = object : OnItemClickListener { override fun onItemClick(position: Int) {} }
        val guns = ArrayList(DBHelper(app).getAllItemRealGun().take(1))
        val adapter = GunAdapter(app, guns, none)
        // Each holder is built against a themed FrameLayout parent, outside any RecyclerView.
        val row = adapter.createViewHolder(FrameLayout(TestHost.themed()), 0)
        // The gun row's imageLink takes the served path without its gun/21gun/ prefix, while the
        // background tile below takes linkDomain plus the full path.
        TestHost.checkImageLoads(row.mItemGunBinding.ivRealGun, row.mItemGunBinding.progressIndicator) {
            guns[0].imageLink = it.removePrefix("gun/21gun/")
            adapter.bindViewHolder(row, 0)
        }
        val paths = arrayListOf("tile")
        val tiles = BackgroundAdapter(app, paths, none)
        val tile = tiles.createViewHolder(FrameLayout(TestHost.themed()), 0)
        TestHost.checkImageLoads(tile.itemView.findViewById(R.id.ivBackground), tile.itemView.findViewById(R.id.progressIndicator)) {
            paths[0] = Constants.linkDomain + it
            tiles.bindViewHolder(tile, 0)
        }
        // a pager page whose image the server lacks hides its spinner
        Constants.linkDomain += "none/"
        val pager = ViewPagerSelectGunItemAdapter(TestHost.themed(), ArrayList(getAllGuns(app)), none)
        val page = pager.instantiateItem(FrameLayout(TestHost.themed()), 0) as View
        // The page counts as done only once its spinner is GONE.
        TestHost.idleUntil { page.findViewById<View>(R.id.progress_indicator).visibility == View.GONE }
    }

    @Test
    fun singleBurstAndAutoFireUseTheirBulletsWithSoundTorchAndVibration() {
        // The camera-flash feature plus a camera 0 that has a flash unit give the gun screen a
        // torch to switch on and off.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val cameras = app.getSystemService(CameraManager::class.java)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", characteristics)
        // The accelerometer is registered before the screen opens, because shake mode reads it.
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        val screen = gun("AK47")
        val count = screen.findViewById<TextView>(R.id.tvBulletCount)!!
        val trigger = screen.findViewById<View>(R.id.ivGun)!!
        assertEquals("30", count.text)
        // The list keeps growing after it is taken, so later size checks count every sound played
        // from this point on.
        val sounds = WeaponsHost.sounds()

        // A single shot costs one bullet and gives one AK47 sound, a 150 ms vibration, the torch
        // switched on and the blink view shown; the torch then goes off again without any further
        // input.
        WeaponsHost.touch(trigger, MotionEvent.ACTION_DOWN)
        WeaponsHost.touch(trigger, MotionEvent.ACTION_UP)
        assertEquals("29", count.text)
        assertEquals(listOf(R.raw.sound_gun_ak47), sounds)
        assertEquals(150L, vibrator.milliseconds)
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.viewBlink)!!.visibility)
        TestHost.idleUntil { !shadowOf(cameras).getTorchMode("0") }

        // Burst fires three rounds from one press, taking the count from 29 to 26.
        screen.findViewById<View>(R.id.btnBurst)!!.performClick()
        WeaponsHost.touch(trigger, MotionEvent.ACTION_DOWN)
        WeaponsHost.touch(trigger, MotionEvent.ACTION_UP)
        idleFor(1000)
        assertEquals("26", count.text)

        // auto: a shot at once and one every 100 ms until the finger lifts, 250 ms later (the clock
        // runs on by itself while the shots' animations draw)
        screen.findViewById<View>(R.id.btnAuto)!!.performClick()
        // Shots at 0, 100 and 200 ms before the 250 ms release take the count from 26 to 23. With
        // the 1 single and 3 burst sounds before them, the sounds total 7.
        WeaponsHost.touch(trigger, MotionEvent.ACTION_DOWN)
        Handler(Looper.getMainLooper()).postDelayed({ WeaponsHost.touch(trigger, MotionEvent.ACTION_UP) }, 250)
        idleFor(1000)
        assertEquals("23", count.text)
        assertEquals(7, sounds.size)

        // shake: one shot a shake (over 12 m/s²), again once it has dropped below 8
        screen.findViewById<View>(R.id.btnShake)!!.performClick()
        // The z readings 20, 20, 5 and 20 fire twice. The first 20 fires; the second does not,
        // because the reading never dropped below 8; the 5 rearms it; the last 20 fires. So 23
        // becomes 21.
        listOf(20f, 20f, 5f, 20f).forEach {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, it)).build())
        }
        assertEquals("21", count.text)

        // the flash toggle keeps the torch off
        screen.findViewById<View>(R.id.ivFlash)!!.performClick()
        // This single shot still fires, leaving 20 bullets for the next check.
        screen.findViewById<View>(R.id.btnSingle)!!.performClick()
        WeaponsHost.touch(trigger, MotionEvent.ACTION_DOWN)
        assertFalse(shadowOf(cameras).getTorchMode("0"))

        // a cancelled gesture stops auto fire as a release does
        screen.findViewById<View>(R.id.btnAuto)!!.performClick()
        // A down followed at once by a cancel fires only the immediate auto shot, taking the count
        // from 20 to 19.
        WeaponsHost.touch(trigger, MotionEvent.ACTION_DOWN)
        WeaponsHost.touch(trigger, MotionEvent.ACTION_CANCEL)
        idleFor(1000)
        assertEquals("19", count.text)

        // a gun without burst mode hides the burst button, and its auto fire stops on release too
        val sniper = gun("AWW")
        assertEquals(View.GONE, sniper.findViewById<View>(R.id.btnBurst)!!.visibility)
        sniper.findViewById<View>(R.id.btnAuto)!!.performClick()
        val sniperTrigger = sniper.findViewById<View>(R.id.ivGun)!!
        WeaponsHost.touch(sniperTrigger, MotionEvent.ACTION_DOWN)
        Handler(Looper.getMainLooper()).postDelayed({ WeaponsHost.touch(sniperTrigger, MotionEvent.ACTION_UP) }, 150)
        idleFor(2000)
        assertEquals("3", sniper.findViewById<TextView>(R.id.tvBulletCount)!!.text)
    }

    @Test
    fun anEmptyGunReloadsBySwipeOnceThenTheEarnedRewardReloads() {
        // Makes the reload guide show when this gun runs empty.
        Settings.isFirstTimeReloadBullet = true
        // A known saved background to compare against after the ads.
        val saved = Constants.REAL_GUN_ROOT_LINK + "bg_gun_1.png"
        Settings.bgGun = saved
        val screen = gun("S686")
        val count = screen.findViewById<TextView>(R.id.tvBulletCount)!!
        val trigger = screen.findViewById<View>(R.id.ivGun)!!
        // Five trigger presses, each followed by 2300 ms of clock, empty the S686 from full.
        fun emptyIt() = repeat(5) {
            WeaponsHost.touch(trigger, MotionEvent.ACTION_DOWN)
            WeaponsHost.touch(trigger, MotionEvent.ACTION_UP)
            idleFor(2300)
        }
        emptyIt()
        assertEquals("0", count.text)
        // the first time, the guide shows; a swipe to the right on it reloads
        val guide = screen.findViewById<View>(R.id.layoutReloadBullet)!!
        assertEquals(View.VISIBLE, guide.visibility)
        val sounds = WeaponsHost.sounds()
        // A right swipe on the guide reloads to 4 and plays only the reload sound.
        swipeRight(guide)
        assertEquals("4", count.text)
        assertEquals(listOf(R.raw.sound_relead_bullet), sounds)

        // no magazine left: the get-more-bullets dialog offers the reward ad
        emptyIt()
        assertEquals("0", count.text)
        assertEquals(View.GONE, guide.visibility)
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer.isShowing)
        // This ad load was not filled beforehand, so the count has to stay at 0.
        offer.findViewById<View>(R.id.lnReloadBulletGun).performClick()
        idleFor(500)
        assertEquals("an ad that does not fill reloads nothing", "0", count.text)

        // a paid background declined first (the free picks spent)
        SharePref(app).putInt(Constants.numberTimeHasUnlockFreeSetBackGround, 5)
        screen.findViewById<View>(R.id.ivBackgroundGun)!!.performClick()
        val tiles = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvBG)
        WeaponsHost.layOut(tiles)
        tiles.getChildAt(3).performClick()
        ShadowDialog.getLatestDialog().cancel()
        // With the gun empty, a trigger press shows the bullet offer again; after fillNextLoad its
        // reload button brings the count to 4.
        WeaponsHost.touch(trigger, MotionEvent.ACTION_DOWN)
        AdsStandIn.fillNextLoad()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lnReloadBulletGun).performClick()
        TestHost.idleUntil { count.text == "4" }
        // the bullet ads leave the saved background as it was, and open no success screen
        assertEquals(saved, Settings.bgGun)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aGunScreenClosedBeforeItsGunHasLoadedClosesQuietly() {
        // The screen runs its whole lifecycle without idling, so it is destroyed before the gun
        // has loaded; the test passes when nothing throws.
        Robolectric.buildActivity(GunActivity::class.java,
            Intent(app, GunActivity::class.java).putExtra("ID_CURRENT_ITEM_PRANK", gunId("AK47")))
            .create().start().resume().pause().stop().destroy()
    }

    @Test
    fun premiumKeepsTheBulletCountOnlyUntilItsExpiry() {
        // The premium expiry is stored in seconds: one second in the past counts as lapsed, and an
        // hour ahead counts as active.
        val now = System.currentTimeMillis() / 1000
        BillingClientSetup.updateTimeUpgrade(app, now - 1)
        val lapsed = gun("M24")
        val full = DBHelper(app).getAllItemRealGun().first { it.name == "M24" }.numberBullet
        WeaponsHost.touch(lapsed.findViewById<View>(R.id.ivGun)!!, MotionEvent.ACTION_DOWN)
        // With premium lapsed, a shot spends one bullet from the gun's database count.
        assertEquals("${full - 1}", lapsed.findViewById<TextView>(R.id.tvBulletCount)!!.text)

        BillingClientSetup.updateTimeUpgrade(app, now + 3600)
        val screen = gun("M24")
        WeaponsHost.touch(screen.findViewById<View>(R.id.ivGun)!!, MotionEvent.ACTION_DOWN)
        // With premium active, the count shows 9999 and a shot leaves it there.
        assertEquals("9999", screen.findViewById<TextView>(R.id.tvBulletCount)!!.text)
    }

    @Test
    fun theBackgroundPickerAppliesTheFreePicksThenGatesAndTheGalleryTileOpensThePicker() {
        val screen = gun("AK47")
        val root = screen.findViewById<View>(R.id.csGuns)!!
        // Tile 0 opens the gallery, so tile n stands for bg_gun_(n-1), and pick returns that path.
        fun pick(position: Int): String {
            screen.findViewById<View>(R.id.ivBackgroundGun)!!.performClick()
            val tiles = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvBG)
            WeaponsHost.layOut(tiles)
            tiles.getChildAt(position).performClick()
            return Constants.REAL_GUN_ROOT_LINK + "bg_gun_${position - 1}.png"
        }
        val before = root.background
        val first = pick(2)
        // The root's background changes only after idling, so the check waits for the drawable to
        // be replaced.
        TestHost.idleUntil { root.background !== before }
        assertEquals(first, Settings.bgGun)
        // The second pick is also applied at once, with no dialog.
        pick(3)
        assertEquals(Constants.REAL_GUN_ROOT_LINK + "bg_gun_2.png", Settings.bgGun)

        // the free uses are spent: the premium-or-watch-ad dialog; the watched ad applies the pick
        val third = pick(4)
        assertEquals(Constants.REAL_GUN_ROOT_LINK + "bg_gun_2.png", Settings.bgGun)
        AdsStandIn.fillNextLoad()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnWatchAds).performClick()
        val success = TestHost.nextStarted(screen)
        assertEquals(BackgroundApplySuccessActivity::class.java.name, success.component!!.className)
        assertEquals(third, success.getStringExtra("PATH"))
        assertEquals(third, Settings.bgGun)

        // The gallery tile starts ACTION_GET_CONTENT for a result.
        pick(0)
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun theExtrasToggleTheBackpackFlagVibrationAndZoomAndBackLeaves() {
        val screen = gun("M416")
        val add = screen.findViewById<View>(R.id.ivAddBackPack)!!
        val notice = screen.findViewById<TextView>(R.id.tvNotifyVibration)!!
        // Each click on add flips isSaveToBackPack in the database; the first click sets it and
        // shows the added notice.
        add.performClick()
        assertTrue(DBHelper(app).getItemRealGunById(gunId("M416")).isSaveToBackPack)
        assertEquals(app.getString(R.string.txt_added_to_backpack), notice.text)
        // The second click comes 1100 ms later and clears the flag.
        idleFor(1100)
        add.performClick()
        assertFalse(DBHelper(app).getItemRealGunById(gunId("M416")).isSaveToBackPack)

        // With vibration turned off, a shot leaves the vibrator idle.
        screen.findViewById<View>(R.id.ivVibration)!!.performClick()
        assertEquals(app.getString(R.string.txt_vibration_off), notice.text)
        WeaponsHost.touch(screen.findViewById<View>(R.id.ivGun)!!, MotionEvent.ACTION_DOWN)
        assertFalse(vibrator.isVibrating)

        // Zoom hides linear4Type, and back then finishes the screen once the looper has idled.
        screen.findViewById<View>(R.id.ivZoomRealGun)!!.performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.linear4Type)!!.visibility)
        screen.findViewById<View>(R.id.btnBack)!!.performClick()
        TestHost.idleUntil { screen.isFinishing }
    }

    @Test
    fun thePagerPlaysItsPickAndGatesEveryThirdGun() {
        val pager = TestHost.launch<RealGunActivity>(Intent(app, RealGunActivity::class.java))
        val pages = pager.findViewById<ViewPager>(R.id.viewPagerRealGun)!!
        // The pager holds 21 guns, the same count the list shows, and the first page shown reads X
        // 30.
        assertEquals(21, pages.adapter!!.count)
        assertEquals("X 30", pager.findViewById<TextView>(R.id.tvBulletRemaining)!!.text)
        // Finds a page among the attached children by its name, so the gun must be on the current
        // page or next to it.
        fun page(name: String) = (0 until pages.childCount).map { pages.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvGunName).text == name }

        page("AK47").findViewById<View>(R.id.btnSelection).performClick()
        val play = TestHost.nextStarted(pager)
        assertEquals(gunId("AK47"), play.getIntExtra("ID_CURRENT_ITEM_PRANK", -1))
        // Launching the started intent checks that this id loads a gun with 30 bullets.
        val screen = TestHost.launch<GunActivity>(play)
        TestHost.idleUntil { screen.findViewById<TextView>(R.id.tvBulletCount)!!.text == "30" }

        // the third gun waits for a watched reward ad, then plays
        pages.currentItem = 2
        TestHost.idle()
        page("COLT PYTHON 357").findViewById<View>(R.id.btnSelection).performClick()
        assertNull(shadowOf(pager).nextStartedActivity)
        AdsStandIn.fillNextLoad()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnWatchAds).performClick()
        assertEquals(gunId("COLT PYTHON 357"), TestHost.nextStarted(pager).getIntExtra("ID_CURRENT_ITEM_PRANK", -1))
    }

    /**
     * Advances the main looper's clock by millis, running every task that falls due in that span.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Three events 50 ms apart share one down time and move right along y 10, from x 10 to 200 to
     * 400.
     */
    private fun swipeRight(view: View) {
        val start = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 400f)
            .forEachIndexed { i, (action, x) ->
                view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 50L, action, x, 10f, 0))
            }
    }
}
