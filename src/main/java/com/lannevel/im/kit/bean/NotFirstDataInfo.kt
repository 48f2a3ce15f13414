/*
 * Serializable holder of a title and invite message, with a check for whether either is absent.
 */
package com.lannevel.im.kit.bean

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable
import com.google.gson.annotations.SerializedName

class NotFirstDataInfo : Serializable {
    var title: String? = null

    /**
     * Gson and fastjson both map the JSON key invite_msg onto this property.
     */
    @SerializedName("invite_msg")
    @JSONField(name = "invite_msg")
    var inviteMsg: String? = null

    // true when either the invite message or the title is missing
    fun contentIsEmpty(): Boolean {
        // An empty string counts as missing, the same as null.
        return if ((inviteMsg == null || inviteMsg!!.isEmpty()) || (title == null || title!!.isEmpty())) {
            true
        } else {
            false
        }

    }
}
