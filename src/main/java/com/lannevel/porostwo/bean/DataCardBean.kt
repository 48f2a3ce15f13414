/*
 * Describes one data card: name, count and type code, all nullable and read-only.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class DataCardBean(
    @SerializedName("card_name") val cardName: String? = null,
    val num: Int? = null,
    @SerializedName("card_type") val cardType: Int? = null
) : BaseBean()
