/*
 * Robolectric tests that drive the bomb screens and check what they show, play and save. setUp
 * resets TestHost, starts WeaponsHost, opens DBHelper and fixes the static AdsManager reward
 * settings, all before any screen is launched. A MediaPlayer create listener collects every player
 * shadow into sounds, so played() counts sounds by raw resource id. advance() moves the paused
 * main looper forward, so the timed steps of an explosion or countdown can be checked one at a
 * time. Rows are re-read from the database after each screen action, so the tests see what the
 * screens wrote.
 */
package com.cyrivia.bombprank.screen.bomb

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.TestHost
import com.cyrivia.bombprank.WeaponsHost
import com.cyrivia.bombprank.adapter.BombAdapter
import com.cyrivia.bombprank.adapter.ViewPagerSelectTaserGunItemAdapter
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.ListItemBackPack
import com.cyrivia.bombprank.database.dataclass.TimeBomb
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.model.TaserGun
import com.cyrivia.bombprank.screen.premium.PremiumActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.PlayerHelper
import com.google.android.material.progressindicator.CircularProgressIndicator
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
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The bomb list, the play screen with its countdown, and the two screens of another version. */
@RunWith(RobolectricTestRunner::class)
class BombJobsTest {
    /**
     * Application context shared by DBHelper, the intents and every string lookup.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: DBHelper
    /**
     * JUnit builds a new test instance for each test, so this list starts empty and counts are
     * cumulative only within one test.
     */
    private val sounds = ArrayList<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        TestHost.reset()
        // the splash's seed: Toy Bomb, M84, B21 and V14 locked
        WeaponsHost.start()
        db = DBHelper(app)
        // Static flags are set before any screen is launched, so every test starts from the same
        // reward-ad settings.
        AdsManager.IsShowRewardAds = true
        AdsManager.distancePositionRewardAds = 3
        // Every MediaPlayer created after this point is recorded in creation order, including
        // those made by PlayerHelper in the last test.
        ShadowMediaPlayer.setCreateListener { _, shadow -> sounds.add(shadow) }
    }

    @After
    fun tearDown() {
        WeaponsHost.stop()
    }

    /**
     * Reads the table again on each call, so it reflects flags a screen has just written; first()
     * throws if no row has that name.
     */
    private fun bomb(name: String) = db.getAllItemTimeBomb().first { it.name == name }

    /**
     * Counts players created with that raw resource as their source.
     */
    private fun played(sound: Int) = sounds.count { it.sourceResId == sound }

    /**
     * idleFor runs each main-looper task that falls due within the window, in time order.
     */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Overload taking a ready intent, used when the picker screen has built the intent itself.
     */
    private fun play(intent: Intent): PlayBombActivity {
        val play = TestHost.launch<PlayBombActivity>(intent)
        // Waits for the loading spinner to be hidden, so assertions run against a loaded bomb
        // rather than a half-built screen.
        TestHost.idleUntil { play.findViewById<View>(R.id.progress_indicator)!!.visibility == View.GONE }
        return play
    }

    /**
     * The screen is keyed by the database row id, not the name; FROM_BACKPACK defaults to false.
     */
    private fun play(name: String, fromBackPack: Boolean = false) = play(
        Intent(app, PlayBombActivity::class.java).putExtra("ID_CURRENT_ITEM_PRANK", bomb(name).id)
            .putExtra("FROM_BACKPACK", fromBackPack)
    )

    /**
     * Click listener that does nothing, for adapters built directly in a test.
     */
    private val noClick = object : OnItemClickListener { override fun onItemClick(position: Int) {} }

    private fun text(screen: android.app.Activity, id: Int) = screen.findViewById<TextView>(id)!!.text.toString()

    /**
     * Acts on the most recently shown dialog, so it must run after the tap that opens that dialog.
     */
    private fun dialogClick(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test
    fun listOpensPlayWithTheRowIdAndGatesALockedRow() {
        val list = Robolectric.buildActivity(TimeBombListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rvListTimeBomb)!!
        // Waiting for position 2 ensures the first three rows are laid out before they are tapped.
        TestHost.idleUntil { rows.findViewHolderForAdapterPosition(2) != null }
        fun row(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView
        // Unlocked rows draw at full alpha; locked rows draw at 0.5 with the name hidden.
        assertEquals(1f, row(0).findViewById<View>(R.id.ivBomb).alpha)
        assertEquals(0.5f, row(1).findViewById<View>(R.id.ivBomb).alpha)
        assertEquals(View.INVISIBLE, row(1).findViewById<View>(R.id.tvNameBomb).visibility)

        row(0).performClick()
        val next = TestHost.nextStarted(list)
        assertEquals(PlayBombActivity::class.java.name, next.component!!.className)
        // The first row is Rocket, and its database id travels in the extra.
        assertEquals(bomb("Rocket").id, next.getIntExtra("ID_CURRENT_ITEM_PRANK", -1))

        row(1).performClick()
        assertEquals(app.getString(R.string.txt_unlock_now), (ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvGetIt)).text)
        dialogClick(R.id.btnGetPremium)
        assertEquals(PremiumActivity::class.java.name, TestHost.nextStarted(list).component!!.className)

        // watching an ad unlocks the row; the ad fails to load here and the spinner closes
        row(2).performClick()
        dialogClick(R.id.btnWatchAds)
        // Waits for both the database flag and the rebound row, so the unlock is checked in
        // storage and on screen.
        TestHost.idleUntil { bomb("M84").isUnlock && rows.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View>(R.id.ivBomb)?.alpha == 1f }
        advance(500)
        assertNull(list.supportFragmentManager.findFragmentByTag("LoadingAdsDialog"))
        assertNull(shadowOf(list).nextStartedActivity)
        // Only the tapped row is unlocked; the other locked bomb keeps its flag.
        assertFalse(bomb("Toy Bomb").isUnlock)
    }

    @Test
    fun aListRowShowsTheErrorImageAndOnlyItsLastBombsImage() {
        val bombs = arrayListOf(bomb("Toy Bomb"))
        val adapter = BombAdapter(app, bombs, noClick)
        val row = adapter.createViewHolder(FrameLayout(TestHost.themed()), 0)
        TestHost.checkImageLoads(row.mItemBombBinding.ivBomb, row.mItemBombBinding.progressIndicator) {
            bombs[0] = TimeBomb("Toy Bomb", Constants.linkDomain + it)
            adapter.bindViewHolder(row, 0)
        }
    }

    @Test
    fun aTapExplodesOneOfTwoBombsAndThenTheReloadRefills() {
        val play = play("Rocket")
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        assertEquals("X 02", text(play, R.id.tvCurrentBomb))

        // vibration off: the notice, and the explosion does not vibrate
        play.findViewById<View>(R.id.ivViration)!!.performClick()
        assertEquals(app.getString(R.string.txt_vibration_off), text(play, R.id.tvNotify))
        assertEquals(View.VISIBLE, play.findViewById<View>(R.id.llNotify)!!.visibility)
        play.findViewById<View>(R.id.bgPlayBomb)!!.performClick()
        assertEquals(1, played(R.raw.bomb_explosion))
        assertEquals(View.VISIBLE, play.findViewById<View>(R.id.ivExplosion)!!.visibility)
        assertEquals("X 01", text(play, R.id.tvCurrentBomb))
        assertEquals(0L, vibrator.milliseconds)
        // At 1300 ms the broken image replaces the bomb; at 4300 ms the bomb is back, so the later
        // advance(4300) waits out a whole explosion.
        advance(1300)
        assertEquals(View.VISIBLE, play.findViewById<View>(R.id.ivBroken)!!.visibility)
        assertEquals(View.GONE, play.findViewById<View>(R.id.ivBomb)!!.visibility)
        advance(3000)
        assertEquals(View.VISIBLE, play.findViewById<View>(R.id.ivBomb)!!.visibility)

        play.findViewById<View>(R.id.ivViration)!!.performClick()
        assertEquals(app.getString(R.string.txt_vibration_on), text(play, R.id.tvNotify))
        play.findViewById<View>(R.id.bgPlayBomb)!!.performClick()
        // With vibration back on, one explosion vibrates for 200 ms in total.
        assertEquals(200L, vibrator.milliseconds)
        assertEquals("X 00", text(play, R.id.tvCurrentBomb))
        advance(4300)

        // none left: the reload dialog; its ad fails to load here and the code refills on that too
        play.findViewById<View>(R.id.bgPlayBomb)!!.performClick()
        assertEquals(2, played(R.raw.bomb_explosion))
        assertEquals(app.getString(R.string.txt_out_of_bomb), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvFuel).text)
        dialogClick(R.id.lnReloadBulletGun)
        // Waits until the count reads X 02 again after the reload.
        TestHost.idleUntil { text(play, R.id.tvCurrentBomb) == "X 02" }
    }

    @Test
    fun aBombWhoseImageFailsShowsTheFallbackAndNoSpinner() {
        db.insertListTimeBomb(listOf(TimeBomb("Gone", Constants.BOMB_ROOT_LINK + "missing.png")))
        val shown = play("Gone").findViewById<ImageView>(R.id.ivBomb)!!.drawable as BitmapDrawable
        assertTrue(shown.bitmap.sameAs((app.getDrawable(R.drawable.img_v14) as BitmapDrawable).bitmap))
    }

    @Test
    fun theSetTimeDialogKeepsItsBoundsAndItsCountdownExplodesAtZero() {
        val play = play("Rocket")
        play.findViewById<View>(R.id.ivSetTime)!!.performClick()
        fun time() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvCurrentTimeBomb).text.toString()
        repeat(5) { dialogClick(R.id.imgAdd1M) }
        assertEquals("04:05", time())
        repeat(12) { dialogClick(R.id.imgAdd5s) }
        assertEquals("05:00", time())
        dialogClick(R.id.imgAdd1M)
        assertEquals("05:00", time())
        dialogClick(R.id.imgRemove1M)
        dialogClick(R.id.imgRemove5s)
        assertEquals("03:55", time())
        dialogClick(R.id.imgReset)
        dialogClick(R.id.imgRemove5s)
        dialogClick(R.id.imgRemove5s)
        assertEquals("00:00", time())
        dialogClick(R.id.imgReset)
        assertEquals("00:05", time())

        // the countdown: full screen, mm:ss and a tick each second, the explosion at zero
        dialogClick(R.id.tvStartTimeBomb)
        // Lets the dialog dismissal and the switch to the countdown layout run.
        TestHost.idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.INVISIBLE, play.findViewById<View>(R.id.ivZoom)!!.visibility)
        assertEquals("00:05", text(play, R.id.tvCountDownTimeBOOM))
        advance(2000)
        // Two seconds take 00:05 down to 00:03, with no explosion yet.
        assertEquals("00:03", text(play, R.id.tvCountDownTimeBOOM))
        assertEquals(0, played(R.raw.bomb_explosion))
        advance(3000)
        assertEquals("00:00", text(play, R.id.tvCountDownTimeBOOM))
        // A five-second countdown has played six ticks by the time it reads 00:00.
        assertEquals(6, played(R.raw.bomb_tick))
        assertEquals(1, played(R.raw.bomb_explosion))
        // The timed explosion uses up a bomb, just as a tap does.
        assertEquals("X 01", text(play, R.id.tvCurrentBomb))
        advance(4300)
        assertEquals(View.VISIBLE, play.findViewById<View>(R.id.ivZoom)!!.visibility)

        // Back stops a countdown, then un-zooms, then leaves
        play.findViewById<View>(R.id.ivSetTime)!!.performClick()
        dialogClick(R.id.tvStartTimeBomb)
        TestHost.idle()
        // During a countdown, Back cancels it: after ten more seconds there is still only the one
        // earlier explosion.
        play.findViewById<View>(R.id.btnBack)!!.performClick()
        assertEquals(View.INVISIBLE, play.findViewById<View>(R.id.tvCountDownTimeBOOM)!!.visibility)
        advance(10_000)
        assertEquals(1, played(R.raw.bomb_explosion))
        // In zoomed mode the controls are hidden. The next Back only un-zooms, and only the third
        // Back finishes the screen.
        play.findViewById<View>(R.id.ivZoom)!!.performClick()
        assertEquals(View.INVISIBLE, play.findViewById<View>(R.id.ivViration)!!.visibility)
        play.findViewById<View>(R.id.btnBack)!!.performClick()
        assertEquals(View.VISIBLE, play.findViewById<View>(R.id.ivViration)!!.visibility)
        assertFalse(play.isFinishing)
        play.findViewById<View>(R.id.btnBack)!!.performClick()
        TestHost.idleUntil { play.isFinishing }
    }

    @Test
    fun theBackpackButtonWritesTheSavedFlagOrOpensTheSheet() {
        val play = play("RGD5")
        val add = play.findViewById<View>(R.id.ivAddBackPack)!!
        add.performClick()
        assertTrue(bomb("RGD5").isSaveToBackPack)
        assertEquals(app.getString(R.string.txt_added_to_backpack), text(play, R.id.tvNotify))

        // the backpack's Play hands over its picked items, then opens the first
        ListItemBackPack.mListItemBackPack = listOf(bomb("RGD5"))
        val fromBackPack = play("RGD5", fromBackPack = true)
        assertEquals(View.GONE, fromBackPack.findViewById<View>(R.id.ivAddBackPack)!!.visibility)
        fromBackPack.findViewById<View>(R.id.ivBackPack)!!.performClick()
        TestHost.idle()
        assertNotNull(fromBackPack.supportFragmentManager.findFragmentByTag("ItemBackPackBottomSheet"))

        // The first play screen is still alive here; a second tap on its button clears the flag,
        // so the button toggles.
        advance(1100)
        add.performClick()
        assertFalse(bomb("RGD5").isSaveToBackPack)
        assertEquals(app.getString(R.string.txt_removed_from_backpack), text(play, R.id.tvNotify))
    }

    @Test
    fun thePagerPickerPlaysThePickedBombBehindItsRewardGate() {
        val picker = Robolectric.buildActivity(TimeBombActivity::class.java).setup().get()
        val pager = picker.findViewById<ViewPager>(R.id.viewPagerTimeBoom)!!
        fun playButton(name: String): View {
            TestHost.idleUntil { (0 until pager.childCount).any { (pager.getChildAt(it).findViewById<TextView>(R.id.tvGunName)).text == name } }
            val page = (0 until pager.childCount).map { pager.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tvGunName).text == name }
            return page.findViewById(R.id.btnSelection)
        }

        playButton("Rocket").performClick()
        val next = TestHost.nextStarted(picker)
        assertEquals(PlayBombActivity::class.java.name, next.component!!.className)
        // the play screen takes the picked bomb: its backpack button saves that row
        val play = play(next)
        play.findViewById<View>(R.id.ivAddBackPack)!!.performClick()
        assertTrue(bomb("Rocket").isSaveToBackPack)

        // the third bomb waits for a watched reward ad, once
        picker.findViewById<View>(R.id.imvNextTimeBoom)!!.performClick()
        picker.findViewById<View>(R.id.imvNextTimeBoom)!!.performClick()
        playButton("M84").performClick()
        assertEquals(app.getString(R.string.txt_time_bomb), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvPopupTitle).text)
        // Tapping the gated bomb only shows the dialog; nothing starts until an ad is watched.
        assertNull(shadowOf(picker).nextStartedActivity)
        // Makes the next ad load succeed, so watching completes and the reward path runs.
        AdsStandIn.fillNextLoad()
        dialogClick(R.id.btnWatchAds)
        assertEquals(bomb("M84").image, TestHost.nextStarted(picker).getStringExtra("PATH"))
        // Once rewarded, the same bomb starts straight away with no dialog.
        playButton("M84").performClick()
        assertEquals(bomb("M84").image, TestHost.nextStarted(picker).getStringExtra("PATH"))
    }

    @Test
    fun thePagerShowsTheErrorImageAndOnlyThePickedPagesImage() {
        val image = ImageView(app)
        val spinner = CircularProgressIndicator(TestHost.themed())
        // The utils ViewPager is built here only to call its glideLoad image loader directly.
        val pager = com.cyrivia.bombprank.utils.ViewPager(app, ViewPager(app), noClick)
        TestHost.checkImageLoads(image, spinner) {
            pager.glideLoad(Constants.linkDomain + it, image, R.drawable.image_taser_gun_1, spinner)
        }
        // a picker page whose image fails shows the error image, not a spinner
        val page = ViewPagerSelectTaserGunItemAdapter(TestHost.themed(), arrayListOf(TaserGun("Toy Bomb", Constants.linkDomain + "none.png")), noClick)
            .instantiateItem(FrameLayout(TestHost.themed()), 0) as View
        // Waits for the failed load to hide the spinner, then checks that an error drawable was
        // set.
        TestHost.idleUntil { page.findViewById<View>(R.id.progress_indicator).visibility == View.GONE }
        assertNotNull(page.findViewById<ImageView>(R.id.imvItem).drawable)
    }

    @Test
    fun theExplosionScreenCountsDownFromTimeAndExplodes() {
        val screen = TestHost.launch<ExplosionActivity>(
            Intent(app, ExplosionActivity::class.java).putExtra("PATH", bomb("H98").image).putExtra("TIME", 3)
        )
        TestHost.idle()
        assertEquals("00:03", text(screen, R.id.tvTimer))
        advance(2000)
        assertEquals("00:01", text(screen, R.id.tvTimer))
        assertEquals(0, played(R.raw.bomb_explosion))
        advance(1000)
        assertEquals(4, played(R.raw.bomb_tick))
        assertEquals(1, played(R.raw.bomb_explosion))
        advance(1300)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivBroken)!!.visibility)
        screen.findViewById<View>(R.id.btnBack)!!.performClick()
        TestHost.idleUntil { screen.isFinishing }
    }

    @Test
    fun aFinishedSoundLeavesNoReleasedPlayerBehind() {
        val player = PlayerHelper(app)
        player.playSound(R.raw.bomb_explosion)
        // Android's player refuses every call once it is released
        sounds.last().apply { invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
            .invokeCompletionListener()
        assertFalse(player.isPlay)
        assertEquals(0, player.currentPosition)
    }
}
