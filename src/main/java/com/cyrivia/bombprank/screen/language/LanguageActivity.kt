/*
 * Lets the user pick the app language from a fixed list of seven flag and name entries, then saves
 * the choice and moves on to the next screen. onCreate styles the status bar, sets the layout,
 * starts the native ad, builds the list and wires the tick button, in that order. Row clicks
 * update mPosCheck, which the tick button then reads. The tick button asks AdsManager to show an
 * ad with this activity as listener, and navigation only happens once onAdDismissed is called.
 */
package com.cyrivia.bombprank.screen.language

import android.content.Intent
import android.content.res.Resources
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.AdsListener
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.ads.TemplateView
import com.cyrivia.bombprank.extension.changeStatusBarColor
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.screen.home.HomeActivity
import com.cyrivia.bombprank.screen.intro.IntroActivity
import com.cyrivia.bombprank.screen.language.adapter.LanguageAdapter
import com.cyrivia.bombprank.screen.language.model.Country
import com.cyrivia.bombprank.utils.Utils
import android.os.Bundle

class LanguageActivity : BaseActivity(), LanguageAdapter.OnItemLanguageListener, AdsListener {
    private lateinit var mItemLanguageAdapter: LanguageAdapter
    private lateinit var mLanguages: ArrayList<Country>
    /**
     * Index into mLanguages of the selected row, set first in initData and then changed by row
     * clicks.
     */
    var mPosCheck = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(this, this, R.color.color_statusbar)
        setContentView(R.layout.activity_language)
        loadAds()
        initData()
        handleEvents()
    }

    private fun loadAds() {
        // The template type is chosen from two AdsManager flags and set before loadNativeAds fills
        // the same view.
        if (AdsManager.IsShowNativeMediumLanguageAds) {
            if (AdsManager.IsShowNewLayoutLanguageScreen)
                findViewById<TemplateView>(R.id.templateLanguage).setTemplateType(R.layout.gnt_medium_template_view_language_new)
            else
                findViewById<TemplateView>(R.id.templateLanguage).setTemplateType(R.layout.gnt_medium_template_view_language)
        } else {
            findViewById<TemplateView>(R.id.templateLanguage).setTemplateType(R.layout.gnt_small_template_language_view)
        }
        Utils.loadNativeAds(this, findViewById<TemplateView>(R.id.templateLanguage), R.string.bomb_native_language_id)
    }

    override fun onItemLanguageClick(position: Int) {
        Log.d("111222222", "$position   $mPosCheck")
        mPosCheck = position
        // The whole list is redrawn, so both the old and the new selected row can update.
        mItemLanguageAdapter.notifyDataSetChanged()
    }

    private fun initData() {
        mLanguages = ArrayList()
        mLanguages.add(
            Country(
                R.drawable.ic_flag_english,
                getString(R.string.english),
                "en"
            )
        )
        mLanguages.add(
            Country(
                R.drawable.ic_flag_spain,
                getString(R.string.spain),
                "es"
            )
        )
        mLanguages.add(
            Country(
                R.drawable.ic_flag_india,
                getString(R.string.india),
                "hi"
            )
        )
        mLanguages.add(
            Country(
                R.drawable.ic_flag_vietnam,
                getString(R.string.vietnamese),
                "vi"
            )
        )
        mLanguages.add(
            Country(
                R.drawable.ic_flag_germany,
                getString(R.string.german),
                "de"
            )
        )
        mLanguages.add(
            Country(
                R.drawable.ic_flag_portugal,
                getString(R.string.portugal),
                "pt"
            )
        )
        mLanguages.add(
            Country(
                R.drawable.ic_flag_uae,
                getString(R.string.uae),
                "ar"
            )
        )

        // Picks the first entry whose code is a substring of the system locale string, so "vi_VN"
        // matches "vi". If nothing matches, the result is null and the list order is kept.
        val countryTopItem: Country? = mLanguages.find {
            Resources.getSystem().configuration.locale.toString().contains(it.locale)
        }

        // Move the device's own language (unless English) to the third slot of the list
        countryTopItem?.let {
            Log.d("113333",it.locale)
            if (!(it.locale == "en")) {
                mLanguages.remove(it)
                // With a German device, German is removed from index 4 and inserted at 2, giving
                // English, Spanish, German, Hindi, Vietnamese, Portuguese, Arabic.
                mLanguages.add(2, it)
            }
        }

        // This runs after the reorder so the index matches the final order. indexOfFirst gives -1
        // when the saved code is in no entry.
        mPosCheck = mLanguages.indexOfFirst { it.locale == Utils.getLanguageCode(applicationContext) }
        Log.d("23333333",mPosCheck.toString())

        // The adapter gets this same list instance, with this activity as its click listener.
        mItemLanguageAdapter = LanguageAdapter(this, mLanguages, this)
        findViewById<RecyclerView>(R.id.rvLanguage).adapter = mItemLanguageAdapter
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnTickLanguage).setOnClickListener {
            // Saves the flag, the language-set mark and the code of the selected entry before the
            // ad is requested.
            Utils.setCurrentFlag(mLanguages[mPosCheck].icon, this)
            Utils.markLanguageSet(this)
            Utils.setLanguageCode(mLanguages[mPosCheck].locale, this)
            AdsManager.showAds(this,this)
        }
    }

    override fun onAdDismissed() {
        mLoadingAdsDialog!!.dismiss()
        val intent : Intent
        // From home, the task is cleared and Home starts fresh. Otherwise Intro is shown unless
        // styleIntro is 2.
        if (this.intent.getBooleanExtra("FROM_HOME", false)) {
            intent = Intent(this, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        } else {
            intent = if (AdsManager.styleIntro != 2)
                Intent(this, IntroActivity::class.java)
            else
                Intent(this, HomeActivity::class.java)

        }

        startActivity(intent)
        // Finishing removes the picker, so it is not left behind the next screen.
        finish()
    }

    override fun onWaitAds() {
        // The transaction first removes the dialog, then show adds it under the "LoadingAdsDialog"
        // tag.
        mLoadingAdsDialog?.show(
            supportFragmentManager.beginTransaction().remove(
                mLoadingAdsDialog!!
            ),
            "LoadingAdsDialog"
        )
    }

}
