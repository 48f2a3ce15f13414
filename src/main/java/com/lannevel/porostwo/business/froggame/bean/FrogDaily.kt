/*
 * Gson-mapped daily food counts from gifts and mic, plus whether sign-in is done.
 */
package com.lannevel.porostwo.business.froggame.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

class FrogDaily : Serializable {
    @JsonName("gift_food")
    var giftFood: Int = 0

    @JsonName("mic_food")
    var micFood: Int = 0

    @JsonName("signed")
    var signed: Boolean = false
}
