package com.lannevel.porostwo.bean

import java.io.Serializable
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * nickName is tagged "content", not a nick key. Both card descriptions default to "" rather than
 * null.
 */
data class ChooseInterestConfig(
    @o000OO_2("item_id") val itemId: String?,
    @o000OO_2("card_config") val cardConfig: InterestConfigBeanBaseBean? = null,
    @o000OO_2("card_desc_top") val cardDescTop: String? = "",
    @o000OO_2("card_desc_bottom") val cardDescBottom: String? = "",
    @o000OO_2("content") val nickName: String? = "",
    @o000OO_2("data") val data: Details? = null
) : Serializable
