package com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * This is a plain mutable class, so instances compare by identity, not by field values.
 */
class SudLoginBean : BaseBean() {
    @o000OO_2("expire_date")
    var expireDate = 0L

    @o000OO_2("game_code")
    var gameCode: String? = null
}
