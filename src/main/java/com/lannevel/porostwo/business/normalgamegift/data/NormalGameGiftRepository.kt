/*
 * Each public suspend function builds a POST to BASE_URL + "service/" + a path, adds its
 * parameters under snake_case field names, and sends it with the login token. It then passes the
 * response and a matching parse function to requestNormalGameGift, which returns the
 * RequestResult. getReceiverList and selectReceiver share one parser, so a selection replies in
 * the same shape as the receiver list.
 */
package com.lannevel.porostwo.business.normalgamegift.data

import app.config2.UrlConfig
import app.http.ApiClient
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.business.normalgamegift.model.NormalGameGiftBoxListResponse
import com.lannevel.porostwo.business.normalgamegift.model.NormalGameGiftReceiverListResponse
import com.lannevel.porostwo.business.normalgamegift.model.NormalGameGiftSendResponse
import app.net.request.postWithToken

/**
 * The gift boxes of a normal game room: the box list, the receivers on the game's seats, choosing
 * a receiver and sending boxes to it. Each call posts with the login token and parses the reply
 * through requestNormalGameGift.
 */
class NormalGameGiftRepository {

    /**
     * Sends no parameters besides the token.
     */
    suspend fun getBoxList(): RequestResult<NormalGameGiftBoxListResponse> =
        requestNormalGameGift(
            request("app/normal_game_gift_box_list").postWithToken(),
            ::parseNormalGameGiftBoxListResponse
        )

    /**
     * The room id, optional battle id and room type say whose seats are listed, and limit goes as
     * the "limit" field.
     */
    suspend fun getReceiverList(
        roomId: String,
        limit: Int,
        battleId: String?,
        roomType: Int?
    ): RequestResult<NormalGameGiftReceiverListResponse> =
        requestNormalGameGift(
            request("app/normal_game_gift_receiver_list")
                .addParam("room_id", roomId)
                .addParam("limit", limit)
                .addParam("battle_id", battleId)
                .addParam("room_type", roomType)
                .postWithToken(),
            ::parseNormalGameGiftReceiverListResponse
        )

    /**
     * Replies with a receiver list, parsed by the same function as getReceiverList.
     */
    suspend fun selectReceiver(
        roomId: String,
        receiverUserId: String,
        battleId: String?,
        roomType: Int?
    ): RequestResult<NormalGameGiftReceiverListResponse> =
        requestNormalGameGift(
            request("app/normal_game_gift_select_receiver")
                .addParam("room_id", roomId)
                .addParam("receiver_user_id", receiverUserId)
                .addParam("battle_id", battleId)
                .addParam("room_type", roomType)
                .postWithToken(),
            ::parseNormalGameGiftReceiverListResponse
        )

    /**
     * Sends all ten arguments as fields of one request, each under its snake_case name, for
     * example giftCoinFirst as "gift_coin_first". The reply is parsed as a send response.
     */
    suspend fun send(
        boxId: Int,
        num: Int,
        receiverUserId: String,
        roomId: String,
        giftCoinFirst: Boolean,
        coinFromCash: Int,
        cashCost: Int,
        platformName: String,
        battleId: String?,
        roomType: Int?
    ): RequestResult<NormalGameGiftSendResponse> =
        requestNormalGameGift(
            request("app/normal_game_gift_send")
                .addParam("box_id", boxId)
                .addParam("num", num)
                .addParam("receiver_user_id", receiverUserId)
                .addParam("room_id", roomId)
                .addParam("gift_coin_first", giftCoinFirst)
                .addParam("coin_from_cash", coinFromCash)
                .addParam("cash_cost", cashCost)
                .addParam("platform_name", platformName)
                .addParam("battle_id", battleId)
                .addParam("room_type", roomType)
                .postWithToken(),
            ::parseNormalGameGiftSendResponse
        )

    /**
     * Turns a path such as "app/normal_game_gift_send" into BASE_URL +
     * "service/app/normal_game_gift_send".
     */
    private fun request(path: String): ApiClient.RequestBuilder =
        ApiClient.factory.createRequest(UrlConfig.BASE_URL + "service/" + path)
}
