/*
 * Holds one invited user relation from JSON: id, nickname, creation time, avatar, family name and
 * a numeric recall status. Every field defaults to null.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * Element type of the relation_list in InviteUserListBean.
 */
class InviteUserBean (
        @SerializedName("user_id")
        val userId: String? = null,
        @SerializedName("nickname")
        val nickname: String? = null,
        @SerializedName("create_time")
        val createTime: String? = null,
        @SerializedName("avatar")
        val avatar: String? = null,
        @SerializedName("family_name")
        val familyName: String? = null,
        @SerializedName("recall_status")
        val recallStatus: Int? = null
) : BaseBean(){
}
