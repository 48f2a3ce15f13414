/*
 * Holds one message piece with its uid and colour, all initially null.
 */
package com.lannevel.im.kit.bean

class MsgSlice {
    var uid: String? = null
    var msg_slice: String? = null
    var color: String? = null

}
