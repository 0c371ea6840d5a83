/*
 * Process-wide holder for a mixed-type item list, empty at start and replaceable from anywhere.
 */
package com.cyrivia.bombprank.database

object ListItemBackPack {
    var mListItemBackPack = listOf<Any>()
}
