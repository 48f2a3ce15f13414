/*
 * One calendar day entry; both check-in flags default to false.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class CheckItemCalendar : BaseBean() {
    var date: String? = null
    var day: String? = null
    var can_check_in: Boolean = false
    var checked_in: Boolean = false

}
