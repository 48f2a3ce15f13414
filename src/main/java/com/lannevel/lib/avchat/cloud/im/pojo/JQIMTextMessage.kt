package com.lannevel.lib.avchat.cloud.im.pojo

/**
 * The text message body: the converters and builders of the IM layer hold text as a
 * JQIMCustomMessage (its customData is the text); the chat screens name it JQIMTextMessage.
 */
typealias JQIMTextMessage = JQIMCustomMessage
