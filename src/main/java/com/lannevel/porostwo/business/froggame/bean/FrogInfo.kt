/*
 * Gson model of a frog's full state: stage, seat icon, jump link, hunger, name, food and growth
 * totals, travel status, the nested daily record and untyped pending boxes. Every field has a
 * default, so keys missing from the JSON stay zero, false or null.
 */
package com.lannevel.porostwo.business.froggame.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as JsonName

data class FrogInfo(
    @field:JsonName("stage")
    var stage: Int = 0,

    @field:JsonName("seat_icon_url")
    var seatIconUrl: String? = null,

    @field:JsonName("is_hungry")
    var isHungry: Boolean = false,

    @field:JsonName("jump_url")
    var jumpUrl: String? = null,

    @field:JsonName("show")
    var show: Boolean = false,

    @field:JsonName("frog_name")
    var frogName: String? = null,

    @field:JsonName("food_count")
    var foodCount: Int = 0,

    @field:JsonName("growth_value")
    var growthValue: Int = 0,

    @field:JsonName("travel_status")
    var travelStatus: Int = 0,

    @field:JsonName("eq_total_frog_food")
    var eqTotalFrogFood: Int = 0,

    @field:JsonName("total_feed_food")
    var totalFeedFood: Int = 0,

    @field:JsonName("total_feed_growth")
    var totalFeedGrowth: Int = 0,
    @field:JsonName("daily")
    var daily: FrogDaily? = null,
    @field:JsonName("pending_boxes")
    var pendingBoxes: List<Any>? = null
) : BaseBean()
