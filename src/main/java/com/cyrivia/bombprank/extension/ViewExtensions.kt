/*
 * Visibility shortcuts, a Glide background loader, a short flash fade and a gradient text fill for
 * views; the JvmName forms hand off to the extensions for Java callers.
 */
package com.cyrivia.bombprank.extension

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrivia.bombprank.R

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

/**
 * Loads an image address (a web link or an android.resource link) as this view's background.
 */
fun View.loadBackgroundScreen(url: String) {
    // A CustomTarget is needed because the image goes to the background, not into an ImageView;
    // Glide.with(view) ties the load to that view.
    Glide.with(this).load(url).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            background = resource
        }

        // Nothing is undone when the load is cleared, so the last background stays.
        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}

@JvmName("loadBackgroundScreenOf")
fun loadBackgroundScreen(view: View, url: String) = view.loadBackgroundScreen(url)

/**
 * The view shows and blinks, as the muzzle flash lights the screen; the caller hides it again.
 */
fun View.startFlashScreenAnimation() {
    visibility = View.VISIBLE
    // Fades from opaque to clear in 50 ms; without fillAfter the view is drawn fully opaque again
    // afterwards.
    startAnimation(AlphaAnimation(1f, 0f).apply { duration = 50 })
}

fun setGradientTextPrimary(textView: TextView) {
    val width = textView.paint.measureText(textView.text.toString())
    // The gradient runs from the text's top-left to its measured width and text size, primary to
    // white; CLAMP holds the end colours beyond that.
    textView.paint.shader = LinearGradient(
        0f, 0f, width, textView.textSize,
        ContextCompat.getColor(textView.context, R.color.color_primary),
        ContextCompat.getColor(textView.context, R.color.white),
        Shader.TileMode.CLAMP
    )
    textView.invalidate()
}
