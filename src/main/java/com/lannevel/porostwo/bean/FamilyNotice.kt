/*
 * One family notice; images starts as an empty but nullable list, and the other fields start as
 * null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyNotice(
    var notice_id: String? = null,
    var title: String? = null,
    var content: String? = null,
    var images: ArrayList<String>? = ArrayList(),
    var create_time: String? = null
) : BaseBean()
