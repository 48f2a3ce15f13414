/*
 * Holds lottery records, each with creation time, gift image and name, plus a last_id.
 */
package com.lannevel.poros.entity

import java.util.ArrayList

class LotteryInfoList : BaseBean(){
    var record_list:ArrayList<LotterryInfo>? = null
    var last_id:String? = null

    class LotterryInfo : BaseBean(){
        var create_time:String? = null
        var gift_image:String? = null
        var gift_name:String? = null
    }
}
