/*
 * Holds the text content for one layer; layerIndex defaults to -1.
 */
package com.lannevel.porostwo.bean

data class LetterTextItem(
    var layerIndex: Int = -1,
    var content: String? = null
)
