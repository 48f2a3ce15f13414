/*
 * Models the next tiger stage: success rate, coin counts, room and family ids, next and finished
 * levels, the success coin range, discount texts, a closed flag and special prizes. The title and
 * the intro link each come from extraGoldenInfo first and fall back to top-level fields.
 */
package com.lannevel.libsprite.bean

import com.lannevel.base.http.BaseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Next-stage data, reached through LauncherTigerResult.next and PelnoVelTigerInfo.info.
 */
class LauncherTigerNext : BaseBean() {

    /**
     *下一级的成功率
     */
    @SerializedName("success_rate")
    var successRate: Int? = null

    /**
     * Unlike in GoldenTigerInfo, coins and levels here are Int values that default to 0.
     */
    var coins: Int = 0

    var gift_coins: Int = 0

    var im_room_id: String? = null

    /**
     * 家族id
     */
    var family_id: String? = null

    /**
     * 家族im room
     */
    var family_im_room_id: String? = null

    /**
     * 下个阶段
     */
    var next_level: Int = 0

    /**
     * 已经打完的阶段
     */
    var finish_level: Int = 0

    /**
     * 成功时的最小值
     */
    var success_gcoin_min: String? = null

    /**
     * 成功时的最大值
     */
    var success_gcoin_max: String? = null

    @SerializedName("title")
    var titleOld: String? = null

    var discount_title: String? = null

    var discount_detail: String? = null

    var closed: Boolean = false

    @SerializedName("extra_golden_info")
    var extraGoldenInfo: ExtraGoldenInfo? = null

    /**
     * 特殊奖品列表
     */
    var special_prize_list: ArrayList<SpecialPrize>? = null

    /**
     * 优先返回 extraGoldenInfo 中的标题，为 null 时使用 titleOld
     */
    fun getTitle(): String? {

        return extraGoldenInfo?.title
            ?: titleOld
    }

    /**
     * 优先返回 extraGoldenInfo 中的链接，为 null 时使用 introH5Url
     */
    fun getIntro_h5_url(): String? {

        // Example: if extraGoldenInfo exists but its introH5Url is null, this falls through to the
        // top-level introH5Url. Both fields bind the intro_h5_url key, at different nesting
        // levels.
        return extraGoldenInfo?.introH5Url
            ?: introH5Url
    }

    @SerializedName("intro_h5_url")
    var introH5Url: String? = null

    class SpecialPrize : Serializable {
        var level_name: String? = null
        var nick_name: String? = null
        var gift_coin: String? = null
    }
}
