/*
 * Wraps a Gson-mapped group-leader task and keeps one shared copy in the companion object. The
 * companion's setter replaces that copy only when given a non-null value.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class CpGameProgressInfo(
    @SerializedName("group_leader_cp_game_task")
    var groupLeaderCpGameTask: GroupLeaderCpGameTask? = null
) : BaseBean() {
    companion object {
        /**
         * If nothing has been stored yet, assigning null leaves the value null. Once a value has
         * been set, it never becomes null again.
         */
        var cpGameProgressInfo: CpGameProgressInfo? = null
            set(value) {
                if (value != null) {
                    field = value
                } else {
                    // a null value keeps the instance and only clears its task list
                    field?.groupLeaderCpGameTask?.list = null
                }
            }
    }
}
