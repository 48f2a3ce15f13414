/*
 * Gson reads isValid from is_valid; it starts false, and reason starts null.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class RoleChangeBean : BaseBean() {

    @SerializedName("is_valid")
    var isValid: Boolean? = false
    var reason: String? = null

}
