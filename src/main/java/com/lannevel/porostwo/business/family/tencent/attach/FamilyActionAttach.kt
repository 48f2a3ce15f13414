/*
 * Holds one family-room action message as public fields and converts it to and from a fastjson
 * JSONObject. packData starts from the base class's object and adds one entry per field under the
 * private KEY_ string constants. parseData lets the base class read its part first, then reads the
 * same keys back. The companion constants are string action codes that tell which action a message
 * carries. Some fields are only read by parseData, and some are read only when their key is
 * present, so an instance reused across parses can keep older values for those.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.BanquetDetailBean
import com.lannevel.im.kit.bean.FamilyLotteryBean
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.RankTitleInfo
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

/**
 * Field defaults hold only until parseData runs, because most reads replace the field even when
 * its key is missing from the message.
 */
class FamilyActionAttach : BaseAttach() {

    /**
     * Codes are kept as String values, so they match only by string equality: "501" never equals
     * 501. KTV_SING_REWARD_FINISHED has four digits, while the others have three.
     */
    companion object {
        const val ACTION_FAMILY_ON_MIC = "501"
        const val ACTION_FAMILY_ENTER_FAMILY_ROOM = "502"
        const val ACTION_FAMILY_OFF_MIC = "503"
        const val ACTION_FAMILY_EXIT_FAMILY_ROOM = "506"
        const val ACTION_FAMILY_ENTER_FAMILY_ROOM_MSG = "507"
        const val ANCHOR_FAMILY_CP_HOME_DISSOLUTION = "576"
        const val ANCHOR_FAMILY_IS_MUTE_MIC = "546"
        const val LIKE_USER_MSG = "588"      //点赞
        const val LIKE_PROGRESS_UPDATE = "589"      //点赞
        const val ANCHOR_FAMILY_KICKOUT_VOICE_ROOM = "545"
        const val AUTO_EXCHANGE_POPUP = "587"

        const val CAR_TEAM_NOTICE = "597"
        const val CAR_TEAM_JOIN_HALL = "598"

        /**
         * 主播静音
         */
        const val ACTION_FAMILY_MUTE_MICROPHONE = "513"

        //联盟创建队伍
        const val ACTION_FAMILY_TEAM_CREATED = "536"

        //联盟解散队伍
        const val ACTION_FAMILY_TEAM_DISBANDED = "535"

        /**
         * 解除静音麦位
         */
        const val ACTION_IS_MUTE = "517"

        /**
         * 关闭麦位
         */
        const val ACTION_MIC_CLOSE = "357"

        /**
         * 开启麦位
         */
        const val ACTION_MIC_OPEN = "358"

        const val ACTION_TURN_OFF_MIC_ON_POSITION = "516"

        /**
         * 退出家族
         */
        const val ACTION_QUIT_FAMILY = "525"

        /**
         * 退出家族集团
         */
        const val ACTION_QUIT_FAMILY_GROUP = "526"

        /**
         * 戴上耳机
         */
        const val ACTION_OPEN_HEADPHONE = "528"


        /**
         * 摘下耳机
         */
        const val ACTION_CLOSE_HEADPHONE = "529"


        /**
         * 上麦
         */
        const val ACTION_FAMILY_TEAM_ON_MIC = "532"

        /**
         * 下麦
         */
        const val ACTION_FAMILY_TEAM_OFF_MIC = "533"

        /**
         * PK进度条
         */
        const val ACTION_PK_PROGRESS_BAR = "543"

        /**
         * PK导致变化
         */
        const val ACTION_PK_RANK_CHANGE = "544"

        /**
         * PK邀请上麦
         */
        const val ANCHOR_FAMILY_PK_INVITE_ON_MIC = "568"

        /**
         * 邀请加入房间
         */
        const val ACTION_FAMILY_INVITE_JOIN_ROOM = "541"

        /**
         * 开启PK
         */
        const val ACTION_PK_START_PK = "592"

        /**
         * 结束PK
         */
        const val ACTION_PK_END_PK = "593"

        /**
         * 开始pk活动
         */
        const val ACTION_PK_START_ACTIVITY = "590"
        const val ACTION_PK_START_ACTIVITY_NOTICE = "595"

        /**
         * 结束pk活动
         */
        const val ACTION_PK_END_ACTIVITY = "591"

        const val ACTION_PK_END_ACTIVITY_NOTICE = "596"

        /**
         * 清除PK
         */
        const val ACTION_PK_CLEAR_PK = "594"

        /**
         * 点头开播
         */
        const val ACTION_FAMILY_HEAD_OPEN_BROADCAST = "563"

        /**
         * PK倒计时
         */
        const val ACTION_PK_COUNT_DOWN = "566"

        /**
         * 抽奖
         */
        const val ACTION_STORE_LOTTERY = "560"
        const val ACTION_STORE_LOTTERY_RESULT = "561"
        const val ACTION_STORE_LOTTERY_NO_RESULT = "562"
        const val ACTION_STORE_LOTTERY_JOIN_NUM = "564"

        /**
         * 卡拉OK演唱奖赏通知
         */
        const val KTV_SING_REWARD_FINISHED = "5510"

        /**
         * 推荐升级通知
         */
        const val ACTION_SUGGEST_UPDATE = "580"

        /**
         * 公告变化
         */
        const val ACTION_FAMILY_ANNOUNCE_CHANGE_NOTIFY = "579"

        /**
         * 平台活动解散cp关系
         */
        const val ANCHOR_FAMILY_PLATFORM_ACTIVITY_DISSOLUTION = "583"
    }

