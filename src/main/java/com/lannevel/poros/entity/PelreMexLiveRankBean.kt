/*
 * One rank row, with nick_name read into userName, a coin value, a list of gift strings, an avatar
 * and gender.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class PelreMexLiveRankBean(
    @SerializedName("nick_name")
    val userName: String?,
    val coin: Int,
    @SerializedName("gift_list")
    val giftList: List<String>?,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    val gender: Int
): BaseBean()
