/*
 * Describes one gift that Gson fills from JSON, keyed by gift_id. All of its fields are nullable,
 * so any of them can be absent.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class MakePartnerGiftBean(
    @SerializedName("gift_id")
    val giftId: Int? = null,
    val icon: String? = null,
    val name: String? = null,
    val price: String? = null,
    val title: String? = null
) : BaseBean()
