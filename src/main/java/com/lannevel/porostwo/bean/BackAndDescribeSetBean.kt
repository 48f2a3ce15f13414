/*
 * Carries two nullable error texts, one for the remark and one for the note.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class BackAndDescribeSetBean : BaseBean() {
    var remarkerr: String? = null
    var noteerr: String? = null
}
