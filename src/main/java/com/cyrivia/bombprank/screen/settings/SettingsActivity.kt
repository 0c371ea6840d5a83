/*
 * Runs the settings screen: onCreate inflates the layout, passes the adView frame and a
 * string-resource ad unit id to Utils.loadCollapseBannerAds, sets the title, then attaches a click
 * listener to each row. Back finishes the activity and premium starts PremiumActivity directly,
 * while the language row routes its intent through showAds. Feedback and rating call extension
 * functions, and share and privacy build implicit intents in this class.
 */
package com.cyrivia.bombprank.screen.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.AdsListener
import com.cyrivia.bombprank.extension.sendFeedback
import com.cyrivia.bombprank.extension.showRatingDialog
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.screen.language.LanguageActivity
import com.cyrivia.bombprank.screen.premium.PremiumActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Utils

class SettingsActivity : BaseActivity(), AdsListener {
    private var mIntent: Intent? = null
    private var mIsBackScreen = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        Utils.loadCollapseBannerAds(this, findViewById<FrameLayout>(R.id.adView), getString(R.string.bomb_collap_banner_setting_id))

        // Both steps must follow setContentView, since before it findViewById finds none of these
        // views and the calls would fail.
        initView()
        handleEvents()
    }


    private fun initView() {
        findViewById<TextView>(R.id.tvTitle).setText(R.string.txt_setting)
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }

        findViewById<LottieAnimationView>(R.id.btnPremium).setOnClickListener {
            startActivity(Intent(this, PremiumActivity::class.java))
        }

        findViewById<RelativeLayout>(R.id.btnLanguage).setOnClickListener {
            val intent = Intent(this, LanguageActivity::class.java)
            // Unlike the splash path in resolveNextIntent, which opens LanguageActivity with no
            // extras, this launch sets FROM_HOME to true.
            intent.putExtra("FROM_HOME", true)
            // The intent goes to showAds rather than startActivity, unlike the premium button
            // above.
            showAds(intent)
        }

        findViewById<RelativeLayout>(R.id.btnFeedback).setOnClickListener {
            sendFeedback()
        }

        findViewById<RelativeLayout>(R.id.btnShare).setOnClickListener {
            shareApp()
        }
        findViewById<RelativeLayout>(R.id.btnRate).setOnClickListener {
            showRatingDialog()
        }
        findViewById<RelativeLayout>(R.id.btnPrivacy).setOnClickListener {
            gotoPolicyLink()
        }
    }


    private fun gotoPolicyLink() {
        // ACTION_VIEW needs an installed app that handles the URI; when none exists the exception
        // is only printed and the tap has no effect.
        try {
            val uri = Uri.parse(Constants.LINK_PRIVACY)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun shareApp() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // The store link is built from packageName, so it names whatever application id is
        // installed.
        val shareBodyText = "https://play.google.com/store/apps/details?id=" + packageName
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "App link")
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
        // The chooser makes the system list matching apps on every share instead of reusing a
        // default.
        startActivity(Intent.createChooser(shareIntent, "Share App Link Via :"))
    }
}
