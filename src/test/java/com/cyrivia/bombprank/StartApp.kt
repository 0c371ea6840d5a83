package com.cyrivia.bombprank

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.cyrivia.bombprank.screen.splash.SplashActivity
import com.cyrivia.bombprank.utils.Utils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): Robolectric as the host. It serves the image server stand-in on
 * 127.0.0.1:8765, points the Remote Config stand-in at stubs/remote-config, creates the app from
 * the manifest, starts the launcher activity, runs the main looper and follows every activity the
 * app starts, saving a PNG of each screen under target/screens and printing a line for it.
 * -Dstart.language=CODE starts as a user who chose a language before; -Dstart.user=tap also taps
 * each waiting screen's forward button (Language's tick, Intro's Next, Welcome's Get started).
 * It is not a test: Surefire runs it only when asked (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * Emptied when the class is made, so each run's numbering starts again at 01.
     */
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var shots = 0

    @Test
    fun start() {
        val server = TestHost.serveImages(8765)
        // Set before the launcher activity is built, so the splash's Remote Config reads this
        // file.
        System.setProperty("firebase.remoteconfig.file", File("stubs/remote-config/remote_config.properties").path)
        TestHost.reset()
        try {
            val app = RuntimeEnvironment.getApplication()
            // Choosing and marking a language before the splash starts lets it route past the
            // Language screen.
            System.getProperty("start.language")?.let {
                Utils.setLanguageCode(it, app)
                Utils.markLanguageSet(app)
            }
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java,
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)).setup().get()
            // The loop ends on the first screen that starts no explicit activity within
            // waitForNext's 100 rounds.
            while (true) {
                settle()
                shoot(activity)
                if (System.getProperty("start.user") == "tap") tapForward(activity)
                val next = waitForNext(activity) ?: break
                activity = TestHost.launch(next)
            }
            println("START: stopped at ${activity.javaClass.simpleName}, waiting for the user")
        } finally {
            server.stop(0)
        }
    }

    /** Lets the screen's timers, downloads and images come in. */
    private fun settle() {
        // 20 rounds of 100 ms move the looper clock 2 s; the sleeps give the server and loader
        // threads real time to answer.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun waitForNext(from: Activity): Intent? {
        repeat(100) {
            // Reading pops the intent; one without a component is dropped here, because launch
            // needs a class name.
            shadowOf(from).nextStartedActivity?.let { if (it.component != null) return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return null
    }

    private fun shoot(activity: Activity) {
        val view = activity.window.decorView
        // createBitmap throws when the window has no size, so this needs setup()'s layout first.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // For example "01-SplashActivity.png": the files sort in the order the screens came.
        val file = File(screens, "%02d-%s.png".format(++shots, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START: screen ${activity.javaClass.simpleName} -> ${file.path}")
    }

    /** The user's tap on the button that leads on, where a screen waits for one (Intro's Next until it does). */
    private fun tapForward(activity: Activity) {
        // The first id found on the screen wins.
        val ids = listOf(R.id.btnTickLanguage, R.id.btnNext, R.id.btnGetStarted, R.id.btnContinue)
        val button = ids.firstNotNullOfOrNull { activity.findViewById<View>(it) } ?: return
        // At most three taps; peek leaves the started intent in place for waitForNext to take.
        repeat(3) {
            button.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            if (shadowOf(activity).peekNextStartedActivity() != null) return
        }
    }
}
