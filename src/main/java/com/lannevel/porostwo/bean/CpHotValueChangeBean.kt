package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * heatChange is kept as text. date and reason carry no key annotation.
 */
class CpHotValueChangeBean(
    val date: String? = null,
    @o000OO_2("heat_change")
    val heatChange: String? = null,
    val reason: String? = null,
    @o000OO_2("record_id")
    val recordId: String? = null
) : BaseBean()
