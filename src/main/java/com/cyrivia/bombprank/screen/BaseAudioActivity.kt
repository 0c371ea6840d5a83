/*
 * Menu screens subclass this to get the menu sound and the app's shortcut notification. onCreate
 * builds one PlayerHelper. The first onResume starts the intro sound and later ones resume it,
 * while onPause pauses it and onDestroy stops it. pushNotification is separate and posts only
 * while the notification permission is held.
 */
package com.cyrivia.bombprank.screen

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.extension.getPlayerHelper
import com.cyrivia.bombprank.extension.isNotificationPermissionGranted
import com.cyrivia.bombprank.screen.splash.SplashActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.PlayerHelper

/** A menu screen: the menu music plays while it is in front. */
open class BaseAudioActivity : BaseActivity() {
    var mPlayerHelper: PlayerHelper? = null
    /**
     * False until the first onResume, so the sound is started once and only resumed after that.
     */
    private var mIsMusicStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPlayerHelper = getPlayerHelper()
    }

    override fun onResume() {
        super.onResume()
        if (mIsMusicStarted) {
            mPlayerHelper?.resumePlay()
        } else {
            mPlayerHelper?.playSound(R.raw.sound_intro_splash, true)
            mIsMusicStarted = true
        }
    }

    override fun onPause() {
        super.onPause()
        mPlayerHelper?.pausePlay()
    }

    override fun onDestroy() {
        mPlayerHelper?.stopPlay()
        super.onDestroy()
    }

    /**
     * Posts the app's notification: its four buttons open the splash with TYPE_SCREEN set to the
     * time bomb, crack screen, gun or taser list.
     */
    fun pushNotification() {
        if (!isNotificationPermissionGranted()) return
        val manager = NotificationManagerCompat.from(this)
        // Channels exist only from Android 8; creating the same channel id again on each post does
        // not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val views = RemoteViews(packageName, R.layout.layout_notification)
        listOf(
            R.id.btnTimerBomb to Constants.TIME_BOMB,
            R.id.btnCrackScreen to Constants.CRACK,
            R.id.btnGun to Constants.GUN,
            R.id.btnTaserGun to Constants.TASER_GUN
        ).forEach { (button, screen) ->
            val intent = Intent(this, SplashActivity::class.java)
                .putExtra(Constants.TYPE_SCREEN, screen)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // The screen constant is the request code, so the four PendingIntents stay distinct;
            // with one shared code, FLAG_UPDATE_CURRENT would give every button the last extra.
            // FLAG_IMMUTABLE is required from Android 12.
            views.setOnClickPendingIntent(
                button,
                PendingIntent.getActivity(this, screen, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setCustomContentView(views)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setOngoing(true)
            .build()
        // The fixed id 1 means each call replaces the one ongoing notification instead of adding
        // another.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "bomb_prank"
        const val NOTIFICATION_ID = 1
    }
}
