/*
 * Wraps a nullable list of remark records. Each nested BackAndDescribeInfo keeps only nullable
 * strings for the users, remark, note and creation time, and is Serializable.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import java.io.Serializable
import java.util.ArrayList

class BackAndDescribeBean : BaseBean() {
    var user_remark_list: ArrayList<BackAndDescribeInfo>? = null

    class BackAndDescribeInfo : Serializable {
        var target_user_id: String? = null
        var id: String? = null
        var user_id: String? = null
        var remark: String? = null
        var note: String? = null
        var create_time: String? = null
    }
}
