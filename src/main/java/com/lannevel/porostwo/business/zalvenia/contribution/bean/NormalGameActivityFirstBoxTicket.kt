/*
 * Gson-mapped first-box ticket holding a count and a status string.
 */
package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean

class NormalGameActivityFirstBoxTicket : BaseBean() {

    /** 张数 */
    var amount: Int = 0

    /** 券状态,如 [STATUS_NOT_STARTED] */
    var status: String? = null

    /** 仅 [STATUS_NOT_STARTED] 且有券才提醒,其余静默。 */
    fun shouldRemind(): Boolean = amount > 0 && status == STATUS_NOT_STARTED

    companion object {
        /**
         * This is an exact, case-sensitive match, and an amount of zero with this status still
         * gives no reminder.
         */
        const val STATUS_NOT_STARTED = "not_started"
    }
}
