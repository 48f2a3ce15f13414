package com.lannevel.lib.avchat.cloud.im.pojo

/** The custom body of a message (msgAttachment, tenCustomData): the IM layer's JQIMCustomMessage2. */
typealias CustomMsgAttachment = JQIMCustomMessage2
