/*
 * Holds one elves record parsed by Gson from snake_case JSON keys, such as elves_id or gift_name.
 * Every field is nullable and defaults to null, so a key absent from the JSON leaves its field
 * null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

data class ElvesInfo(

    @SerializedName("elves_id")
    var elvesId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("english_name")
    var englishName: String? = null,
    @SerializedName("elves_icon")
    var elvesIcon: String? = null,
    @SerializedName("first_prompt")
    var firstPrompt: String? = null,
    @SerializedName("gift_name")
    var elvesGiftName: String? = null,
    @SerializedName("failed_reason")
    var failedReason: String? = null,
    @SerializedName("success")
    var success: Boolean? = null,

    ) :BaseBean()
