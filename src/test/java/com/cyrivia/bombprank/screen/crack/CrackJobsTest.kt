/*
 * Robolectric tests of the crack screens: choosing a crack, downloading it and setting it as a
 * wallpaper. The nested Wallpapers shadow, registered through @Config, replaces
 * WallpaperManager.setBitmap and records the last bitmap given for each screen flag. That record
 * lives in a static map that setUp clears. Images come from a local HTTP server that
 * TestHost.serveImages starts before each test and tearDown stops. served() decodes the matching
 * file from disk, so the tests can compare it with what reached the wallpaper using sameAs.
 */
package com.cyrivia.bombprank.screen.crack

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.TestHost
import com.cyrivia.bombprank.adapter.CrackAdapter
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.CrackScreen
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.screen.gun.BackgroundApplySuccessActivity
import com.cyrivia.bombprank.screen.premium.PremiumActivity
import com.cyrivia.bombprank.utils.Constants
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The crack list, applying a crack as the wallpaper, and the two preview screens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CrackJobsTest.Wallpapers::class])
class CrackJobsTest {
    /**
     * Android's wallpaper service, which keeps the bitmap set for each screen. (Robolectric 4.18's
     * own WallpaperManager shadow does not load on SDK 35: it names an SDK 36 class.)
     */
    @Implements(WallpaperManager::class)
    class Wallpapers {
        /**
         * Stores the bitmap under each of the two flags set in which and returns the map size. For
         * example, FLAG_SYSTEM or FLAG_LOCK on an empty map stores both and returns 2. crop and
         * allowBackup are ignored.
         */
        @Implementation
        fun setBitmap(bitmap: Bitmap, crop: Rect?, allowBackup: Boolean, which: Int): Int {
            for (flag in listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)) {
                if (which and flag != 0) set[flag] = bitmap
            }
            return set.size
        }

        companion object {
            /**
             * Static, so it outlives test instances; setUp clears it so each test starts with no
             * wallpaper.
             */
            val set = HashMap<Int, Bitmap>()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Resolved against the working directory of the test run.
     */
    private val images = File("stubs/image-server").canonicalFile
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestHost.reset()
        Wallpapers.set.clear()
        // A fresh server for each test, so a context added by one test does not leak into the
        // next.
        server = TestHost.serveImages()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun crack(n: Int) = Constants.CRACK_ROOT_LINK + "bg_crack_$n.png"

    /**
     * Decodes the file on disk for comparison; the tests expect it to match what the server sent
     * for crack(n).
     */
    private fun served(n: Int): Bitmap = BitmapFactory.decodeFile(File(images, "bomb/crack/bg_crack_$n.png").path)

    /**
     * Null means no option has set that screen yet.
     */
    private fun wallpaper(which: Int): Bitmap? = Wallpapers.set[which]

    private fun <T : Activity> open(type: Class<T>, path: String, typeScreen: Int? = null): T =
        TestHost.launch(Intent(app, type).putExtra("PATH", path).apply { typeScreen?.let { putExtra("TYPE_SCREEN", it) } })

    @Test
    fun listOpensApplyWithTheRowsLinkAndGatesALockedRow() {
        val db = DBHelper(app)
        // Eight rows are inserted, then row 1 is marked locked through
        // updateItemCrackScreenUnlocked with false.
        db.insertListCrackScreen((1..8).map { CrackScreen(crack(it), false) })
        db.updateItemCrackScreenUnlocked(db.getAllItemCrackScreen()[1].id, false)
        val list = TestHost.launch<CrackScreenActivity>(Intent(app, CrackScreenActivity::class.java))
        val rows = list.findViewById<RecyclerView>(R.id.rvCrack)!!
        TestHost.idleUntil { rows.findViewHolderForAdapterPosition(1) != null }

        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val apply = TestHost.nextStarted(list)
        assertEquals(ApplyCrackActivity::class.java.name, apply.component!!.className)
        // The apply screen receives the row's image link as PATH.
        assertEquals(crack(1), apply.getStringExtra("PATH"))

        // the locked row asks for premium or an ad, and opens nothing itself
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestHost.idle()
        assertNull(shadowOf(list).nextStartedActivity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGetPremium).performClick()
        assertEquals(PremiumActivity::class.java.name, TestHost.nextStarted(list).component!!.className)

        list.findViewById<View>(R.id.btnBack)!!.performClick()
        TestHost.idleUntil { list.isFinishing }
    }

    @Test
    fun aListRowShowsTheErrorImageAndOnlyItsLastCracksImage() {
        // Starts with an empty link; each lambda call below replaces it.
        val cracks = arrayListOf(CrackScreen(""))
        val adapter = CrackAdapter(app, cracks, object : OnItemClickListener { override fun onItemClick(position: Int) {} })
        val row = adapter.createViewHolder(FrameLayout(TestHost.themed()), 0)
        TestHost.checkImageLoads(row.mItemCrackBinding.ivCrackScreen, row.mItemCrackBinding.progressIndicator) {
            cracks[0] = CrackScreen(Constants.linkDomain + it)
            adapter.bindViewHolder(row, 0)
        }
    }

    @Test
    fun eachOptionSetsTheDownloadedCrackAsThatWallpaperThenShowsSuccess() {
        val both = WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        // Each triple holds the option button, the crack number and the expected flags. The
        // iterations share one wallpaper record, so the home, lock and both options run in that
        // order against what earlier ones left.
        listOf(Triple(R.id.btnHomeScreen, 1, WallpaperManager.FLAG_SYSTEM),
            Triple(R.id.btnLockScreen, 2, WallpaperManager.FLAG_LOCK),
            Triple(R.id.btnBoth, 3, both)).forEach { (option, n, which) ->
            val apply = open(ApplyCrackActivity::class.java, crack(n))
            apply.findViewById<View>(R.id.tvApply)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
            TestHost.idleUntil { apply.isFinishing }
            for (flag in listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)) {
                // the other screen keeps what an earlier option set (nothing before the first)
                assertEquals("option $n, flag $flag", flag and which != 0, wallpaper(flag)?.sameAs(served(n)) == true)
            }
            assertEquals(app.getString(R.string.txt_wallpaper_applied_successfully), ShadowToast.getTextOfLatestToast())
            // The success screen receives the same link as PATH.
            val success = TestHost.nextStarted(apply)
            assertEquals(BackgroundApplySuccessActivity::class.java.name, success.component!!.className)
            assertEquals(crack(n), success.getStringExtra("PATH"))
        }
    }

