package com.cyrivia.bombprank.extension

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.cyrivia.bombprank.BuildConfig
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Utils

private fun Activity.systemBars(show: Boolean) {
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    if (show) {
        controller.show(WindowInsetsCompat.Type.systemBars())
    } else {
        // Swiping shows the bars for a while, and then they hide again by themselves.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}

/** The screen draws under the system bars, which hide until the user swipes them in. */
fun Activity.setFullScreenActivity() {
    // Content draws behind the bars, so the screen does not jump when they hide.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    systemBars(false)
}

/**
 * Both this and the extension compile to a static setFullScreenActivity(Activity), so this one
 * needs another JVM name.
 */
@JvmName("setFullScreenActivityOf")
fun setFullScreenActivity(activity: Activity) = activity.setFullScreenActivity()

fun hideBottomNavigationBar(activity: Activity) {
    WindowInsetsControllerCompat(activity.window, activity.window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Only the navigation bar hides; the status bar stays.
        hide(WindowInsetsCompat.Type.navigationBars())
    }
}

/** Mode 1 hides the system bars for the full-screen prank; any other mode shows them again. */
fun changeFullscreen(mode: Int, activity: Activity, binding: ViewBinding) {
    // Every mode other than 1, including 0, shows the bars.
    activity.systemBars(mode != 1)
}

fun changeStatusBarColor(activity: Activity, context: Context, @ColorRes color: Int) {
    // The resource id resolves against the given context's theme.
    activity.window.statusBarColor = ContextCompat.getColor(context, color)
}

fun Activity.requestNotificationPermission() {
    // Below Android 13 nothing is asked and no permission result arrives.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), Constants.NOTIFICATION_REQUEST_CODE
        )
    }
}

/**
 * Below the remote minimum version the user must update (the store is the only way on); below the
 * remote current version the update is offered and "Later" goes on; otherwise [onDone] runs at once.
 */
fun Activity.showUpdateVersionDialog(onDone: () -> Unit) {
    val mustUpdate = BuildConfig.VERSION_CODE < Constants.MINIMUM_VERSION_CODE
    // For example, with VERSION_CODE 5: a minimum of 6 forces the update; a minimum of 4 and
    // current of 7 offers it; a current of 5 runs onDone directly.
    if (!mustUpdate && BuildConfig.VERSION_CODE >= Constants.CURERENT_VERSION_CODE) {
        onDone()
        return
    }
    // The dialog is not cancelable, so Back cannot skip a forced update.
    val dialog = onCreateDialog(R.layout.dialog_update_version, false)
    // The store button leaves the dialog open, so returning from the store shows it again.
    dialog.findViewById<View>(R.id.btnGotoStore).setOnClickListener { Utils.goToCHPlay(this) }
    val later = dialog.findViewById<View>(R.id.btnDoLater)
    // With "Later" gone, onDone is never reached from a forced update.
    if (mustUpdate) later.gone()
    later.setOnClickListener {
        dialog.dismiss()
        onDone()
    }
    dialog.show()
}

fun Activity.sendFeedback() {
    // SENDTO with a bare mailto: address offers only mail apps.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.email_feedback)))
        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.txt_help_to_improve_us_email_subject))
        putExtra(Intent.EXTRA_TEXT, Utils.getSystemInfo(this@sendFeedback))
    }
    // Not resolveActivity: from Android 11 on it sees no mail app unless the manifest declares queries.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, R.string.txt_no_mail_found, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Five stars; the chosen count lights that many and shows its face. "Rate" with four or five stars
 * opens the store listing, with fewer it thanks the user; either way the app stops asking.
 */
fun Activity.showRatingDialog() {
    val dialog = onCreateDialog(R.layout.layout_dialog_rating_app, true)
    val stars = listOf(R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5)
        .map { dialog.findViewById<ImageView>(it) }
    val faces = listOf(R.drawable.ic_rate_1, R.drawable.ic_rate_2, R.drawable.ic_rate_3, R.drawable.ic_rate_4, R.drawable.ic_rate_5)
    val rateButton = dialog.findViewById<Button>(R.id.btnRatingApp)
    // The button stays disabled until a star is tapped, so Rate always sees a rating from 1 to 5.
    var rating = 0
    rateButton.isEnabled = false
    stars.forEachIndexed { index, star ->
        star.setImageResource(R.drawable.ic_rating_disable)
        star.setOnClickListener {
            // Tapping the third star gives index 2 and rating 3: stars 0 to 2 light, and the face
            // is ic_rate_3.
            rating = index + 1
            stars.forEachIndexed { i, s ->
                s.setImageResource(if (i < rating) R.drawable.ic_rating_enable else R.drawable.ic_rating_disable)
            }
            dialog.findViewById<ImageView>(R.id.imgIconRate).setImageResource(faces[index])
            rateButton.isEnabled = true
        }
    }
    rateButton.setOnClickListener {
        // This is stored on both branches. "Maybe later" stores nothing, so it may ask again.
        Utils.setIsRating(this)
        if (rating >= 4) Utils.goToCHPlay(this)
        else Toast.makeText(this, R.string.txt_content_good, Toast.LENGTH_SHORT).show()
        dialog.dismiss()
    }
    dialog.findViewById<TextView>(R.id.btnMaybeLater).setOnClickListener { dialog.dismiss() }
    dialog.show()
}
