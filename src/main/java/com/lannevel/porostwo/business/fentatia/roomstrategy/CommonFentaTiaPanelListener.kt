/*
 * Wraps a CommonFentaTia as a one-argument function, so each IM message, null included, goes
 * straight to its addSystemMessage.
 */
package com.lannevel.porostwo.business.fentatia.roomstrategy

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage

/**
 * Forwards IM messages to CommonFentaTia.panelListener.
 */
internal class CommonFentaTiaPanelListener(private val receiver : CommonFentaTia) : (JQIMMessage?) -> Unit
{
    override fun invoke(p1: JQIMMessage?)
    {
        receiver.addSystemMessage(p1)
    }

}
