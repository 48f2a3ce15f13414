/*
 * Event state with start and end times kept as raw strings; today_game stays null and pools empty
 * when absent.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyEveningInfo(
    val active: Boolean = false,
    val start_time: String = "",
    val end_time: String = "",
    val self_tickets: Int = 0,
    val today_game: FamilyEveningTodayGame? = null,
    val pools: List<FamilyEveningPoolItem> = emptyList()
) : BaseBean()
