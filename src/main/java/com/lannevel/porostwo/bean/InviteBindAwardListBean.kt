/*
 * Carries a list of InviteBindAwardBean entries with the new_recall_task flag and a cash string.
 * The defaults are false and an empty string, but an explicit JSON null still gives null.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class InviteBindAwardListBean(
        @SerializedName("award_list")
        val awardList: List<InviteBindAwardBean>? = null,
        @SerializedName("new_recall_task")
        val isNewRecallTask: Boolean? = false,
        @SerializedName("cash")
        val cash: String? = ""
) : BaseBean() {
}
