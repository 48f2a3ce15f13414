/*
 * Parses a family announcement attachment into public fields for display; the caller supplies the
 * action code, and 577 and 578 are defined here. parseData first lets BaseAttach handle the
 * payload. It then copies each recognised key into its field only when that key is present, so an
 * absent key keeps whatever value the field already held. packData adds nothing of its own and
 * returns BaseAttach's result, so none of these fields are written back out by this class.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach
import org.json.JSONException

class FamilyAnnounceAttach(action: String) : BaseAttach(action) {

    companion object {
        const val ACTION_FAMILY_ANNOUNCE_MARRY = "577"//结婚恭喜
        const val ACTION_FAMILY_ANNOUNCE = "578"
    }

    /**
     * These nullable fields stay null until their key arrives, while the string fields declared
     * further down start empty instead.
     */
    var announceLevel: String? = null
    var unionId: String? = null//公会id
    var familyId: String? = null//家族id
    var familyName: String? = null
    var curAnnounceText: String? = null
    var fromUserId: String? = null
    var toUserId: String? = null
    var announceAnimName: String? = null//动画资源名字
    /**
     * These are the wire keys read by parseData, and renaming one stops it matching the incoming
     * payload.
     */
    private val KEY_FROM_USER_AVATAR_URL = "from_user_avatar_url"
    private val KEY_TO_USER_AVATAR_URL = "to_user_avatar_url"
    private val KEY_FROM_USER_NICK_NAME = "from_user_nick_name"
    private val KEY_TO_USER_NICK_NAME = "to_user_nick_name"
    /**
     * The begin time is read from the begin_time_v2 key but stored in begin_time.
     */
    private val KEY_BEGIN_TIME = "begin_time_v2"
    private val KEY_END_TIME = "end_time"
    private val KEY_DURATION_TXT = "duration_txt"//结婚倒计时时长描述
    private val KEY_FROM_USER_ID = "from_user_id"
    private val KEY_TO_USER_ID = "to_user_id"
    private val KEY_ANNOUNCE_LEVEL = "level"
    private val KEY_UNION_ID = "leader_union_id"
    private val KEY_FAMILY_ID = "family_id"
    private val KEY_FAMILY_NAME = "family_name"
    private val KEY_CUR_ANNOUNCE_TXT = "cur_announce_txt_v2"
    private val KEY_ANNOUNCE_ANIM_NAME = "announce_anim_name"


    var from_user_avatar_url: String = ""
    var to_user_avatar_url: String = ""
    var from_user_nick_name: String = ""
    var to_user_nick_name: String = ""
    var begin_time: String = ""
    var end_time: String = ""
    var duration_txt: String = ""

    /**
     * Returns BaseAttach's packing unchanged, without adding any field declared in this class.
     */
    override fun packData() = super.packData()

    @Throws(JSONException::class)
    override fun parseData(data: JSONObject) {
        // Base parsing runs first, so the subclass fields are filled after it.
        super.parseData(data)
        // Each block checks containsKey first, so a message without a key leaves the previous or
        // default value in place; for example, a missing avatar URL stays an empty string.
        if (data.containsKey(KEY_FROM_USER_AVATAR_URL)) {
            from_user_avatar_url = data.getString(KEY_FROM_USER_AVATAR_URL)
        }
        if (data.containsKey(KEY_TO_USER_AVATAR_URL)) {
            to_user_avatar_url = data.getString(KEY_TO_USER_AVATAR_URL)
        }
        if (data.containsKey(KEY_FROM_USER_NICK_NAME)) {
            from_user_nick_name = data.getString(KEY_FROM_USER_NICK_NAME)
        }
        if (data.containsKey(KEY_TO_USER_NICK_NAME)) {
            to_user_nick_name = data.getString(KEY_TO_USER_NICK_NAME)
        }
        if (data.containsKey(KEY_BEGIN_TIME)) {
            begin_time = data.getString(KEY_BEGIN_TIME)
        }
        if (data.containsKey(KEY_END_TIME)) {
            end_time = data.getString(KEY_END_TIME)
        }
        if (data.containsKey(KEY_DURATION_TXT)) {
            duration_txt = data.getString(KEY_DURATION_TXT)
        }
        if (data.containsKey(KEY_FROM_USER_ID)) {
            fromUserId = data.getString(KEY_FROM_USER_ID)
        }
        if (data.containsKey(KEY_TO_USER_ID)) {
            toUserId = data.getString(KEY_TO_USER_ID)
        }
        // The announce level arrives under the short key level and is kept as a string rather than
        // a number.
        if (data.containsKey(KEY_ANNOUNCE_LEVEL)) {
            announceLevel = data.getString(KEY_ANNOUNCE_LEVEL)
        }
        if (data.containsKey(KEY_UNION_ID)) {
            unionId = data.getString(KEY_UNION_ID)
        }
        if (data.containsKey(KEY_UNION_ID)) {
            unionId = data.getString(KEY_UNION_ID)
        }
        if (data.containsKey(KEY_FAMILY_ID)) {
            familyId = data.getString(KEY_FAMILY_ID)
        }
        if (data.containsKey(KEY_FAMILY_NAME)) {
            familyName = data.getString(KEY_FAMILY_NAME)
        }
        if (data.containsKey(KEY_CUR_ANNOUNCE_TXT)) {
            curAnnounceText = data.getString(KEY_CUR_ANNOUNCE_TXT)
        }
        if (data.containsKey(KEY_ANNOUNCE_ANIM_NAME)) {
            announceAnimName = data.getString(KEY_ANNOUNCE_ANIM_NAME)
        }
    }
}
