/*
 * Popup response: whether a popup is shown, plus its activity detail.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyNightActivePopInfo(
    var has_pop: Boolean = false,
    var active_detail: ActiveDetail? = null
) : BaseBean()
