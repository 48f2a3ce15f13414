/*
 * Gson-mapped sign-in result that gives the awarded points as a nullable string.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class SupplyTaskSignInResultBean(
        @SerializedName("award_point")
        val awardPoint: String? = null
) : BaseBean()
