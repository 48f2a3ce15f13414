/*
 * Holds one coin record with its owner, family, task and timestamp.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class ReceiptsDetainInfo : BaseBean() {
    var _id : String? = null
    var coin : Long = 0
    var desc : String? = null
    var family_id : String? = null
    var family_name :String? = null
    var record_type = 0
    var task_id : String? = null
    var time_stamp : Long = 0
    var user_id : String? = null

    /**
     * Divides coin by 100000, so 250000 gives 2.5.
     */
    fun getCoinYuan() : Float{
        return coin/ 100000f
    }
}
