/*
 * Gson-mapped fate test result: six integer indexes, a fate_more value and the users the result
 * covers.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class FateBoxTestResultInfo:BaseBean() {
    /**
     * Every index defaults to 0, so a missing JSON key reads the same as a real zero.
     */
    @SerializedName("happy_index")
    var happyIndex:Int=0
    @SerializedName("tacit_index")
    var tacitIndex:Int=0
    @SerializedName("euphoria_index")
    var euphoriaIndex:Int=0
    @SerializedName("loyalty_index")
    var loyaltyIndex:Int=0
    @SerializedName("harmony_index")
    var harmonyIndex:Int=0
    @SerializedName("stable_index")
    var stableIndex:Int=0
    @SerializedName("fate_more")
    var fateMore:Int=0
    @SerializedName("user_list")
    var userList:List<FateBoxUser>?=null;
}
