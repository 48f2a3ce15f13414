/*
 * Describes one text layer of a letter by its index and layer name.
 */
package com.lannevel.porostwo.bean

data class LetterTextInfo(
    var index: Int = 0,
    var layerName: String? = null
)
