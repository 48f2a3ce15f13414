/*
 * Immutable Gson-mapped config for one item; the JSON key content fills nickName, and both
 * description strings default to empty rather than null.
 */
package com.lannevel.porostwo.bean

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ChooseInterestConfig(
    @SerializedName("item_id") val itemId: String?,
    @SerializedName("card_config") val cardConfig: InterestConfigBeanBaseBean? = null,
    @SerializedName("card_desc_top") val cardDescTop: String? = "",
    @SerializedName("card_desc_bottom") val cardDescBottom: String? = "",
    @SerializedName("content") val nickName: String? = "",
    @SerializedName("data") val data: Details? = null
) : Serializable
