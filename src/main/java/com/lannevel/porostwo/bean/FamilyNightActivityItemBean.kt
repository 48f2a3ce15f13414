/*
 * Describes one activity item by its icon, name, numeric id and count.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyNightActivityItemBean(
    var icon: String? = null,
    var name: String? = null,
    var item_id: Int = 0,
    var count: Int = 0
) : BaseBean()
