package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

/**
 * 退费信息实体类
 * @param deductCoin 扣除金币
 * @param deductPoint 扣除点数
 * @param recallCommission 撤回佣金
 * @param refundCoin 退回金币
 * @param actualCoinRefunded 实际退回金币
 * @param giftCoinRefunded 退回的礼物金币
 * @param isUnbindCp 是否解绑CP
 * @param refundText 退费说明
 * @param receiveText 接收文案
 * @param refundPoint 退回点数
 * @param refundPointPool 退回点数池
 * @param refundPendingText 退费待处理文案
 * @param deductCoupleScore 扣除情侣分值
 * @param phone 手机号
 */
data class CenterRefund(
    @SerializedName("deduct_coin")
    val deductCoin: String? = null,
    @SerializedName("deduct_point")
    val deductPoint: String?= null,
    @SerializedName("recall_commission")
    val recallCommission: String?= null,
    @SerializedName("refund_coin")
    val refundCoin: String?= null,
    @SerializedName("actual_coin_refunded")
    val actualCoinRefunded: String?= null,
    @SerializedName("gift_coin_refunded")
    val giftCoinRefunded: String?= null,
    @SerializedName("is_unbind_cp")
    val isUnbindCp: Boolean = false,
    @SerializedName("refund_text")
    val refundText: String? = null,
    @SerializedName("receive_text")
    val receiveText: String? = null,
    @SerializedName("refund_point")
    val refundPoint: Float = 0F,
    @SerializedName("refund_point_pool")
    val refundPointPool: Float = 0F,
    @SerializedName("refund_pending_text")
    val refundPendingText: String? = null,
    @SerializedName("deduct_couple_score")
    val deductCoupleScore: Int = 0,
    @SerializedName("phone")
    val phone: String? = null
) : BaseBean()
