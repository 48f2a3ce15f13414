/*
 * Room kinds with integer codes. value is private, so only this enum's own code can read it, and
 * no entry's ordinal equals its code.
 */
package com.lannevel.lib.avchat.cloud.im.enumtype

enum class JQRoomType(private val value: Int) {
    /**
     * 家族大厅
     */
    FAMILY_HALL(1),

    /**
     * PK大厅
     */
    PK_HALL(3),

    /**
     * 家族Cp群
     */
    FAMILY_CP_GROUP(4),

    /**
     * 语音包房
     */
    VOICE_PRIVATE_CHAT(12),

    /**
     * 家族文字频道
     */
    FAMILY_TEXT_CHANNEL(25),

    /**
     * 会话列表
     */
    P2P_SESSION_LIST(100),

    P2P_SESSION_LIST_SERVER(101),

    /**
     * 车队语音大厅
     */
    CAR_TEAM_HALL(102)

}
