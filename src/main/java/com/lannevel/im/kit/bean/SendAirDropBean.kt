/*
 * Holds one airdrop send record; when no value is supplied, airdrop_type stays 0 and status stays
 * 1.
 */
package com.lannevel.im.kit.bean

class SendAirDropBean {
    var user_id: String? = null
    var nick_name: String? = null
    var airdrop_msg: String? = null
    var airdrop_type_pic_url: String? = null
    var airdrop_type: Int  = 0
    var status: Int = 1
    var status_str: String? = null
}
