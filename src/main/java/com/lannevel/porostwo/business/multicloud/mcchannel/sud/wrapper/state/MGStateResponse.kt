package com.lannevel.porostwo.business.multicloud.mcchannel.sud.wrapper.state

/**
 * The answer the app returns to a game state notification.
 */
class MGStateResponse {
    @JvmField
    var ret_code = 0

    @JvmField
    var ret_msg: String? = null
}
