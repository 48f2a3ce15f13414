/*
 * Wraps one nullable index, which defaults to zero when not supplied.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class GiftIndex(/**当前全屏特效礼物下标*/val index: Int? = 0) : BaseBean()
