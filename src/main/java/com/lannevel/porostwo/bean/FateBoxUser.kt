/*
 * Gson-mapped fate box user: the id read from user_id, plus avatar and nickname.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class FateBoxUser:BaseBean() {
    //用户id
    @SerializedName("user_id")
    var userId:String?=null
    //用户头像
    var avatar:String?=null
    //用户昵称
    var nickname:String?=null
}
