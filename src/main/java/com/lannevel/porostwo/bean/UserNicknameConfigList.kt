/*
 * Wraps a list of nickname strings as a single bean.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class UserNicknameConfigList(
        val nicknames: ArrayList<String>
) : BaseBean() {

}
