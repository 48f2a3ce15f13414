/*
 * Records one ticket change as a description, an amount, a numeric change type and a creation time
 * kept as text.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyEveningTicketHistoryItem(
    val desc: String = "",
    val amount: Int = 0,
    val change_type: Int = 0,
    val create_time: String = ""
) : BaseBean()
