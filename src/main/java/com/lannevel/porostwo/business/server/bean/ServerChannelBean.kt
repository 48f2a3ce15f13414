/*
 * Holds one server channel as Gson parses it from the SerializedName keys, plus two fields set
 * locally, isSelected and localGroupName. The type helpers compare channelType against the
 * companion constants. equals and hashCode are written out by hand, so Kotlin does not generate
 * its own pair for this data class. Equality covers all eighteen constructor properties, including
 * the nested mic-user list, whose elements compare through ServerChannelMicUsersBean.equals.
 */
package com.lannevel.porostwo.business.server.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Serialized names come from the SerializedName annotations. isSelected and localGroupName have no
 * annotation and are filled in locally.
 */
data class ServerChannelBean(
    /**
     * 频道类型>>整型，1：文字频道 2：语音频道，请使用下面的常量
     */
    @SerializedName("channel_type")
    val channelType: Int? = null,
    /**
     * 频道名称
     */
    @SerializedName("channel_name")
    val channelName: String? = null,
    /**
     * 频道描述
     */
    @SerializedName("channel_desc")
    val channelDesc: String? = null,
    /**
     * 大群ID
     */
    @SerializedName("server_id")
    val serverId: String? = null,
    /**
     * 语音频道有关联的小群
     */
    @SerializedName("channel_group_id")
    val channelGroupId: String? = null,
    /**
     * 创建者id
     */
    @SerializedName("channel_owner_id")
    val channelOwnerId: String? = null,
    /**
     * 最大人数
     */
    @SerializedName("max_member_nums")
    val maxMemberNums: Int? = null,
    /**
     * 使用的即时通信平台>>整型
     */
    @SerializedName("im_platform")
    val imPlatform: Int? = null,
    /**
     * 即时通讯: 如果是大厅，对应服务器聊天室ID; 如果是语音频道有关联的语音频道下小群ID
     */
    @SerializedName("im_room_id")
    var imRoomId: String? = null,
    /**
     * 使用的rtc平台>>整型
     */
    @SerializedName("rtc_platform")
    val rtcPlatform: Int? = null,
    /**
     * rtc房间id: 对应服务器的大厅频道ID或语音频道下语音频道ID
     */
    @SerializedName("rtc_room_id")
    var talteTorId: String? = null,
    /**
     * 频道Id
     */
    @SerializedName("channel_id")
    var channelId: String? = null,
    /**
     * 频道话题ID
     */
    @SerializedName("channel_topic_id")
    val channelTopicId: String? = null,
    /**
     * 频道版本>int32
     */
    @SerializedName("version")
    val version: Int? = null,
    /**
     * 开播时间
     */
    @SerializedName("create_time")
    val createTime: String? = null,
    /**
     * 频道麦位用户列表
     */
    @SerializedName("on_mic_users")
    val onServerChannelMicUsers: List<ServerChannelMicUsersBean>? = null,
    /**
     * 用于频道单选列表选中，本地添加字段
     */
    var isSelected: Boolean = false,

    /**
     * 分组名称
     */
    var localGroupName: String? = ""
) : BaseBean() {

    /**
     * A channelType of null, or of any value other than 1 or 2 (say 3), makes both isTextChannel
     * and isVoiceChannel return false, so callers can meet a channel that is neither type.
     */
    companion object {
        /**
         * 文字频道
         */
        const val CHANNEL_TYPE_TEXT = 1

        /**
         * 语音频道
         */
        const val CHANNEL_TYPE_VOICE = 2
    }

    /**
     * 是否为文字频道
     */
    fun isTextChannel() = channelType != null && channelType == CHANNEL_TYPE_TEXT

    /**
     * 是否为语音频道
     */
    fun isVoiceChannel() = channelType != null && channelType == CHANNEL_TYPE_VOICE

    /**
     * Two beans that differ only in isSelected, or only in localGroupName being "" rather than
     * null, are unequal. Toggling selection on a bean therefore makes it compare unequal to an
     * earlier copy of itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null, the right side is null and never matches this class, so the method
        // returns false instead of throwing.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees this cast succeeds, which lets the comparisons below
        // read other's fields directly.
        other as ServerChannelBean

        if (channelType != other.channelType) return false
        if (channelName != other.channelName) return false
        if (channelDesc != other.channelDesc) return false
        if (serverId != other.serverId) return false
        if (channelGroupId != other.channelGroupId) return false
        if (channelOwnerId != other.channelOwnerId) return false
        if (maxMemberNums != other.maxMemberNums) return false
        if (imPlatform != other.imPlatform) return false
        if (imRoomId != other.imRoomId) return false
        if (rtcPlatform != other.rtcPlatform) return false
        if (talteTorId != other.talteTorId) return false
        if (channelId != other.channelId) return false
        if (channelTopicId != other.channelTopicId) return false
        if (version != other.version) return false
        if (createTime != other.createTime) return false
        // List equality compares elements in order through ServerChannelMicUsersBean.equals. A mic
        // user's isSpeaking flag changing therefore changes channel equality, while a change to
        // isLast does not.
        if (onServerChannelMicUsers != other.onServerChannelMicUsers) return false
        if (isSelected != other.isSelected) return false
        if (localGroupName != other.localGroupName) return false

        return true
    }

    /**
     * The hash uses the var fields imRoomId, talteTorId, channelId, isSelected and localGroupName.
     * Changing any of them while the bean sits in a HashSet or map key breaks lookup.
     */
    override fun hashCode(): Int {
        // Nullable Int fields enter the hash as their own value, with null counting as 0, so a
        // channelType of 2 starts result at 2. Each later field multiplies the running total by 31
        // before adding its part, and Int overflow wraps silently.
        var result = channelType ?: 0
        result = 31 * result + (channelName?.hashCode() ?: 0)
        result = 31 * result + (channelDesc?.hashCode() ?: 0)
        result = 31 * result + (serverId?.hashCode() ?: 0)
        result = 31 * result + (channelGroupId?.hashCode() ?: 0)
        result = 31 * result + (channelOwnerId?.hashCode() ?: 0)
        result = 31 * result + (maxMemberNums ?: 0)
        result = 31 * result + (imPlatform ?: 0)
        result = 31 * result + (imRoomId?.hashCode() ?: 0)
        result = 31 * result + (rtcPlatform ?: 0)
        result = 31 * result + (talteTorId?.hashCode() ?: 0)
        result = 31 * result + (channelId?.hashCode() ?: 0)
        result = 31 * result + (channelTopicId?.hashCode() ?: 0)
        result = 31 * result + (version ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (onServerChannelMicUsers?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (localGroupName?.hashCode() ?: 0)
        return result
    }

}
