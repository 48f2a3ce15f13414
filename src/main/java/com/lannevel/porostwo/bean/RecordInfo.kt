/*
 * Record entry with description, nullable coin amount defaulting to 0.0, time and two display
 * strings.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class RecordInfo(
    var desc: String? = null,
    var coin: Double? = 0.0,
    var create_time: String? = null,
    var change_str: String? = null,
    var type_str: String? = null
) : BaseBean()
