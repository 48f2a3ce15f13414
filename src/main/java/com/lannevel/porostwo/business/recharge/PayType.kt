/*
 * Maps each payment channel to its type string, a display label and its order endpoint, and looks
 * a channel up from its type string.
 */
package com.lannevel.porostwo.business.recharge

import app.endpoints.ApiEndpoints

enum class PayType(val type: String, val desc: String) {
    PAY_WECHAT("wechat", "微信支付") {
        override fun getOrderApi(): String {
            return ApiEndpoints.wechatOrderApi()
        }
    },
    PAY_ALIPAY("alipay", "支付宝支付") {
        override fun getOrderApi(): String {
            return ApiEndpoints.alipayOrderApi()
        }
    },
    PAY_SAND("sandpay", "杉德支付") {
        override fun getOrderApi(): String {
            return ApiEndpoints.sandOrderApi()
        }
    },
    PAY_SAND_WX("sandpayWx", "杉德微信小程序支付") {
        override fun getOrderApi(): String {
            return ApiEndpoints.sandWxOrderApi()
        }
    };

    /**
     * Each constant overrides this, so callers get the endpoint from ApiEndpoints without
     * branching on the channel.
     */
    abstract fun getOrderApi(): String

    companion object {
        /**
         * The match is exact and case-sensitive, so a null, unknown or differently cased type such
         * as "Wechat" returns null.
         */
        fun fromType(type: String?): PayType? = values().firstOrNull { it.type == type }
    }
}
