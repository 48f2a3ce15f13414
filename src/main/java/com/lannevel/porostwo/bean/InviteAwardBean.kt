/*
 * Holds one invite award record that Gson maps from snake_case JSON keys. Every field defaults to
 * null, so a missing key leaves its field null.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * Element type of the record_list in InviteAwardListBean.
 */
class InviteAwardBean (
        @SerializedName("point_text")
        val pointText: String? = null,
        @SerializedName("desc")
        val desc: String? = null,
        @SerializedName("user_id")
        val userId: String? = null,
        @SerializedName("nick_name")
        val nickName: String? = null,
        @SerializedName("avatar_url")
        val avatarUrl: String? = null
) : BaseBean(){
}
