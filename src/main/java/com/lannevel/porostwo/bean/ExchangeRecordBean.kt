/*
 * One exchange record parsed by Gson; the snake_case JSON keys rec_id, create_time and rmb_desc
 * map to camelCase properties, all nullable strings.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

data class ExchangeRecordBean(
    @SerializedName("rec_id")
    val recId: String? = null,
    @SerializedName("create_time")
    val createTime: String? = null,
    val desc: String? = null,
    @SerializedName("rmb_desc")
    val rmbDesc: String? = null,
) : BaseBean()
