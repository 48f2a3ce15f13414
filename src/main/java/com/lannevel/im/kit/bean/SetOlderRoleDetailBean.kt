/*
 * Pairs a target user id with a role code kept as a string that defaults to "0".
 */
package com.lannevel.im.kit.bean

class SetOlderRoleDetailBean {
	var target_user_id: String? = null
	var current_role: String = "0"
}
