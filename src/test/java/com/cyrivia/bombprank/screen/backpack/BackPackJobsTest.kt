/*
 * Exercises the backpack with Robolectric. Items saved from each play screen's add button fill
 * BackPackActivity's six sections, a pick plays a sound, and Play opens a picked item's screen
 * with FROM_BACKPACK. The play screens' bottom sheet lists ListItemBackPack's picks, delete mode
 * removes marked rows from the database, and the first filled backpack shows a guide. Before each
 * test, TestHost.reset clears shared state, and WeaponsHost.start serves images on a free local
 * port and runs the splash once, so the tables are seeded with links to that server; tearDown
 * stops the server. Helpers read rows out of the RecyclerViews, scrolling each position into view
 * first.
 */
package com.cyrivia.bombprank.screen.backpack

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.TestHost
import com.cyrivia.bombprank.WeaponsHost
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.ListItemBackPack
import com.cyrivia.bombprank.database.dataclass.LightSaber
import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.database.dataclass.TaserGun
import com.cyrivia.bombprank.database.dataclass.TimeBomb
import com.cyrivia.bombprank.screen.backpack.activity.BackPackActivity
import com.cyrivia.bombprank.screen.backpack.activity.BombItemClickListener
import com.cyrivia.bombprank.screen.backpack.activity.RifleItemClickListener
import com.cyrivia.bombprank.screen.backpack.activity.SaberItemClickListener
import com.cyrivia.bombprank.screen.backpack.activity.TaserGunItemClickListener
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackItemAdapter
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackLightSaberAdapter
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackRealGunAdapter
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackTaserGunAdapter
import com.cyrivia.bombprank.screen.backpack.adapter.BackPackTimeBombAdapter
import com.cyrivia.bombprank.screen.bomb.PlayBombActivity
import com.cyrivia.bombprank.screen.gun.GunActivity
import com.cyrivia.bombprank.screen.home.HomeActivity
import com.cyrivia.bombprank.screen.lightsaber.PlayLightSaberActivity
import com.cyrivia.bombprank.screen.taser.PlayTaserGunActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Settings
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
import java.time.Duration

