/*
 * Holds details for entering a room: the room, IM, anchor and guest ids, the room type, whether
 * the entry came from the audience area or the acquaintance entrance, and online state. All fields
 * are mutable and start unset.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * room_type defaults to 0, and the two click flags and isIs_online default to false, so an unset
 * value reads as those defaults rather than as null.
 */
class RoomDetailsInfoV2: BaseBean() {
	/**
	 * 房间id
	 */
	var room_id: String? = null

	/**
	 * 房间类型
	 */
	var room_type = 0

	/**
	 * im房间id
	 */
	var im_room_id: String? = null

	/**
	 * 是否点击观众席，false不是，true是
	 */
	var is_click_audience: Boolean = false

	/**
	 * 是否从熟人入口点击
	 */
	var is_click_from_acquaintance: Boolean = false

	/**
	 * 是否在线 true在线 false不在线
	 */
	var isIs_online: Boolean = false
	var hint: String? = null

	/**
	 * 主播id
	 */
	var anchor_id: String? = null
	/**
	 * 男嘉宾id
	 */
	var boy_id: String? = null
	/**
	 * 女嘉宾id
	 */
	var girl_id: String? = null

}
