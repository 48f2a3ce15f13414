/*
 * Holds one interest configuration entry that Gson fills from the JSON keys details, item_id, name
 * and type. Every field is nullable.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class InterestConfigBeanBaseBean(
        @SerializedName("details")
        val details: Details?,
        @SerializedName("item_id")
        val itemId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("type")
        val type: String?
) : BaseBean() {

}
