/*
 * Maps the banquet_id and create_time JSON keys. createTime has no default, so constructors must
 * pass it.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class PelreMexRecordBean(

        @SerializedName("banquet_id")
        val banquetId: String? = null,

        @SerializedName("create_time")
        val createTime: String?,

        val title: String? = null,
) : BaseBean()
