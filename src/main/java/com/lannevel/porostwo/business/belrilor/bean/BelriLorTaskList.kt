/*
 * Gson-mapped response holding the task list and server time; tasks stays null when the field is
 * absent.
 */
package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class BelriLorTaskList : BaseBean() {

    var tasks: List<BelriLorTask>? = null

    @SerializedName("server_time")
    var serverTime: Long = 0
}