    /**
     * Returns false when no banquet detail has been parsed; otherwise the answer comes entirely
     * from BanquetDetailBean.isValid. banquetDetail is replaced only when its key is present, so a
     * reused instance keeps the last detail it saw.
     */
    val isBanquetInvite: Boolean
        get() = banquetDetail?.isValid() ?: false

    /**
     * parseData fills active_type with getIntValue, so a missing key gives 0 rather than null and
     * this returns false. Only the value 3 returns true.
     */
    fun isMultiPk() = active_type == 3

    /**
     * These key names are shared by packData and parseData, so renaming one changes the JSON in
     * both directions at once.
     */
    private val KEY_USER_ID = "user_id"

    private val KEY_FAMILY_TEAM_ID = "family_team_id"

    private val KEY_SERVER_SEND_TIME = "server_send_time"

    private val KEY_AVATAR_URL = "avatar_url"

    private val KEY_RECORD_ID = "record_id"

    private val KEY_NICK_NAME = "nick_name"

    /**
     * The JSON key "uid" feeds target_uid; the sender's id travels separately under "user_id" in
     * userId.
     */
    private val KEY_TARGET_UID = "uid"

    private val KEY_CHANNEL_NAME = "channel_name"

    private val KEY_USER_LEVEL = "user_level"

    private val KEY_USER_CHARM = "user_charm"

    private val KEY_RANK_TITLE = "rank_title"

    private val KEY_GENDER = "gender"

    private val KEY_AGE = "age"

    private val KEY_HINT = "hint"

    private val KEY_CONTENT = "content"

    private val KEY_SOURCE = "source"

    private val KEY_FAMILY_TEAM_NAME = "family_team_name"

    private val KEY_FAMILY_NAME = "family_name"

    private val KEY_USER_ROLE = "user_role"

    private val KEY_FAMILY_ID = "family_id"

    private val KEY_ACTIVE_TYPE = "active_type"

    private val KEY_LEFT = "left"

    private val KEY_PK_FAMILY_ID_ONE = "pk_family_id_1"

    private val KEY_SCORE_ONE = "family_1_score"

    private val KEY_PK_FAMILY_ID_TWO = "pk_family_id_2"

    private val KEY_SCORE_TWO = "family_2_score"

    private val KEY_INFO = "info"

    /**
     * Backs the position field; parseData reads it with getIntValue, so a missing key yields 0.
     */
    private val key_voice_position = "position"

    /**
     * 开启PK我的家族id
     */
    private val KEY_MINE_FAMILY_ID = "mine_family_id"

    /**
     * 开启PK，pk家族
     */
    private val KEY_PK_FAMILY_ID = "pk_family_id"

    /**
     * 判断消息双方是否同一个家族的参数
     */
    private val KEY_MINE_FAMILY_COUNT = "mine_family_count"

    private val KEY_ACTIVE_ID = "active_id"

    /**
     * 秒时间
     */
    private val KEY_SECONDS = "seconds"

    /**
     * 是p  还是c
     */
    private val KEY_IS_C_USER = "is_c_user"


    private val KEY_PK_ID = "pk_id"


