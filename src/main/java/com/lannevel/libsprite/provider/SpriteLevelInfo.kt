/*
 * Groups one level's normal image, its fail image, and its success and fail animation info.
 */
package com.lannevel.libsprite.provider

class SpriteLevelInfo(
    val normalImage: SpriteImage,
    private val failImage: SpriteImage,
    val successInfo: SpriteAnimInfo,
    val failInfo: SpriteAnimInfo
)
