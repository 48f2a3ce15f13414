/*
 * Holds one gift entry parsed from JSON, with snake_case keys mapped to properties by Gson
 * annotations; an entry whose id is null counts as an empty gift.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * CP 升级礼物礼物部分信息
 */
class CpUpGift(
    val id: Int? = null,
    val name: String? = null,
    val icon: String? = null,
    @SerializedName("intimacy_heat")
    val intimacyHeat: String? = null,
    val price: String? = null,
    @SerializedName("original_price")
    val originalPrice: String? = null,
    @SerializedName("upgrade_rank")
    val upgradeRank: Boolean? = null,
) : BaseBean() {
    /**
     * 是否是空礼物
     */
    fun isNullGift(): Boolean {
        // Only id decides emptiness, so an entry with a name or price but a null id is still
        // empty.
        return id == null
    }

}
