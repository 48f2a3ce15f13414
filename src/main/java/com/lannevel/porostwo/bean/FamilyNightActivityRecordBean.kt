/*
 * Wraps the activity records in a list that starts empty.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyNightActivityRecordBean(
    var activities: ArrayList<FamilyNightActivityRecord> = ArrayList()
) : BaseBean()
