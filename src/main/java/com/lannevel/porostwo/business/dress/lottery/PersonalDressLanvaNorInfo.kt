/*
 * Wraps the record list read from the "items" field of the response.
 */
package com.lannevel.porostwo.business.dress.lottery

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class PersonalDressLanvaNorInfo(
    @SerializedName("items")
    val lanvaNorList: List<PersonalDressLanvaNorItemInfo>? = null,
) : BaseBean()
