/*
 * Immutable value pairing an image URL string with a float ratio.
 */
package com.jalrara.home.widget

data class CubeData(val imageUrl: String, val imageHWRatio: Float)
