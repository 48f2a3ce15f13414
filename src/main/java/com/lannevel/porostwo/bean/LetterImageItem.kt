/*
 * Pairs an image URL with a layer name and index; the index defaults to -1.
 */
package com.lannevel.porostwo.bean

data class LetterImageItem(
    var layerIndex: Int = -1,
    var url: String? = null,
    var layerName: String? = null
)
