/*
 * Describes one gift as deserialized data: its name, picture, unit price, optional ratio text,
 * original price, discount message and intimacy heat. Prices are kept as strings rather than
 * numbers. equals and hashCode cover all seven properties, so two gifts are equal only when every
 * field matches, including the nullable ones.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

data class GiftBean(val gift_name: String,//礼物名称
                    val gift_pic_url: String,//礼物图片
                    val gift_price: String,//单价
                    val ratio_desc: String? = null,
                    var original_gift_price: String?, //礼物原价
                    @SerializedName("discount_msg")
                    var discountMsg: String?, //礼物折扣
                    var intimacy_heat: Int? = null
                    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftBean) return false

        if (gift_name != other.gift_name) return false
        if (gift_pic_url != other.gift_pic_url) return false
        if (gift_price != other.gift_price) return false
        if (ratio_desc != other.ratio_desc) return false
        if (original_gift_price != other.original_gift_price) return false
        if (discountMsg != other.discountMsg) return false
        if (intimacy_heat != other.intimacy_heat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gift_name.hashCode()
        result = 31 * result + gift_pic_url.hashCode()
        result = 31 * result + gift_price.hashCode()
        // A null nullable field adds a fixed 0 term, so equal objects with missing values still
        // hash the same.
        result = 31 * result + (ratio_desc?.hashCode() ?: 0)
        result = 31 * result + (original_gift_price?.hashCode() ?: 0)
        result = 31 * result + (discountMsg?.hashCode() ?: 0)
        result = 31 * result + (intimacy_heat?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GiftBean(gift_name=$gift_name, gift_pic_url=$gift_pic_url, gift_price=$gift_price, ratio_desc=$ratio_desc, original_gift_price=$original_gift_price, discountMsg=$discountMsg, intimacy_heat=$intimacy_heat)"
    }
}
