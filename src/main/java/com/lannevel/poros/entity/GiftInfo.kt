/*
 * Carries the data for sending a gift, as the page's parameters and as the result. Most fields
 * keep their JSON key names. Gson maps rec_id, cp_relation_id and elves_info onto camelCase
 * properties through SerializedName.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.libsprite.bean.PelnoVelTigerInfo
import com.lannevel.porostwo.bean.ElvesInfo

/**
 * 送礼物返回/页面送礼参数
 */
class GiftInfo : BaseBean() {

    var coins = 0
    var spend_coins = 0
    var gift_id = 0
    var giftNum = 0
    var giftName = ""
    var needRefresh = false;
    /**
     * These nullable fields start with non-null defaults, so they are null only when code or
     * parsed JSON sets them so.
     */
    var coin_from_cash: String? = ""
    var cash_cost: Int? = 0
    var cash_cost_ori: Int? = 0
    var gift_item: GiftBean? = null
    var clickId: String = ""
    var target_user_id: String? = ""

    @SerializedName("rec_id")
    var recId: String = ""

    @SerializedName("cp_relation_id")
    var cpRelationId: String = ""

    var gift_boost_success: Boolean = false
    var golden_tiger_info: PelnoVelTigerInfo? = null

    @SerializedName("elves_info")//守护精灵
    var elvesInfo: ElvesInfo? = null
}
