/*
 * Shows a crack image over a home-screen or lock-screen mockup and, on tap, downloads that image
 * and applies it as the wallpaper. onCreate runs initData to read the PATH and TYPE_SCREEN extras,
 * then initView uses them to pick the mockup and load the image with Glide, and handleEvents wires
 * the buttons. Tapping the card runs setWallPaper, which shows loadingDialog, passes the URL to
 * Utils.downloadFile, decodes the saved file and hands it to WallpaperManager with the flag
 * matching typeScreen. onDestroy dismisses loadingDialog if the activity goes away while it is
 * still showing.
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
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.ads.TemplateView
import com.cyrivia.bombprank.extension.onCreateProgressDialog
import com.cyrivia.bombprank.extension.setFullScreenActivity
import com.cyrivia.bombprank.extension.showNotice
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.utils.Utils
import java.io.IOException

class PreviewCrackActivity : BaseActivity() {
    /**
     * These are screen selectors carried in TYPE_SCREEN, where 0 is home and 1 is lock;
     * setWallPaper compares its argument against these, not against the WallpaperManager flags.
     */
    internal var HOME_SCREEN = 0
    internal val LOCK_SCREEN = 1

    private var mCrackUrl = ""
    private var typeScreen = HOME_SCREEN
    /**
     * A new dialog is created on each setWallPaper call, so this field and onDestroy only ever see
     * the most recent one.
     */
    internal var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_crack)

        val myTemplate = findViewById<TemplateView>(R.id.myTemplate)
        Utils.loadNativeAds(this, myTemplate, R.string.bomb_native_apply_crack_id,
            AdsManager.IsShowNativeApplyCrackAds
        )

        setFullScreenActivity(this)

        // initData must run first, because initView and the click handlers read the mCrackUrl and
        // typeScreen values it fills in.
        initData()
        initView()
        handleEvents()
    }

    private fun initData() {
        mCrackUrl = intent.getStringExtra("PATH").toString()
        typeScreen = intent.getIntExtra("TYPE_SCREEN", HOME_SCREEN)

        Log.d("zzzzzzzzz", "mCrackUrl: $mCrackUrl")
        Log.d("zzzzzzzzz", "typeScreen: $typeScreen")
    }

    private fun initView() {
        // Only the preview image differs between the two cases; a TYPE_SCREEN other than 0 or 1
        // keeps whatever the layout defines.
        if (typeScreen == HOME_SCREEN) {
            findViewById<TextView>(R.id.btnApplyLock).setBackgroundResource(R.drawable.bg_btn_preview2)
            findViewById<ImageView>(R.id.ivScreen).setImageResource(R.drawable.bg_home_screen_preview)
        } else if (typeScreen == LOCK_SCREEN) {
            findViewById<TextView>(R.id.btnApplyLock).setBackgroundResource(R.drawable.bg_btn_preview2)
            findViewById<ImageView>(R.id.ivScreen).setImageResource(R.drawable.bg_lock_screen_preview)
        }

        // A CustomTarget with no size loads at the original size, and the drawable is set by hand;
        // on failure Glide passes the bg_crack_1 error drawable to onLoadFailed, so ivCrack still
        // shows a fallback.
        Glide.with(this).load(mCrackUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.bg_crack_1)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    findViewById<ImageView>(R.id.ivCrack).setImageDrawable(resource)
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    findViewById<ImageView>(R.id.ivCrack).setImageDrawable(errorDrawable)
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            showAds(isFinishAfterBack = true)
        }

        findViewById<CardView>(R.id.cardView).setOnClickListener {
            // This passes typeScreen (0 or 1), and it is the only call, so the FLAG_LOCK default
            // is never used in this activity.
            setWallPaper(typeScreen)
        }

        findViewById<ImageView>(R.id.btnPremium).setOnClickListener {
            goToPremiumScreen()
        }
    }

    /**
     * The progress dialog is shown before anything else, so every exit path below has to close it:
     * the empty-URL return, the decode failure, the download failure and both catches.
     */
    private fun setWallPaper(screenType: Int = WallpaperManager.FLAG_LOCK) {
        loadingDialog = onCreateProgressDialog(this, R.string.txt_waiting_to_set_theme)
        if (!isFinishing) {
            loadingDialog?.show()
        }

        if (mCrackUrl == "") {
            showNotice(this, R.string.txt_something_went_wrong)
            if (loadingDialog != null && loadingDialog!!.isShowing && !isFinishing) {
                loadingDialog?.cancel()
            }
            return
        }

        try {
            // Tạo tên file theo thời gian hiện tại
            val fileName = "${System.currentTimeMillis()}.png"
            // Downloads land under GUN_SIMULATOR in app-specific external storage, and the
            // millisecond name gives each tap its own file.
            val folderPath = "${getExternalFilesDir(null)?.absoluteFile?.absolutePath}/GUN_SIMULATOR"

            // Tải file xuống
            Utils.downloadFile(fileName, folderPath, mCrackUrl, {
                Log.d("999999999", "$folderPath/$fileName")
                val wallpaperBitmap = BitmapFactory.decodeFile("$folderPath/$fileName")
                // decodeFile returns null for a missing or undecodable file; that closes the dialog
                // with the failure notice.
                if (wallpaperBitmap != null && wallpaperBitmap.width > 0 && wallpaperBitmap.height > 0) {
                    val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(applicationContext)

                    // The setBitmap overload that takes a which-flag exists only from API 24 (N),
                    // and all three branches sit inside this check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // For example, TYPE_SCREEN 0 sets FLAG_SYSTEM (home only) and 1 sets
                        // FLAG_LOCK (lock only); any other value takes the flagless setBitmap,
                        // which sets both screens.
                        if (screenType == HOME_SCREEN) {
                            wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                            // The dialog is cancelled before handleSuccessfully finishes the
                            // activity, and the isShowing and isFinishing checks skip a dialog
                            // that is already gone.
                            loadingDialog?.let {
                                if (it.isShowing && !isFinishing) {
                                    it.cancel()
                                }
                            }
                            handleSuccessfully()
                        } else if (screenType == LOCK_SCREEN) {
                            wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_LOCK)
                            loadingDialog?.let {
                                if (it.isShowing && !isFinishing) {
                                    it.cancel()
                                }
                            }
                            handleSuccessfully()
                        } else {
                            wallpaperManager.setBitmap(wallpaperBitmap)
                            loadingDialog?.let {
                                if (it.isShowing && !isFinishing) {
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
                // On download failure the dialog closes and the generic error notice is shown, and
                // the wallpaper is left unchanged.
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
            e.printStackTrace()
        }
    }

    /**
     * All three apply branches end here: the success notice is shown, then the activity finishes.
     */
    internal fun handleSuccessfully() {
        showNotice(this, R.string.txt_wallpaper_applied_successfully)
        finish()
    }

    /**
     * This closes a dialog still open at destruction, for example when the user leaves during the
     * download, so its window does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }
}
