/*
 * Maps a drawn sprite level to one of three fixed resource sets, each holding an idle image, a
 * failed image and the success and failure animations. The set is chosen from the rank boundaries
 * stored in the sprite's cached template. The list is built on first use and shared from then on.
 * getSpriteLevel picks entries by index, so the list must stay in low, middle, high order.
 */
package com.lannevel.libsprite.provider

import com.lannevel.libsprite.config.SpriteCacheUtil

object SpriteLevelManager {
    //按照 lowRank -> middleRank -> highRank 的排序
    private val levelList: List<SpriteLevelConfig> by lazy {
        // Index 0 is low, 1 is middle and 2 is high. Every entry uses the same text holder key,
        // and the high failure animation uses the break text holder image instead of the fail one.
        arrayListOf<SpriteLevelConfig>().apply {
            //初级
            add(SpriteLevelConfig(
                levelNormalImg = SpriteImage.SpriteLevelOneNormalImg,
                levelFailedImg = SpriteImage.SpriteLevelOneFailImg,
                successConfig = SpriteAnimConfig(
                    anim = SpriteAnim.OpenSuccessLvLow,
                    textHolderImgRes = SpriteImage.OpenSpriteAnimSuccessTextHolderImg,
                    textHolderKey = "wenzi"
                ),
                failedConfig = SpriteAnimConfig(
                    anim = SpriteAnim.OpenFailedLvLow,
                    textHolderImgRes = SpriteImage.OpenSpriteAnimFailTextHolderImg,
                    textHolderKey = "wenzi"
                )
            ))
            //中级
            add(
                SpriteLevelConfig(
                    levelNormalImg = SpriteImage.SpriteLevelTwoNormalImg,
                    levelFailedImg = SpriteImage.SpriteLevelTwoFailImg,
                    successConfig = SpriteAnimConfig(
                        anim = SpriteAnim.OpenSuccessLvMiddle,
                        textHolderImgRes = SpriteImage.OpenSpriteAnimSuccessTextHolderImg,
                        textHolderKey = "wenzi"
                    ),
                    failedConfig = SpriteAnimConfig(
                        anim = SpriteAnim.OpenFailedLvMiddle,
                        textHolderImgRes = SpriteImage.OpenSpriteAnimFailTextHolderImg,
                        textHolderKey = "wenzi"
                    )
                )
            )
            //高级
            add(SpriteLevelConfig(
                levelNormalImg = SpriteImage.SpriteLevelThreeNormalImg,
                levelFailedImg = SpriteImage.SpriteLevelThreeFailImg,
                successConfig = SpriteAnimConfig(
                    anim = SpriteAnim.OpenSuccessLvHigh,
                    textHolderImgRes = SpriteImage.OpenSpriteAnimSuccessTextHolderImg,
                    textHolderKey = "wenzi"
                ),
                failedConfig = SpriteAnimConfig(
                    anim = SpriteAnim.OpenFailedLvHigh,
                    textHolderImgRes = SpriteImage.OpenSpriteAnimBreakTextHolderImg,
                    textHolderKey = "wenzi"
                )
            ))
        }
    }

    /**
     * 获取对应精灵和抽中level对应的资源配置
     * 精灵不存在或者等级区间未配置的时候返回空
     * @param spriteId 精灵id
     * @param level 抽中的精灵level
     */
    fun getSpriteLevel(spriteId: String?, level: Int): SpriteLevelConfig? {
        // An unknown sprite, or any of the three rank boundaries being null, returns null, so
        // callers must handle having no config.
        val template = SpriteCacheUtil.findTemplate(spriteId) ?: return null
        val lowRank = template.lowRank ?: return null
        val middleRank = template.middleRank ?: return null
        val highRank = template.highRank ?: return null

        // Both ranges include their upper bound. With lowRank 10, middleRank 20 and highRank 30,
        // level 15 gives index 1, level 25 gives index 2, and level 5, 10 or 35 falls to index 0.
        // Levels above highRank therefore also get the low set.
        return when (level) {
            in (lowRank + 1)..middleRank -> {
                // Each branch returns from the function directly, so the value of the when
                // expression is never used beyond this.
                return levelList[1]
            }

            in (middleRank + 1)..highRank -> {
                return levelList[2]
            }

            else -> {
                return levelList[0]
            }
        }
    }
}
