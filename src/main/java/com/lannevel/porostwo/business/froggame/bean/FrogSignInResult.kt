/*
 * Sign-in response holding the food amount, which stays zero if "food" is absent.
 */
package com.lannevel.porostwo.business.froggame.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as JsonName

class FrogSignInResult : BaseBean() {
    @JsonName("food")
    var food: Int = 0
}
