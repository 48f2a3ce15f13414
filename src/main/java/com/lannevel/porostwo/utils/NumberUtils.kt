package com.lannevel.porostwo.utils

object NumberUtils {
    /** The pay apps' answer codes come as text: one that is not a whole number counts as 0. */
    @JvmStatic
    fun parseIntOrZero(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0
}
