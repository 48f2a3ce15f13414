/*
 * Lists the room scene kinds, each tied to a fixed integer code. Entries are not declared in code
 * order, so ordinal and value differ: FAMILY_VOICE_ROOM has value 2 but ordinal 7. Stored or sent
 * codes must use value.
 */
package com.lannevel.lib.avchat.cloud

/**
 * Each value is unique among the entries.
 */
enum class JQSceneTypeElem(val value: Int) {
    /**
     * 三人语音厅
     */
    THREE_VOICE_ROOM(0),

    /**
     * 五人语音厅
     */
    FIVE_VOICE_ROOM(1),

    /**
     * 三人招募厅
     */
    THREE_RECRUIT_ROOM(3),

    /**
     * 五人麦位厅
     */
    FIVE_MEETING_ROOM(4),

    /**
     * 家族大厅
     */
    FAMILY_HALL_ROOM(6),

    /**
     * 厅房
     */
    GROUP_HALL_ROOM(7),

    /**
     * 联盟会厅
     */
    UNION_HALL_ROOM(8),

    /**
     * 家族语音厅
     */
    FAMILY_VOICE_ROOM(2),

    /**
     * 家族活动厅
     */
    FAMILY_ACTIVE_ROOM(12),

    /**
     * 平台语音房
     */
    PLATFORM_ROOM(9),

    /**
     * CP小家的房间
     */
    CP_HOME(13),

    /**
     * 会话房
     */
    SESSION_ROOM(5),

    /**
     * 亲清新人房
     */
    ANNOUNCE_ROOM(11),

    /**
     * 车厅房间
     */
    CAR_HALL_ROOM(15),

    /**
     * 唱吧KTV房间
     */
    KARAOKE_ROOM(14),

    /**
     * cp房间 周年纪念厅
     */
    CP_CALTETRA_ROOM(16),

    /**
     * 速配房，快速交友房
     */
    QUICK_MATCH_ROOM(18);
}
