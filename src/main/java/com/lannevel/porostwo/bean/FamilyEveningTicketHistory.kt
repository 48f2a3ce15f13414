/*
 * Pairs a total count with a list of ticket history entries; total is its own field and is not
 * taken from the list's size.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyEveningTicketHistory(
    val total: Int = 0,
    val list: List<FamilyEveningTicketHistoryItem> = emptyList()
) : BaseBean()
