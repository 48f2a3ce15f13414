/*
 * Holds one nullable font configuration per named text style, for sprite views to look up by name.
 * SpriteTemplateBean fills it by parsing its font_config JSON string with Gson. Each property name
 * is used as the JSON key as written.
 */
package com.lannevel.libsprite.bean

import com.lannevel.base.bean.BaseFontConfigBean
import com.lannevel.base.http.BaseBean

/**
 * Every property starts as null, and any key missing from the parsed JSON leaves its property
 * null. Callers must check each style for null before use.
 */
class SpriteFontConfig : BaseBean() {
    var sprite_text30_co5_big_medium: BaseFontConfigBean? = null
    var sprite_text24_co5_big_medium: BaseFontConfigBean? = null
    var sprite_text24_co4_big_medium: BaseFontConfigBean? = null
    var sprite_text24_co3_big_medium: BaseFontConfigBean? = null
    var sprite_text10_co1_small_medium: BaseFontConfigBean? = null
    var sprite_text10_co3_small_medium: BaseFontConfigBean? = null
    var sprite_text10_co4_small_medium: BaseFontConfigBean? = null
    var sprite_text10_co5_small_medium: BaseFontConfigBean? = null
    var sprite_text12_co3_small_medium: BaseFontConfigBean? = null
    var sprite_text12_co5_small_medium: BaseFontConfigBean? = null
    var sprite_text12_co6_small_medium: BaseFontConfigBean? = null
    var sprite_text14_co1_in_medium: BaseFontConfigBean? = null
    var sprite_text14_co2_in_medium: BaseFontConfigBean? = null
    var sprite_text14_co3_in_medium: BaseFontConfigBean? = null
    var sprite_text14_co4_in_medium: BaseFontConfigBean? = null
    var sprite_text14_co5_in_medium: BaseFontConfigBean? = null
    var sprite_text15_co2_in_medium: BaseFontConfigBean? = null
    var sprite_text15_co3_in_medium: BaseFontConfigBean? = null
    var sprite_text16_co3_in_medium: BaseFontConfigBean? = null
    var sprite_text16_co5_in_medium: BaseFontConfigBean? = null
    var sprite_text8_co3_small_medium: BaseFontConfigBean? = null
}
