package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class AccessRecordListInfo : BaseBean() {

    /**
     * These match the codes in RecordInfo.status: 1 created, 2 passed, 3 rejected.
     */
    companion object{
        const val STATUS_DOING = 1
        const val STATUS_SUC = 2
        const val STATUS_FAIL = 3
    }

    @o000OO_2("list")
    var list: List<RecordListInfo>? = null

    open class RecordListInfo : BaseBean() {

        @o000OO_2("data_time_str")
        var dataTimeStr: String? = null

        @o000OO_2("records")
        var recordList: List<RecordInfo>? = null

    }

    open class RecordInfo : BaseBean() {
        @o000OO_2("target_user_id")
        var userId: String? = null

        @o000OO_2("target_user_nick_name")
        var userName: String? = null

        @o000OO_2("target_user_to_role")
        var roleName: String? = null

        /**
         * This is the numeric form of roleName. It is nullable, unlike RoleInfo.signRoleId, which
         * uses -1 for unset.
         */
        @o000OO_2("target_user_to_role_int")
        var role: Int? = null

        //(1,"创建"),(2,"通过"),(3,"驳回")
        @o000OO_2("status")
        var status: Int? = null

        @o000OO_2("status_text")
        var statusText: String? = null

        @o000OO_2("status_color")
        var statusTextColor: String? = null


    }


}
