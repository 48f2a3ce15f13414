package com.lannevel.porostwo.bean

import java.io.Serializable

/** The chat page's CP line with the other user: level, days together, medal and today's task. */
class SessionOnlyCpInfo : Serializable {
    var cp_level: Int? = null
    var cp_days: Int = 0
    var cp_medal: SessionCpMedal? = null
    var medal_bar: String? = null
    var task_desc: String? = null
    var today_missing_times: Int = 0
}
