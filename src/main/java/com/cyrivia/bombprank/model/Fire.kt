/*
 * Immutable pairing of a banner string with an integer res that defaults to zero.
 */
package com.cyrivia.bombprank.model

data class Fire(
    val banner: String,
    val res: Int = 0
)
