/*
 * Shows a crack image whose URL arrives in the "PATH" extra, with a native ad, and lets the user
 * set that image as the home screen, lock screen or both wallpapers. The work runs from onCreate,
 * which loads the image, to the apply dialog, whose buttons build a success intent and call
 * setWallPaper. setWallPaper downloads the URL to a file, decodes it and hands the bitmap to
 * WallpaperManager. handleSuccessfully then opens the success screen. mCrackUrl is set before any
 * click can happen, and mSuccessIntent must be stored before setWallPaper runs, because
 * handleSuccessfully reads it.
 */
package com.cyrivia.bombprank.screen.crack

import android.app.Dialog
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.extension.onCreateDialogBottom
import com.cyrivia.bombprank.extension.onCreateProgressDialog
import com.cyrivia.bombprank.extension.setFullScreenActivity
import com.cyrivia.bombprank.extension.showNotice
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.screen.gun.BackgroundApplySuccessActivity
import com.cyrivia.bombprank.utils.Utils
import java.io.IOException

class ApplyCrackActivity : BaseActivity() {
    /**
     * Screen codes used by setWallPaper and sent as TYPE_SCREEN: 0 is home and 1 is lock; any
     * other value, such as the 2 from the "Both" button, sets both wallpapers.
     */
    val LOCK_SCREEN: Int = 1
    var HOME_SCREEN: Int = 0
    /**
     * Filled once in initView from the intent; it serves as both the Glide source and the download
     * URL.
     */
    private var mCrackUrl: String = ""
    /**
     * Set by each option button just before setWallPaper and consumed by handleSuccessfully.
     */
    private var mSuccessIntent: Intent? = null

    /**
     * initView must run before handleEvents so that mCrackUrl is filled before the apply buttons
     * can read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_crack)
        setFullScreenActivity(this)
        initData()
        initView()
        handleEvents()
    }

    /**
     * Hands the ad template view, the ad unit string and the AdsManager flag to
     * Utils.loadNativeAds.
     */
    private fun initData() {
        Utils.loadNativeAds(
            this@ApplyCrackActivity,
            findViewById(R.id.myTemplate),
            R.string.bomb_native_apply_crack_id,
            AdsManager.IsShowNativeApplyCrackAds
        )
    }

