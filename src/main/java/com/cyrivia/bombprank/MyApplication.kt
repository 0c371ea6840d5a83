/*
 * Sets up process-wide state when the app starts and offers permission checks that any Context can
 * call. onCreate stores this instance in the companion's myApplication and builds the shared
 * AppOpenManager. It then configures and starts the Adjust SDK and registers
 * AdjustLifecycleCallbacks, which pass each activity's resume and pause on to Adjust.
 * appOpenManager is lateinit, so reading it before onCreate has run throws
 * UninitializedPropertyAccessException.
 */
package com.cyrivia.bombprank

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import androidx.core.content.ContextCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.cyrivia.bombprank.ads.AppOpenManager

class MyApplication : Application() {
    companion object {
        /**
         * Null until onCreate assigns it.
         */
        var myApplication: MyApplication? = null
        fun getContext(): MyApplication {
            return if (myApplication == null) MyApplication() else myApplication!!
        }

        lateinit var appOpenManager: AppOpenManager
        fun isStoragePermissionGranted(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

        fun isUsageStatsPermissionGranted(context: Context): Boolean {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED counts, so
            // MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all give false.
            val mode = appOps.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.packageName)
            return mode == AppOpsManager.MODE_ALLOWED
        }
    }

    override fun onCreate() {
        super.onCreate()
        codeCacheDir.setReadOnly()
        myApplication = this@MyApplication
        appOpenManager = AppOpenManager(this@MyApplication)
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment: String = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment)
        config.setLogLevel(LogLevel.VERBOSE)
        config.setPreinstallTrackingEnabled(true)
        // Adjust.onCreate runs before the callbacks are registered, so every onResume and onPause
        // forwarded below comes after the SDK has its config.
        Adjust.onCreate(config)
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    /**
     * Only resume and pause reach Adjust. The other callbacks are empty because the interface
     * requires them.
     */
    inner class AdjustLifecycleCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
        }

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
