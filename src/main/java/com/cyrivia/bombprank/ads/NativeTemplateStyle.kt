package com.cyrivia.bombprank.ads

import android.graphics.drawable.ColorDrawable

/** How a TemplateView dresses its native ad; unset parts keep the template's own look. */
class NativeTemplateStyle private constructor(val mainBackgroundColor: ColorDrawable?) {
    class Builder {
        private var mainBackgroundColor: ColorDrawable? = null

        fun withMainBackgroundColor(color: ColorDrawable) = apply { mainBackgroundColor = color }

        fun build() = NativeTemplateStyle(mainBackgroundColor)
    }
}
