package com.lannevel.lib.avchat.cloud.im.pojo

/** The message of the family and couple chat lists: the IM layer's JQIMMessage. */
typealias ImMessage = JQIMMessage
