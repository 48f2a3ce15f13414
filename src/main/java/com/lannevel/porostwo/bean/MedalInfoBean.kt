package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Each medal starts null until assigned, so unset differs from zero.
 */
class MedalInfoBean : BaseBean() {
    @o000OO_2("medal_1")
    var medal1: Int? = null

    @o000OO_2("medal_2")
    var medal2: Int? = null

    @o000OO_2("medal_3")
    var medal3: Int? = null

    @o000OO_2("medal_4")
    var medal4: Int? = null
}
