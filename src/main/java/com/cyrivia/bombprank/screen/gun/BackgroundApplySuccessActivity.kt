package com.cyrivia.bombprank.screen.gun

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.ads.TemplateView
import com.cyrivia.bombprank.utils.Utils

/**
 * Shows the image whose path arrives in the "PATH" extra, with a native ad below it and a back
 * button that closes the screen.
 */
class BackgroundApplySuccessActivity : AppCompatActivity() {
    // Path of the image to show
    private var mPath: String = ""

    /**
     * Order matters: the language must be set before setContentView so the inflated layout picks
     * up the localized strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Call setLanguageForApp() from Utils class to set the language for the app
        Utils.setLanguageForApp(this)

        setContentView(R.layout.activity_background_apply_success)

        // The ad template is looked up only after setContentView, since findViewById returns null
        // before the layout is inflated.
        val myTemplate = findViewById<TemplateView>(R.id.my_template)

        // Load the native ad
        Utils.loadNativeAds(
            this,
            myTemplate,
            R.string.bomb_native_gun_id,
            AdsManager.IsShowNativeBackgroundApplySuccessAds
        )

        // initializes data
        initData()

        // processing button event
        handlerEvents()
    }

    // Loads the image at the path passed in the intent
    private fun initData() {
        // Read the path passed under the "PATH" extra; a missing extra becomes "null"
        mPath = intent.getStringExtra("PATH").toString()
        // A missing extra logs and loads the literal text "null", which fails in Glide and shows
        // the img_v14 error drawable instead.
        Log.d("0000110111", "mPath: $mPath")
        // Progress bar hidden once the image is loaded
        val progressIndicator =
            findViewById<CircularProgressIndicator>(R.id.progressIndicators) // Progress bar

        // Using Glide to set images
        Glide.with(this).load(mPath).error(R.drawable.img_v14)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(object : CustomTarget<Drawable>() {

                // On a failed load the error drawable goes to onLoadFailed, which also hides the
                // progress indicator.
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // This method is called when the image loading process is completed
                    // and returns a Drawable containing the image.

                    //  Hide progress bar
                    progressIndicator.visibility = View.GONE

                    // Set the image to ImageView
                    // Thiết lập hình ảnh cho ImageView (hiển thị hình ảnh lên giao diện)
                    findViewById<ImageView>(R.id.ivBgApplySuccess).setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    progressIndicator.visibility = View.GONE
                    findViewById<ImageView>(R.id.ivBgApplySuccess).setImageDrawable(errorDrawable)
                }

                // Nothing to release here; the ImageView keeps the last drawable it was given.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // Nothing to clear
                }
            })

    }

    // All button click handling in this class
    private fun handlerEvents() {
        // clicking the button leads you back to the previous screen
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            // finish() to close this activity
            finish()
        }
    }

}
