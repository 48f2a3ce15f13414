package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class AlriNorTempInfo : BaseBean() {
    /**
     * Stays null, not empty, until assigned; callers must null-check before iterating.
     */
    @o000OO_2("list")
    var tempItemList: ArrayList<LetterTempItem>? = null

    /**
     * Open, so it can be subclassed; every field starts null.
     */
    open class LetterTempItem : BaseBean() {
        @o000OO_2("resource_name")
        var resName: String? = null

        @o000OO_2("tpl_id")
        var tempId: String? = null

        @o000OO_2("thumbnail_url")
        var tempThumbnail: String? = null

        @o000OO_2("template_name")
        var tempName: String? = null

        @o000OO_2("resource_url")
        var tempUrl: String? = null

        @o000OO_2("resource_content")
        var tempConfig: String? = null
    }
}
