/*
 * Mutable airdrop holder: the type defaults to 0, and the URL and MsgSlice list default to null.
 */
package com.lannevel.im.kit.bean

import androidx.annotation.Keep

@Keep
class AirDropRcvBean{
    var airdrop_type : Int = 0
    var airdrop_type_pic_url: String? = null
    var airdrop_msg: List<MsgSlice>? = null
}
