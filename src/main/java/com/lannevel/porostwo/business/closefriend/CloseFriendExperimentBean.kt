/*
 * Carries one Boolean flag that Gson reads from the is_crony_xinwu_test key, with false as the
 * default.
 */
package com.lannevel.porostwo.business.closefriend

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class CloseFriendExperimentBean(
        @SerializedName("is_crony_xinwu_test") val isCronyXinwuTest: Boolean = false,
) : BaseBean()
