package com.cyrivia.bombprank.ads

/** How a TemplateView dresses its native ad; the app sets nothing, so the template keeps its own look. */
class NativeTemplateStyle private constructor() {
    class Builder {
        fun build() = NativeTemplateStyle()
    }
}
