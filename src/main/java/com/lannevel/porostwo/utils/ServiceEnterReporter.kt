package com.lannevel.porostwo.utils

import androidx.core.os.bundleOf
import com.lannevel.porostwo.business.router.AppRouter

/** Opens the report page (ReportUserActivity) for a user or a room, naming where it was entered from. */
object ServiceEnterReporter {

    fun reportEnter(entrance: String, reportedUserId: String = "", roomId: String? = null) =
        AppRouter.navigate(
            null, "/poros/report_user",
            bundleOf("reportedUserId" to reportedUserId, "reportedRoomId" to roomId.orEmpty(), "entrance" to entrance)
        )

    fun report(entrance: String, reportedUserId: String) = reportEnter(entrance, reportedUserId)
}
