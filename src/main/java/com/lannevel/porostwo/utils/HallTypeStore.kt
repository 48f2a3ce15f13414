package com.lannevel.porostwo.utils

import com.lannevel.poros.utils.AccountUtil

/** The hall type (HallType) the union page last opened, stored per user. */
object HallTypeStore {
    fun save(hallType: Int) {
        MmkvUtil.encode("union_last_hall_type_" + AccountUtil.getUserIdOrEmpty(), hallType)
    }
}
