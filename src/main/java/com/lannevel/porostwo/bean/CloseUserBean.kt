package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import o00OoOOO.o000OO_2

/**
 * Tagged "close_list". closeList stays null until a list is assigned.
 */
class CloseUserBean : BaseBean() {
    @o000OO_2("close_list")
    var closeList: List<UserStateBean>? = null
}
