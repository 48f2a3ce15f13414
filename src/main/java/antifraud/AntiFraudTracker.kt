/*
 * Reports analytics events for the anti-fraud quiz task and the family scam popup, and keeps no
 * state of its own. Each public method builds its event-specific parameters and hands them to
 * trackExposure or trackClick. Most of them also turn the raw task type into "2" or "1" through
 * resolveTaskType. Both helpers start from a base map holding user_id and, when the signed-in user
 * has only_cp_info, cp_id. They then overlay the caller's parameters, report the event and log it.
 * Exposure events go through reportEventWithParams and click events through reportEventWithUser.
 */
package antifraud

import analytics.EventReporter as Analytics
import app.utils.LogUtils2
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.mine.view.CPZoneDailyTaskView
import java.util.HashMap

/**
 * CP空间相关埋点上报
 */
object AntiFraudTracker {
    /**
     * The base map is built first and the caller's params are merged after it, so a caller key
     * named user_id or cp_id would replace the account value.
     */
    private fun trackExposure(event: String?, params: HashMap<String?, String?>) {
        val map = HashMap<String?, String?>()
        map["user_id"] = AccountUtil.getUserIdOrEmpty()
        val userInfo: PorosUserInfo? = AccountUtil.getUserInfo()
        // cp_id is only added when user info exists and only_cp_info is non-null; otherwise the
        // key is absent rather than empty.
        if (null != userInfo) {
            userInfo.only_cp_info?.let {
                map["cp_id"] = it.cp_user_id
            }
        }
        map.putAll(params)
        // Exposure events use reportEventWithParams, while trackClick sends through
        // reportEventWithUser; the maps they build are the same.
        Analytics.reportEventWithParams(event, map)
        LogUtils2.logWithTag("AntiQuestion", "trackExposurePoint event: $event ,params: $map")
    }

    /**
     * Only the UGC_TASK2 type maps to 2; every other value, including an empty or unknown string,
     * maps to 1, so "abc" is reported as "1".
     */
    private fun resolveTaskType(taskType: String?): Int {
        return if (taskType == CPZoneDailyTaskView.TaskType.UGC_TASK2.type) 2 else 1
    }

    /**
     * Same base map and merge order as trackExposure; only the reporting call and the log text
     * differ.
     */
    private fun trackClick(event: String?, params: HashMap<String?, String?>) {
        val map = HashMap<String?, String?>()
        map["user_id"] = AccountUtil.getUserIdOrEmpty()
        val userInfo: PorosUserInfo? = AccountUtil.getUserInfo()
        if (null != userInfo) {
            userInfo.only_cp_info?.let {
                map["cp_id"] = it.cp_user_id
            }
        }
        map.putAll(params)
        Analytics.reportEventWithUser(event, map)
        LogUtils2.logWithTag("AntiQuestion", "trackClickPoint event: $event ,params: $map")
    }

    /**
     * 埋点数据结束
     */
    fun trackCpSpaceScamEnd(taskType: String, loveValue: String?) {
        // A null loveValue is kept as a null map value, since HashMap accepts null values.
        trackClick(
            "b_cp_space_scam_end_click", hashMapOf(
                "task_type" to resolveTaskType(taskType).toString(),
                "love_value" to loveValue
            )
        )
    }

    /**
     * 自定义埋点点击事件
     */
    fun trackFamilyScamPopClick(familyId: String, taskType: String) {
        val taskTypeInt = resolveTaskType(taskType)
        trackClick(
            "b_family_scam_pop_click", hashMapOf(
                "family_id" to familyId,
                "task_type" to taskTypeInt.toString()
            )
        )
    }

    /**
     * 自定义埋点事件
     */
    fun trackFamilyScamPopExposure(familyId: String, taskType: String) {
        val taskTypeInt = resolveTaskType(taskType)
        trackExposure(
            "b_family_scam_pop_exposure", hashMapOf(
                "family_id" to familyId,
                "task_type" to taskTypeInt.toString()
            )
        )
    }

    /**
     * 防诈骗日常任务 - 答题结果
     *
     * @param questionId   问题id
     * @param selectAnswer 用户选择的答案
     * @param rightAnswer  正确答案选项
     */
    fun trackQuestionResult(
        taskType: String,
        questionId: String,
        selectAnswer: String,
        rightAnswer: String
    ) {
        // The answer result is sent as an exposure event, not a click, and pairs the user's choice
        // with the correct option.
        trackExposure(
            "b_cp_space_scam_question_result", hashMapOf(
                "task_type" to resolveTaskType(taskType).toString(),
                "question_id" to questionId,
                "user_select" to selectAnswer,
                "right_select" to rightAnswer
            )
        )
    }

    // 中途退出
    fun trackCpSpaceScamQuitClick(taskType: String, questionId: String?) {
        // questionId may be null, for example when the user quits before a question is shown, and
        // is then stored as a null value.
        trackClick(
            "b_cp_space_scam_quit_click", hashMapOf(
                "task_type" to resolveTaskType(taskType).toString(),
                "question_id" to questionId
            )
        )
    }

    // 防诈骗日常任务 - 开启一次答题的点击
    fun trackScamStartClick(taskType: String) {
        trackClick(
            "b_cp_space_scam_start_click", hashMapOf(
                "task_type" to resolveTaskType(taskType).toString()
            )
        )
    }

    // 防诈骗日常任务
    fun trackScamTaskClick(taskType: String) {
        trackClick(
            "b_cp_space_scam_task_click", hashMapOf(
                "task_type" to resolveTaskType(taskType).toString()
            )
        )
    }

    // 防诈骗日常任务 - 曝光
    fun trackScamTaskExposure(taskType: String) {
        trackExposure(
            "b_cp_space_scam_task_exposure", hashMapOf(
                "task_type" to resolveTaskType(taskType).toString()
            )
        )
    }
}
