/*
 * Wraps a nullable list of withdrawal records whose snake_case property names match JSON keys
 * without annotations.
 */
package com.lannevel.poros.entity

data class WithdrawalHistoryInfo(
    var user_balance_record_list:ArrayList<withdrawalBean>?= null
):BaseBean(){
    class withdrawalBean :BaseBean(){
        var count=0           //	提现金额
        var unit:String?=null   //金额单位
        var withdraw_status=0
        var desc:String?=null   //	提现描述
        var time_stamp:String?=null
    }
}
