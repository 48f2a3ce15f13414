package com.lannevel.porostwo.utils

/** A count of minutes in milliseconds: 5.minutesToMillis() is 300000. */
fun Int.minutesToMillis(): Long = this * 60_000L

/** A count of hours in milliseconds: 5.hoursToMillis() is 18000000. */
fun Int.hoursToMillis(): Long = this * 3_600_000L
