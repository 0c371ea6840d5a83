/*
 * Holds one language row: a flag drawable id, a display name and a locale string.
 */
package com.cyrivia.bombprank.screen.language.model

data class Country(
    var icon: Int,
    var name: String,
    var locale: String,
)
