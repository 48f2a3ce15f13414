package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Both flags start false, so an unset flag reads as false.
 */
class CostInfo{
    @o000OO_2("personal_chances") var personalChances: Boolean = false
    @o000OO_2("extra_chances") var extraChances: Boolean = false
}
