/*
 * Pairs a Calendar with a mutable flag saying whether the slot is in use.
 */
package com.lannevel.porostwo.utils

import java.util.Calendar

internal class CalendarSlot(val calendar: Calendar, var inUse: Boolean)
