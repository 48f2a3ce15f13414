/*
 * Holds an invite reason. localIndex sits outside the constructor, so equals and copy skip it.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class ShareSendInvite(
    var reason: String? = null,
) : BaseBean() {
    /**
     * 本地使用的 index
     */
    var localIndex: Int = 0
}
