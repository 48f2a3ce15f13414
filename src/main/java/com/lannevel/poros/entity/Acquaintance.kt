package com.lannevel.poros.entity

import com.lannevel.poros.analytics.utils.ExposeData

/**
 * 熟人信息
 * @property has_male Boolean 是否有男女对
 * @property avatar_url String
 * @property nick_name String
 * @property im_room_id String 融云roomId
 * @property room_id String
 */
class Acquaintance(
    var avatar_url: String,
    var has_male: Boolean,
    var im_room_id: String,
    var nick_name: String,
    var room_id: String,
    var near_score: Int = 0,
    var mic_pos: Int = 0,
    var status_str: String,
    var female_uid: String,
    var relation_desc: String? = null,
    @Suppress("PropertyName") var room_category: Int? = 0
) : ExposeData() {
    /**
     * These are the known values of room_category. The default 0 and null match none of them, and
     * 7 to 10 are not defined.
     */
    companion object {
        /** 普通家族房间 */
        const val CATEGORY_FAMILY = 1

        /** 家族团队房 */
        const val CATEGORY_FAMILY_TEAM = 2

        /** CP房间 */
        const val CATEGORY_CP_ROOM = 3

        /** 车队房间 */
        const val CATEGORY_TEAM_ROOM = 4

        /** 公告类房间 */
        const val CATEGORY_ANNOUNCE_ROOM = 5

        /** 家族活跃房间 */
        const val CATEGORY_FAMILY_ACTIVE = 6

        /** 车队 */
        const val CATEGORY_FLEET = 11
    }
}
