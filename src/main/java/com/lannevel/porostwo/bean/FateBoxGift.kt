/*
 * Gson-mapped gift entry for the fate box, with its id read from the gift_id key.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class FateBoxGift:BaseBean() {
    //礼物图标
    var icon:String?=null
    //礼物名称
    var name:String?=null
    //礼物id
    @SerializedName("gift_id")
    var giftId:String?=null
    //价格
    var price:String?=null
}
