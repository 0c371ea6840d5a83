/*
 * Previews one crack image on both a home-screen and a lock-screen mockup and, on tap, downloads
 * it and applies it as wallpaper. onCreate loads the native ad template, then initView reads the
 * PATH extra and loads the image into both preview views, and handleEvents wires the buttons. The
 * apply button calls setWallPaper with no argument, so the default FLAG_LOCK (2) reaches the flag
 * comparison. It matches neither HOME_SCREEN (0) nor LOCK_SCREEN (1), so the flagless setBitmap
 * path runs, covering both screens. loadingDialog is created per apply and checked against
 * isFinishing and isDestroyed before it is cancelled.
 */
package com.cyrivia.bombprank.screen.crack

import android.app.Dialog
import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.ads.TemplateView
import com.cyrivia.bombprank.extension.setFullScreenActivity
import com.cyrivia.bombprank.extension.onCreateProgressDialog
import com.cyrivia.bombprank.extension.showNotice
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.utils.Utils
import java.io.IOException

class PreviewCrackBothActivity : BaseActivity() {
    private var mCrackUrl = ""
    internal var loadingDialog: Dialog? = null
    /**
     * These are compared against the screenType argument, but the only caller passes no argument,
     * so neither value is matched in this activity.
     */
    internal var HOME_SCREEN = 0
    internal val LOCK_SCREEN = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_crack_both)

        val myTemplate = findViewById<TemplateView>(R.id.myTemplate)
        Utils.loadNativeAds(this, myTemplate, R.string.bomb_native_apply_crack_id,
            AdsManager.IsShowNativeApplyCrackAds
        )

        setFullScreenActivity(this)

        initView()
        handleEvents()
    }

    private fun initView() {
        // The URL is read here during onCreate, which always runs before any click can reach
        // setWallPaper.
        mCrackUrl = intent.getStringExtra("PATH").toString()

        // There are two independent requests for the same URL, one per preview view, because each
        // CustomTarget tracks a single request; with DiskCacheStrategy.ALL the second can be
        // served from the disk cache.
        Glide.with(this).load(mCrackUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.bg_crack_1)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    findViewById<ImageView>(R.id.ivCrackHome).setImageDrawable(resource)
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    findViewById<ImageView>(R.id.ivCrackHome).setImageDrawable(errorDrawable)
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        Glide.with(this).load(mCrackUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.bg_crack_1)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    findViewById<ImageView>(R.id.ivCrackLock).setImageDrawable(resource)
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    findViewById<ImageView>(R.id.ivCrackLock).setImageDrawable(errorDrawable)
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            showAds(isFinishAfterBack = true)
        }

        findViewById<TextView>(R.id.btnApplyBoth).setOnClickListener {
            // With no argument, the FLAG_LOCK default decides the branch below.
            setWallPaper()
        }

        findViewById<ImageView>(R.id.btnPremium).setOnClickListener {
            goToPremiumScreen()
        }
    }

    /**
     * The dialog is shown first, an empty URL is rejected, and then the download callbacks either
     * apply the decoded bitmap or close the dialog with an error notice.
     */
    private fun setWallPaper(screenType: Int = WallpaperManager.FLAG_LOCK) {
        loadingDialog = onCreateProgressDialog(this, R.string.txt_waiting_to_set_theme)
        if (!isFinishing) {
            loadingDialog?.show()
        }

        if (mCrackUrl == "") {
            showNotice(this, R.string.txt_something_went_wrong)
            // The isDestroyed check skips cancelling a dialog whose activity window is already
            // torn down.
            if (loadingDialog != null && loadingDialog!!.isShowing && !isFinishing && !isDestroyed) {
                loadingDialog?.cancel()
            }
            return
        }

        try {
            val fileName = "${System.currentTimeMillis()}.png"
            // Each download gets its own file under GUN_SIMULATOR in app-specific external
            // storage, named by the current millisecond.
            val folderPath = "${getExternalFilesDir(null)!!.absoluteFile.absolutePath}/GUN_SIMULATOR"

            Utils.downloadFile(fileName, folderPath, mCrackUrl, {
                Log.d("999999999", "$folderPath/$fileName")
                val wallpaperBitmap = BitmapFactory.decodeFile("$folderPath/$fileName")
                // A null or zero-sized bitmap closes the dialog with the failure notice.
                if (wallpaperBitmap != null && wallpaperBitmap.width > 0 && wallpaperBitmap.height > 0) {
                    val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(applicationContext)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Here screenType is FLAG_LOCK (2), so both tests fail and the last branch
                        // calls the flagless setBitmap, which sets home and lock together.
                        if (screenType == HOME_SCREEN) {
                            wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                            loadingDialog?.let {
                                if (it.isShowing && !isFinishing && !isDestroyed) {
                                    it.cancel()
                                }
                            }
                            handleSuccessfully()
                        } else if (screenType == LOCK_SCREEN) {
                            wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_LOCK)
                            loadingDialog?.let {
                                if (it.isShowing && !isFinishing && !isDestroyed) {
                                    it.cancel()
                                }
                            }
                            handleSuccessfully()
                        } else {
                            wallpaperManager.setBitmap(wallpaperBitmap)
                            loadingDialog?.let {
                                if (it.isShowing && !isFinishing && !isDestroyed) {
                                    it.cancel()
                                }
                            }
                            handleSuccessfully()
                        }
                    }
                } else {
                    loadingDialog?.cancel()
                    showNotice(this, R.string.txt_something_went_wrong)
                }
            }, {
                // On download failure the dialog closes and the generic error notice is shown.
                loadingDialog?.cancel()
                showNotice(this, R.string.txt_something_went_wrong)
            })
        } catch (e: IOException) {
            println(e)
            if (!isFinishing) {
                loadingDialog?.cancel()
            }
            showNotice(this, R.string.txt_something_went_wrong)
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            if (!isFinishing) {
                loadingDialog?.cancel()
            }
            showNotice(this, R.string.txt_something_went_wrong)
        }
    }

    /**
     * This is called after the dialog has been cancelled; it shows the success notice and finishes
     * the activity.
     */
    internal fun handleSuccessfully() {
        showNotice(this, R.string.txt_wallpaper_applied_successfully)
        finish()
    }
}
