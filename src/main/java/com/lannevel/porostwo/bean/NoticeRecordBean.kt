/*
 * Holds a list of FamilyNotice records together with a last_id string.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class NoticeRecordBean(
    var last_id: String? = null,
    val record_list: ArrayList<FamilyNotice> = arrayListOf(),
) : BaseBean() {
}
