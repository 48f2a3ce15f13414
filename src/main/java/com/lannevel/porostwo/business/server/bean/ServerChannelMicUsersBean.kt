/*
 * Describes one occupant of a channel mic position, read by Gson from the SerializedName keys,
 * with isSpeaking and isLast set locally. Its hand-written equals and hashCode replace the pair
 * Kotlin would generate. ServerChannelBean depends on them when it compares its on_mic_users list
 * element by element.
 */
package com.lannevel.porostwo.business.server.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class ServerChannelMicUsersBean(
    /**
     * 年龄
     */
    @SerializedName("age")
    val age: Int? = null,
    /**
     * 头像
     */
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    /**
     * 用户ID
     */
    @SerializedName("user_id")
    val userId: String? = null,
    /**
     * rtc用户id
     */
    @SerializedName("user_id_int32")
    val agoraUserId: String? = null,
    /**
     * 性别>>整型
     */
    @SerializedName("gender")
    val gender: Int? = null,
    /**
     * 是否关麦>>布尔型
     */
    @SerializedName("is_mic_close")
    val isMicClose: Boolean? = null,
    /**
     * 是否是团长>>布尔型
     */
    @SerializedName("is_team_leader")
    val isTeamLeader: Boolean? = null,
    /**
     * 昵称
     */
    @SerializedName("nick_name")
    val nickName: String? = null,
    /**
     * 麦位编号>整型
     */
    @SerializedName("position")
    val position: Int? = null,
    /**
     * 用于正在说话的麦位标识
     */
    var isSpeaking: Boolean = false,
    /**
     * 表示是最后一个
     */
    var isLast:Boolean = false
) : BaseBean() {

    // isLast is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ServerChannelMicUsersBean

        if (age != other.age) return false
        if (avatarUrl != other.avatarUrl) return false
        if (userId != other.userId) return false
        if (agoraUserId != other.agoraUserId) return false
        if (gender != other.gender) return false
        if (isMicClose != other.isMicClose) return false
        if (isTeamLeader != other.isTeamLeader) return false
        if (nickName != other.nickName) return false
        if (position != other.position) return false
        // isSpeaking is part of equality, so the same user at the same position compares unequal
        // once the speaking flag flips.
        if (isSpeaking != other.isSpeaking) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same multiply-by-31 scheme as the channel bean, over the same ten fields that
        // equals checks. Nullable Int fields add their value or 0, so an age of 20 starts result
        // at 20.
        var result = age ?: 0
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (agoraUserId?.hashCode() ?: 0)
        result = 31 * result + (gender ?: 0)
        result = 31 * result + (isMicClose?.hashCode() ?: 0)
        result = 31 * result + (isTeamLeader?.hashCode() ?: 0)
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (position ?: 0)
        // Hashing isSpeaking matches its use in equals, so beans that compare equal still produce
        // the same hash.
        result = 31 * result + isSpeaking.hashCode()
        return result
    }
}
