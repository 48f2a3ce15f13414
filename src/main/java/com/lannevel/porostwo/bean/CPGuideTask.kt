/*
 * Guide task entry with display text and a status code; STATUS_UNDONE names the unfinished value.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class CPGuideTask(
    val icon: String? = null,
    val coin: String? = null,
    val content: String? = null,
    val name: String? = null,
    val status: Int = 0,      // 0完成 1 未完成
) : BaseBean() {
    companion object {
        const val STATUS_UNDONE = 1
    }
}
