package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Both fields may be null; as a data class, equality compares content and title.
 */
data class Content(@o000OO_2("content") var content: String?,
                   @o000OO_2("title") var title: String?) : BaseBean()
