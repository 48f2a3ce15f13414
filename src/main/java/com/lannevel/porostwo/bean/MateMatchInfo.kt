/*
 * Wraps the room id from a teammate match; it defaults to an empty string.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

class MateMatchInfo(
        @SerializedName("room_id")
        var roomId: String? = ""
) : BaseBean()
