/*
 * Gson-mapped fate box state: a numeric state, help, top tip and status texts, plus the users and
 * gifts it lists.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class FateBoxInfo:BaseBean() {
    //状态
    var state:Int=0;
    //帮助相关文案
    var help:String?=null;
    //顶部互动相关文案
    @SerializedName("top_tips")
    var topTips:String?=null;
    //底部状态提示
    @SerializedName("state_word")
    var stateWord:String?=null;
    /**
     * Stays null when user_list is absent, since Gson keeps the initializer rather than making an
     * empty list.
     */
    @SerializedName("user_list")
    var userList:List<FateBoxUser>?=null;
    @SerializedName("gift_list")
    var giftList:List<FateBoxGift>?=null;
}
