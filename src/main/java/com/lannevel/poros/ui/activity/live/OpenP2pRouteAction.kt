/*
 * Opens the chat screen for the stored session id as a p2p conversation.
 */
package com.lannevel.poros.ui.activity.live

import com.lannevel.porostwo.business.router.AppRouter

class OpenP2pRouteAction(private val sessionId: String) : () -> Unit {
    override fun invoke() {
        AppRouter.openChat(
            sessionId,
            conversationType = "p2p",
        )
    }
}
