/*
 * Gson-mapped task record linking two users in a room, with its checklist items and timing stamps.
 */
package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class BelriLorTask : BaseBean() {

    @SerializedName("task_id")
    var taskId: String = ""

    /** 1 表示已激活 */
    var status: Int = 9

    @SerializedName("room_id")
    var roomId: String = ""

    var countdown: Long = 0

    /** 激活截止戳。 */
    @SerializedName("activation_deadline")
    var activationDeadline: Long = 0L

    /** 有效期截止戳。 */
    @SerializedName("expire_at")
    var expireAt: Long = 0L

    var male: BelriLorUser? = null
    var female: BelriLorUser? = null
    var items: List<BelriLorTaskItem>? = null

    /**
     * True only for status 1, so the default of 9 leaves a task whose JSON omits status inactive.
     */
    val isActive: Boolean get() = status == 1
}