    private fun initView() {
        with(intent) {
            // A missing "PATH" extra becomes the literal text "null", not "", so the empty-URL
            // check in setWallPaper does not catch it; Glide then fails, and the target below has
            // no onLoadFailed, so bg_crack_1 is not shown.
            mCrackUrl = "${getStringExtra("PATH")}"
        }
        // DiskCacheStrategy.ALL keeps the downloaded image on disk. The progress indicator is
        // hidden only in onResourceReady, so it stays visible until a load succeeds.
        Glide.with(this)
            .load(mCrackUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.bg_crack_1)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    findViewById<CircularProgressIndicator>(R.id.progressIndicator).visibility =
                        View.GONE
                    findViewById<ImageView>(R.id.ivCrack).setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            showAds(null, true)
        }
        findViewById<TextView>(R.id.tvApply).setOnClickListener {
            showApplyOptionDialog()
        }
        findViewById<LottieAnimationView>(R.id.btnPremiums).setOnClickListener {
            goToPremiumScreen()
        }
    }

    /**
     * Each option button copies mCrackUrl into a new success intent, stores it in mSuccessIntent
     * and then calls setWallPaper with its screen code.
     */
    private fun showApplyOptionDialog() {
        val dialog = onCreateDialogBottom(
            this@ApplyCrackActivity,
            R.layout.layout_dialog_apply_option,
            true
        )
        dialog.findViewById<TextView>(R.id.btnHomeScreen).setOnClickListener {
            val intent = Intent(
                this@ApplyCrackActivity,
                BackgroundApplySuccessActivity::class.java
            )
            intent.putExtra("PATH", mCrackUrl)
            intent.putExtra("TYPE_SCREEN", HOME_SCREEN)
            // The success screen opens once the wallpaper is set (handleSuccessfully).
            mSuccessIntent = intent
            setWallPaper(HOME_SCREEN)
        }
        dialog.findViewById<TextView>(R.id.btnLockScreen).setOnClickListener {
            val intent = Intent(
                this@ApplyCrackActivity,
                BackgroundApplySuccessActivity::class.java
            )
            intent.putExtra("PATH", mCrackUrl)
            intent.putExtra("TYPE_SCREEN", LOCK_SCREEN)
            mSuccessIntent = intent
            setWallPaper(LOCK_SCREEN)
        }
        // No TYPE_SCREEN extra is added here. setWallPaper receives 2, which matches neither
        // HOME_SCREEN (0) nor LOCK_SCREEN (1), so it takes the branch that sets both screens.
        dialog.findViewById<TextView>(R.id.btnBoth).setOnClickListener {
            val intent = Intent(
                this@ApplyCrackActivity,
                BackgroundApplySuccessActivity::class.java
            )
            intent.putExtra("PATH", mCrackUrl)
            mSuccessIntent = intent
            setWallPaper(2)
        }
        dialog.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The progress dialog opens first. An empty URL ends with an error notice. Otherwise the file
     * is downloaded, and the dialog is cancelled on every path that finishes, successful or not.
     */
    private fun setWallPaper(screenType: Int = 2) {
        val progressDialog: Dialog? =
            onCreateProgressDialog(this@ApplyCrackActivity, R.string.txt_waiting_to_set_theme)
        if (!isFinishing) {
            progressDialog?.show()
        }
        // Only the empty string is caught here. Any other bad URL fails later, in the download or
        // in the decode.
        if (mCrackUrl == "") {
            showNotice(this@ApplyCrackActivity, R.string.txt_something_went_wrong)
            if (progressDialog != null && progressDialog.isShowing) {
                progressDialog.cancel()
            }
        } else {
            try {
                // The millisecond timestamp gives each apply call its own file name, so earlier
                // downloads are not overwritten.
                val fileName = "${System.currentTimeMillis()}.png"
                // The path is built under the app-specific external files directory. The onSuccess
                // callback joins it with fileName again to find the saved file.
                val rootPathFileSaved =
                    "${getExternalFilesDir(null)!!.absoluteFile}" + "/GUN_SIMULATOR"
                // The first lambda runs when the download finishes; the second runs when it fails
                // and shows the same generic error notice.
                Utils.downloadFile(
                    fileName = fileName,
                    dirPath = rootPathFileSaved,
                    url = "$mCrackUrl",
                    onSuccess = {
                        val filePath = "$rootPathFileSaved/${fileName}"
                        Log.d("999999999", filePath)
                        val wallpaperBitmap = BitmapFactory.decodeFile(filePath)
                        if (wallpaperBitmap != null && wallpaperBitmap.width > 0 && wallpaperBitmap.height > 0) {
                            // decodeFile returns null for a missing file or one that is not an
                            // image, so the check above sends those cases to the error notice
                            // instead of here.
                            val wallpaperManager =
                                WallpaperManager.getInstance(applicationContext)
                            // The overload of setBitmap that takes a flag exists from API 24, and
                            // each branch below is inside this check.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (screenType == HOME_SCREEN) {
                                    // A null crop hint uses the whole bitmap, true allows the
                                    // wallpaper to be backed up, and FLAG_SYSTEM limits the change
                                    // to the home screen.
                                    wallpaperManager.setBitmap(
                                        wallpaperBitmap,
                                        null,
                                        true,
                                        WallpaperManager.FLAG_SYSTEM
                                    )
                                    // The progress dialog is cancelled only while it is still
                                    // showing and the activity is not finishing.
                                    if (progressDialog != null && progressDialog.isShowing && !isFinishing) {
                                        progressDialog.cancel()
                                    }
                                    handleSuccessfully()
                                } else if (screenType == LOCK_SCREEN) {
                                    wallpaperManager.setBitmap(
                                        wallpaperBitmap,
                                        null,
                                        true,
                                        WallpaperManager.FLAG_LOCK
                                    )
                                    if (progressDialog != null && progressDialog.isShowing && !isFinishing) {
                                        progressDialog.cancel()
                                    }
                                    handleSuccessfully()
                                } else {
                                    // The single-argument setBitmap sets the system wallpaper and
                                    // the lock wallpaper together.
                                    wallpaperManager
                                        .setBitmap(wallpaperBitmap)
                                    if (progressDialog != null && progressDialog.isShowing && !isFinishing) {
                                        progressDialog.cancel()
                                    }
                                    handleSuccessfully()
                                }
                            }
                        } else {
                            // This branch is reached when the file decoded to null or to a bitmap
                            // with zero width or height.
                            progressDialog?.cancel()
                            showNotice(this@ApplyCrackActivity, R.string.txt_something_went_wrong)
                        }

                    },
                    {
                        progressDialog?.cancel()
                        showNotice(this@ApplyCrackActivity, R.string.txt_something_went_wrong)
                    }
                )
            } catch (e: IOException) {
                // The catch sees only an IOException thrown while this block runs. Failures
                // reported through the download callback are handled in the second lambda.
                println(e)
                if (!isFinishing) progressDialog!!.cancel()
                showNotice(this@ApplyCrackActivity, R.string.txt_something_went_wrong)
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the success screen and closes this one, so returning from the success screen skips it.
     */
    internal fun handleSuccessfully() {
        // In this class, setWallPaper is called only after a button has stored the intent. If it
        // were null, only the notice and finish() would run.
        mSuccessIntent?.let { startActivity(it) }
        showNotice(this@ApplyCrackActivity, R.string.txt_wallpaper_applied_successfully)
        finish()
    }
}
