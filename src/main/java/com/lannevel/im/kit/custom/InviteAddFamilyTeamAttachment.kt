/*
 * Holds a team invite on top of CommonStatusAttachment. packData writes only status, msg_id,
 * family_group_name and invite_id. parseData also reads family_id and invitor_user_id, so familyId
 * and team_leader_user_id are set only when incoming data is parsed.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

open class InviteAddFamilyTeamAttachment constructor(action: String) :  CommonStatusAttachment(action) {

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("status",status)
        jsonObject.put("msg_id",msgId)
        jsonObject.put("family_group_name",familyTeamName)
        jsonObject.put("invite_id",inviteId)
        return jsonObject
    }

    override fun parseData(data: JSONObject?) {
        super.parseData(data)
        // The leader id comes from the invitor_user_id key, not a leader-named key.
        team_leader_user_id = data?.getString("invitor_user_id")
        familyId = data?.getString("family_id")
        familyTeamName = data?.getString("family_group_name")
        inviteId = data?.getString("invite_id")
    }

    //family_id 家族ID
    var familyId:String? = null

    //邀请家族名称
    var familyTeamName:String? = null

    //邀请ID
    var inviteId:String? = null

    var team_leader_user_id: String? = null

    /**
     * Four status codes from 1 to 4, declared as plain vals rather than const.
     */
    companion object {
        //STATUS_INVITE 邀请
        val STATUS_INVITE = 1

        //STATUS_ACCEPT 同意
        val STATUS_ACCEPT = 2

        //STATUS_REFUSE 拒绝
        val STATUS_REFUSE = 3

        //STATUS_FAILED 过期
        val STATUS_FAILED = 4
    }
}
