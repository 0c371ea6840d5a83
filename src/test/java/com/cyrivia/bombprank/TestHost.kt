package com.cyrivia.bombprank

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingStandIn
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.database.BombPrankDatabase
import com.cyrivia.bombprank.screen.splash.SplashActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Utils
import com.google.android.gms.ads.AdsStandIn
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/**
 * The host's part that Android does and Robolectric leaves to the test, and a clean start for the
 * process-wide state that outlives one test in Robolectric's shared class loader.
 */
object TestHost {
    /**
     * Call before any activity is built: these values outlive a test in the shared class loader.
     */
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
        forgetLastTap()
    }

    /** Utils keeps the last tap's time across tests, and the clock starts again near 0 in each. */
    fun forgetLastTap() =
        Utils::class.java.getDeclaredField("mLastClickTime").apply { isAccessible = true }.setLong(null, -10_000L)

    /**
     * The image server stand-in (stubs/image-server) on this machine, and the app's link to it; its
     * answer for the path [held] waits for [gate].
     */
    fun serveImages(port: Int = 0, held: String? = null, gate: CountDownLatch? = null): HttpServer {
        // Canonical, so request paths are joined to one fixed folder whatever the working
        // directory.
        val images = File("stubs/image-server").canonicalFile
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        // A pool of threads: a held answer blocks only its own thread while the other requests are
        // served.
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange ->
            if (exchange.requestURI.path == held) gate!!.await()
            val file = File(images, exchange.requestURI.path)
            if (file.isFile) {
                // The length goes out as Content-Length; 404 with -1 sends no body.
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.use { file.inputStream().copyTo(it) }
            } else {
                exchange.sendResponseHeaders(404, -1)
            }
            exchange.close()
        }
        server.start()
        // Uses the port actually bound, so port 0 (any free port) also works.
        Constants.linkDomain = "http://127.0.0.1:${server.address.port}/"
        return server
    }

    /** Runs the main looper (and its clock) until [done] holds, letting background work finish. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        // The limit is wall time; each round also moves the looper clock 100 ms, so timers due
        // later still fire.
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /** Draws the window once at the clock's time, as Android's next frame would: Robolectric draws none. */
    fun drawFrame(activity: Activity) {
        val decor = activity.window.decorView
        // mAttachInfo is null on a window not attached yet, and this line then fails.
        val info = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(decor)
        info.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }.setLong(info, SystemClock.uptimeMillis())
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
    }

    /**
     * One image view as a list row or a pager loads it: [load] gets (as a path on an image server
     * of its own) an image the server lacks, then one whose answer waits, and at once one it
     * serves. The failed load hides [spinner] and shows the error image; the late answer, let
     * through once the last image shows, must not replace it.
     */
    fun checkImageLoads(image: ImageView, spinner: View, load: (String) -> Unit) {
        val link = Constants.linkDomain
        val gate = CountDownLatch(1)
        // This server replaces Constants.linkDomain; the finally block puts the old link back.
        val server = serveImages(held = "/gun/21gun/gun1.webp", gate = gate)
        try {
            load("gun/21gun/none.webp")
            idleUntil { spinner.visibility == View.GONE }
            val error = image.drawable
            assertNotNull(error)
            load("gun/21gun/gun1.webp")
            load("gun/21gun/gun2.webp")
            idleUntil { image.drawable.let { it != null && it !== error } }
            val shown = image.drawable
            // Released only once gun2 shows, so the held gun1 answer comes last.
            gate.countDown()
            // A timeout is the expected outcome here: runCatching swallows it and assertSame
            // decides.
            runCatching { idleUntil(2_000) { image.drawable !== shown } }
            assertSame(shown, image.drawable)
        } finally {
            // Counting down again is harmless and keeps the held server thread from waiting
            // forever after a failed assert.
            gate.countDown()
            server.stop(0)
            Constants.linkDomain = link
        }
    }

    /** The app's theme over the application, for views made outside an activity. */
    fun themed() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_BombPrank)

    /** Runs what the main looper holds now. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The next activity that the app started (waiting for it), or fails. */
    fun nextStarted(from: Activity): Intent {
        var intent: Intent? = null
        // nextStartedActivity pops the intent, so it is kept as it goes by.
        idleUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Starts and resumes the activity that [intent] names, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        val component = intent.component
        assertNotNull("no explicit activity in $intent", component)
        // The cast is not checked: a wrong T fails at the caller with a ClassCastException.
        val type = Class.forName(component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}

/** The image server stand-in on an ephemeral port, and the splash's seeding with its links. */
object WeaponsHost {
    private var server: HttpServer? = null

    fun start() {
        // Port 0: any free port, which serveImages writes into Constants.linkDomain.
        server = TestHost.serveImages()
        val config = File.createTempFile("remote_config", ".properties")
        // The splash reads this link_domain, so the seeded image links point at this server.
        config.writeText("link_domain=${Constants.linkDomain}\n")
        System.setProperty("firebase.remoteconfig.file", config.path)
        // The splash starts its next screen only after seeding, so this waits for the filled
        // tables.
        TestHost.nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        // Cleared so that later splashes read no stale temporary file.
        System.clearProperty("firebase.remoteconfig.file")
    }

    fun stop() = server?.stop(0)

    /** The raw ids of the sounds started from now on. */
    fun sounds(): List<Int> {
        val players = ArrayList<ShadowMediaPlayer>()
        // Each call replaces the listener, so only the last list returned keeps growing.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        // A live view: it also shows the sounds started after the call.
        return object : AbstractList<Int>() {
            override val size get() = players.size
            override fun get(index: Int) = players[index].sourceResId
        }
    }

    /** The bottom sheet's window is not laid out here: its list is measured as the sheet would. */
    fun layOut(list: RecyclerView) {
        // Exactly 1080 px wide; a height spec of 0 is UNSPECIFIED, so the list takes its full
        // height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        // Down and event times are both now; (10, 10) falls inside the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }
}
