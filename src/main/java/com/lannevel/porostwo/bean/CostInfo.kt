/*
 * Two Gson-mapped flags for personal and extra chances, both false unless the JSON sets them.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

class CostInfo{
    @SerializedName("personal_chances") var personalChances: Boolean = false
    @SerializedName("extra_chances") var extraChances: Boolean = false
}
