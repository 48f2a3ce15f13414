/*
 * Maps each golden-egg result animation to an SVGA file. It resolves that file either to a remote
 * url under the cached sprite template's ossPath or to a local cache path keyed by sprite id and
 * the template's animation version. Both routes build the file name through fileName.
 */
package com.lannevel.libsprite.provider

import app.sdk.SdkConfigHolder
import app.sprite.SpriteCacheUtil
import com.lannevel.base.ext.takeIfNotBlank

enum class SpriteAnim constructor(val animName: String, val type: String) {

    //开金蛋成功低档
    OpenSuccessLvLow("anime_beat_elf_rank_low_success", "svga"),

    //开金蛋成功中档
    OpenSuccessLvMiddle("anime_beat_elf_rank_middle_success", "svga"),

    //开金蛋成功高档
    OpenSuccessLvHigh("anime_beat_elf_rank_high_success", "svga"),

    //开金蛋失败低档
    OpenFailedLvLow("anime_beat_elf_rank_low_fail", "svga"),

    //开金蛋失败中档
    OpenFailedLvMiddle("anime_beat_elf_rank_middle_fail", "svga"),

    //开金蛋失败高档
    OpenFailedLvHigh("anime_beat_elf_rank_high_fail", "svga"),
    ;

    companion object {
        /**
         * Computed once, the first time the companion is used, and shared by every constant.
         */
        private val animCachePath = SdkConfigHolder.appContext.getExternalFilesDir("gift")?.path + "/sprite"
    }

    /**
     * Returns null for a null or blank id, and an empty string when no template or animation
     * version is found. For example, OpenSuccessLvLow with id "7" and version "2" gives
     * animCachePath/7/2/anime_beat_elf_rank_low_success.svga.
     */
    fun animFullPath(spriteId: String?): String? {

        spriteId.takeIfNotBlank().let {

            if (it == null){

                return null
            }

            val template = SpriteCacheUtil.findTemplate(it)
            val version = template?.ossAnimateVersion

            return if (version == null) {
                ""
            } else {
                animFullPath(it, version)
            }
        }

    }

    fun fileName() = "$animName.$type"

    fun url(spriteId: String?): String? {
        val template = SpriteCacheUtil.findTemplate(spriteId) ?: return null
        // Unlike the local path, the url carries no version.
        return "${template.ossPath}/${fileName()}"
    }


    fun animFullPath(spriteId: String, version: String) = "$animCachePath/$spriteId/$version/${fileName()}"

}
