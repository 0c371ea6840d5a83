/*
 * Inflates a template into itself and keeps its NativeAdView. setNativeAd then fills whichever of
 * the shared views the template has, registers each with that NativeAdView, and hands it the ad
 * last.
 */
package com.cyrivia.bombprank.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.cyrivia.bombprank.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Shows a native ad in one of the gnt_* template layouts (attribute gnt_template_type, or
 * setTemplateType). The templates share the ids native_ad_view, primary, secondary, body, icon and cta.
 */
class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null when the inflated template lacks native_ad_view; setNativeAd then does nothing.
     */
    private var nativeAdView: NativeAdView? = null

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TemplateView, defStyleAttr, 0)
        // Without the attribute, the medium template is used.
        val template = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view)
        attributes.recycle()
        setTemplateType(template)
    }

    fun setTemplateType(@LayoutRes template: Int) {
        // Drops the previous template, so an ad shown before must be set again.
        removeAllViews()
        LayoutInflater.from(context).inflate(template, this, true)
        nativeAdView = findViewById(R.id.native_ad_view)
    }

    /** The style sets nothing (NativeTemplateStyle), so the template keeps its own look. */
    fun setStyles(styles: NativeTemplateStyle) {}

    fun setNativeAd(nativeAd: NativeAd) {
        val adView = nativeAdView ?: return
        findViewById<TextView>(R.id.primary)?.let {
            it.text = nativeAd.headline
            adView.headlineView = it
        }
        findViewById<TextView>(R.id.secondary)?.let {
            // Falls back from advertiser to store, and to an empty text when both are missing.
            it.text = nativeAd.advertiser ?: nativeAd.store ?: ""
            adView.advertiserView = it
        }
        findViewById<TextView>(R.id.body)?.let {
            it.text = nativeAd.body
            adView.bodyView = it
        }
        findViewById<TextView>(R.id.cta)?.let {
            it.text = nativeAd.callToAction
            adView.callToActionView = it
        }
        findViewById<ImageView>(R.id.icon)?.let {
            val icon = nativeAd.icon
            // The icon view is hidden when the ad carries no icon.
            it.visibility = if (icon == null) View.GONE else View.VISIBLE
            it.setImageDrawable(icon?.drawable)
            adView.iconView = it
        }
        // Runs after every found view has been registered with the ad view.
        adView.setNativeAd(nativeAd)
    }
}
