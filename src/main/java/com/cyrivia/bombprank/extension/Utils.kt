package com.cyrivia.bombprank.extension

import android.content.Intent
import com.cyrivia.bombprank.screen.splash.SplashActivity
import com.cyrivia.bombprank.screen.splash.resolveNextIntent
import kotlin.jvm.internal.Ref

object Utils {
    /**
     * The screen the splash opens next: a feature list for a TYPE_SCREEN extra, else Home once a
     * language is set, else Language.
     */
    fun prepareNextIntent(activity: SplashActivity): Intent? {
        // resolveNextIntent writes its result through these holders. The element stays null when
        // it sets none, and the IntRef result is not read.
        val intent = Ref.ObjectRef<Intent?>()
        resolveNextIntent(activity, Ref.IntRef(), intent)
        return intent.element
    }
}
