/*
 * Holds a packet grab result: the status code and text, avatar, name, points and coins received,
 * and packet id.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

//抢包成功返回结果
class GrabRedEnvelopeResult : BaseBean() {
    var status: Int = 0
    var status_str: String? = null
    var avatarUrl: String? = null
    var name: String? = null
    var rcv_points: Int = 0
    var rcv_coin: Int = 0
    var packet_id: String? = null
}
