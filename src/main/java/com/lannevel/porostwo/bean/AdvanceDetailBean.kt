/*
 * Models an advance detail whose accompanyVoucher code drives two coupon checks.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

data class AdvanceDetailBean(
    val _id: Int = 0,
    val gift: GiftBean? = null,
    val reward: RewardBean? = null,
    val is_silver_cp: Boolean? = null,
    @SerializedName("accompany_voucher")
    var accompanyVoucher: Int? = 0
) {
    /**
     * Only a value of 2 forces the coupon; null or any other value gives false.
     */
    fun forceUserCoupon(): Boolean {
        return if (accompanyVoucher == null) false else accompanyVoucher == 2
    }

    /**
     * True for 1 or 2, so a value of 2 both shows and forces the coupon; null gives false.
     */
    fun showCoupon(): Boolean {
        return accompanyVoucher?.let {
            IntRange(1, 2).contains(it)
        } ?: false
    }
}
