/*
 * Maps an adapter position to the date and time strings for that row, or null for none.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.decoration

import androidx.annotation.Keep

interface IDateTimeItemDecorationGenerator {

    @Keep
    data class DateTimeInfo(
        val dateStr: String?,
        val timeStr: String?,
    )

    fun getDateTimeInfo(position: Int): DateTimeInfo?

}
