/*
 * Holds card sufficiency, source, invite id and optional seat position.
 */
package com.lannevel.porostwo.bean

data class JoinMicInfo(
    var isEnoughCard: Boolean = false,
    var mSource: String?,
    var mInviteId: String?,
    var position: Int? = null
)
