package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

/**
 * 小助手消息列表信息
 */
class AssistantMsgListInfo : BaseBean() {

    // 消息列表
    @SerializedName("msg_list")
    var msgList: ArrayList<MessageInfo>? = null

    // 消息类型
    var msgType: String? = null

    /**
     * MENU_TYPE_BUTTON and MENU_TYPE_TEXT hold the same strings as in AssistantBottomNavInfo.
     * Changing one set without the other makes them disagree.
     */
    companion object {

        // 消息类型，Text文本
        const val MSG_TYPE_TEXT = "Text"

        // 消息类型，Notification通知
        const val MSG_TYPE_NOTIFY = "Notification"

        // 消息类型, Article 文章
        const val MSG_TYPE_ARTICLE = "Article"

        // 消息类型，ArticleCollection 文章合集
        const val MSG_TYPE_ARTICLE_COLLECTION = "ArticleCollection"

        // 消息类型, BirthdayReminder 生日提醒
        const val MSG_TYPE_BIRTHDAY_REMINDER = "BirthdayReminder"

        // 标签类型，Button 按钮
        const val MENU_TYPE_BUTTON = "Button"

        // 标签类型，Text 文本
        const val MENU_TYPE_TEXT = "Text"
    }
}
