/*
 * Holds a single nullable id, and data class equality compares only that id.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class ShareTeamInfo(var id: String? = null) : BaseBean()
