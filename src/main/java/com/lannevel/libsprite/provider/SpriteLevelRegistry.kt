/*
 * Builds three level entries, low, middle and high, once. It picks one for a sprite by comparing
 * an opening rank with the rank thresholds of that sprite's cached template. findLevel returns
 * null when no template is found or when any of its three thresholds is null. Otherwise it always
 * returns one of the three entries.
 */
package com.lannevel.libsprite.provider

import app.sprite.SpriteCacheUtil

object SpriteLevelRegistry {

    /**
     * The list is built on the first findLevel call that passes the template checks, and it is
     * reused afterwards. findLevel depends on the index order: 0 is low, 1 is middle, 2 is high.
     */
    private val levels: List<SpriteLevelInfo> by lazy {
        createLevels()
    }

    private fun createLevels(): List<SpriteLevelInfo> {
        // Every level shares these two holders and the name, with one exception: the high level's
        // fail info uses the break text holder.
        val successTextHolder = SpriteImage.OpenSpriteAnimSuccessTextHolderImg
        val failTextHolder = SpriteImage.OpenSpriteAnimFailTextHolderImg
        val textHolderName = "wenzi"

        return listOf(
            SpriteLevelInfo(
                normalImage = SpriteImage.SpriteLevelOneNormalImg,
                failImage = SpriteImage.SpriteLevelOneFailImg,
                successInfo = SpriteAnimInfo(
                    anim = SpriteAnim.OpenSuccessLvLow,
                    textHolder = successTextHolder,
                    textHolderName = textHolderName
                ),
                failInfo = SpriteAnimInfo(
                    anim = SpriteAnim.OpenFailedLvLow,
                    textHolder = failTextHolder,
                    textHolderName = textHolderName
                )
            ),
            SpriteLevelInfo(
                normalImage = SpriteImage.SpriteLevelTwoNormalImg,
                failImage = SpriteImage.SpriteLevelTwoFailImg,
                successInfo = SpriteAnimInfo(
                    anim = SpriteAnim.OpenSuccessLvMiddle,
                    textHolder = successTextHolder,
                    textHolderName = textHolderName
                ),
                failInfo = SpriteAnimInfo(
                    anim = SpriteAnim.OpenFailedLvMiddle,
                    textHolder = failTextHolder,
                    textHolderName = textHolderName
                )
            ),
            SpriteLevelInfo(
                normalImage = SpriteImage.SpriteLevelThreeNormalImg,
                failImage = SpriteImage.SpriteLevelThreeFailImg,
                successInfo = SpriteAnimInfo(
                    anim = SpriteAnim.OpenSuccessLvHigh,
                    textHolder = successTextHolder,
                    textHolderName = textHolderName
                ),
                failInfo = SpriteAnimInfo(
                    anim = SpriteAnim.OpenFailedLvHigh,
                    textHolder = SpriteImage.OpenSpriteAnimBreakTextHolderImg,
                    textHolderName = textHolderName
                )
            )
        )
    }

    /**
     * 按开启等级查找精灵对应级别的信息
     */
    fun findLevel(name: String?, openingRank: Int): SpriteLevelInfo? {
        // An unknown or null name that has no cached template returns null.
        val template = SpriteCacheUtil.findTemplate(name) ?: return null

        // A missing threshold yields null instead of a default level.
        val lowRank = template.lowRank ?: return null
        val middleRank = template.middleRank ?: return null
        val highRank = template.highRank ?: return null
        return when {
            // Each range excludes its lower bound and includes its upper bound. With low 10,
            // middle 20 and high 30, ranks 11 to 20 give the middle level and ranks 21 to 30 give
            // the high level. Ranks 10, 5 or 31 fall to level 0. If the thresholds do not
            // increase, the ranges can be empty, and every rank then falls to level 0.
            openingRank in (lowRank + 1)..middleRank -> levels[1]
            openingRank in (middleRank + 1)..highRank -> levels[2]
            else -> levels[0]
        }
    }

}
