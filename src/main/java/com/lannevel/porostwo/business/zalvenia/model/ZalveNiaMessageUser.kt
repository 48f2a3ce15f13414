/*
 * Sender identity for a message; every field is nullable and stays null when its key is absent.
 */
package com.lannevel.porostwo.business.zalvenia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ZalveNiaMessageUser(
    @SerializedName(value = "user_id", alternate = ["userId"])
    val userId: String? = null,
    @SerializedName(value = "nick_name", alternate = ["nickName"])
    val nickName: String? = null,
    @SerializedName(value = "avatar_url", alternate = ["avatarUrl"])
    val avatarUrl: String? = null
)
