/*
 * Login response holding a game code and its expiry, mapped by Gson from the keys expire_date and
 * game_code.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class SudLoginBean : BaseBean() {
    @SerializedName("expire_date")
    var expireDate = 0L

    @SerializedName("game_code")
    var gameCode: String? = null
}
