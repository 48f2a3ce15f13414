package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Tagged "close_list". closeList stays null until a list is assigned.
 */
class CloseUserBean : BaseBean() {
    @o000OO_2("close_list")
    var closeList: List<UserStateBean>? = null
}
