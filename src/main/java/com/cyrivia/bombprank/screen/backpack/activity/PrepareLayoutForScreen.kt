package com.cyrivia.bombprank.screen.backpack.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs handleEventStep on the IO dispatcher and waits for it, then applies the layout back on the
 * caller's context once it is done.
 */
suspend fun BackPackActivity.prepareLayoutForScreen() {
    withContext(Dispatchers.IO) {
        handleEventStep()
    }
    setLayoutForScreen()
}
