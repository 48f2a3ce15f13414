package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * All fields default to null; callers must allow for missing values.
 */
data class ExchangeRecordBean(
    @o000OO_2("rec_id")
    val recId: String? = null,
    @o000OO_2("create_time")
    val createTime: String? = null,
    val desc: String? = null,
    @o000OO_2("rmb_desc")
    val rmbDesc: String? = null,
) : BaseBean()
