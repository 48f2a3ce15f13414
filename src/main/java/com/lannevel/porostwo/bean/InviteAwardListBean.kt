/*
 * Wraps the JSON record_list array as a list of InviteAwardBean, which is null when the key is
 * absent.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class InviteAwardListBean (
        @SerializedName("record_list")
        val list: List<InviteAwardBean>? = null
) : BaseBean() {
}
