/*
 * Item with anniversary type, view and like counts, creation time, and left, right or single
 * letters.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson skips the constructor here, so Kotlin does not check non-null types such as createTime.
 */
data class MineLioInfoItemNew(
    @SerializedName("anniversary_type")
    val type: Int,
    @SerializedName("view_count")
    val viewCount: Int,
    @SerializedName("likes_count")
    val likesCount: Int,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("letter_left")
    var letterLeft: WallLetterInfo?,
    @SerializedName("letter_right")
    var letterRight: WallLetterInfo?,
    @SerializedName("letter_single")
    var letterSingle: WallLetterInfo?,
    @SerializedName("is_single")
    var isSingle: Boolean?
)
