/*
 * Wraps a list of DynamicGameInfo entries that defaults to empty.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class DynamicGameInfoBean(
    val list: List<DynamicGameInfo>? = arrayListOf()
) : BaseBean() {
    /**
     * This empty companion lets extensions be declared on DynamicGameInfoBean.Companion.
     */
    companion object
}
