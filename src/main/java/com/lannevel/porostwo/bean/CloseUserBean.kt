/*
 * Maps the JSON key close_list to closeList, a nullable UserStateBean list.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class CloseUserBean : BaseBean() {
    @SerializedName("close_list")
    var closeList: List<UserStateBean>? = null
}
