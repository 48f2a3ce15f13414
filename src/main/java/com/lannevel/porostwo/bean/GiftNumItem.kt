/*
 * Pairs a gift count with an optional name; @Parcelize generates the parcel code.
 */
package com.lannevel.porostwo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftNumItem(
    var count: Int = 0, //礼物数量
    var name: String? = null//名字（如 “看我”、“一生一世”）
) : Parcelable
