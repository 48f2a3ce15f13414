/*
 * Couples an animation with a text holder image and the holder's name.
 */
package com.lannevel.libsprite.provider

class SpriteAnimInfo(
    val anim: SpriteAnim,
    val textHolder: SpriteImage,
    val textHolderName: String
)
