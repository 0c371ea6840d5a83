package com.cyrivia.bombprank.screen.backpack.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes the items marked for deletion out of the backpack on the IO dispatcher and waits for it,
 * then lays the lists out again on the caller's context.
 */
suspend fun BackPackActivity.prepareLayoutForScreen() {
    withContext(Dispatchers.IO) {
        deleteSelectedItems()
    }
    setLayoutForScreen()
}
