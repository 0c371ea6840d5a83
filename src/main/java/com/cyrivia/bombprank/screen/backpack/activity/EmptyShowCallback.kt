/*
 * Show callback for the guide highlight that ignores the index it receives.
 */
package com.cyrivia.bombprank.screen.backpack.activity

internal object EmptyShowCallback : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
