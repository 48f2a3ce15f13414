/*
 * Bean with a UserGameCard list (default empty ArrayList) and two nullable course strings.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class GameCardInfo(
    var list: MutableList<UserGameCard>? = arrayListOf(),
    var copy_name_course: String?,
    var add_friends_course: String?
) : BaseBean()
