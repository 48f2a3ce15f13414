package com.lannevel.porostwo.utils

import java.util.Calendar

/** A small pool of Calendar objects: one is taken for a computation and handed back after it. */
object CalendarCache {
    private const val MAX_POOLED = 4
    private val pool = ArrayDeque<Calendar>()

    @Synchronized
    fun getCalendar(): Calendar = pool.removeLastOrNull() ?: Calendar.getInstance()

    @Synchronized
    fun releaseCalendar(calendar: Calendar) {
        if (pool.size < MAX_POOLED) pool.addLast(calendar)
    }
}
