/*
 * Maps Gson's snake_case keys total_coins and top_sender_avatars onto the coin total and the list
 * of sender avatars.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

data class MicGiftInfo(
    @SerializedName("total_coins")
    val totalCoins: Long = 0,

    @SerializedName("top_sender_avatars")
    val topSenderAvatars: List<String>? = null
)
