/*
 * Response wrapper whose JSON "data" object Gson parses into a FrogInfo.
 */
package com.lannevel.porostwo.business.froggame.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as JsonName

class FrogPendantResp : BaseBean() {

    @JsonName("data")
    var frogInfo: FrogInfo? = null
}
