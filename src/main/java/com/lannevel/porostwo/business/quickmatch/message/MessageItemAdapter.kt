/*
 * Adapter that picks one of four item views per chat message by a type key. getViewTypeKey
 * computes the key, and the init block registers which view class handles it. Text messages map to
 * 0, and family gift attachments map to 2 or 17. Any other custom message uses its attachment's
 * class as the key, and among such class keys only ColorNotifyMsgAttachment has a registered view.
 */
package com.lannevel.porostwo.business.quickmatch.message

import com.lannevel.im.kit.custom.ColorNotifyMsgAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import adapter2.BaseMixAdapter
import app.chat.message.toBaseAttachLenient

/**
 * 消息适配器
 */
internal class MessageItemAdapter : BaseMixAdapter<JQIMMessage>() {

    init {
        // 注册自定义分类
        registerViewClass(
            TextMessageItemView::class,
            0
        )    // 普通文本消息
        registerViewClass(
            SystemMessageItemView::class,
            ColorNotifyMsgAttachment::class.java
        )// 系统消息
        registerViewClass(
            GiftMessageItem::class,
            2
        )    // 家族礼物
        registerViewClass(
            BlindGiftMessageItem::class,
            17
        )    // 带来源的礼物
    }


    /**
     * Example: a gift attachment with sendFrom null or "" gives 2, and a non-empty sendFrom gives
     * 17. A non-text message whose imMessage is not a JQIMCustomMessage2 yields null.
     */
    override fun getViewTypeKey(data: JQIMMessage): Any? {
        val msgType: Any?
        //消息类型
        if (data.msgType == JQMsgType.MSG_TEXT) {
            msgType = 0
        } else {
            //custom message type
            val attachment = data.toBaseAttachLenient()
            if (attachment is FamilySendGiftAttach) {
                msgType = if (attachment.sendFrom.isNullOrEmpty()) {
                    2
                } else {
                    17
                }
            } else {
                msgType = (data.imMessage as? JQIMCustomMessage2)?.msgAttachment?.javaClass
            }
        }

        return msgType
    }

    companion object

}