    private val KEY_ROLE = "role"

    /**
     * 是否游客
     */
    private val KEY_IS_VISITOR = "is_visitor"

    /**
     * 游客家族名
     */
    private val KEY_VISITOR_FAMILY_NAME = "visitor_family_name"

    private val KEY_ONLY_CP_USER_IDS = "only_cp_user_ids"

    private val KEY_BANQUET_DETAIL = "cp_home_banquet_detail"

    /**
     * The JSON key literally includes the "key_" prefix. It carries avatar_frame_details as a
     * nested object.
     */
    private val KEY_AVATAR_AVATAR_FRAME = "key_avatar_avatar_frame"

    private val KEY_LOTTERY_DETAIL = "lottery_dateil"

    private val KEY_COUNTDOWN = "countdown"

    //主播是否掉线
    private val KEY_ANCHOR_OFF_MIC = "anchor_off_mic"

    /**
     * Despite its name, this key is "team_type", and it maps to family_room_type. The room_type
     * field uses KEY_VOICE_ROOM_TYPE ("room_type") instead.
     */
    private val KEY_ROOM_TYPE = "team_type"

    /**
     * 楼层标签
     */
    private val KEY_LABEL_TYPE = "label_type"

    private val KEY_VOICE_ROOM_TYPE = "room_type"

    private val KEY_CP_HOME_DESC = "cp_home_desc"

    // 是否亲友
    private val KEY_IS_KIN = "is_kin"

    private val KEY_KIN_TYPE = "kin_type"

    private val KEY_ROOM_ID = "room_id"

    // 用户uid（声网）
    private val KEY_USER_ID_AGORA = "user_id_int32"

    /**
     * parseData reads these four keys only when present, and packData writes none of them.
     */
    private val KEY_FROM_USER_NICK_NAME = "from_user_nick_name"
    private val KEY_TO_USER_NICK_NAME = "to_user_nick_name"
    private val KEY_FROM_USER_AVATAR_URL = "from_user_avatar_url"
    private val KEY_TO_USER_AVATAR_URL = "to_user_avatar_url"

    private val KEY_IS_PARTYBOY_CP = "is_partyboy_cp"

    private val KEY_PARTY_MIC_TYPE = "party_mic_type"

    private val KEY_PARTY_MIC_NEW_TYPE = "party_mic_type_new"

    // 直播间解散主播强制下播标题
    private val KEY_FORCE_RESTART_TITLE = "force_restart_title"

    // 直播间解散主播强制下播文案
    private val KEY_FORCE_RESTART_CONFIRM = "force_restart_confirm"

    /**
     * Filled with getString, which also accepts a numeric JSON value and stores it as text.
     */
    var UserIdAgora: String? = null

    var active_id: String? = null
    var countdown: Long = 0
    var cp_home_desc: String? = null

    var nick_name: String? = null
    var mine_family_id: String? = null
    var pk_family_id: String? = null
    var lottery_dateil: FamilyLotteryBean? = null
    var familyTeamId: String? = null
    var family_team_id: String? = null
    var userId: String? = null
    var record_id: String? = null
    var source: String? = null
    var active_type: Int? = null
    var pk_id: String? = null
    var target_uid: String? = null
    var hint: String? = null
    var channel_name: String? = null
    var content: String? = null
    var family_team_name: String? = null
    var family_name: String? = null
    var gender: Int = 0
    var age: String? = null
    var server_send_time: String? = null
    /**
     * The -1 lasts only until parseData, where getIntValue gives 0 for a missing "user_level".
     */
    var user_level: Int = -1
    var family_id: String? = null
    var info: String? = null
    var pk_family_id_1: String? = null
    var pk_family_id_2: String? = null
    /**
     * parseData uses getIntValue for both scores, so after a parse they are 0 when absent and
     * never null.
     */
    var family_1_score: Int? = 0
    var family_2_score: Int? = 0

    var mine_family_count: Int? = 0
    /**
     * getLong returns null for a missing "seconds", so this field stays nullable after parsing.
     */
    var seconds: Long? = null
    var position: Int? = null

    /**
     * The false default is lost on parse: getBoolean returns null when "is_c_user" is absent.
     */
    var is_c_user: Boolean? = false

    /**
     * parseData uses getBooleanValue here, so after a parse this field is false rather than null
     * when the key is missing.
     */
    var left: Boolean? = null

