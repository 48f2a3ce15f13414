/*
 * Access request records grouped under a date string; each record names the target user and the
 * requested role, and carries a status with server-supplied text and color.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class AccessRecordListInfo : BaseBean() {

    companion object{
        /**
         * Compare these codes against RecordInfo.status, which is nullable, so a missing status
         * matches none of them.
         */
        const val STATUS_DOING = 1
        const val STATUS_SUC = 2
        const val STATUS_FAIL = 3
    }

    @SerializedName("list")
    var list: List<RecordListInfo>? = null

    open class RecordListInfo : BaseBean() {

        @SerializedName("data_time_str")
        var dataTimeStr: String? = null

        @SerializedName("records")
        var recordList: List<RecordInfo>? = null

    }

    open class RecordInfo : BaseBean() {
        @SerializedName("target_user_id")
        var userId: String? = null

        @SerializedName("target_user_nick_name")
        var userName: String? = null

        @SerializedName("target_user_to_role")
        var roleName: String? = null

        /**
         * Numeric counterpart of roleName; null when the server omits it.
         */
        @SerializedName("target_user_to_role_int")
        var role: Int? = null

        //(1,"创建"),(2,"通过"),(3,"驳回")
        @SerializedName("status")
        var status: Int? = null

        @SerializedName("status_text")
        var statusText: String? = null

        @SerializedName("status_color")
        var statusTextColor: String? = null


    }


}
