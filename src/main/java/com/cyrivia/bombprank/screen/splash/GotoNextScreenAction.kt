/*
 * Adapts a SplashActivity into a no-argument callback that calls its gotoNextScreen.
 */
package com.cyrivia.bombprank.screen.splash

class GotoNextScreenAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        activity.gotoNextScreen()
    }
}
