package com.lannevel.porostwo.business.family.tencent

import app.chat.message.toBaseAttach
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

/** The custom attachment of a room message, by the name the family and room views call it. */
fun JQIMMessage.getBaseAttach(): BaseAttach? = toBaseAttach()

fun getBaseAttach(message: JQIMMessage): BaseAttach? = message.toBaseAttach()
