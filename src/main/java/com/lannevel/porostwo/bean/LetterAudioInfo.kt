/*
 * Pairs an integer index, default 0, with a nullable layer name.
 */
package com.lannevel.porostwo.bean

data class LetterAudioInfo(
        var index: Int = 0,
        var layerName: String? = null
)
