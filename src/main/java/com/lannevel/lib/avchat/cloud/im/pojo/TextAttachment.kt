package com.lannevel.lib.avchat.cloud.im.pojo

/** The text body of a message (its text): the IM layer's text body, JQIMCustomMessage. */
typealias TextAttachment = JQIMCustomMessage
