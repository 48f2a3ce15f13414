/*
 * Gson-mapped bean describing activation state. resolveEntryState takes the explicit entryState
 * when present and otherwise derives one from show and canManualActivate.
 */
package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class BelriLorActivationInfo : BaseBean() {

    @SerializedName("activation_deadline")
    var activationDeadline: Long = 0L

    @SerializedName("activation_mode")
    var activationMode: Int = 0

    @SerializedName("can_manual_activate")
    var canManualActivate: Boolean = false

    var countdown: Long = 0L

    var desc: String = ""

    @SerializedName("entry_state")
    var entryState: Int = -1

    @SerializedName("expire_at")
    var expireAt: Long = 0L

    @SerializedName("server_time")
    var serverTime: Long = 0L

    var show: Boolean = false

    var status: Int = -1

    @SerializedName("task_id")
    var taskId: String = ""

    var title: String = ""

    /**
     * A value of -1 means unset. For example, entryState -1 with show true and canManualActivate
     * false gives 2, and with show false the result is 0 whatever canManualActivate holds.
     */
    fun resolveEntryState(): Int = when {
        entryState != -1 -> entryState
        show && canManualActivate -> 1
        show -> 2
        else -> 0
    }
}
