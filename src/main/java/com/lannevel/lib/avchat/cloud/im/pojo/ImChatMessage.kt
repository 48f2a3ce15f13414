package com.lannevel.lib.avchat.cloud.im.pojo

/** The message that the chat screens and listeners pass around: the IM layer's JQIMMessage. */
typealias ImChatMessage = JQIMMessage
