package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * 订单信息
 *
 * - [canPlaceOrder]：是否可以下单
 * - [canInviteOrder]：是否可以邀请下单
 * - [orderPrice]：订单价格
 */
class WzOrder(
    @SerializedName("can_place_order")
    val canPlaceOrder: Boolean? = null,
    @SerializedName("can_invite_order")
    val canInviteOrder: Boolean? = null,
    @SerializedName("order_price")
    val orderPrice: Int? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("recv_user_id")
    val recvUserId: String? = null,
    @SerializedName("need_games")
    val needGames: Int? = null,
    @SerializedName("current_games")
    val currentGames: Int? = null,
    @SerializedName("game_type")
    val gameType: Int? = null,
    @SerializedName("is_lucky_user")
    val isLuckyUser: Boolean? = null,
    @SerializedName("order_point")
    val orderPoint: Int? = null,
    @SerializedName("confirm_game_result")
    val confirmGameResult: Boolean? = null,
    @SerializedName("game_result_id")
    val gameResultId: String? = null
) : BaseBean()
