/*
 * Immutable pairing of an integer image with a title string.
 */
package com.cyrivia.bombprank.model

data class Intro (
    val image: Int,
    val title: String
)
