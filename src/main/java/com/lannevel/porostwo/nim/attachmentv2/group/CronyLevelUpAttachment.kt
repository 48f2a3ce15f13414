/*
 * Carries a level-up notice for a user and their crony. It holds the user's and the crony's ids,
 * nicknames and avatars, the rank name, icon and tags, text lines and a SessionCpMedal, all
 * nullable. The @JSONField names match the keys that parseChildData reads, and parseChildData only
 * overwrites fields whose keys are present. packChildAttachData contributes no keys, so this class
 * reads these fields but never writes them out itself.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.bean.SessionCpMedal

class CronyLevelUpAttachment(override var actionCode: String, override var scene: String):
    JQIMMsgAttachmentV2(actionCode, scene) {
    @JSONField(name = "user_id")
    var userId: String? = null

    @JSONField(name = "user_nick_name")
    var userNickName: String? = null

    @JSONField(name = "user_avatar_url")
    var userAvatarUrl: String? = null

    @JSONField(name = "crony_user_id")
    var cronyUserId: String? = null

    @JSONField(name = "crony_nick_name")
    var cronyNickName: String? = null

    @JSONField(name = "crony_avatar_url")
    var cronyAvatarUrl: String? = null

    @JSONField(name = "rank_name")
    var rankName: String? = null

    @JSONField(name = "rank_icon")
    var rankIcon: String? = null

    @JSONField(name = "rank_tag")
    var rankTag: String? = null

    @JSONField(name = "desc")
    var desc: String? = null

    @JSONField(name = "tips")
    var tips: String? = null

    @JSONField(name = "kin_rank_tag")
    var kinRankTag: String? = null

    /**
     * Unlike the string fields, this one is read as a nested JSON object and converted into a
     * SessionCpMedal through fastjson's getObject.
     */
    @JSONField(name = "xinwu_medal")
    var xinwuMedal:SessionCpMedal? = null

    /**
     * Returns a new empty JSONObject each time, so none of the fields above are written by this
     * method; packing and then parsing leaves them at their previous values.
     */
    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

    /**
     * Each key is checked with containsKey first, so a missing key keeps the field's current value
     * instead of nulling it; a key present with a JSON null still sets the field to null.
     */
    override fun parseChildData(data: JSONObject) {
        if (data.containsKey("user_id")) userId = data.getString("user_id")
        if (data.containsKey("user_nick_name")) userNickName = data.getString("user_nick_name")
        if (data.containsKey("user_avatar_url")) userAvatarUrl = data.getString("user_avatar_url")
        if (data.containsKey("crony_user_id")) cronyUserId = data.getString("crony_user_id")
        if (data.containsKey("crony_nick_name")) cronyNickName = data.getString("crony_nick_name")
        if (data.containsKey("crony_avatar_url")) cronyAvatarUrl = data.getString("crony_avatar_url")
        if (data.containsKey("rank_name")) rankName = data.getString("rank_name")
        if (data.containsKey("rank_icon")) rankIcon = data.getString("rank_icon")
        if (data.containsKey("rank_tag")) rankTag = data.getString("rank_tag")
        if (data.containsKey("desc")) desc = data.getString("desc")
        if (data.containsKey("tips")) tips = data.getString("tips")
        if (data.containsKey("kin_rank_tag")) kinRankTag = data.getString("kin_rank_tag")
        if (data.containsKey("xinwu_medal")) xinwuMedal = data.getObject("xinwu_medal", SessionCpMedal::class.java)
    }
}