/** The backpack, its picks and Play, the play screens' sheet of picks, delete mode, the guide. */
@RunWith(RobolectricTestRunner::class)
class BackPackJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter: each use builds a new DBHelper over the same application database, so reads see
     * what the screens wrote.
     */
    private val db get() = DBHelper(app)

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
     * Seeded ids are found by name; first throws NoSuchElementException if no seeded gun has that
     * name.
     */
    private fun gunId(name: String) = db.getAllItemRealGun().first { it.name == name }.id

    /**
     * Moves the main looper's clock on by millis and runs whatever falls due in that span.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A tap out of the double-tap guard's second. */
    private fun tap(view: View) {
        // Sets the last tap's time far back, so Utils' double-tap guard lets this tap through even
        // right after another at the same clock time.
        TestHost.forgetLastTap()
        view.performClick()
        // Runs the work the click posted before the test reads the screen.
        TestHost.idle()
    }

    /**
     * Launches the intent's activity and runs the looper until ready holds, failing after
     * TestHost's ten seconds.
     */
    private fun <T : Activity> open(intent: Intent, ready: (T) -> Boolean): T =
        TestHost.launch<T>(intent).also { screen -> TestHost.idleUntil { ready(screen) } }

    /**
     * The test treats a tag of 0 on tvFuncDelete as the sign that the backpack has loaded its
     * lists.
     */
    private fun backpack(intent: Intent = Intent(app, BackPackActivity::class.java)): BackPackActivity =
        open(intent) { it.findViewById<View>(R.id.tvFuncDelete)!!.tag == 0 }

    private fun list(screen: Activity, id: Int) = screen.findViewById<RecyclerView>(id)!!

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !! turns
     * that into a failure, so callers scroll the position in first.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Each position is scrolled in and given 100 ms of looper time, so the horizontal list binds
     * the row before its name is read.
     */
    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.scrollToPosition(it)
        idleFor(100)
        row(list, it).findViewById<TextView>(R.id.tvNameItem).text.toString()
    }

    private fun visibility(screen: Activity, id: Int) = screen.findViewById<View>(id)!!.visibility

    /**
     * Names of saved guns and bombs as one set, so the delete test compares the saved items before
     * and after by name.
     */
    private fun saved() = (db.getAllItemRealGun().filter { it.isSaveToBackPack }.map { it.name } +
            db.getAllItemTimeBomb().filter { it.isSaveToBackPack }.map { it.name }).toSet()

    @Test
    fun itemsSavedInThePlayScreensFillTheirSectionsAndPlayGoesThroughThePicks() {
        // The guide is turned off, so no overlay covers the backpack in this test.
        Settings.isFirstTimeAddItemInListBackPack = false
        // each play screen's add button puts its item in the backpack
        listOf("AK47", "M416", "AWW", "COLT PYTHON 357").forEach { name ->
            val gun = open<GunActivity>(Intent(app, GunActivity::class.java).putExtra("ID_CURRENT_ITEM_PRANK", gunId(name))) {
                // A gun screen counts as ready once its bullet count is shown.
                it.findViewById<TextView>(R.id.tvBulletCount)!!.text.isNotEmpty()
            }
            tap(gun.findViewById(R.id.ivAddBackPack)!!)
        }
        val bomb = db.getAllItemTimeBomb().first { it.isUnlock }
        tap(open<PlayBombActivity>(Intent(app, PlayBombActivity::class.java).putExtra("ID_CURRENT_ITEM_PRANK", bomb.id)) {
            // The bomb, saber and taser screens count as ready once ivViration has a tag.
            it.findViewById<View>(R.id.ivViration)!!.tag != null
        }.findViewById(R.id.ivAddBackPack)!!)
        tap(open<PlayLightSaberActivity>(Intent(app, PlayLightSaberActivity::class.java).putExtra("ID_CURRENT_ITEM_PRANK", 1)) {
            it.findViewById<View>(R.id.ivViration)!!.tag != null
        }.findViewById(R.id.ivAddBackPack)!!)
        tap(open<PlayTaserGunActivity>(Intent(app, PlayTaserGunActivity::class.java).putExtra("ID_CURRENT_ITEM_PRANK", 1)) {
            it.findViewById<View>(R.id.ivViration)!!.tag != null
        }.findViewById(R.id.ivAddBackPack)!!)

        // Home's toolbar opens the backpack: each item in its section, burst rifles apart from snipers
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Home is built with the notification permission granted, and the intent its backpack
        // button starts opens the screen read below.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.btnMyBackPack)!!.performClick()
        val screen = backpack(TestHost.nextStarted(home))
        // AK47 and M416 land under rifles, AWW under snipers and COLT PYTHON 357 under pistols,
        // and every empty notice is hidden.
        assertEquals(listOf("AK47", "M416"), names(list(screen, R.id.rcvRifle)))
        assertEquals(listOf("AWW"), names(list(screen, R.id.rcvSnipe)))
        assertEquals(listOf("COLT PYTHON 357"), names(list(screen, R.id.rcvPistol)))
        assertEquals(listOf(bomb.name), names(list(screen, R.id.rcvTimeBomb)))
        assertEquals(listOf(db.getItemLightSaberById(1).name), names(list(screen, R.id.rcvLightSaber)))
        assertEquals(listOf(db.getItemTaserGunById(1).name), names(list(screen, R.id.rcvTaser)))
        listOf(R.id.llEmptyRifle, R.id.llEmptySnipe, R.id.llEmptyPistol, R.id.llEmptyBomb, R.id.llEmptyLightSaber,
            R.id.llEmptyTaserGun).forEach { assertEquals(View.GONE, visibility(screen, it)) }

        // one pick a section, each with its sound; the bomb and the later rifle go to Play
        val start = screen.findViewById<View>(R.id.tvFuncStartPlay)!!
        // Play stays disabled until something is picked.
        assertFalse(start.isEnabled)
        // A live list of sounds: only players made after this call show up in it.
        val sounds = WeaponsHost.sounds()
        tap(row(list(screen, R.id.rcvTimeBomb), 0))
        tap(row(list(screen, R.id.rcvRifle), 0))
        // A second rifle tap takes the place of the first, so three taps make three sounds but the
        // rifle pick is M416.
        tap(row(list(screen, R.id.rcvRifle), 1))
        assertEquals(List(3) { R.raw.sound_choose_item_to_play }, sounds)
        tap(start)
        val play = TestHost.nextStarted(screen)
        assertEquals(GunActivity::class.java.name, play.component!!.className)
        assertEquals(gunId("M416"), play.getIntExtra("ID_CURRENT_ITEM_PRANK", -1))
        assertTrue(play.getBooleanExtra("FROM_BACKPACK", false))
        assertFalse(start.isEnabled)

        // the play screen's backpack button: the sheet of picks, the current one first; the bomb
        // opens its screen and closes the gun's
        val gun = open<GunActivity>(play) { it.findViewById<TextView>(R.id.tvBulletCount)!!.text.isNotEmpty() }
        tap(gun.findViewById(R.id.ivBackPack)!!)
        val sheet = gun.supportFragmentManager.findFragmentByTag("ItemBackPackBottomSheet") as DialogFragment
        val picks = sheet.dialog!!.findViewById<RecyclerView>(R.id.rcvItemBackPack)
        TestHost.idleUntil { picks.adapter != null }
        // Only after this layout does childCount hold the rows: the sheet holds M416 and the bomb,
        // because AK47 was replaced as the pick.
        WeaponsHost.layOut(picks)
        assertEquals(listOf("M416", bomb.name), (0 until picks.childCount).map {
            picks.getChildAt(it).findViewById<TextView>(R.id.tvNameItem).text.toString()
        })
        picks.getChildAt(1).performClick()
        val next = TestHost.nextStarted(gun)
        assertEquals(PlayBombActivity::class.java.name, next.component!!.className)
        assertEquals(bomb.id, next.getIntExtra("ID_CURRENT_ITEM_PRANK", -1))
        assertTrue(next.getBooleanExtra("FROM_BACKPACK", false))
        TestHost.idleUntil { gun.isFinishing }
    }

    @Test
    fun theSheetOfPicksOutlivesARotationAndARestartedProcess() {
        val bomb = db.getAllItemTimeBomb().first()
        // The picks live in a process-wide field, set here directly to this one bomb.
        ListItemBackPack.mListItemBackPack = listOf(bomb)
        val play = Robolectric.buildActivity(PlayBombActivity::class.java, Intent(app, PlayBombActivity::class.java)
            .putExtra("ID_CURRENT_ITEM_PRANK", bomb.id).putExtra("FROM_BACKPACK", true)).setup()
        // Ready once ivViration has a tag; after recreate, play.get() returns the new activity.
        fun ready() = TestHost.idleUntil { play.get().findViewById<View>(R.id.ivViration)!!.tag != null }
        fun sheet() = play.get().supportFragmentManager.findFragmentByTag("ItemBackPackBottomSheet")
        ready()
        tap(play.get().findViewById(R.id.ivBackPack)!!)
        assertNotNull(sheet())

        // a rotation makes the screen and its sheet anew: that sheet closes, and the button opens it
        play.recreate()
        ready()
        assertNull(sheet())
        // after a restarted process the picks are gone: the sheet opens empty
        ListItemBackPack.mListItemBackPack = emptyList()
        tap(play.get().findViewById(R.id.ivBackPack)!!)
        val picks = (sheet() as DialogFragment).dialog!!.findViewById<RecyclerView>(R.id.rcvItemBackPack)
        TestHost.idleUntil { picks.adapter != null }
        assertEquals(0, picks.adapter!!.itemCount)
    }

    @Test
    fun deleteModeTakesOutExactlyTheMarkedItemsAndTheListsShowIt() {
        Settings.isFirstTimeAddItemInListBackPack = false
        // Every real gun and the first bomb are saved, so the rifle list has enough rows to
        // scroll.
        db.getAllItemRealGun().forEach { db.updateItemRealGunSaved(it.id, true) }
        val bomb = db.getAllItemTimeBomb().first()
        db.updateItemTimeBombSaved(bomb.id, true)
        val all = saved()
        val screen = backpack()
        val rifles = list(screen, R.id.rcvRifle)
        val edit = screen.findViewById<View>(R.id.btnEditBackPack)!!
        val delete = screen.findViewById<TextView>(R.id.tvFuncDelete)!!
        // Edit enters delete mode: Play hides and Delete shows, disabled until a row is marked.
        tap(edit)
        assertEquals(View.GONE, visibility(screen, R.id.tvFuncStartPlay))
        assertEquals(View.VISIBLE, delete.visibility)
        assertFalse(delete.isEnabled)

        // two rifles and the bomb marked; a scroll that brings in the next rifle keeps them marked,
        // and so does one that takes them out of sight and back
        rifles.scrollToPosition(6)
        // Scrolling to 6 lays out rows 5 and 6, which are then marked by adapter position.
        idleFor(100)
        tap(row(rifles, 5))
        tap(row(rifles, 6))
        tap(row(list(screen, R.id.rcvTimeBomb), 0))
        // 150 px brings in the next rifle. The list then goes back by the whole offset to the
        // start and forward again, so rows are unbound and bound anew, and the marks must follow
        // the items, not the views.
        rifles.scrollBy(150, 0)
        idleFor(500)
        val offset = rifles.computeHorizontalScrollOffset()
        listOf(-offset, offset).forEach { rifles.scrollBy(it, 0); idleFor(500) }
        // Marked rows show their name in this colour, and exactly the two marked rifles must still
        // show it.
        val marked = ContextCompat.getColor(app, R.color.color_delete_item_backpack)
        val shown = (0 until rifles.childCount).map { rifles.getChildAt(it).findViewById<TextView>(R.id.tvNameItem) }
            .filter { it.currentTextColor == marked }.map { it.text.toString() }
        assertEquals(2, shown.size)
        assertTrue(delete.isEnabled)

        tap(delete)
        // The only saved bomb goes, so its empty notice shows and its list hides.
        TestHost.idleUntil { visibility(screen, R.id.llEmptyBomb) == View.VISIBLE }
        assertEquals(all - shown - bomb.name, saved())
        assertEquals(View.GONE, visibility(screen, R.id.rcvTimeBomb))
        // Nothing is marked after the delete, so the button is disabled again.
        assertFalse(delete.isEnabled)

        // the list shows the change; a mark left behind when delete mode is left does not count
        val left = names(rifles)
        assertTrue(left.none { it in shown })
        // The last remaining rifle is marked, and then Edit leaves and re-enters delete mode; the
        // disabled button shows that this mark was dropped.
        tap(row(rifles, left.size - 1))
        rifles.scrollToPosition(0)
        idleFor(100)
        tap(edit)
        tap(edit)
        assertFalse(delete.isEnabled)
        // Only the first remaining rifle is marked now.
        tap(row(rifles, 0))
        val before = rifles.adapter
        tap(delete)
        // The delete replaces the rifle list's adapter, which the test waits for; saved then lacks
        // left[0] alone, so the earlier mark on the last rifle was not deleted.
        TestHost.idleUntil { rifles.adapter !== before }
        assertEquals(all - shown - bomb.name - left[0], saved())
    }

    @Test
    fun aReusedBackpackRowShowsTheErrorImageOrItsOwnItemAlone() {
        val screen = backpack()
        // A parent for onCreateViewHolder; the rows are bound by hand, outside any list.
        val parent = FrameLayout(screen)
        fun url(path: String) = Constants.linkDomain + path
        // The RealGun row gets only the file name, so its adapter must put linkDomain and the
        // gun/21gun/ folder in front; the other rows get full links built on linkDomain.
        val guns = arrayListOf(RealGun("AK47", 30, "", 0, "", "", "", "", "", 0f, true))
        BackPackRealGunAdapter(screen, guns, RifleItemClickListener(screen)).let { adapter ->
            val row = adapter.onCreateViewHolder(parent, 0)
            TestHost.checkImageLoads(row.mItemRealGunBinding.ivRealGun, row.mItemRealGunBinding.progressIndicator) {
                guns[0].imageLink = it.removePrefix("gun/21gun/")
                adapter.onBindViewHolder(row, 0)
            }
        }
        val bombs = arrayListOf(TimeBomb("Rocket", ""))
        BackPackTimeBombAdapter(screen, bombs, BombItemClickListener(screen)).let { adapter ->
            val row = adapter.onCreateViewHolder(parent, 0)
            TestHost.checkImageLoads(row.mItemBombBinding.ivBomb, row.mItemBombBinding.progressIndicator) {
                bombs[0] = TimeBomb("Rocket", url(it))
                adapter.onBindViewHolder(row, 0)
            }
        }
        val sabers = arrayListOf(LightSaber("Blue", ""))
        BackPackLightSaberAdapter(screen, sabers, SaberItemClickListener(screen)).let { adapter ->
            val row = adapter.onCreateViewHolder(parent, 0)
            TestHost.checkImageLoads(row.mItemBackPackBinding.ivLightSaber, row.mItemBackPackBinding.progressIndicator) {
                sabers[0] = LightSaber("Blue", url(it))
                adapter.onBindViewHolder(row, 0)
            }
        }
        val tasers = arrayListOf(TaserGun("Zap", ""))
        BackPackTaserGunAdapter(screen, tasers, TaserGunItemClickListener(screen)).let { adapter ->
            val row = adapter.onCreateViewHolder(parent, 0)
            TestHost.checkImageLoads(row.mItemBackPackBinding.ivTaserGun, row.mItemBackPackBinding.progressIndicator) {
                tasers[0] = TaserGun("Zap", url(it))
                adapter.onBindViewHolder(row, 0)
            }
        }

        // the sheet of picks: the row of the gun in play, reused for a bomb, shows the bomb alone
        // and unhighlighted
        val picks = arrayListOf<Any>(guns[0], bombs[0])
        // guns[0] is passed as the item in play, and the listener does nothing, since no tap is
        // made.
        val sheet = BackPackItemAdapter(screen, picks, guns[0], object : BackPackItemAdapter.OnItemBackPackListener {
            override fun onItemBackPack(position: Int, mItem: Any) {}
        })
        val row = sheet.onCreateViewHolder(parent, 0)
        TestHost.checkImageLoads(row.mItemBackPackBinding.ivRealGun, row.mItemBackPackBinding.progressIndicator) {
            // Each load replaces position 0 with a copy of the gun that carries the new file name.
            picks[0] = guns[0].copy(imageLink = it.removePrefix("gun/21gun/"))
            sheet.onBindViewHolder(row, 0)
        }
        // The same holder, rebound to the bomb at position 1, must hide the gun image, show the
        // bomb's and drop the highlight to white.
        sheet.onBindViewHolder(row, 1)
        assertEquals(View.GONE, row.mItemBackPackBinding.ivRealGun.visibility)
        assertEquals(View.VISIBLE, row.mItemBackPackBinding.ivBomb.visibility)
        assertEquals(ContextCompat.getColor(app, R.color.white), row.mItemBackPackBinding.tvNameItem.currentTextColor)
    }

    @Test
    fun theGuideShowsTheFirstTimeAListFillsAndClosesAfterFiveSecondsOrOnATapAndBackLeaves() {
        var layers = 0
        // The guide counts as shown while the window's decor has more children than an empty
        // backpack had.
        fun overlay(screen: Activity) = (screen.window.decorView as ViewGroup).childCount > layers
        fun titleColour(screen: Activity) = screen.findViewById<TextView>(R.id.tvTitleRifle)!!.currentTextColor
        // an empty backpack: every section shows its notice, and no guide yet
        val empty = backpack()
        layers = (empty.window.decorView as ViewGroup).childCount
        listOf(R.id.llEmptyRifle, R.id.llEmptySnipe, R.id.llEmptyPistol, R.id.llEmptyBomb, R.id.llEmptyLightSaber,
            R.id.llEmptyTaserGun).forEach { assertEquals(View.VISIBLE, visibility(empty, it)) }
        assertFalse(overlay(empty))
        // Robolectric starts each test with empty preferences, where this flag reads as true.
        assertTrue(Settings.isFirstTimeAddItemInListBackPack)

        // the first filled list: the rifle title is highlighted, and five seconds close it
        db.updateItemTaserGunSaved(1, true)
        val first = backpack()
        TestHost.idleUntil { overlay(first) }
        assertEquals(ContextCompat.getColor(app, R.color.color_blur_text), titleColour(first))
        // The flag is cleared as soon as the guide shows, so the next backpack opened shows none.
        assertFalse(Settings.isFirstTimeAddItemInListBackPack)
        // Each idleUntil round moves the looper clock 100 ms, so the five seconds take about fifty
        // rounds, well inside the ten-second wall-clock limit.
        TestHost.idleUntil { !overlay(first) }
        assertEquals(ContextCompat.getColor(app, R.color.white), titleColour(first))
        assertFalse(overlay(backpack()))

        // once more from the start: a tap closes it
        Settings.isFirstTimeAddItemInListBackPack = true
        val again = backpack()
        TestHost.idleUntil { overlay(again) }
        // The guide is the decor's last child, and a down followed by an up on it closes it at
        // once.
        val mask = (again.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, 10f, 0))
        }
        assertFalse(overlay(again))
        assertEquals(ContextCompat.getColor(app, R.color.white), titleColour(again))

        // Back leaves through the interstitial flow (no fill here)
        tap(again.findViewById(R.id.btnBack)!!)
        // The screen is left only once it is finishing, which the looper reaches after Back's tap.
        TestHost.idleUntil { again.isFinishing }
    }
}
