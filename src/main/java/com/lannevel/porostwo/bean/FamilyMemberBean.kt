/*
 * Holds one member of a family room: profile, mic seat, CP link, party seat and game status, read
 * from JSON through the Gson @SerializedName names and kept in a mutable data class. Every
 * constructor parameter has a default, so on the JVM Kotlin also makes a no-argument constructor,
 * and a field absent from the JSON keeps the default written here. Identity rests on user_id
 * alone: equals and hashCode both ignore every other property, so two beans for the same user are
 * treated as one in lists, sets and maps. The companion codes are read by the helper methods to
 * turn talk_status, partyMicType and userGameStatus into booleans or a label. copy(WISOnMicUser)
 * fills an existing bean from an on-mic user in place.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CpLinkInfo
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.family.spy.bean.WISOnMicUser
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.google.gson.annotations.SerializedName

/**
 * The overrides below replace the generated equals and hashCode, but the generated copy(...) with
 * named parameters still exists beside the copy(WISOnMicUser) overload at the end.
 * originalPartyMicType and partyMicType default to TALK_STATUS_NONE, which is 0 and matches none
 * of the PARTY_* codes.
 */
data class FamilyMemberBean(

    //用户ID
    var user_id: String? = "",

    //用户昵称
    var nick_name: String? = null,

    //昵称颜色
    @SerializedName("nick_name_color")
    var nickNameColor: List<String>? = null,

    //头像
    var avatar_url: String? = null,

    //动作
    var action: String? = null,

    //用户性别
    var gender: Int = 0,

    //用户年龄
    var age: String? = null,

    //魅力值
    var user_charm: Int = 0,

    //cp等级
    var cp_rank: String? = null,

    //用户角色
    var user_level: Int = 0,

    //用户角色
    var user_role: Int = 0,

    //是否加入
    var is_join: Boolean = false,

    //是否是客态
    var is_visitor: Boolean = false,

    //是否在家族Cp房间
    var in_family_cp_room: Boolean = false,

    //家族Cp房房间类型
    @SerializedName("family_cp_room_type")
    var cpRoomType: String? = null,

    //是否是家族组团长
    var family_group_leader: Boolean = false,

    //客态成员的家族名称
    var visitor_family_name: String? = null,

    //是否在说话
    var is_speaking: Boolean = false,

    //角色
    var role: String? = "0",

    //是否需要亲密度组件
    var is_show_cp_level: Boolean = false,

    //用户静音
    var mic_close: Boolean = false,

    //耳返是否开启
    var is_headphone_open: Boolean = false,

    //是否是家族组队长
    var is_team_leader: Boolean = false,

    //用户是否在cp pk房间
    var in_cp_pk_room: Boolean = false,

    var ghat: Boolean = false,

    //是否免费礼物
    var free_gift: Boolean = false,

    //麦序状态，见 TALK_* 常量
    var talk_status: Int = 0,

    //倒计时
    var delta_time: Long = 0L,

    //用户标签状态
    var user_label_status: Int = 0,

    //是否是主唱
    var is_leader_singer: Boolean = false,

    //是否是合唱
    var is_backup_singer: Boolean = false,

    //cp用户id
    var only_cp_id: String = "",

    //互为好友标记
    var mutual_friend_tag: Boolean = false,

    //原始的麦位类型
    var originalPartyMicType: Int? = TALK_STATUS_NONE,

    //本地使用的唯一标识
    var localUuid: String? = "",

    //礼物url
    var giftUrl: String? = "",

    //礼物展示时间
    var giftShowTime: Long = 0L,

    //平台名称提示
    var platform_name_hint: String? = "",

    //用户绑定的手机号
    @SerializedName("bind_phone")
    var bindPhone: String = "",

    //用户手机号是否是测试的
    @SerializedName("is_bind_phone_test")
    var isBindPhoneTest: Boolean = false,

    //int32类型的用户id
    var user_id_int32: String? = "",

    //游戏状态 0:观战中 1:未准备 2:已准备 3:游戏中
    @SerializedName("user_game_status")
    var userGameStatus: Int? = SUD_WATCHING,

    //是否显示亲密等级
    @SerializedName(value = "is_new_cp_gift")
    var showCpLevel: Boolean = false,

    //亲密等级text
    @SerializedName(value = "new_cp_gift_text")
    var newCpGiftText: String? = null,

    //积分
    var score: Long = 0L,

    //是否是派对男生cp
    @SerializedName(value = "is_partyboy_cp")
    var isPartyBoyCp: Boolean? = false,

    //派对麦位类型，见 PARTY_* 常量
    @SerializedName(value = "party_mic_type")
    var partyMicType: Int? = TALK_STATUS_NONE,

    //角色类型 1: 运营端 2: vr端
    @SerializedName(value = "operating_role")
    var operatingRole: Int? = 0,

    //聚合用户列表
    @SerializedName(value = "aggregate_user_id")
    var aggregateUserIdList: List<FamilyMemberBean>? = null,

    //头像框信息
    @SerializedName(value = "avatar_frame_details")
    var avatarFrameInfo: AvatarFrameInfo? = null,

    //cp关系信息
    @SerializedName(value = "cp_link_info")
    var cpLinkInfo: CpLinkInfo? = null,

    //信物关系信息
    @SerializedName(value = "xinwu_link_info")
    var xinwuLinkInfo: CpLinkInfo? = null,

    @SerializedName(value = "mic_gift_info")
    var micGiftInfo: MicGiftInfo? = null,
    //组队顺序
    @SerializedName("team_position")
    var teamPosition: Int? = null
) : BaseBean() {

    // Only the exact class matches, because the javaClass test fails for a subclass instance. Two
    // beans whose user_id are both null are equal, and so are two beans whose user_id are both "".
    override fun equals(other: Any?): Boolean {
        // 如果指定对象是同一个实例, 直接返回true
        if (this === other)
            return true

        // 如果指定对象类型相同, 比较其成员变量
        if (other != null && FamilyMemberBean::class.java == other.javaClass) {
            // This shadows the parameter with a cast copy, so the return line compares against the
            // typed value.
            val other = other as FamilyMemberBean
            // 仅根据user_id判断两个成员相等
            return user_id == other.user_id
        }

        return false
    }

    // TALK_* codes are the values of talk_status, PARTY_* of partyMicType and SUD_* of
    // userGameStatus.
    companion object {
        /**
         * This is the only negative talk code. TALK_STATUS_NONE, 0, is also the default of
         * talk_status.
         */
        const val TALK_EMPTY = -1
        const val TALK_STATUS_NONE = 0
        const val TALK_STATUS_COUNT_DOWN = 1
        const val TALK_STATUS_COMPOSITING = 2
        const val TALK_STATUS_PAUSING = 3
        /**
         * isFreeBox checks for this value only, so a seat is free only after its talk turn has
         * finished.
         */
        const val TALK_FINISHED = 4

        /**
         * 房主
         */
        const val PARTY_HOST_MIC_TYPE = 1

        /**
         * VIP位置
         */
        const val PARTY_VIP_MIC_TYPE = 2

        /**
         * 祝福麦位
         */
        const val PARTY_BLESS_MIC_TYPE = 3

        /**
         * 副房主
         */
        const val PARTY_SUB_HOST_MIC_TYPE = 4

        /**
         * 才艺麦位
         */
        const val PARTY_TALENT_MIC_TYPE = 5

        /**
         * 观战中
         */
        const val SUD_WATCHING = 0

        /**
         * 未准备
         */
        const val SUD_NOT_READY = 1

        /**
         * 已准备
         */
        const val SUD_READY = 2

        /**
         * 游戏中
         */
        const val SUD_PLAYING_GAME = 3
    }

    // This is an exact match on the raw user_role code, so any other role value gives false.
    fun isBoyMaster() = user_role == 100

    fun isGirlMaster() = user_role == 180

    // The "?: return null" leaves the method at once when userGameStatus is null, and an unknown
    // code falls to else, which also gives null. For example, status 2 yields the pair ("已准备",
    // R.drawable.bg_ready), which a view can use as text plus background.
    fun getUserStatusInfo(): Pair<String, Int>? {
        return when (userGameStatus ?: return null) {
            SUD_WATCHING -> "围观中" to R.drawable.bg_watching // 0: 观战中
            SUD_NOT_READY -> "未准备" to R.drawable.bg_not_ready // 1: 未准备
            SUD_READY -> "已准备" to R.drawable.bg_ready // 2: 已准备
            SUD_PLAYING_GAME -> "游戏中" to R.drawable.bg_in_game // 3: 游戏中
            else -> null
        }
    }

    // With the default talk_status of 0 this is false.
    fun isFreeBox() = talk_status == TALK_FINISHED

    // An rtcPlatform of 0 means "ask AvKitManager": the current rtcType.value is used in its
    // place. For example, getVolumeUid(3) returns user_id_int32 whatever the manager holds, and
    // getVolumeUid() returns user_id_int32 only when rtcType.value is 3. Every other case returns
    // user_id. Either result may be null or "".
    fun getVolumeUid(rtcPlatform: Int = 0): String? {
        // 平台类型为3时使用int32类型的用户id
        return if ((if (rtcPlatform == 0) AvKitManager.rtcType.value else rtcPlatform) == 3) {
            user_id_int32
        } else {
            user_id
        }
    }

    // Every property is folded in with the 31 multiplier, but only user_id's hash is returned so it
    // agrees with equals. A null value contributes 0, either
    // through Kotlin's nullable hashCode() or through the explicit "?: 0".
    override fun hashCode(): Int {
        var result = user_id.hashCode()
        result = 31 * result + nick_name.hashCode()
        result = 31 * result + nickNameColor.hashCode()
        result = 31 * result + avatar_url.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + age.hashCode()
        result = 31 * result + user_charm.hashCode()
        result = 31 * result + cp_rank.hashCode()
        result = 31 * result + user_level.hashCode()
        result = 31 * result + user_role.hashCode()
        result = 31 * result + is_join.hashCode()
        result = 31 * result + is_visitor.hashCode()
        result = 31 * result + in_family_cp_room.hashCode()
        result = 31 * result + cpRoomType.hashCode()
        result = 31 * result + family_group_leader.hashCode()
        result = 31 * result + visitor_family_name.hashCode()
        result = 31 * result + is_speaking.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + is_show_cp_level.hashCode()
        result = 31 * result + mic_close.hashCode()
        result = 31 * result + is_headphone_open.hashCode()
        result = 31 * result + is_team_leader.hashCode()
        result = 31 * result + in_cp_pk_room.hashCode()
        result = 31 * result + ghat.hashCode()
        result = 31 * result + free_gift.hashCode()
        result = 31 * result + talk_status.hashCode()
        result = 31 * result + delta_time.hashCode()
        result = 31 * result + user_label_status.hashCode()
        result = 31 * result + is_leader_singer.hashCode()
        result = 31 * result + is_backup_singer.hashCode()
        result = 31 * result + only_cp_id.hashCode()
        result = 31 * result + mutual_friend_tag.hashCode()
        result = 31 * result + (originalPartyMicType?.hashCode() ?: 0)
        result = 31 * result + (localUuid?.hashCode() ?: 0)
        result = 31 * result + (giftUrl?.hashCode() ?: 0)
        result = 31 * result + giftShowTime.hashCode()
        result = 31 * result + (platform_name_hint?.hashCode() ?: 0)
        result = 31 * result + bindPhone.hashCode()
        result = 31 * result + isBindPhoneTest.hashCode()
        result = 31 * result + (user_id_int32?.hashCode() ?: 0)
        result = 31 * result + (userGameStatus?.hashCode() ?: 0)
        result = 31 * result + showCpLevel.hashCode()
        result = 31 * result + (newCpGiftText?.hashCode() ?: 0)
        result = 31 * result + score.hashCode()
        result = 31 * result + (isPartyBoyCp?.hashCode() ?: 0)
        result = 31 * result + (partyMicType?.hashCode() ?: 0)
        result = 31 * result + (operatingRole?.hashCode() ?: 0)
        result = 31 * result + (aggregateUserIdList?.hashCode() ?: 0)
        result = 31 * result + (avatarFrameInfo?.hashCode() ?: 0)
        result = 31 * result + (cpLinkInfo?.hashCode() ?: 0)
        result = 31 * result + (xinwuLinkInfo?.hashCode() ?: 0)
        result = 31 * result + (micGiftInfo?.hashCode() ?: 0)
        result = 31 * result + (teamPosition?.hashCode() ?: 0)
        // The bucket depends on user_id, and user_id is a var. Changing it while the bean sits in
        // a HashSet or is a HashMap key leaves the entry under its old hash, where lookups no
        // longer find it.
        return user_id.hashCode()
    }

    // A null operatingRole compares unequal to 1, so it gives false. The same holds for the VR
    // check below with 2.
    fun isOperationUser(): Boolean = operatingRole == 1

    /**
     * 是否是VR用户
     */
    fun isVRUser(): Boolean = operatingRole == 2

    /**
     * 是否是白名单用户，才艺麦位与副房主麦位
     */
    fun isWhitelistUser() = partyMicType == 5 || partyMicType == 4

    // Unlike the generated copy, this overwrites the receiver and returns the same instance, so
    // callers holding the bean see the change. Only four fields are taken, and teamPosition only
    // when the source has one; a null leaves the old position in place. Because user_id is
    // replaced, equality and hashCode change with it, so re-add the bean to any hashed collection
    // it belongs to.
    fun copy(data: WISOnMicUser): FamilyMemberBean {
        user_id = data.user_id
        avatar_url = data.avatar_url
        nick_name = data.nick_name
        mic_close = data.mic_close
        data.teamPosition?.let { teamPosition = it.toInt() }
        return this
    }
}
