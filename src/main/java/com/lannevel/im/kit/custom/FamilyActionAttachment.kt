/*
 * Carries the data of a family-room custom message as a flat set of public mutable fields, turned
 * into a fastjson JSONObject by packData and filled back from one by parseData. The action string
 * given to the constructor goes to CustomAttachment, and the companion object lists the string
 * action codes for this kind of message. Private key constants name each JSON field, and most of
 * them are shared by both methods, so editing one changes both what is written and what is read.
 * No field is checked against another; each holds whatever the last parseData or caller set.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.FamilyLotteryBean
import com.lannevel.im.kit.bean.RankTitleInfo

/**
 * The action is passed unchanged to CustomAttachment; every field below keeps its declared default
 * until parseData or a caller sets it.
 */
class FamilyActionAttachment constructor(action: String?) : CustomAttachment(action) {


    /**
     * These strings are the JSON field names on the wire; a field only survives a pack-then-parse
     * round trip when both methods use the same constant for it.
     */
    private val KEY_USER_ID = "user_id"
    private val KEY_FAMILY_TEAM_ID = "family_team_id"
    private val KEY_SERVER_SEND_TIME = "server_send_time"
    private val KEY_AVATAR_URL = "avatar_url"
    private val KEY_RECORD_ID = "record_id"
    private val KEY_NICK_NAME = "nick_name"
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
    /**
     * The two PK sides are stored as parallel pairs: pk_family_id_1 with family_1_score, and
     * pk_family_id_2 with family_2_score.
     */
    private val KEY_PK_FAMILY_ID_ONE = "pk_family_id_1"
    private val KEY_SCORE_ONE = "family_1_score"
    private val KEY_PK_FAMILY_ID_TWO = "pk_family_id_2"
    private val KEY_SCORE_TWO = "family_2_score"
    private val KEY_INFO = "info"
    /**
     * Despite the lower-case name, it works like the other keys and maps the position field in
     * both methods.
     */
    private val key_voice_position = "position"
    private val KEY_MINE_FAMILY_ID = "mine_family_id"
    private val KEY_PK_FAMILY_ID = "pk_family_id"
    private val KEY_MINE_FAMILY_COUNT = "mine_family_count"
    private val KEY_ACTIVE_ID = "active_id"
    private val KEY_SECONDS = "seconds"
    private val KEY_IS_C_USER = "is_c_user"
    private val KEY_PK_ID = "pk_id"
    private val KEY_ROLE = "role"
    private val KEY_IS_VISITOR = "is_visitor"
    private val KEY_VISITOR_FAMILY_NAME = "visitor_family_name"
    private val KEY_ONLY_CP_USER_IDS = "only_cp_user_ids"
    /**
     * The key text is matched exactly as written, so this spelling must stay the same as the one
     * in the JSON that is sent and received.
     */
    private val KEY_LOTTERY_DETAIL = "lottery_dateil"
    private val KEY_COUNTDOWN = "countdown"

    /**
     * Used by parseData only; packData writes neither this key nor KEY_LABEL_TYPE nor
     * KEY_VOICE_ROOM_TYPE, so those fields are not carried by a packed object.
     */
    private val KEY_ANCHOR_OFF_MIC = "anchor_off_mic"
    /**
     * The JSON name team_type fills family_room_type, while KEY_VOICE_ROOM_TYPE (room_type) fills
     * the separate room_type field; the two must not be swapped.
     */
    private val KEY_ROOM_TYPE = "team_type"
    private val KEY_LABEL_TYPE = "label_type"
    private val KEY_VOICE_ROOM_TYPE = "room_type"
    private val KEY_IS_KIN = "is_kin" // 是否是家族成员

    var userId: String? = null
    var gender = 0
    var familyTeamId: String? = null
    var server_send_time: String? = null
    var avatar_url: String? = null
    var record_id: String? = null
    var nick_name: String? = null
    var label_type: Int = 0
    var target_uid: String? = null
    var channel_name: String? = null
    var age: String? = null
    /**
     * The -1 default holds only until parsing: parseData uses getIntValue, so a message without
     * user_level sets it to 0.
     */
    var user_level = -1
    var only_cp_user_ids: MutableList<String>? = null
    var user_charm = 0
    var rank_title: RankTitleInfo? = null
    var hint: String? = null
    var content: String? = null
    var source: String? = null
    var family_team_id: String? = null
    var family_team_name: String? = null
    var family_name: String? = null
    var user_role = 0
    var family_id: String? = null
    var mine_family_id: String? = null
    var is_kin: Boolean = false
    var pk_family_id: String? = null
    var pk_family_id_1: String? = null
    var family_1_score: Int? = 0
    var pk_family_id_2: String? = null
    var family_2_score: Int? = 0
    var info: String? = null
    /**
     * Declared nullable, but parseData assigns it through getIntValue, so after parsing it is
     * never null and a missing position reads as 0.
     */
    var position: Int? = null //麦位
    var mine_family_count: Int? = 0
    var active_id: String? = null
    var seconds: Long? = null
    /**
     * parseData reads this with getBoolean, which returns null when the key is absent, so the
     * false default can become null after parsing; is_visitor and anchor_off_mic behave the same
     * way.
     */
    var is_c_user: Boolean? = false
    var pk_id: String? = null
    var role: String? = "0"
    var is_visitor: Boolean? = false
    var visitor_family_name: String? = ""
    var anchor_off_mic: Boolean? = false
    var family_room_type: Int? = 0
    /**
     * The default of 2 is lost on any parse, because parseData assigns room_type without a
     * containsKey check; for example, a message with no room_type leaves it at 0.
     */
    var room_type: Int? = 2
    var countdown: Long? = 0
    var lottery_dateil: FamilyLotteryBean? = null

