/*
 * Gson-mapped message record with sender, text, cover image size, menu entries and timing fields.
 * A birthday payload can be parsed out of content on demand by toBirthdayInfo, which stores it in
 * birthDayInfo.
 */
package com.lannevel.poros.entity

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

open class MessageInfo : BaseBean() {

    /**
     * account header
     */
    @SerializedName("account_head")
    var accountHead: String? = null

    /**
     * message content
     */
    @SerializedName("content")
    var content: String? = null

    /**
     * Has no SerializedName, so Gson maps it only under its field name; toBirthdayInfo sets it
     * from content.
     */
    var birthDayInfo: BirthdayInfo? = null

    /**
     * cover height
     */
    @SerializedName("cover_height")
    var coverHeight = 0

    /**
     * cover URL
     */
    @SerializedName("cover_url")
    var coverUrl: String? = null

    /**
     * cover width
     */
    @SerializedName("cover_width")
    var coverWidth = 0

    /**
     * from user id
     */
    @SerializedName("from_user_id")
    var fromUserId: String? = null

    /**
     * menu list
     */
    @SerializedName("menu_list")
    var menuList: List<MenuInfo>? = null

    /**
     * message datetime
     */
    @SerializedName("msg_datatime")
    var msgDataTime: String? = null

    /**
     * message id
     */
    @SerializedName("msg_id")
    var msgId: String? = null

    /**
     * message type
     */
    @SerializedName("msg_type")
    var msgType: String? = null

    /**
     * timestamp value
     */
    @SerializedName("timestamp")
    var timestamp: Long = 0

    /**
     * title
     */
    @SerializedName("title")
    var title: String? = null

    /**
     * url value
     */
    @SerializedName("url")
    var url: String? = null

    /**
     * Parses content as BirthdayInfo JSON and overwrites any earlier value; call it only after
     * content is filled, since it reads content at call time.
     */
    fun toBirthdayInfo() {
        birthDayInfo = GsonUtils.fromJson(content, BirthdayInfo::class.java)
    }
}
