package com.lannevel.poros.entity

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Numeric fields default to 0 and text fields to null.
 */
open class MessageInfo : BaseBean() {

    /**
     * account header
     */
    @o000OO_2("account_head")
    var accountHead: String? = null

    /**
     * message content
     */
    @o000OO_2("content")
    var content: String? = null

    /**
     * Has no annotation; filled only by toBirthdayInfo() and null until it is called.
     */
    var birthDayInfo: BirthdayInfo? = null

    /**
     * cover height
     */
    @o000OO_2("cover_height")
    var coverHeight = 0

    /**
     * cover URL
     */
    @o000OO_2("cover_url")
    var coverUrl: String? = null

    /**
     * cover width
     */
    @o000OO_2("cover_width")
    var coverWidth = 0

    /**
     * from user id
     */
    @o000OO_2("from_user_id")
    var fromUserId: String? = null

    /**
     * menu list
     */
    @o000OO_2("menu_list")
    var menuList: List<MenuInfo>? = null

    /**
     * message datetime
     */
    @o000OO_2("msg_datatime")
    var msgDataTime: String? = null

    /**
     * message id
     */
    @o000OO_2("msg_id")
    var msgId: String? = null

    /**
     * message type
     */
    @o000OO_2("msg_type")
    var msgType: String? = null

    /**
     * timestamp value
     */
    @o000OO_2("timestamp")
    var timestamp: Long = 0

    /**
     * title
     */
    @o000OO_2("title")
    var title: String? = null

    /**
     * url value
     */
    @o000OO_2("url")
    var url: String? = null

    /**
     * Parses content as BirthdayInfo and replaces birthDayInfo; call it again whenever content
     * changes, since nothing keeps them in sync.
     */
    fun toBirthdayInfo() {
        birthDayInfo = GsonUtils.fromJson(content, BirthdayInfo::class.java)
    }
}
