/*
 * Gun details held in mutable properties, including name, bullet count, image link, fire sound,
 * specifications and burst-mode flag.
 */
package com.cyrivia.bombprank.model

/**
 * Only id has a default of zero, so every other property must be given on construction.
 */
data class Gun(
    var id: Int = 0,
    var name: String,
    var numberBullet: Int,
    var imageLink: String,
    var fireSound: Int,
    var type: String,
    var placeOfOrigin: String,
    var inService: String,
    var weight: String,
    var length: String,
    var flarePositionRatio: Float,
    var isHasBurstMode: Boolean
)