    /**
     * The "0" default is replaced by null when "role" is absent from the parsed object.
     */
    var role: String? = "0"
    var kin_type: Int? = null

    var is_visitor: Boolean? = false
    var visitor_family_name: String? = ""

    var user_role: Int = 0

    var avatar_url: String? = null

    var is_kin: Boolean = false

    /**
     * CP 回调字段
     */
    var only_cp_user_ids: List<String>? = null

    var banquetDetail: BanquetDetailBean? = null

    var avatar_frame_details: AvatarFrameInfo? = null

    /**
     * 楼层标签
     */
    var label_type: Int = 0
    /**
     * Read by parseData with getBoolean (null when the key is absent), but not written by
     * packData.
     */
    var anchor_off_mic: Boolean? = false
    /**
     * Packed and parsed under "team_type"; getIntValue turns a missing key into 0.
     */
    var family_room_type: Int? = 0
    /**
     * The 2 holds only until parseData, where a missing "room_type" gives 0. packData does not
     * write this field.
     */
    var room_type: Int? = 2
    /**
     * Non-null String; parseData replaces it only when "room_id" is present, so it keeps "" or the
     * previous value otherwise.
     */
    var room_id = ""

    var rank_title: RankTitleInfo? = null

    var user_charm: Int = 0

    var from_user_nick_name: String? = null
    var to_user_nick_name: String? = null
    var from_user_avatar_url: String? = null
    var to_user_avatar_url: String? = null

    /**
     * parseData falls back to false, so this is null only on an instance that has never been
     * parsed.
     */
    var isPartyBoyCp: Boolean? = null

    var partyMicType: Int? = 0

    var partyMicNewType: Int? = 0

    // 直播间解散主播强制下播标题
    var forceRestartTitle: String? = null

    // 直播间解散主播强制下播文案
    var forceRestartConfirm: String? = null

    /**
     * Entries are added onto the object from super.packData, so any base key with the same name is
     * overwritten by the value here. Nested beans and the CP id list are put as objects and left
     * to fastjson to serialise.
     */
    override fun packData(): JSONObject {
        val data = super.packData()
        data.put(KEY_USER_ID_AGORA, UserIdAgora)
        data.put(KEY_USER_ID, userId)
        data.put(KEY_FAMILY_TEAM_ID, familyTeamId)
        data.put(KEY_SERVER_SEND_TIME, server_send_time)
        data.put(KEY_AVATAR_URL, avatar_url)
        data.put(KEY_RECORD_ID, record_id)
        data.put(KEY_NICK_NAME, nick_name)
        data.put(KEY_TARGET_UID, target_uid)
        data.put(KEY_CHANNEL_NAME, channel_name)
        // Both id fields share KEY_FAMILY_TEAM_ID, so this second put replaces the first. For
        // example, familyTeamId "7" and family_team_id "9" pack as "9", and parseData then sets
        // both fields to "9".
        data.put(KEY_FAMILY_TEAM_ID, family_team_id)
        data.put(KEY_USER_LEVEL, user_level)
        data.put(KEY_USER_CHARM, user_charm)
        data.put(KEY_RANK_TITLE, rank_title)
        data.put(KEY_GENDER, gender)
        data.put(KEY_AGE, age)
        data.put(KEY_HINT, hint)
        data.put(KEY_CONTENT, content)
        data.put(KEY_SOURCE, source)
        data.put(KEY_FAMILY_TEAM_NAME, family_team_name)
        data.put(KEY_FAMILY_NAME, family_name)
        data.put(KEY_USER_ROLE, user_role)
        data.put(KEY_FAMILY_ID, family_id)
        data.put(KEY_ACTIVE_TYPE, active_type)
        data.put(KEY_LEFT, left)
        data.put(KEY_PK_FAMILY_ID_ONE, pk_family_id_1)
        data.put(KEY_SCORE_ONE, family_1_score)
        data.put(KEY_PK_FAMILY_ID_TWO, pk_family_id_2)
        data.put(KEY_SCORE_TWO, family_2_score)
        data.put(KEY_INFO, info)
        data.put(key_voice_position, position)
        data.put(KEY_MINE_FAMILY_ID, mine_family_id)
        data.put(KEY_PK_FAMILY_ID, pk_family_id)
        data.put(KEY_MINE_FAMILY_COUNT, mine_family_count)
        data.put(KEY_ACTIVE_ID, active_id)
        data.put(KEY_SECONDS, seconds)
        data.put(KEY_IS_C_USER, is_c_user)
        data.put(KEY_PK_ID, pk_id)
        data.put(KEY_ROLE, role)
        data.put(KEY_IS_VISITOR, is_visitor)
        data.put(KEY_VISITOR_FAMILY_NAME, visitor_family_name)
        data.put(KEY_ONLY_CP_USER_IDS, only_cp_user_ids)
        data.put(KEY_LOTTERY_DETAIL, lottery_dateil)
        data.put(KEY_COUNTDOWN, countdown)
        // family_room_type is written under "team_type", which is the same key parseData reads it
        // from.
        data.put(KEY_ROOM_TYPE, family_room_type)
        data.put(KEY_CP_HOME_DESC, cp_home_desc)
        data.put(KEY_BANQUET_DETAIL, banquetDetail)
        data.put(KEY_AVATAR_AVATAR_FRAME, avatar_frame_details)
        data.put(KEY_IS_KIN, is_kin)
        data.put(KEY_KIN_TYPE, kin_type)
        data.put(KEY_ROOM_ID, room_id)
        data.put(KEY_IS_PARTYBOY_CP, isPartyBoyCp)
        data.put(KEY_PARTY_MIC_TYPE, partyMicType)
        data.put(KEY_PARTY_MIC_NEW_TYPE, partyMicNewType)
        return data
    }

