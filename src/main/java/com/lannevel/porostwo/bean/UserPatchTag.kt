/*
 * Carries a result code, an optional message and optional tag strings.
 */
package com.lannevel.porostwo.bean

data class UserPatchTag(
        val code: Int,
        val message: String? = null,
        val tag: List<String>? = null
)
