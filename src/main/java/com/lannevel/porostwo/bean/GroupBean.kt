/*
 * Describes a group: tag, name, point addition, award and limit, rank and icons.
 */
package com.lannevel.porostwo.bean

data class GroupBean(
    val _id: Int = 0,
    val cp_tag: String,
    val name: String,
    val point_addition: Double,
    val point_award: Int,
    val point_limit: Int,
    val rank_num: Int,
    val icon_tuple: List<String>
)
