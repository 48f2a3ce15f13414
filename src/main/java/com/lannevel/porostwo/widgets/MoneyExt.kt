package com.lannevel.porostwo.widgets

import com.lannevel.poros.utils.NumberFormatUtils

/** A cash amount kept in 1/100000 yuan as yuan with two decimals, cut toward zero (as NumberFormatUtils.formatMoney shows it). */
fun Long.exchangeMoney(): Float = NumberFormatUtils.formatMoney(this).toFloat()
