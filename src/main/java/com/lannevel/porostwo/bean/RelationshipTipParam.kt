/*
 * Gson maps the snake_case JSON keys onto these tip fields, while content and tip keep their own
 * names; every field defaults to an empty string.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

data class RelationshipTipParam(
    @SerializedName("left_avatar_url")
    val leftAvatarUrl: String = "",
    @SerializedName("right_avatar_url")
    val rightAvatarUrl: String = "",
    @SerializedName("relationship_desc")
    val relationshipDesc: String = "",
    @SerializedName("validity_period")
    val validityPeriod: String = "",
    val content: String = "",
    val tip: String = ""
)
