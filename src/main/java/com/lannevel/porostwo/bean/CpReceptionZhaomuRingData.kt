/*
 * Holds one anchor's monthly recruitment reception figures as nullable strings defaulting to
 * empty; here dispatch_num carries the recruit count and on_mic_5min_num takes the bind count's
 * place.
 */
package com.lannevel.porostwo.bean

/**
 * [招募] - 接待团队月环
 */
class CpReceptionZhaomuRingData {

    var anchor_id: String? = ""

    var anchor_nickname: String? = ""

    var anchor_avatar_url: String? = ""

    /**
     * 招募数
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
     * 主播上麦5分钟数
     */
    var on_mic_5min_num: String? = ""

    /**
     * 进入主播团队数
     */
    var join_group_num: String? = ""

}
