/*
 * Immutable data for one room card, keeping the source object beside its display fields.
 */
package com.lannevel.porostwo.business.union.v2.family

data class RoomCardItem(
    val tabKind: RoomTabKind,
    val cover: String?,
    val title: String?,
    val onlineCount: Int,
    val avatars: List<String>,    // 头像列表
    val raw: Any                  // 原始对象
)
