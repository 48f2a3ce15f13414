/*
 * Holds a room background's type, icon and name, all null until set.
 */
package com.lannevel.porostwo.bean

/**
 * 房间背景信息
 */
class RoomBgInfo {
    var type: String? = null
    var icon: String? = null
    var name: String? = null
}
