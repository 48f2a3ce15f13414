/*
 * Carries the display data for both confirmation dialogs. Every field has a default, so an empty
 * instance is valid, and with isDelete false it selects promote mode.
 */
package com.lannevel.porostwo.business.closefriend.wall

import com.lannevel.poros.entity.BaseBean

data class PromoteOrDeleteCloseFriendParams(
    val targetUserAvatar: String? = null,
    val targetUserName: String? = null,
    val relationIcon: String? = null,
    val relationIconType: String? = null,
    val relationTagUrl: String? = null,
    val relationTagText: String? = null,
    val tips: String? = null,
    val isDelete: Boolean = false
) : BaseBean()
