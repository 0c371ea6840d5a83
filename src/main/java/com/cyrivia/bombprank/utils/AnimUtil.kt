package com.cyrivia.bombprank.utils

import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation

object AnimUtil {
    /** The guide's tip grows from half size to full about its centre, with a bounce. */
    val scaleAnimation: Animation
        get() = ScaleAnimation(
            0.5f, 1f, 0.5f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // 500 ms; the pivot is the view's own centre.
            duration = 500
            interpolator = BounceInterpolator()
        }
}
