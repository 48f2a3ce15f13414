/*
 * Optional profile fields for a game user; every parameter has a default, so no arguments are
 * needed.
 */
package com.lannevel.porostwo.bean

class GameUserInfo(
    val age: String? = null,
    val avatar_url: String? = null,
    val bud_male_user: Boolean = false,
    val gender: String? = null,
    val nick_name: String? = null,
    val user_role: String? = null,
)
