/*
 * One family-night activity entry; status is an integer that defaults to 0.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyNightActivityRecord(
    var activity_id: String? = null,
    var period: String? = null,
    var status: Int = 0,
    var title: String? = null,
) : BaseBean()
