package com.cyrivia.bombprank.screen.gun

import androidx.appcompat.widget.LinearLayoutCompat
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.extension.gone
import java.util.TimerTask

// Hides the vibration notification when the timer fires
class NotifyVibrationHideTask(private val activity: GunActivity) : TimerTask() {
    // The run method is the action to be performed when the timer is triggered.
    override fun run() {
        // run on the main UI thread to modify the user interface (UI), including hiding the notification.
        activity.runOnUiThread {
            // Find the notification layout and hide it
            activity.findViewById<LinearLayoutCompat>(R.id.llNotifyVibration).gone()
        }
    }
}
