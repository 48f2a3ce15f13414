/*
 * Bean extending BaseBean that carries one nullable list of strings, online.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FriendOnlineEntity(
    val online: List<String>?
) : BaseBean()
