/*
 * Holds four nullable strings, named in snake_case, each null until set.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class NewUserToBoyBean : BaseBean() {
    var room_id:String?= null
    var im_room_id:String? =null
    var only_use_card:String? = null
    var dispatch_id:String? = null
}
