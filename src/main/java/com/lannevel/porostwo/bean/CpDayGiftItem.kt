/*
 * Holds one gift's icon, id, name and count as required non-null strings.
 */
package com.lannevel.porostwo.bean

data class CpDayGiftItem(
    val icon: String,
    val id: String,
    val name: String,
    val num: String
)
