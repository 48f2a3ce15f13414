/*
 * Holds one task's progress, target, unit, reward and status as plain values; every field has a
 * default, so it can be built with no arguments.
 */
package com.lannevel.porostwo.bean

data class FamilyEveningTaskItem(
    val task_id: Int = 0,
    val name: String = "",
    val progress_current: Int = 0,
    val progress_target: Int = 0,
    val progress_unit: String = "",
    val reward_desc: String = "",
    val reward_is_random: Boolean = false,
    val status: String = ""
)
