/*
 * Describes a golden tiger round: the countdown, level and coin bounds as strings, room and family
 * ids, reward texts and the other party's profile. getTitle takes the nested extraGoldenInfo title
 * before the top-level one.
 */
package com.lannevel.libsprite.bean

import com.lannevel.base.http.BaseBean
import com.google.gson.annotations.SerializedName

class GoldenTigerInfo : BaseBean() {

    /**
     * 倒计时
     */
    var left_time: Int = 0
    var next_level: String? = null
    var success_gcoin_min: String? = null
    var success_gcoin_max: String? = null
    var coins: String? = null

    var gift_coins: String? = null

    var im_room_id: String? = null
    var family_id: String? = null
    var family_im_room_id: String? = null
    var finish_level: String? = null


    @SerializedName("title")
    var titleOld: String? = null
    /**
     * The JSON keys discount_title and discount_detail land here under reward names.
     */
    @SerializedName("discount_title")
    var rewardTitle: String? = null
    @SerializedName("discount_detail")
    var rewardContent: String? = null
    @SerializedName("elves_id")
    var elvesId: String? = null

    var closed: Boolean = false

    @SerializedName("extra_golden_info")
    var extraGoldenInfo: ExtraGoldenInfo? = null

    /**
     * 对方头像
     */
    var avatar_url: String? = null

    /**
     * 对方名称
     */
    var nick_name: String? = null

    /**
     * 优先返回 extraGoldenInfo 中的标题，为 null 时使用 titleOld
     */
    fun getTitle(): String? {

        // Example: with extraGoldenInfo null and titleOld "A", this returns "A". If the nested
        // title is "B", it returns "B" whatever titleOld holds.
        return extraGoldenInfo?.title ?: titleOld
    }
}
