/*
 * Runs the app's intro: a slider of one or two pages, a native ad in a layout chosen by AdsManager
 * flags, and a Next button that ends in an ad and then WelcomeActivity. onCreate sets the language
 * and full screen, inflates the layout, loads the ad, builds the slides and wires the listeners,
 * in that order. The slides are built on the IO dispatcher and bound to the ViewPager2 back on
 * Main. The page listeners and the click listeners both read mImages. AdsManager.showAds calls
 * back through onWaitAds and onAdDismissed, and the second of these leaves the screen.
 */
package com.cyrivia.bombprank.screen.intro

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.adapter.IntroSliderAdapter
import com.cyrivia.bombprank.ads.AdsListener
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.ads.TemplateView
import com.cyrivia.bombprank.extension.gone
import com.cyrivia.bombprank.extension.invisible
import com.cyrivia.bombprank.extension.setFullScreenActivity
import com.cyrivia.bombprank.extension.visible
import com.cyrivia.bombprank.model.Intro
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.screen.welcome.WelcomeActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Utils
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IntroActivity : BaseActivity(), AdsListener {
    /**
     * Filled inside the coroutine in initView. Its size, one or two, decides whether a Next tap
     * moves to another page or ends the intro.
     */
    private val mImages = ArrayList<Intro>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLanguageForApp(this)
        setFullScreenActivity()
        setContentView(R.layout.activity_intro)
        loadNativeAds()
        initView()
        handleEvents()
    }

    private fun loadNativeAds() {
        // The medium flag wins over the new-layout flag. If neither flag is set, the plain small
        // template is used.
        val sizeTemplateNativeAds =
            if (AdsManager.IsNativeIntroAdsSizeMedium) R.layout.gnt_medium_template_view_intro
            else if (AdsManager.IsShowNewLayoutIntroScreen)
                R.layout.gnt_small_template_view_new_2
            else R.layout.gnt_small_template_view
        // The template type is set on the view before that same view is handed to
        // Utils.loadNativeAds.
        findViewById<TemplateView>(R.id.myTemplate).setTemplateType(sizeTemplateNativeAds)
        Utils.loadNativeAds(
            this,
            findViewById(R.id.myTemplate),
            R.string.bomb_native_intro_id,
            AdsManager.IsShowIntroNative
        )
    }

    private fun initView() {

        // The slide strings are built off the main thread. The adapter, dots and visibility are
        // then set on Main, where views may be touched.
        lifecycleScope.launch(Dispatchers.Main) {
            var firstSlideText = ""
            var secondSlideText = ""
            withContext(Dispatchers.IO) {
                // With the new UI the middle phrase gets the same color as the text around it.
                // Otherwise it stands out in a second color.
                val color = if (Constants.IsShowNewUIIntro) "#FFFFFF" else "#007DFE"

                // Each slide's text is an HTML fragment of three font-tagged parts.
                firstSlideText = "<font color='#FFFFFF'>${getString(R.string.txt_prank_with)}</font>" +
                        "<font color=$color> TIME BOMB </font>" +
                        "<font color='#FFFFFF'>${getString(R.string.txt_experience_real_explo)}</font>"

                secondSlideText = "<font color='#FFFFFF'>${getString(R.string.txt_game_is)}</font>" +
                        "<font color=$color> ${getString(R.string.txt_outstanding)} </font>" +
                        "<font color='#FFFFFF'>${getString(R.string.txt_from_these_ones_in_market)}</font>"

                // When styleIntro is 1, only the second slide is added, so the pager has a single
                // page.
                if (AdsManager.styleIntro != 1) {
                    mImages.add(Intro(R.drawable.img_intro_1, firstSlideText))
                }
                mImages.add(Intro(R.drawable.img_intro_2, secondSlideText))
            }

            findViewById<ViewPager2>(R.id.viewPager).adapter = IntroSliderAdapter(this@IntroActivity, mImages)
            // With one page, the first tap on this button ends the intro, so it gets the
            // get-started label.
            if (mImages.size == 1) {
                findViewById<TextView>(R.id.btnNext).setText(R.string.txt_get_started)
            }

            findViewById<DotsIndicator>(R.id.dotIndicator).dotsColor = (
                if (AdsManager.IsShowNewLayoutIntroScreen)
                    ContextCompat.getColor(this@IntroActivity, R.color.color_stroke_item_new)
                else
                    ContextCompat.getColor(this@IntroActivity, R.color.white)
            )

            // These visibilities match what onPageSelected sets for position 0 under the new
            // layout.
            if (AdsManager.IsShowNewLayoutIntroScreen) {
                findViewById<TextView>(R.id.tvNextNewLayout).visible()
                findViewById<FrameLayout>(R.id.rlAds).invisible()
            } else {
                findViewById<TextView>(R.id.tvNextNewLayout).gone()
                findViewById<FrameLayout>(R.id.rlAds).visible()
            }
            // The dots are attached after the adapter is set, so they can count the pages.
            findViewById<DotsIndicator>(R.id.dotIndicator)
                .attachTo(findViewById<ViewPager2>(R.id.viewPager))
        }
    }

    private fun handleEvents() {
        findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only the new layout swaps views per page. On page 0 the inline next text shows
                // and the ad frame and button hide, and later pages reverse this. The old layout
                // keeps the state set in initView.
                if (AdsManager.IsShowNewLayoutIntroScreen) {
                    if (position == 0) {
                        findViewById<TextView>(R.id.tvNextNewLayout).visible()
                        findViewById<FrameLayout>(R.id.rlAds).invisible()
                        findViewById<TextView>(R.id.btnNext).invisible()
                    } else {
                        findViewById<TextView>(R.id.tvNextNewLayout).gone()
                        findViewById<FrameLayout>(R.id.rlAds).visible()
                        findViewById<TextView>(R.id.btnNext).visible()
                    }
                }
            }
        })
        findViewById<TextView>(R.id.btnNext).setOnClickListener {
            // The flag is written on every tap, before any branch runs.
            Utils.setValueBoolean("IS_HAS_OPEN_APP", true, this@IntroActivity)
            if (mImages.size == 1) {
                AdsManager.showAds(this@IntroActivity, this@IntroActivity)
            } else {
                // With two pages, a tap on page 0 moves to page 1 (0 < 1). A tap on page 1 fails
                // the check and shows the ad.
                if (findViewById<ViewPager2>(R.id.viewPager).currentItem < mImages.size - 1) {
                    findViewById<ViewPager2>(R.id.viewPager).currentItem =
                        findViewById<ViewPager2>(R.id.viewPager).currentItem + 1
                } else {
                    AdsManager.showAds(this@IntroActivity, this@IntroActivity)
                }
            }
        }
        findViewById<TextView>(R.id.tvNextNewLayout).setOnClickListener {
            if (AdsManager.IsShowNewLayoutIntroScreen) {
                // This text only ever advances the page. Ending the intro is left to btnNext.
                if (findViewById<ViewPager2>(R.id.viewPager).currentItem < mImages.size - 1) {
                    findViewById<ViewPager2>(R.id.viewPager).currentItem =
                        findViewById<ViewPager2>(R.id.viewPager).currentItem + 1
                }
            }
        }
    }

    override fun onAdDismissed() {
        // After the ad closes, WelcomeActivity is opened and finish takes the intro off the back
        // stack.
        mLoadingAdsDialog!!.dismiss()
        startActivity(Intent(this, WelcomeActivity::class.java))
        finish()
    }

    override fun onWaitAds() {
        mLoadingAdsDialog?.apply {
            // The transaction removes the dialog first, so show adds it afresh under the tag.
            show(supportFragmentManager.beginTransaction().remove(this), "LoadingAdsDialog")
        }
    }
}
