/*
 * Describes one heat change record: date, reason, record id and the change amount, which is kept
 * as a string, not a number.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class CpHotValueChangeBean(
    val date: String? = null,
    @SerializedName("heat_change")
    val heatChange: String? = null,
    val reason: String? = null,
    @SerializedName("record_id")
    val recordId: String? = null
) : BaseBean()
