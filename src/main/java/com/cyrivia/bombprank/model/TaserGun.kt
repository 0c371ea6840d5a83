/*
 * Immutable pairing of a name and an image, both held as strings.
 */
package com.cyrivia.bombprank.model

data class TaserGun(
    val name: String,
    val image: String
)
