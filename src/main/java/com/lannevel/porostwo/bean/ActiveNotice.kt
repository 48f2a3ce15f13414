package com.lannevel.porostwo.bean

/**
 * @Description 活动通知
 */
class ActiveNotice {
    /**
     * notice_id is 0 and type is "" when the keys are absent.
     */
    var notice_id = 0 // 活动通知id
    var type = "" // 活动类型
    var title: String? = null
    var im_room_id: String? = null // 聊天室id
    var family_id: String? = null // 家族id
}
