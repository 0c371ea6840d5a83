/*
 * Chooses the activity the splash screen opens next, storing the screen type and the intent in
 * caller-supplied Ref holders rather than returning them.
 */
package com.cyrivia.bombprank.screen.splash

import android.content.Intent

import com.cyrivia.bombprank.screen.bomb.TimeBombListActivity
import com.cyrivia.bombprank.screen.crack.CrackScreenActivity
import com.cyrivia.bombprank.screen.gun.RealGunListActivity
import com.cyrivia.bombprank.screen.home.HomeActivity
import com.cyrivia.bombprank.screen.language.LanguageActivity
import com.cyrivia.bombprank.screen.taser.TaserGunActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Utils

import kotlin.jvm.internal.Ref

// Picks the screen to open from the TYPE_SCREEN extra, or home/language on a normal launch.
fun resolveNextIntent(activity: SplashActivity, typeScreen: Ref.IntRef, nextIntent: Ref.ObjectRef<Intent?>) {
    // A missing extra reads as -1, which marks a normal launch.
    typeScreen.element = activity.intent.getIntExtra("TYPE_SCREEN", -1)
    if (typeScreen.element != -1) {
        // Any other value opens a screen: the four known constants map to their own activities,
        // and an unmatched value such as 99 falls back to HomeActivity.
        nextIntent.element = when (typeScreen.element) {
            Constants.TIME_BOMB -> Intent(activity, TimeBombListActivity::class.java)
            Constants.CRACK -> Intent(activity, CrackScreenActivity::class.java)
            Constants.GUN -> Intent(activity, RealGunListActivity::class.java)
            Constants.TASER_GUN -> Intent(activity, TaserGunActivity::class.java)
            else -> Intent(activity, HomeActivity::class.java)
        }
    } else {
        // Normal launches go home once a language is saved, and to the language picker otherwise.
        nextIntent.element = if (Utils.isLanguageSet(activity))
            Intent(activity, HomeActivity::class.java)
        else
            Intent(activity, LanguageActivity::class.java)
    }
}
