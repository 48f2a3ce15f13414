/*
 * Holds three nullable text fields, all null unless set.
 */
package com.lannevel.porostwo.bean

data class CronyDesc(
    var auto_dissolve_desc: String? = null,
    var auto_dissolve_title: String? = null,
    var level_desc: String? = null
)
