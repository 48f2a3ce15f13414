/*
 * Groups a letter configuration's text, image and audio layer lists, any of which may be null.
 */
package com.lannevel.porostwo.bean

import java.util.ArrayList

data class LetterConfigInfo(
    var textList: ArrayList<LetterTextInfo>? = null,
    var imageList: ArrayList<LetterImageInfo>? = null,
    var audioList: ArrayList<LetterAudioInfo>? = null,
)
