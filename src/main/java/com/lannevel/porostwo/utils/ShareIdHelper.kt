package com.lannevel.porostwo.utils

import com.lannevel.porostwo.business.router.SchemeUtils

/** The share id a deep link left for the login page (empty when none). */
object ShareIdHelper {
    fun fetchShareId(): String = SchemeUtils.pendingShareId.orEmpty()
}
