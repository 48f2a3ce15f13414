/*
 * Red envelope details: sender, message, title, status text and a list of receivers, each nested
 * entry carrying coins, time and a luckiest flag.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

//包红包详情
class RedEnvelopeDetails : BaseBean() {

    var desc: String? = null //红包留言
    var packet_desc: String? = null //红包记录标题
    var rcv_list: MutableList<RedEnvelopeDetailsInfo>? = null
    var send_user_id: String? = null //红包发送id
    var send_avatar: String? = null //红包发送者头像
    var title: String? = null //红包发送标题
    var status_str: String? = null //显示状态

    class RedEnvelopeDetailsInfo : BaseBean() {
        var avatar_url: String? = null
        var nick_name: String? = null
        /**
         * Non-null with defaults false and 0 below, unlike the nullable strings.
         */
        var is_luckiest: Boolean = false
        var rcv_coin: Int = 0
        var rcv_time: String? = null
        var user_id: String? = null
    }
}
