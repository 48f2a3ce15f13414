/*
 * Reads text-style values for a sprite from the font config in its cached template. Every public
 * accessor forwards to getFontConfig and returns one same-named field of SpriteFontConfig, or null
 * when the template or its font config is missing. No state is held here, so each call repeats the
 * template lookup.
 */
package com.lannevel.libsprite.provider

import androidx.annotation.Keep
import app.sprite.SpriteCacheUtil
import com.lannevel.libsprite.bean.SpriteFontConfig

@Keep
object SpriteFont {

    /**
     * Single lookup point: findTemplate by id, then the template's fontConfig. If either is
     * absent, the result is null.
     */
    private fun getFontConfig(spriteId: String): SpriteFontConfig? {
        val spriteTemplate = SpriteCacheUtil.findTemplate(spriteId)
        return spriteTemplate?.fontConfig
    }

    /**
     * Each accessor's name matches the config field it reads, so a new field in SpriteFontConfig
     * needs a matching function here. The spriteId is passed through unchanged, with no blank
     * check.
     */
    fun sprite_text10_co1_small_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text10_co1_small_medium

    fun sprite_text10_co3_small_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text10_co3_small_medium

    fun sprite_text10_co4_small_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text10_co4_small_medium

    fun sprite_text10_co5_small_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text10_co5_small_medium

    fun sprite_text12_co3_small_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text12_co3_small_medium

    fun sprite_text12_co5_small_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text12_co5_small_medium

    fun sprite_text12_co6_small_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text12_co6_small_medium


    fun sprite_text14_co1_in_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text14_co1_in_medium

    fun sprite_text14_co2_in_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text14_co2_in_medium

    fun sprite_text14_co3_in_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text14_co3_in_medium

    fun sprite_text14_co4_in_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text14_co4_in_medium

    fun sprite_text14_co5_in_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text14_co5_in_medium


    fun sprite_text15_co2_in_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text15_co2_in_medium

    fun sprite_text15_co3_in_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text15_co3_in_medium


    fun sprite_text16_co3_in_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text16_co3_in_medium

    fun sprite_text16_co5_in_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text16_co5_in_medium


    fun sprite_text24_co3_big_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text24_co3_big_medium

    fun sprite_text24_co4_big_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text24_co4_big_medium

    fun sprite_text24_co5_big_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text24_co5_big_medium


    fun sprite_text30_co5_big_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text30_co5_big_medium


    /**
     * Declared last but otherwise identical to the others; the order of the accessors has no
     * effect.
     */
    fun sprite_text8_co3_small_medium(spriteId: String) =
        getFontConfig(spriteId)?.sprite_text8_co3_small_medium

}
