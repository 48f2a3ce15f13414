/*
 * Carries a coin amount as text, which Gson fills from the JSON key "coin".
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class GiftCoinExchangeInfo : BaseBean() {//用户金币余额
    @SerializedName("coin")
    var coin: String? = null//金币
}
