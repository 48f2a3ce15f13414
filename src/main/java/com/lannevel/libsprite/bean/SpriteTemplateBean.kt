/*
 * Describes one sprite template parsed from JSON with Gson. The JsonKey alias maps snake_case keys
 * onto camelCase properties. Font settings come in as a nested JSON string and are turned into
 * SpriteFontConfig only when read.
 */
package com.lannevel.libsprite.bean

import com.blankj.utilcode.util.GsonUtils
import com.lannevel.base.http.BaseBean
import com.google.gson.annotations.SerializedName as JsonKey

class SpriteTemplateBean : BaseBean() {

    @JsonKey("id")
    var spriteId: String? = null
    var name: String? = null

    @JsonKey("english_name")
    var englishName: String? = null

    @JsonKey("oss_path")
    var ossPath: String? = null

    @JsonKey("oss_animate_version")
    var ossAnimateVersion: String? = null

    @JsonKey("oss_picture_version")
    var ossPictureVersion: String? = null

    @JsonKey("low_rank")
    var lowRank: Int? = null

    @JsonKey("middle_rank")
    var middleRank: Int? = null

    @JsonKey("high_rank")
    var highRank: Int? = null

    @JsonKey("action_name")
    var actionName: String? = null

    @JsonKey("pop_award_desc1")
    var popAwardDesc1: String? = null

    @JsonKey("pop_award_desc2")
    var popAwardDesc2: String? = null

    /**
     * Raw JSON text, whose keys must match the SpriteFontConfig property names to fill them.
     */
    @JsonKey("font_config")
    var fontConfigJson: String? = null

    // Parsed from fontConfigJson on each access; the backing field is the fallback when parsing fails
    val fontConfig: SpriteFontConfig? = null
        get() {
            return try {
                // Each read builds a new object, so changes made to a returned SpriteFontConfig
                // are not kept.
                GsonUtils.fromJson(fontConfigJson, SpriteFontConfig::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                field
            }
        }
}
