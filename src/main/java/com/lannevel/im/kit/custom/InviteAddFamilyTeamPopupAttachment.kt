/*
 * Holds the popup form of a team invite and extends CustomAttachment directly, so it has no status
 * or msgId. packData and parseData share the same keys except family_id, which is only read. The
 * leader id is stored in team_leader_user_id but travels under the user_id key in both directions.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

open class InviteAddFamilyTeamPopupAttachment constructor(action: String): CustomAttachment(action) {

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        // Written under user_id so that parseData, which reads user_id into the same property,
        // gets it back.
        jsonObject.put("user_id",team_leader_user_id)
        jsonObject.put("user_nick_name",user_nick_name)
        jsonObject.put("user_avatar_url",user_avatar_url)
        jsonObject.put("target_user_id",target_user_id)
        jsonObject.put("family_group_name",family_group_name)
        jsonObject.put("invite_id",invite_id)
        return jsonObject
    }

    /**
     * data is declared non-null here, unlike the status-based siblings, so the reads use no safe
     * calls.
     */
    override fun parseData(data: JSONObject) {
        team_leader_user_id = data.getString("user_id")
        family_id = data.getString("family_id")
        user_nick_name = data.getString("user_nick_name")
        user_avatar_url = data.getString("user_avatar_url")
        target_user_id = data.getString("target_user_id")
        family_group_name = data.getString("family_group_name")
        invite_id = data.getString("invite_id")
    }

    //user_id 团长ID
   var team_leader_user_id:String? = null

    //家族ID
    var family_id:String? = null

    //邀请人name
    var user_nick_name:String? = null

    //邀请人头像
    var user_avatar_url:String? = null

    //被邀请者ID
    var target_user_id:String? = null

    //家族名称
    var family_group_name:String? =null

    //邀请ID
    var invite_id:String? = null

}
