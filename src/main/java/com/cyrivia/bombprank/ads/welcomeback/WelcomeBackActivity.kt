package com.cyrivia.bombprank.ads.welcomeback

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cyrivia.bombprank.MyApplication
import com.cyrivia.bombprank.R

/**
 * Greets the user who comes back to the app and shows the app-open ad; when the ad closes (or
 * none shows), or on Continue, the user is back where they were.
 */
class WelcomeBackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_back)
        findViewById<View>(R.id.btnContinue).setOnClickListener { finish() }
        MyApplication.appOpenManager.setOpenAdsListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        MyApplication.appOpenManager.showAdIfAvailable()
    }

    override fun onDestroy() {
        MyApplication.appOpenManager.setOpenAdsListener(null)
        super.onDestroy()
    }
}
