/*
 * Pairs an optional guide task with optional romantic data read from the romantic_v2 JSON key.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.romantic.bean.RomanticBean

import com.google.gson.annotations.SerializedName

data class CPGuideTaskBean(
    val guide: GuideTask? = null,
    @SerializedName("romantic_v2")
    val romanticV2: RomanticBean? = null,
) : BaseBean()
