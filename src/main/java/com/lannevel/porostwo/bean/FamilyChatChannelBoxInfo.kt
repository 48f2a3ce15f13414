package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class FamilyChatChannelBoxInfo : BaseBean() {

    var box_point = 0 // 祝福度
    var current_advance = 0f // 当前盒子消息条数 总条数 total_advance
    var delta_time: Long = 0 // 后台距离下次推流金币的间隔时间
    var is_pause_sound = false // 当前 用户是否暂停加速
    var box_id = -1 // 盒子 ID
    var status = COMPOSITING // 合成状态 1 合成中 2 暂停 3 完成
    var total_advance = 100
    var box_coin = "" // 盒子金币
    var product_rate = 1f // 加速比
    var box_user_ids = emptyList<String>() // 盒子礼物用户 ID
    var popup_user_ids = emptyList<String>() // 弹窗用户 ID

    /**
     * Maps status to a label. Any value outside 1 to 3 shows the compositing label, the same as
     * status 1.
     */
    val status_2: String
        get() = when (status) {
            COMPOSITING -> "合成中"
            PAUSING -> "暂停中"
            COMPLETE -> "完成"
            else -> "合成中"
        }

    companion object {
        const val COMPOSITING = 1
        const val PAUSING = 2
        const val COMPLETE = 3
    }

}
