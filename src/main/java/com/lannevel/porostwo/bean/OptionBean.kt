/*
 * An answer choice whose only mutable field, selected, starts false.
 */
package com.lannevel.porostwo.bean

class OptionBean(
    val id: String? = null,
    val text: String? = null,
    val answer: Boolean? = false,
    var selected: Boolean = false
)
