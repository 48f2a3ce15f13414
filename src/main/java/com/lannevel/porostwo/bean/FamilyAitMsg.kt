/*
 * Carries the at_msg_seq and at_msg_id strings, both nullable and null by default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyAitMsg (
    var at_msg_seq: String? = null,
    var at_msg_id: String? = null,
) : BaseBean()
