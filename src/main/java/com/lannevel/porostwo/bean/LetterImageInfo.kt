/*
 * Describes one image layer by its index and name, with X and Y ratios.
 */
package com.lannevel.porostwo.bean

data class LetterImageInfo(
    var index: Int = 0,
    var layerName: String? = null,
    var ratioX: Int = 0,
    var ratioY: Int = 0
)
