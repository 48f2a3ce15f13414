/*
 * Holds a list of letter templates. The outer object wraps the JSON array under "list", and each
 * element maps snake_case keys onto renamed properties.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class AlriNorTempInfo : BaseBean() {
    @SerializedName("list")
    var tempItemList: ArrayList<LetterTempItem>? = null

    /**
     * Declared open so it can be subclassed; every property stays null when its key is absent.
     */
    open class LetterTempItem : BaseBean() {
        @SerializedName("resource_name")
        var resName: String? = null

        @SerializedName("tpl_id")
        var tempId: String? = null

        @SerializedName("thumbnail_url")
        var tempThumbnail: String? = null

        @SerializedName("template_name")
        var tempName: String? = null

        @SerializedName("resource_url")
        var tempUrl: String? = null

        @SerializedName("resource_content")
        var tempConfig: String? = null
    }
}