    /**
     * Reads the base fields first. Unguarded reads reset their field on every call: getString
     * gives null, getIntValue gives 0 and getBooleanValue gives false for a missing key. The
     * containsKey blocks further down leave their field untouched when the key is absent.
     */
    override fun parseData(data: JSONObject) {
        super.parseData(data)
        UserIdAgora = data.getString(KEY_USER_ID_AGORA)
        userId = data.getString(KEY_USER_ID)
        familyTeamId = data.getString(KEY_FAMILY_TEAM_ID)
        server_send_time = data.getString(KEY_SERVER_SEND_TIME)
        avatar_url = data.getString(KEY_AVATAR_URL)
        record_id = data.getString(KEY_RECORD_ID)
        nick_name = data.getString(KEY_NICK_NAME)
        target_uid = data.getString(KEY_TARGET_UID)
        channel_name = data.getString(KEY_CHANNEL_NAME)
        family_team_id = data.getString(KEY_FAMILY_TEAM_ID)
        user_level = data.getIntValue(KEY_USER_LEVEL)
        user_charm = data.getIntValue(KEY_USER_CHARM)
        rank_title = data.getObject(KEY_RANK_TITLE, RankTitleInfo::class.java)
        gender = data.getIntValue(KEY_GENDER)
        age = data.getString(KEY_AGE)
        hint = data.getString(KEY_HINT)
        content = data.getString(KEY_CONTENT)
        source = data.getString(KEY_SOURCE)
        family_team_name = data.getString(KEY_FAMILY_TEAM_NAME)
        family_name = data.getString(KEY_FAMILY_NAME)
        user_role = data.getIntValue(KEY_USER_ROLE)
        family_id = data.getString(KEY_FAMILY_ID)
        // A missing or null "active_type" becomes 0, which isMultiPk treats as not multi-PK.
        active_type = data.getIntValue(KEY_ACTIVE_TYPE)
        left = data.getBooleanValue(KEY_LEFT)
        position = data.getIntValue(key_voice_position)
        mine_family_id = data.getString(KEY_MINE_FAMILY_ID)
        pk_family_id_1 = data.getString(KEY_PK_FAMILY_ID_ONE)
        family_1_score = data.getIntValue(KEY_SCORE_ONE)
        pk_family_id_2 = data.getString(KEY_PK_FAMILY_ID_TWO)
        family_2_score = data.getIntValue(KEY_SCORE_TWO)
        info = data.getString(KEY_INFO)
        pk_family_id = data.getString(KEY_PK_FAMILY_ID)
        mine_family_count = data.getIntValue(KEY_MINE_FAMILY_COUNT)
        active_id = data.getString(KEY_ACTIVE_ID)
        // Unlike countdown below, this field accepts null, so no containsKey check is needed.
        seconds = data.getLong(KEY_SECONDS)
        // getBoolean keeps the three states true, false and null; null means the key was absent.
        is_c_user = data.getBoolean(KEY_IS_C_USER)
        pk_id = data.getString(KEY_PK_ID)
        role = data.getString(KEY_ROLE)
        is_visitor = data.getBoolean(KEY_IS_VISITOR)
        visitor_family_name = data.getString(KEY_VISITOR_FAMILY_NAME)
        anchor_off_mic = data.getBoolean(KEY_ANCHOR_OFF_MIC)
        family_room_type = data.getIntValue(KEY_ROOM_TYPE)
        cp_home_desc = data.getString(KEY_CP_HOME_DESC)
        // Binds the nested object to FamilyLotteryBean; the field becomes null when the key is
        // missing.
        lottery_dateil = data.getObject(KEY_LOTTERY_DETAIL, FamilyLotteryBean::class.java)
        // Guarded, so the field keeps 0 or the last parsed countdown when the message has no
        // "countdown".
        if (data.containsKey(KEY_COUNTDOWN)) countdown = data.getLong(KEY_COUNTDOWN)
        if (data.containsKey(KEY_BANQUET_DETAIL)) {
            banquetDetail =
                data.getObject(KEY_BANQUET_DETAIL, BanquetDetailBean::class.java)
        }
        if (data.containsKey(KEY_AVATAR_AVATAR_FRAME)) {
            avatar_frame_details =
                data.getObject(KEY_AVATAR_AVATAR_FRAME, AvatarFrameInfo::class.java)
        }
        // A fresh list replaces any earlier one. Each element goes through getString, so numeric
        // ids become text: [12,"ab"] gives ["12","ab"].
        if (data.containsKey(KEY_ONLY_CP_USER_IDS)) {
            val jsonArray: JSONArray = data.getJSONArray(KEY_ONLY_CP_USER_IDS)
            val list = ArrayList<String>()
            only_cp_user_ids = list
            for (i in 0 until jsonArray.size) {
                list.add(jsonArray.getString(i))
            }
        }
        // Guarded: a missing "label_type" keeps the current value. packData does not write this
        // key.
        if (data.containsKey(KEY_LABEL_TYPE)) label_type = data.getIntValue(KEY_LABEL_TYPE)
        // Unguarded: a message without "room_type" sets this to 0, replacing the default of 2.
        room_type = data.getIntValue(KEY_VOICE_ROOM_TYPE)
        // Read only when "is_kin" is present, so the field keeps its previous value otherwise.
        if (data.containsKey(KEY_IS_KIN)) is_kin = data.getBoolean(KEY_IS_KIN)
        if (data.containsKey(KEY_ROOM_ID)) {
            room_id = data.getString(KEY_ROOM_ID)
        }
        if (data.containsKey(KEY_KIN_TYPE)) {
            kin_type = data.getIntValue(KEY_KIN_TYPE)
        }
        if (data.containsKey(KEY_FROM_USER_NICK_NAME)) {
            from_user_nick_name = data.getString(KEY_FROM_USER_NICK_NAME)
        }
        if (data.containsKey(KEY_TO_USER_NICK_NAME)) {
            to_user_nick_name = data.getString(KEY_TO_USER_NICK_NAME)
        }
        if (data.containsKey(KEY_FROM_USER_AVATAR_URL)) {
            from_user_avatar_url = data.getString(KEY_FROM_USER_AVATAR_URL)
        }
        if (data.containsKey(KEY_TO_USER_AVATAR_URL)) {
            to_user_avatar_url = data.getString(KEY_TO_USER_AVATAR_URL)
        }

        // Absent or null becomes false, so after any parse this field is never null.
        isPartyBoyCp = data.getBoolean(KEY_IS_PARTYBOY_CP) ?: false

        // "party_mic_type" is absent → 0; the same holds for partyMicNewType below.
        partyMicType = data.getIntValue(KEY_PARTY_MIC_TYPE)

        // Both texts are reset to null when their keys are absent, and packData writes neither.
        forceRestartTitle = data.getString(KEY_FORCE_RESTART_TITLE)
        forceRestartConfirm = data.getString(KEY_FORCE_RESTART_CONFIRM)

        // Read with getIntValue, so a missing "party_mic_type_new" gives 0 and replaces any
        // previous value.
        partyMicNewType = data.getIntValue(KEY_PARTY_MIC_NEW_TYPE)
    }

}
