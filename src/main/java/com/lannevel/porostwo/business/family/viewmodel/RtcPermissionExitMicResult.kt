/*
 * Immutable value tying an attempt id to its success flag and reply.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.lannevel.poros.entity.BaseBean

data class RtcPermissionExitMicResult(
    val attemptId: Long,
    val success: Boolean,
    val result: BaseBean
)
