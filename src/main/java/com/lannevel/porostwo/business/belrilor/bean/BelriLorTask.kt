package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class BelriLorTask : BaseBean() {

    @o000OO_2("task_id")
    var taskId: String = ""

    /** 1 表示已激活 */
    var status: Int = 9

    @o000OO_2("room_id")
    var roomId: String = ""

    var countdown: Long = 0

    /** 激活截止戳。 */
    @o000OO_2("activation_deadline")
    var activationDeadline: Long = 0L

    /** 有效期截止戳。 */
    @o000OO_2("expire_at")
    var expireAt: Long = 0L

    var male: BelriLorUser? = null
    var female: BelriLorUser? = null
    var items: List<BelriLorTaskItem>? = null

    /**
     * Any status other than 1, including the default 9, reads as inactive.
     */
    val isActive: Boolean get() = status == 1
}
