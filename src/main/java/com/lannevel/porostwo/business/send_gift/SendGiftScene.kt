/*
 * Describes where a gift is sent from and builds the matching API requests. Each subclass fixes a
 * scene type string. Each builder method starts a request for one endpoint and adds scene_id and
 * scene_type from the instance. QuickMatch requests also send the scene id again as
 * personal_room_id.
 */
package com.lannevel.porostwo.business.send_gift

import endpoints.ApiUrls
import app.http.Api
import app.http.RequestBuilder
import com.lannevel.poros.entity.BaseBean

sealed class SendGiftScene(
    private var sceneId: String,
    val sceneType: String,
) : BaseBean() {

    class P2pGame(sceneId: String) : SendGiftScene(sceneId, "p2p_scene")

    /**
     * Sends the same p2p_scene type as P2pGame. Only the QuickMatch type check in the builders
     * tells the two apart.
     */
    class QuickMatch(sceneId: String) : SendGiftScene(sceneId, "p2p_scene")

    class CarTeam(sceneId: String) : SendGiftScene(sceneId, "car_team")

    class CarTeamGame(sceneId: String) : SendGiftScene(sceneId, "car_team_game")

    class UnionHomepageV2(sceneId: String) : SendGiftScene(sceneId, "union_homepage_v2")

    /**
     * All six builders add the same scene params and differ only in the endpoint they start from.
     */
    fun sendGiftRequest(): RequestBuilder = Api.newRequest(ApiUrls.sendGiftUrl()).apply {
        addParam("scene_id", sceneId)
        addParam("scene_type", sceneType)

        //快速聊天增加一个字段
        if (this@SendGiftScene is QuickMatch) {
            addParam("personal_room_id", sceneId)
        }
    }

    fun requestAvatarLottery(): RequestBuilder = Api.newRequest(ApiUrls.avatarLotteryUrl()).apply {
        addParam("scene_id", sceneId)
        addParam("scene_type", sceneType)

        //快速聊天增加一个字段
        if (this@SendGiftScene is QuickMatch) {
            addParam("personal_room_id", sceneId)
        }
    }

    fun sendAvatarRequest(): RequestBuilder = Api.newRequest(ApiUrls.sendAvatarUrl()).apply {
        addParam("scene_id", sceneId)
        addParam("scene_type", sceneType)

        //快速聊天增加一个字段
        if (this@SendGiftScene is QuickMatch) {
            addParam("personal_room_id", sceneId)
        }
    }

    fun sendCpGift(): RequestBuilder = Api.newRequest(ApiUrls.sendCpGiftUrl()).apply {
        addParam("scene_id", sceneId)
        addParam("scene_type", sceneType)

        // 快速聊天增加一个字段
        if (this@SendGiftScene is QuickMatch) {
            addParam("personal_room_id", sceneId)
        }
    }

    /**
     * Uses the same endpoint and params as sendCpGift, so the two build identical requests.
     */
    fun sendCpGiftFemale(): RequestBuilder = Api.newRequest(ApiUrls.sendCpGiftUrl()).apply {
        addParam("scene_id", sceneId)
        addParam("scene_type", sceneType)

        // 快速聊天增加一个字段
        if (this@SendGiftScene is QuickMatch) {
            addParam("personal_room_id", sceneId)
        }
    }

    fun sendBagGiftRequest(): RequestBuilder = Api.newRequest(ApiUrls.sendBagGiftUrl()).apply {
        addParam("scene_id", sceneId)
        addParam("scene_type", sceneType)

        // 快速聊天增加一个字段
        if (this@SendGiftScene is QuickMatch) {
            addParam("personal_room_id", sceneId)
        }
    }

}
