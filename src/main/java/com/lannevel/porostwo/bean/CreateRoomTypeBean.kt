/*
 * Holds a room type's name, numeric type and optional dec text.
 */
package com.lannevel.porostwo.bean

data class CreateRoomTypeBean(var name: String, var type: Int, var dec: String? = null)
