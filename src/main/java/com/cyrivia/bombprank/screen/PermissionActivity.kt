/*
 * The switch never holds its own state: showStatus sets it and the status text from the real grant
 * on create, after a tap and after the permission answer.
 */
package com.cyrivia.bombprank.screen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.databinding.ActivityPermissionBinding
import com.cyrivia.bombprank.extension.isNotificationPermissionGranted
import com.cyrivia.bombprank.extension.requestNotificationPermission
import com.cyrivia.bombprank.screen.home.HomeActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Utils

/** Asks for the notification permission through its switch; Continue or "Grant later" goes Home. */
class PermissionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLanguageForApp(this)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.loadNativeAds(this, binding.myTemplate, R.string.bomb_native_permission_id, AdsManager.IsShowPermissionNative)
        showStatus()
        binding.swPermission.setOnClickListener {
            // A tap toggles the switch itself, so when permission is already held showStatus puts
            // it back. Below Android 13 the grant always reads true, so the request, which does
            // nothing there, is never reached.
            if (isNotificationPermissionGranted()) showStatus() else requestNotificationPermission()
        }
        binding.btnContinue.setOnClickListener { goHome() }
        binding.tvGrantLater.setOnClickListener { goHome() }
    }

    private fun showStatus() {
        val granted = isNotificationPermissionGranted()
        binding.swPermission.isChecked = granted
        binding.tvStatus.setText(if (granted) R.string.txt_permission_is_granted else R.string.txt_permission_not_allowed)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored; a denial leaves the switch unchecked through the same
        // re-read.
        if (requestCode == Constants.NOTIFICATION_REQUEST_CODE) showStatus()
    }

    private fun goHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        // Finishing keeps Back on Home from returning here.
        finish()
    }
}
