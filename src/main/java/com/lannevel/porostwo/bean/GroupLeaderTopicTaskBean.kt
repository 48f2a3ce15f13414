/*
 * Maps a task-list JSON response onto nested mutable classes that Gson fills by their
 * @SerializedName keys. The root holds a page of in-progress tasks, a page of history tasks, a
 * red-point flag, A/B test settings and income figures. Each task item nests objects for progress,
 * validity period, reward, reminders and multi-part progress. Its type string, status int and
 * version string can be compared with the companion constants. Keys missing from the JSON leave
 * the initial values: null for objects and strings, 0 or false for primitives. So every nested
 * object must be null-checked before use.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class GroupLeaderTopicTaskBean : BaseBean() {

    @SerializedName("in_progress_tasks")
    var inProgressTaskList: InProgressTaskInfoList? = null

    @SerializedName("has_red_point")
    var hasRedPoint: Boolean = false

    @SerializedName("history_tasks")
    var historyTaskList: HistoryTaskInfoList? = null

    @SerializedName("ab_test_info")
    var abTestInfo: ABTestInfo? = null

    @SerializedName("income")
    var taskRewardInfo: TaskRewardInfo? = null

    /**
     * One page of in-progress tasks with the paging numbers the server sent. The list is a
     * MutableList, so callers can insert or remove cards in place, while HistoryTaskInfoList
     * exposes a read-only List.
     */
    open class InProgressTaskInfoList {
        @SerializedName("list")
        var inProgressTaskInfoList: MutableList<InProgressTaskInfo>? = null

        @SerializedName("page")
        var page: Int = 0

        @SerializedName("page_size")
        var pageSize: Int = 0

        @SerializedName("total")
        var total: Int = 0
    }

    /**
     * One in-progress task card. The fields to read depend on taskType: durationInfo,
     * fLeaderCPTaskInfo, cpBellAppealInfo and taskFemaleList each belong to a kind of task named
     * in the companion's TASK_TYPE_* values, and they stay null when the response omits them.
     */
    open class InProgressTaskInfo {
        //主题活动的ID
        @SerializedName("task_id")
        var taskId: String? = null

        /**
         * Compared as a string with TASK_FL_VERSION_V1 to V3, so "0.1" and "0.10" do not match
         * even though they are equal as numbers.
         */
        @SerializedName("task_version")
        var taskVersion: String? = null

        //任务类型
        @SerializedName("theme_task_type")
        var taskType: String? = null

        //任务卡片标签
        @SerializedName("tag")
        var tag: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        //规则
        @SerializedName("rule_description")
        var ruleDesc: String? = null

        //日期
        @SerializedName("date")
        var date: String? = null

        /**
         * Defaults to 0, which none of TASK_STATUS_1 to TASK_STATUS_UNDONE (1 to 4) equals, so an
         * item without a status key matches no status branch.
         */
        @SerializedName("status")
        var status: Int = 0

        //进度信息
        @SerializedName("progress")
        var progressInfo: ItemProgressInfo? = null

        //有效期
        @SerializedName("validity_period")
        var validityPeriodInfo: ValidityPeriodInfo? = null

        //奖励数目
        @SerializedName("reward")
        var rewardInfo: ItemRewardInfo? = null

        /**
         * One entry per segment, each a StatusInfo with string ids and a date. An empty list and a
         * missing key (null) must both be handled.
         */
        @SerializedName("completion_status")
        var completStatus: List<StatusInfo>? = null

        @SerializedName("is_fresh")
        var isFresh: Boolean = false

        //是否结束
        @SerializedName("is_finished")
        var isFinished: Boolean = false

        @SerializedName("is_settled")
        var isSettled: Boolean = false

        @SerializedName("is_reward")
        var isCanReward: Boolean = false

        @SerializedName("reminders")
        var reminders: List<TaskTagInfo>? = null

        @SerializedName("multi_progress")
        var multiProgressInfo: MultiProgressInfo? = null

        @SerializedName("can_cp_bell_appeal")
        var canCPBellAppeal: Boolean = false

        @SerializedName("cp_bell_appeal")
        var cpBellAppealInfo: LeaderCPBellAppealInfo? = null

        /**
         * Nullable Double, so a missing amount (null) stays distinct from a real 0.0.
         * ItemRewardInfo.current, by contrast, defaults to 0f.
         */
        @SerializedName("receive_reward")
        var receiveReward: Double? = null

        @SerializedName("today_reward")
        var todayReward: Double? = null

        @SerializedName("today_reward_limit")
        var todayRewardLimit: Double? = null

        //时长任务
        @SerializedName("streaming_duration_task")
        var durationInfo: StreamDurationInfo? = null

        //异常任务
        @SerializedName("sys_pro_task")
        var sysProTask: List<InProgressTaskInfo>? = null

        //家族长CP任务
        @SerializedName("family_leader_cp_task")
        var fLeaderCPTaskInfo: FamilyLeaderCPTaskInfo? = null

        /**
         * Declared as ArrayList rather than List, so Gson builds an ArrayList and callers can
         * mutate it directly.
         */
        @SerializedName("task_female_list")
        var taskFemaleList: ArrayList<TaskFemaleInfo>? = null

        var isShowRuleDesc: kotlin.Boolean = false
    }

    /**
     * Paged history tasks, with the same paging fields as InProgressTaskInfoList but a read-only
     * list.
     */
    open class HistoryTaskInfoList {

        @SerializedName("list")
        var historyTaskInfoList: List<HistoryTaskInfo>? = null

        @SerializedName("page")
        var page: Int = 0

        @SerializedName("page_size")
        var pageSize: Int = 0

        @SerializedName("total")
        var total: Int = 0
    }

    /**
     * Shares many keys with InProgressTaskInfo but is a separate class with no common parent here.
     * It lacks the completion, CP bell appeal, daily reward, duration and female-list fields, so
     * one cannot be passed where the other is expected.
     */
    open class HistoryTaskInfo {
        //主题活动的ID
        @SerializedName("task_id")
        var taskId: String? = null

        @SerializedName("task_version")
        var taskVersion: String? = null

        //任务类型
        @SerializedName("theme_task_type")
        var taskType: String? = null

        //任务卡片标签
        @SerializedName("tag")
        var tag: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        //规则
        @SerializedName("rule_description")
        var ruleDesc: String? = null

        //日期
        @SerializedName("date")
        var date: String? = null

        @SerializedName("status")
        var status: Int = 0

        //进度信息
        @SerializedName("progress")
        var progressInfo: ItemProgressInfo? = null

        //有效期
        @SerializedName("validity_period")
        var validityPeriodInfo: ValidityPeriodInfo? = null

        //奖励数目
        @SerializedName("reward")
        var rewardInfo: ItemRewardInfo? = null

        @SerializedName("is_fresh")
        var isFresh: Boolean = false

        @SerializedName("is_settled")
        var isSettled: Boolean = false

        @SerializedName("is_reward")
        var isCanReward: Boolean = false

        @SerializedName("reminders")
        var reminders: List<TaskTagInfo>? = null

        @SerializedName("multi_progress")
        var multiProgressInfo: MultiProgressInfo? = null

        /**
         * Nests HistoryTaskInfo rather than InProgressTaskInfo, so recursion over history stays
         * within this type.
         */
        @SerializedName("sys_pro_task")
        var sysProTask: List<HistoryTaskInfo>? = null

        //家族长CP任务
        @SerializedName("family_leader_cp_task")
        var fLeaderCPTaskInfo: FamilyLeaderCPTaskInfo? = null

        //是否结束
        @SerializedName("is_finished")
        var isFinished:Boolean = false

        var isShowRuleDesc: kotlin.Boolean = false
    }

    /**
     * Every field is a String, including the ids and the date, so any ordering by date or id
     * compares text, not numbers.
     */
    open class StatusInfo {
        @SerializedName("segment_id")
        var segmentId: String? = null

        @SerializedName("status_id")
        var statusId: String? = null

        @SerializedName("date")
        var date: String? = null

        @SerializedName("desc")
        var desc: String? = null

        @SerializedName("annotation_id")
        var annotationId: String? = null
    }

    /**
     * Even length and the times are Strings. Turning one into a number with toInt() throws on
     * null-safe misuse or on non-numeric text, so a parse fallback is needed.
     */
    open class ValidityPeriodInfo {
        @SerializedName("start_time")
        var startTime: String? = null

        @SerializedName("length")
        var length: String? = null

        @SerializedName("unit")
        var unit: String? = null

        @SerializedName("current")
        var current: String? = null

        @SerializedName("end_time")
        var endTime: String? = null
    }

    /**
     * Integer pair for a progress bar. Dividing current by upLimit in Int arithmetic truncates (3
     * / 10 gives 0), and upLimit keeps 0 when the key is missing, which would throw on integer
     * division. Convert to a floating type and guard against zero first.
     */
    open class ItemProgressInfo {
        @SerializedName("current")
        var current: Int = 0

        @SerializedName("up_limit")
        var upLimit: Int = 0
    }

    /**
     * The amount is a Float defaulting to 0f, and unit is a separate string to show beside it.
     */
    open class ItemRewardInfo {
        @SerializedName("current")
        var current: Float = 0.0f

        @SerializedName("unit")
        var unit: String? = null
    }

    /**
     * todayProgress is a Float that stays 0f when absent. The two description strings are plain
     * text from the response.
     */
    open class StreamDurationInfo {
        //今日时长描述：
        @SerializedName("today_description")
        var todayDesc: String? = null

        // 今日时长进度
        @SerializedName("today_progress")
        var todayProgress: Float = 0.0f

        @SerializedName("today_reminder")
        var todayReminder: String? = null
    }

    /**
     * The only nested class that extends BaseBean, so it inherits whatever BaseBean declares,
     * unlike its sibling classes.
     */
    open class EvalRewardInfo:BaseBean(){
        @SerializedName("reward_content")
        var rewardContent: String? = null

        @SerializedName("reward_title")
        var rewardTitle: String? = null
    }


    /**
     * The tips list may be null or empty, and each element is a display string.
     */
    open class FamilyLeaderCPTaskInfo {
        @SerializedName("group_leader_id")
        var groupLeaderId: String? = null

        @SerializedName("nick_name")
        var nickName: String? = null

        @SerializedName("head_icon")
        var headIcon: String? = null

        @SerializedName("tips")
        var tips: List<String>? = null
    }

    /**
     * status and appealNum are Ints defaulting to 0, and hasRead defaults to false, so a missing
     * key looks the same as an explicit zero or false.
     */
    open class LeaderCPBellAppealInfo {

        @SerializedName("cp_bell_task_id")
        var cpBellTaskId: String? = null

        @SerializedName("amount")
        var amount: Int = 0

        @SerializedName("appeal_content")
        var appealContent: String? = null

        @SerializedName("appeal_num")
        var appealNum: Int = 0

        @SerializedName("reason")
        var reason: String? = null

        @SerializedName("status")
        var status: Int = 0

        @SerializedName("has_read")
        var hasRead: Boolean = false

        @SerializedName("reject_reason")
        var rejectReason: String? = null

    }

    /**
     * All amounts arrive as Strings with a shared unit string. Doing arithmetic on them requires
     * parsing, which fails on null or non-numeric text.
     */
    open class TaskRewardInfo{
        @SerializedName("income_this_month")
        var incomeThisMonth: String? = null

        @SerializedName("income_this_month_description")
        var incomeThisMonthDesc: String? = null

        @SerializedName("deduction_yesterday")
        var deductionYesterday: String? = null

        @SerializedName("deduction_yesterday_description")
        var deductionYesterdayDesc: String? = null

        @SerializedName("reward_yesterday")
        var rewardYesterday: String? = null

        @SerializedName("reward_yesterday_description")
        var rewardYesterdayDesc: String? = null

        @SerializedName("unit")
        var unit: String? = null

    }

    /**
     * Every field is a nullable boxed type, so comparing interactDuration with
     * interactDurationLimit needs both null-checked. For example, 1800 against a limit of 3600
     * gives half of the target.
     */
    open class TaskFemaleInfo {
        @SerializedName("task_is_finish")
        var taskIsFinish: kotlin.Boolean? = null //  任务是否完成

        @SerializedName("interact_duration")
        var interactDuration: kotlin.Long? = null // 已互动时长

        @SerializedName("interact_duration_limit")
        var interactDurationLimit: kotlin.Long? = null // 目标互动时长

        @SerializedName("user_id")
        var userId: kotlin.String? = null // 主播id

        @SerializedName("avatar")
        var avatar: kotlin.String? = null // 主播头像

        @SerializedName("is_online")
        var isOnline: kotlin.Boolean? = null//主播是否在线

        @SerializedName("reward")
        var reward: kotlin.Double? = null//当前任务完成的收益

        @SerializedName("nick_name")
        var nickName: kotlin.String? = null//主播名称
    }

    /**
     * Two independent progress parts. Either one may be null when the task has only the other.
     */
    open class MultiProgressInfo {
        // CP数进度
        @SerializedName("cp_count_progress")
        var cpCountProgressInfo: CpCountProgressInfo? = null

        // 上麦进度
        @SerializedName("on_mic_progress")
        var onMicProgressInfo: OnMicProgressInfo? = null
    }

    /**
     * Same shape as OnMicProgressInfo but a distinct type, so neither can stand in for the other
     * without copying fields.
     */
    open class CpCountProgressInfo {
        @SerializedName("content")
        var content: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("status")
        var status: Int = 0
    }

    open class OnMicProgressInfo {
        @SerializedName("content")
        var content: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("status")
        var status: Int = 0
    }
    //任务提醒
    open class TaskTagInfo {
        /**
         * 提示类型 WARN,INFO
         */
        @SerializedName("tip_type")
        var tipType: String? = null

        @SerializedName("content")
        var content: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("sub_name")
        var subName: String? = null
    }

    open class TaskCoinDescInfo {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("content")
        var content: String? = null
    }

    /**
     * isCoinTest stays false when the key is absent. coinName and coinDescInfo may be null even
     * when it is true, since nothing here ties them together.
     */
    open class ABTestInfo {
        @SerializedName("is_jinquan_coin_test")
        var isCoinTest: kotlin.Boolean = false

        @SerializedName("jinquan_coin_unit")
        var coinName: String? = null

        @SerializedName("jinquan_coin_illustrate")
        var coinDescInfo: TaskCoinDescInfo? = null

    }


    /**
     * String and int values for the task fields above: TASK_TYPE_* for taskType, TASK_TAG_TYPE_*
     * for tipType, TASK_STATUS_* for status and TASK_FL_VERSION_* for taskVersion.
     */
    companion object {
        const val TASK_TYPE_CP = "cp_count_task"
        const val TASK_TYPE_FL_CP_BELL = "family_leader_cp_bell"
        const val TASK_TYPE_GL_CP_BELL = "family_group_leader_cp_bell"
        const val TASK_TYPE_GL_EVALUATE = "family_group_leader_mx_comment"
        const val TASK_TYPE_DUR = "streaming_duration_task"
        const val TASK_TYPE_SYS = "system_problem_task"
        const val TASK_TYPE_FL_CP = "family_leader_cp_task"
        const val TASK_TYPE_FAMILY_GROUP_LEADER_NEW_FEMALE_HELP =
            "family_group_leader_new_female_help"
        const val TASK_TAG_TYPE_WARN = "WARN"
        const val TASK_TAG_TYPE_INFO = "INFO"
        /**
         * Status codes 1 to 4. The field default of 0 lies outside this range.
         */
        const val TASK_STATUS_1 = 1
        const val TASK_STATUS_2 = 2
        const val TASK_STATUS_DONE = 3
        const val TASK_STATUS_UNDONE = 4
        /**
         * Kept as strings, so ordering them with compareTo works by characters. That holds for
         * these three values but not for a future "0.10".
         */
        const val TASK_FL_VERSION_V1 = "0.1"
        const val TASK_FL_VERSION_V2 = "0.2"
        const val TASK_FL_VERSION_V3 = "0.3"

    }

}
