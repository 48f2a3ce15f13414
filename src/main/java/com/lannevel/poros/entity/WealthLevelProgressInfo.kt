/*
 * Holds a progress pair, current out of total, with optional display text.
 */
package com.lannevel.poros.entity

data class WealthLevelProgressInfo(
    val total: Long = 0,
    val current: Long = 0,
    val text: String? = null
):BaseBean()
