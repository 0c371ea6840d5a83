/*
 * Shows the welcome layout full screen in the app's chosen language. When the get-started button
 * is tapped, it opens either the permission screen or the home screen, then closes itself.
 */
package com.cyrivia.bombprank.screen.welcome

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.extension.isNotificationPermissionGranted
import com.cyrivia.bombprank.extension.setFullScreenActivity
import com.cyrivia.bombprank.extension.setGradientTextPrimary
import com.cyrivia.bombprank.screen.PermissionActivity
import com.cyrivia.bombprank.screen.home.HomeActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Utils

class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContentView, so the language call happens before the layout is
        // inflated.
        Utils.setLanguageForApp(this)
        setFullScreenActivity(this)
        setContentView(R.layout.activity_welcome)
        handleEvent()
    }
    private fun setUI() {
        val tvGradientText: TextView = findViewById<TextView>(R.id.tvGradientText)
        setGradientTextPrimary(tvGradientText)
    }

    private fun handleEvent() {
        findViewById<FrameLayout>(R.id.btnGetStarted).setOnClickListener {
            // The permission screen is chosen only when notification permission is missing and
            // IsShowPermissionScreen is true. For example, once permission is granted, the home
            // screen opens whatever the flag holds.
            val intent = if (!isNotificationPermissionGranted(this) && Constants.IsShowPermissionScreen) Intent(
                this,
                PermissionActivity::class.java
            ) else
                Intent(this, HomeActivity::class.java)
            startActivity(intent)
            // Finishing here removes the welcome screen from the back stack, so pressing Back on
            // the next screen does not return to it.
            finish()
        }
    }
}
