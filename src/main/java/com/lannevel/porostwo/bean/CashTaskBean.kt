/*
 * Gson-mapped cash task plan whose methods derive the payable amount and the settled state from
 * the task list. The rule depends on qaType: STRATEGY_A looks at every task, and any other value
 * looks only at the task at index today - 1. All methods read fields that deserialization has
 * filled, so they should be called after parsing.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class CashTaskBean : BaseBean() {

    @SerializedName("qa_type")
    var qaType: String? = null

    /**
     * The private setter leaves deserialization as the only writer, because Gson sets fields by
     * reflection.
     */
    @SerializedName("is_show")
    var isShow: Boolean = false
        private set

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("tips")
    var tips: List<String>? = null

    @SerializedName("tasks")
    var tasks: List<ItemTaskInfo>? = null

    @SerializedName("today_money")
    var todayMoney: Float? = null

    @SerializedName("money")
    var money: Float? = null

    @SerializedName("point")
    var point = 0

    @SerializedName("waring_text")
    var waringText: String? = null

    @SerializedName("sub_description")
    var subDescription: String? = null

    @SerializedName("sub_title")
    var subTitle: String? = null

    /**
     * Whole amounts drop the decimal part, so 5.0 gives "5" and 5.5 gives "5.5"; a null money
     * gives "0".
     */
    fun getFormatMoney(): String {
        money?.let {
            val floatValue = it as Float
            val intValue = floatValue.toInt()
            val i = intValue
            return if (floatValue - i == 0f) {
                "$i"
            } else {
                "$floatValue"
            }
        }
        return "0"
    }

    /**
     * This is a 1-based day index, so the default of 1 selects tasks[0].
     */
    @SerializedName("today")
    var today = 1

    /**
     * Only tasks with status TASK_WAITE count. For STRATEGY_A with statuses [2,3,2] and money
     * [5,10,3] the result is 8. For other types only the task for today counts, and a null list or
     * an out-of-range index gives 0.
     */
    fun getDrawMoney(): Int {
        var drawMoney = 0
        when (qaType) {
            STRATEGY_A -> tasks?.forEach {
                if (it.taskStatus == TASK_WAITE) {
                    drawMoney += it.money
                }
            }
            else -> drawMoney = tasks?.getOrNull(today - 1)
                ?.let { if (it.taskStatus == TASK_WAITE) it.money else 0 }
                ?: 0
        }
        return drawMoney
    }

    /**
     * 是否可以主动提前提现
     */
    fun canManualSettle() = qaType == STRATEGY_A || qaType == STRATEGY_B

    fun allSettled(): Boolean {
        when (qaType) {
            // A null task list returns false, and an empty list returns true because any() on it
            // is false.
            STRATEGY_A -> if (tasks?.any { it.taskStatus != TASK_END } != false) {
                return false
            }
            else -> if (tasks?.getOrNull(today - 1)?.taskStatus != TASK_END) {
                return false
            }
        }
        return true
    }

    class ItemTaskInfo : BaseBean() {

        /**
         * 是否已经完成任务
         */
        fun isCompleteTask() = taskStatus == TASK_END || taskStatus == TASK_WAITE

        @SerializedName("task_status") // 1 未开始 2 待结算 3 已结算 4 失败
        var taskStatus = 0

        @SerializedName("sub_title")
        var subTitle: String? = null

        @SerializedName("money")
        var money = 0
    }

    companion object {
        const val TASK_START = 1
        const val TASK_WAITE = 2 // 待结算
        const val TASK_END = 3 // 完成
        const val TASK_FAIL = 4 // 失败

        const val STRATEGY_A = "female_subsidy_a"
        const val STRATEGY_B = "female_subsidy_b"
        const val STRATEGY_C = "female_subsidy_c"
        const val STRATEGY_D = "female_subsidy_d"
    }
}
