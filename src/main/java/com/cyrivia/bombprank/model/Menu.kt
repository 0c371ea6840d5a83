/*
 * Holds an integer image and a title, with a mutable index defaulting to zero.
 */
package com.cyrivia.bombprank.model

data class Menu(
    var index: Int = 0,
    val image: Int,
    val title: String
)
