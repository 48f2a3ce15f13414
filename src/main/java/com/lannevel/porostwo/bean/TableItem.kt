/*
 * Plain holder for one table row, where all five values, rank and points included, are nullable
 * strings.
 */
package com.lannevel.porostwo.bean

data class TableItem(
        var rank: String? = null,
        var title: String? = null,
        var valid_day: String? = null,
        var points: String? = null,
        var prop: String? = null
)
