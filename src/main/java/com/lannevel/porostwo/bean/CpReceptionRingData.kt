/*
 * Holds one anchor's monthly reception figures, with every field a nullable string defaulting to
 * empty rather than null.
 */
package com.lannevel.porostwo.bean

/**
 * [运营] - 接待团队月环
 */
class CpReceptionRingData {

    /**
     * Counts below are strings too, so callers must parse them before any arithmetic.
     */
    var anchor_id: String? = ""

    var anchor_nickname: String? = ""

    var anchor_avatar_url: String? = ""

    /**
     * 派发数
     */
    var dispatch_num: String? = ""

    /**
     * 接待数
     */
    var received_num: String? = ""

    /**
     * 主播上麦数
     */
    var on_mic_num: String? = ""

    /**
     * 主播绑定数
     */
    var be_cp_num: String? = ""

    /**
     * 进入主播团队数
     */
    var join_group_num: String? = ""

}
