/*
 * Models a permission application read from JSON. The action part carries the applicant's head URL
 * and nickname, the leader ids and a status string. The item part carries a record id, the leader
 * ids and a description. The status string is compared with fixed values to tell which actions
 * apply.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PermApplyBean : BaseBean() {
    @SerializedName(value = "apply_action")
    var applyAction: ApplyAction? = null

    @SerializedName(value = "apply_item")
    var applyItem: ApplyItem? = null

    companion object{
        const val STATUS_REPORTABLE = "cancelable_or_report"
        const val STATUS_CANCELABLE = "cancelable"
        const val STATUS_CREATABLE = "creatable"
    }

    class ApplyAction : Serializable {
        @SerializedName(value = "head_url")
        var headUrl: String? = null

        @SerializedName(value = "nick_name")
        var nickName: String? = null

        @SerializedName("family_leader_id")
        var familyLeaderId: String? = null

        @SerializedName("group_leader_id")
        var groupLeaderId: String? = null

        @SerializedName("status")
        var status: String? = null

        /**
         * Compares with a literal equal to STATUS_REPORTABLE, so changing the constant does not
         * change this check. A null status gives false.
         */
        val isCanReport: Boolean
            get() = status == "cancelable_or_report"

        /**
         * Uses a literal equal to STATUS_CREATABLE, so the two must be kept in step. A null status
         * gives false.
         */
        val isCreateAble: Boolean
            get() = status == "creatable"

    }

    class ApplyItem : Serializable {
        @SerializedName("record_id")
        var recordId: String? = null

        @SerializedName("family_leader_id")
        var familyLeaderId: String? = null

        @SerializedName("group_leader_id")
        var groupLeaderId: String? = null

        var desc: String? = null
    }
}
