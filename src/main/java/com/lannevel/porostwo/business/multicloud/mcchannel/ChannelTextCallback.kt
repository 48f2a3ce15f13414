/*
 * Implements the token manager's TokenCallback; onAgoraToken takes no action on the token it gets.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel

import com.lannevel.poros.utils.NeRtcTokenManager as NimNotification

class ChannelTextCallback : NimNotification.TokenCallback {

    override fun onAgoraToken(token: String?) {
    }
}