    /**
     * Builds a new JSONObject on each call from the current field values; nullable fields are put
     * even when null.
     */
    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put(KEY_USER_ID, userId)
        data.put(KEY_FAMILY_TEAM_ID, familyTeamId)
        data.put(KEY_SERVER_SEND_TIME, server_send_time)
        data.put(KEY_AVATAR_URL, avatar_url)
        data.put(KEY_RECORD_ID, record_id)
        data.put(KEY_NICK_NAME, nick_name)
        data.put(KEY_TARGET_UID, target_uid)
        data.put(KEY_CHANNEL_NAME, channel_name)
        // A JSONObject keeps one value per key, so this put replaces the familyTeamId entry
        // written above; the packed value under family_team_id comes from the family_team_id
        // field.
        data.put(KEY_FAMILY_TEAM_ID, family_team_id)
        data.put(KEY_USER_LEVEL, user_level)
        data.put(KEY_USER_CHARM, user_charm)
        // The bean is stored as an object; parseData turns it back into a RankTitleInfo with
        // getObject, and lottery_dateil is handled the same way.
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

        data.put(KEY_ROOM_TYPE, family_room_type)
        data.put(KEY_IS_KIN, is_kin)
        return data
    }


    /**
     * Fields read without a containsKey guard are overwritten on every call, with 0 or null when
     * the key is missing; only_cp_user_ids, label_type and is_kin keep their previous values when
     * their keys are absent.
     */
    override fun parseData(data: JSONObject) {
        userId = data.getString(KEY_USER_ID)
        // familyTeamId and family_team_id both read KEY_FAMILY_TEAM_ID, so after parsing they
        // always hold the same value.
        familyTeamId = data.getString(KEY_FAMILY_TEAM_ID)
        server_send_time = data.getString(KEY_SERVER_SEND_TIME)
        avatar_url = data.getString(KEY_AVATAR_URL)
        record_id = data.getString(KEY_RECORD_ID)
        nick_name = data.getString(KEY_NICK_NAME)
        target_uid = data.getString(KEY_TARGET_UID)
        channel_name = data.getString(KEY_CHANNEL_NAME)
        family_team_id = data.getString(KEY_FAMILY_TEAM_ID)
        // getIntValue returns 0 for a missing or null key; this applies to every Int field read
        // this way, including the scores and mine_family_count.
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
        position = data.getIntValue(key_voice_position)
        family_id = data.getString(KEY_FAMILY_ID)
        mine_family_id = data.getString(KEY_MINE_FAMILY_ID)
        pk_family_id_1 = data.getString(KEY_PK_FAMILY_ID_ONE)
        family_1_score = data.getIntValue(KEY_SCORE_ONE)
        pk_family_id_2 = data.getString(KEY_PK_FAMILY_ID_TWO)
        family_2_score = data.getIntValue(KEY_SCORE_TWO)
        info = data.getString(KEY_INFO)
        pk_family_id = data.getString(KEY_PK_FAMILY_ID)
        mine_family_count = data.getIntValue(KEY_MINE_FAMILY_COUNT)
        active_id = data.getString(KEY_ACTIVE_ID)
        // getLong returns null when the key is absent, so seconds and countdown can become null
        // even though countdown defaults to 0.
        seconds = data.getLong(KEY_SECONDS)
        is_c_user = data.getBoolean(KEY_IS_C_USER)
        pk_id = data.getString(KEY_PK_ID)
        role = data.getString(KEY_ROLE)
        is_visitor = data.getBoolean(KEY_IS_VISITOR)
        visitor_family_name = data.getString(KEY_VISITOR_FAMILY_NAME)

        anchor_off_mic = data.getBoolean(KEY_ANCHOR_OFF_MIC)
        family_room_type = data.getIntValue(KEY_ROOM_TYPE)
        lottery_dateil = data.getObject(KEY_LOTTERY_DETAIL, FamilyLotteryBean::class.java)
        countdown = data.getLong(KEY_COUNTDOWN)
        // When the key is present, the list is replaced by a fresh ArrayList holding each element
        // read as a string; when it is absent, the earlier list, or null, is left as it was.
        if (data.containsKey(KEY_ONLY_CP_USER_IDS)) {
            val jsonArray = data.getJSONArray(KEY_ONLY_CP_USER_IDS)
            only_cp_user_ids = ArrayList()
            val size = jsonArray.size
            for (i in 0 until size) {
                val item = jsonArray.getString(i)
                only_cp_user_ids?.add(item)
            }
        }
        // Guarded so that a message without label_type keeps the current value instead of
        // resetting it to 0.
        if (data.containsKey(KEY_LABEL_TYPE)) {
            label_type = data.getIntValue(KEY_LABEL_TYPE)
        }
        room_type = data.getIntValue(KEY_VOICE_ROOM_TYPE)

        // is_kin is a non-null Boolean, so it is only assigned when the key exists; otherwise it
        // keeps its current value.
        if (data.containsKey(KEY_IS_KIN)) {
            is_kin = data.getBoolean(KEY_IS_KIN)
        }
    }

    /**
     * Each action code is a distinct string; most are three-digit 5xx values, but 357 and 358 fall
     * outside that range, and 5504 and 5510 have four digits.
     */
    companion object {
        // 用户上麦
        const val ACTION_FAMILY_ON_MIC = "501"

        // 进入语音房
        const val ACTION_FAMILY_ENTER_FAMILY_ROOM = "502"
        // 进入语音房，回执消息
        const val ACTION_FAMILY_ENTER_FAMILY_ROOM_MSG = "507"

        // 离开语音房
        const val ACTION_FAMILY_EXIT_FAMILY_ROOM = "506"

        //下麦
        const val ACTION_FAMILY_OFF_MIC = "503"
        const val ACTION_IS_MUTE = "517"

        // 闭麦
        const val ACTION_MIC_CLOSE = "357"

        //开麦
        const val ACTION_MIC_OPEN = "358"
        const val ACTION_TURN_OFF_MIC_ON_POSITION = "516"

        //静音
        const val ACTION_FAMILY_MUTE_MICROPHONE = "513"
        const val ACTION_CLOSE_HEADPHONE = "529"
        const val ACTION_OPEN_HEADPHONE = "528"

        //退出家族
        const val ACTION_QUIT_FAMILY = "525"


        // 退出家族群
        const val ACTION_QUIT_FAMILY_GROUP = "526"


        // 邀请加入语音房
        const val ACTION_FAMILY_INVITE_JOIN_ROOM = "541"

        const val ACTION_PK_PROGRESS_BAR = "543"


        const val ACTION_PK_RANK_CHANGE = "544"

        // 踢出语音房
        const val ANCHOR_FAMILY_KICKOUT_VOICE_ROOM = "545"

        // 闭麦
        const val ANCHOR_FAMILY_IS_MUTE_MIC = "546"

        // 宝箱更新
        const val PUB_BOX_UPDATE = "5504"
        // KTV 演唱奖励结束
        const val KTV_SING_REWARD_FINISHED = "5510"
        // 点赞进度条
        const val LIKE_PROGRESS_UPDATE = "589"
        /**
         * The activity and PK start and end codes are not contiguous: 590 to 596 interleave with
         * the two notice codes, and 594, further down, is the clear code.
         */
        const val ACTION_PK_START_ACTIVITY = "590"
        const val ACTION_PK_START_ACTIVITY_NOTICE = "595"
        const val ACTION_PK_END_ACTIVITY = "591"
        const val ACTION_PK_START_PK = "592"
        const val ACTION_PK_END_PK = "593"
        const val ACTION_PK_END_ACTIVITY_NOTICE = "596"


        // 倒计时
        const val ACTION_PK_COUNT_DOWN = "566"

        const val ANCHOR_FAMILY_PK_INVITE_ON_MIC = "568"
        const val ACTION_PK_CLEAR_PK = "594"//清除pk

        /**
         * The team on-mic and off-mic codes are listed in reverse order (533 before 532), and 534
         * is not defined here.
         */
        const val ACTION_FAMILY_TEAM_OFF_MIC = "533"
        const val ACTION_FAMILY_TEAM_ON_MIC = "532"
        const val ACTION_FAMILY_TEAM_DISBANDED = "535"
        const val ACTION_FAMILY_TEAM_CREATED = "536"

        const val ACTION_SUGGEST_UPDATE = "580"
        const val ACTION_FAMILY_ANNOUNCE_CHANGE_NOTIFY = "579"
        const val AUTO_EXCHANGE_POPUP = "587"
        const val ACTION_FAMILY_HEAD_OPEN_BROADCAST = "563"
        /**
         * The store lottery codes run from 560 to 562, with the join-count code at 564; 563,
         * defined just above, belongs to a different action.
         */
        const val ACTION_STORE_LOTTERY = "560"
        const val ACTION_STORE_LOTTERY_RESULT = "561"
        const val ACTION_STORE_LOTTERY_NO_RESULT = "562"
        const val ACTION_STORE_LOTTERY_JOIN_NUM="564"
    }

}
