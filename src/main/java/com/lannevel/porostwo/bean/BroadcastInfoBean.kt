/*
 * Bean holding a single remaining count, which defaults to 0.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class BroadcastInfoBean(
    var remain_count: Int = 0
) : BaseBean()
