/*
 * Carries a single flag, need_set_channel_id, that defaults to true.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyOnMicBean(
    var need_set_channel_id: Boolean = true
) : BaseBean()
