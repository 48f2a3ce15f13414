/*
 * One gift journal entry for the live room; if num is absent from the JSON, Gson leaves it null,
 * not 0.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class PelreMexLiveJournalBean(
    val desc: String?,
    @SerializedName("create_time")
    val createTime: String?,
    @SerializedName("gift_icon")
    val giftIcon: String?,
    val num: Int? = 0,
    ): BaseBean()
