/*
 * Implements the token callback by handing sign, IM video token and failure events to the
 * interface's default behaviour, while Agora tokens are ignored.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.v2

import com.lannevel.poros.utils.NeRtcTokenManager

class MessageCallbackAdapter : NeRtcTokenManager.TokenCallback {
    override fun onSignReceived(sing: String?) {
        super.onSignReceived(sing)
    }

    override fun onImVideoToken(imToken: String?) {
        super.onImVideoToken(imToken)
    }

    override fun onAgoraToken(token: String?) {
    }

    override fun onFailed() {
        super.onFailed()
    }
}
