/*
 * Holds one bind award entry (name, icon, award type name and ex). It is the element type of the
 * award_list in InviteBindAwardListBean.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class InviteBindAwardBean(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("award_type_name")
        val awardTypeName: String? = null,
        @SerializedName("ex")
        val ex: String? = null
) : BaseBean()
