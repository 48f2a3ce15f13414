/*
 * Maps a gift's downloadPriority onto the download task priority, and any value other than -1 or
 * 1, out-of-range ones included, becomes NORMAL.
 */
package com.lannevel.porostwo.business.gift.util

import com.lannevel.base.download.TaskPriority
import com.lannevel.im.kit.bean.GiftBean

/**
 * @see GiftBean
 * 动画下载优先级 [-1,0,1]
 *  -1：低优
 *  0：普通
 *  1：高优
 */
fun GiftBean.toTaskPriority(): TaskPriority {
    return when (downloadPriority) {
        -1 -> TaskPriority.LOW
        1 -> TaskPriority.HIGH
        else -> TaskPriority.NORMAL
    }
}
