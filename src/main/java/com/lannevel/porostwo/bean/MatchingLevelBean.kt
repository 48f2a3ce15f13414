/*
 * Holds the matching screen's data, read by Gson from snake_case JSON keys: match counts, filter
 * choices, game info, the coin cost of matching, and order price, point and introduction values.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

class MatchingLevelBean(
    //匹配局数
    @SerializedName("match_num")
    var matchNum: Int?,

    //当前匹配队友在线数量
    @SerializedName("mate_online_num")
    var mateOnlineNum: Int?,

    //筛选项
    @SerializedName("wz_choices")
    var wzChoices: WzChoices?,

    @SerializedName("wz_game_info")
    var wzGameInfo: WzGameInfo?,

    //匹配队友需要的话费币
    @SerializedName("match_cost_coin")
    var matchCostCoin: Int?,

    //  代肝-单价货币值
    @SerializedName("order_price")
    var orderPrice: Int?,

    //  代肝-单价点券值
    @SerializedName("order_point")
    var orderPoint: Int?,

    //  代肝-介绍
    var introduce: String?
) : BaseBean()
