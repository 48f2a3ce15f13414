/*
 * Gson fills these fields; the JSON key rmb_desc maps to rmbDesc, and the other keys match the
 * property names.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

data class ExchangeItemBean(
    val desc: String? = null,
    @SerializedName("rmb_desc")
    val rmbDesc: String? = null,
    val rmb: String? = null,
    val point: String? = null,
) : BaseBean()
