/*
 * Holds a game invitation between two users: game icon, name and type, family team, inviter and
 * invitee ids, invite text and timestamp. packChildAttachData writes each field under the same
 * snake_case key that parseChildData reads, so a packed object parses back into the same values on
 * the receiving side.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 邀请用户玩陪玩游戏
 */
class P2pInviteGameAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    var gameIcon: String? = null
    var gameName: String? = null
    var familyTeamId: String? = null
    var gameType: String? = null
    var inviteeId: String? = null
    var inviterId: String? = null
    var inviteText: String? = null
    var inviteTimestamp: Long? = null

    override fun packChildAttachData(): JSONObject {
        val obj = JSONObject()
        obj.put("family_team_id", familyTeamId)
        obj.put("game_type", gameType)
        // The timestamp goes in as a Long, which pairs with the getLong read below.
        obj.put("invite_timestamp", inviteTimestamp)
        obj.put("game_icon", gameIcon)
        obj.put("game_name", gameName)
        obj.put("invite_text", inviteText)
        obj.put("inviter_id", inviterId)
        obj.put("invitee_id", inviteeId)
        return obj
    }

    override fun parseChildData(data: JSONObject) {
        familyTeamId = data.getString("family_team_id")
        gameType = data.getString("game_type")
        // getLong returns a boxed Long, so a missing invite_timestamp stays null rather than
        // turning into 0.
        inviteTimestamp = data.getLong("invite_timestamp")
        gameIcon = data.getString("game_icon")
        gameName = data.getString("game_name")
        inviteText = data.getString("invite_text")
        inviterId = data.getString("inviter_id")
        inviteeId = data.getString("invitee_id")
    }
}
