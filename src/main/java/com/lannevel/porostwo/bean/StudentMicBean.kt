/*
 * Mic entry whose property names are the snake_case keys themselves; duration stays a string.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class StudentMicBean(
    val avatar_url: String? = null,
    val duration: String? = null,
    val nick_name: String? = null,
    val user_id: String? = null
) : BaseBean()
