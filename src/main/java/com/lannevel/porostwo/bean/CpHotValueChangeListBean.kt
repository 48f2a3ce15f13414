/*
 * Wraps the list of heat change records, null when the key is missing.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class CpHotValueChangeListBean(
    val records: List<CpHotValueChangeBean>? = null
) : BaseBean()
