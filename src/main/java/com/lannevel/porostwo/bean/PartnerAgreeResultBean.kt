/*
 * Wraps the created_new_rel flag, which stays null when the response omits it.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class PartnerAgreeResultBean : BaseBean() {
    @SerializedName("created_new_rel")
    var createdNewRel: Boolean? = null
}
