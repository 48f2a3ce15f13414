/*
 * Image message payload holding a local path, file name, IM URL and an optional chat-room image.
 */
package com.lannevel.lib.avchat.cloud.im.pojo

/**
 *  用于包装图片消息
 */
class JQIMImageMessage : JQIMBaseMessage() {
    /**
     * 发送图片的本地路径
     */
    var imgPath: String? = null

    /**
     * 图片的文件名
     */
    var imgFileName: String? = null

    /**
     * IM中的Url地址
     */
    var imgUrl: String? = null

    /**
     * 聊天室图片消息
     */
    var chatRoomImg: JQChatRoomImage? = null

    /**
     * Leaves out the inherited content; chatRoomImg prints through its data-class toString.
     */
    override fun toString(): String {
        return "JQIMImageMessage(imgPath=$imgPath, imgFileName=$imgFileName, imgUrl=$imgUrl, chatRoomImg=$chatRoomImg)"
    }
}
