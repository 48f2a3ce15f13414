package com.lannevel.porostwo.business.activitypopup

/**
 * 活动弹窗的重试延迟（毫秒）：
 *   第 1 次：30 秒后
 *   第 2 次：2 分钟后
 */
object PopupRetryDelays {
    /**
     * Two entries: index 0 waits 30000 ms, and index 1 waits 120000 ms.
     */
    private val retryDelays = longArrayOf(
        30 * 1000L,
        2 * 60 * 1000L,
    )

    fun getDelays(): LongArray = retryDelays
}
