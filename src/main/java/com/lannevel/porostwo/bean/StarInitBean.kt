/*
 * Gson-mapped star start-up state: server flags, countdown values and a record id, with helpers
 * that turn the integer flags into booleans.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class StarInitBean : BaseBean() {
    @SerializedName("manual_claim_star_user")
    var manualClaimStarUser: Int = 0

    @SerializedName("guide_tips")
    var ruleTipText: String? = null

    @SerializedName("tips")
    var getTipText: String? = null

    @SerializedName("star_limit")
    var starLimit: Int? = null  //星星够了 1，没领够 0

    @SerializedName("star_available")
    var starAvailable: Int? = null //1 有星星 0 没星星

    @SerializedName("star_pause")
    var starPause: Int? = null

    @SerializedName("countdown")
    var countdown: Float? = null  //暂停时间

    @SerializedName("countdown_init")
    var countdownInit: Float? = null  //长时间倒计时

    @SerializedName("pause_init")
    var pauseInit: Float? = null //暂停倒计时

    @SerializedName("star_record_id")
    var starRecordId: String? = null

    /**
     * Null counts as 0, so only a present value of 1 or more returns true; 2 also returns true.
     */
    fun isAlLimit(): Boolean {
        return (starLimit ?: 0) >= 1
    }

    /**
     * Exact match on 1: null, 0 and 2 all give false, unlike the >= check in isAlLimit.
     */
    fun isNeedPauseTime(): Boolean {
        return starPause == 1
    }

    fun isHasStar(): Boolean {
        return starAvailable == 1
    }

    /**
     * manualClaimStarUser is non-null with default 0, so a missing key gives false.
     */
    fun isShowStar(): Boolean {
        return manualClaimStarUser == 1
    }
}