    @Test
    fun aFailedDownloadLeavesTheWallpaperAndShowsTheFailureNotice() {
        // The server has no such file, so the download fails.
        val apply = open(ApplyCrackActivity::class.java, Constants.CRACK_ROOT_LINK + "missing.png")
        apply.findViewById<View>(R.id.tvApply)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnHomeScreen).performClick()
        // The dialog shown after the option tap is the waiting spinner.
        val waiting = ShadowDialog.getLatestDialog()
        assertTrue(waiting.isShowing)
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.txt_something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM))
        // no success screen, and the screen is not left behind an open spinner
        assertNull(shadowOf(apply).nextStartedActivity)
        assertFalse(waiting.isShowing)
        assertFalse(apply.isFinishing)
    }

    @Test
    fun aDownloadThatIsNoImageClosesTheSpinnerWithTheFailureNotice() {
        // as on Android, a file that holds no image decodes to null
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        // Answers 200 with the 4-byte body "oops", so the download succeeds but decoding yields no
        // bitmap.
        server.createContext("/broken.png") { exchange ->
            exchange.sendResponseHeaders(200, 4)
            exchange.responseBody.use { it.write("oops".toByteArray()) }
        }
        val path = Constants.linkDomain + "broken.png"
        // Records the toast count first, then waits for a new toast, so a notice left from an
        // earlier screen cannot pass the wait.
        fun failsAndStays(screen: Activity, apply: () -> Unit) {
            val notices = ShadowToast.shownToastCount()
            apply()
            val waiting = ShadowDialog.getLatestDialog()
            assertTrue(waiting.isShowing)
            TestHost.idleUntil { ShadowToast.shownToastCount() > notices }
            assertEquals(app.getString(R.string.txt_something_went_wrong), ShadowToast.getTextOfLatestToast())
            assertFalse(waiting.isShowing)
            assertFalse(screen.isFinishing)
        }
        val apply = open(ApplyCrackActivity::class.java, path)
        failsAndStays(apply) {
            apply.findViewById<View>(R.id.tvApply)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnHomeScreen).performClick()
        }
        val preview = open(PreviewCrackActivity::class.java, path)
        failsAndStays(preview) { preview.findViewById<View>(R.id.cardView)!!.performClick() }
        val both = open(PreviewCrackBothActivity::class.java, path)
        failsAndStays(both) { both.findViewById<View>(R.id.btnApplyBoth)!!.performClick() }
        // None of the three screens set any wallpaper.
        assertTrue(Wallpapers.set.isEmpty())
    }

    @Test
    fun eachPreviewScreenSetsItsWallpaper() {
        // TYPE_SCREEN 1 makes the preview set only the lock screen, as the two checks below show.
        val lock = open(PreviewCrackActivity::class.java, crack(4), typeScreen = 1)
        lock.findViewById<View>(R.id.cardView)!!.performClick()
        TestHost.idleUntil { lock.isFinishing }
        assertTrue(wallpaper(WallpaperManager.FLAG_LOCK)!!.sameAs(served(4)))
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM))

        // The both-screens preview sets the same crack on home and lock, then shows the success
        // toast.
        val both = open(PreviewCrackBothActivity::class.java, crack(5))
        both.findViewById<View>(R.id.btnApplyBoth)!!.performClick()
        TestHost.idleUntil { both.isFinishing }
        assertTrue(wallpaper(WallpaperManager.FLAG_SYSTEM)!!.sameAs(served(5)))
        assertTrue(wallpaper(WallpaperManager.FLAG_LOCK)!!.sameAs(served(5)))
        assertEquals(app.getString(R.string.txt_wallpaper_applied_successfully), ShadowToast.getTextOfLatestToast())
    }
}
