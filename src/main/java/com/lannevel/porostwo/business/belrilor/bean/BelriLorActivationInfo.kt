package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class BelriLorActivationInfo : BaseBean() {

    @o000OO_2("activation_deadline")
    var activationDeadline: Long = 0L

    @o000OO_2("activation_mode")
    var activationMode: Int = 0

    @o000OO_2("can_manual_activate")
    var canManualActivate: Boolean = false

    var countdown: Long = 0L

    var desc: String = ""

    /**
     * -1 means no explicit state; resolveEntryState then derives one.
     */
    @o000OO_2("entry_state")
    var entryState: Int = -1

    @o000OO_2("expire_at")
    var expireAt: Long = 0L

    @o000OO_2("server_time")
    var serverTime: Long = 0L

    var show: Boolean = false

    var status: Int = -1

    @o000OO_2("task_id")
    var taskId: String = ""

    var title: String = ""

    /**
     * An explicit entryState wins. Otherwise: shown and manually activatable gives 1, shown only
     * gives 2, not shown gives 0. For example, show=true with canManualActivate=false yields 2.
     */
    fun resolveEntryState(): Int = when {
        entryState != -1 -> entryState
        show && canManualActivate -> 1
        show -> 2
        else -> 0
    }
}
