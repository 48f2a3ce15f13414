/*
 * Describes one reward item by numeric id, name and optional icon.
 */
package com.lannevel.porostwo.bean

data class FamilyEveningDecorateReward(
    val id: Int = 0,
    val name: String = "",
    val icon: String? = null,
)
