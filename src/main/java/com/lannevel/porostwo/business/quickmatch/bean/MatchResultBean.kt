/*
 * Holds a match task id and its server-supplied delays in seconds, mapped from snake_case keys
 * through Gson annotations only.
 */
package com.lannevel.porostwo.business.quickmatch.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class MatchResultBean : BaseBean() {
    /**
     * Task identifier read from task_id; null if the server omits it.
     */
    @SerializedName(value = "task_id")
    var taskId: String? = null

    // 秒后超时, null表示不需要显示超时提示
    @SerializedName(value = "timeout_secs")
    var timeoutSeconds: Int? = null

    // 秒后弹出加速匹配弹窗, null表示不需要显示加速弹窗
    @SerializedName(value = "pop_secs")
    var popSeconds: Int? = null

    // 加速匹配价钱
    @SerializedName(value = "accelerate_price")
    var acceleratePrice: String? = null

    // 秒后显示加速图标以及底部文案, null表示不需要显示加速图标
    @SerializedName(value = "show_accelerate_secs")
    var accelerateSeconds: Int? = null

}
