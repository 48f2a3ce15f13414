package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Holds one response. Each section is nullable, so a section missing from the data stays null
 * rather than empty, and callers must check for null before reading its fields.
 */
class GroupLeaderTopicTaskBean : BaseBean() {

    @o000OO_2("in_progress_tasks")
    var inProgressTaskList: InProgressTaskInfoList? = null

    @o000OO_2("has_red_point")
    var hasRedPoint: Boolean = false

    @o000OO_2("history_tasks")
    var historyTaskList: HistoryTaskInfoList? = null

    @o000OO_2("ab_test_info")
    var abTestInfo: ABTestInfo? = null

    @o000OO_2("income")
    var taskRewardInfo: TaskRewardInfo? = null

    /**
     * Paging fields default to 0, so a missing page, page_size or total cannot be told apart from
     * a real zero. Guard against a page_size of 0 before dividing total by it.
     */
    open class InProgressTaskInfoList {
        @o000OO_2("list")
        var inProgressTaskInfoList: MutableList<InProgressTaskInfo>? = null

        @o000OO_2("page")
        var page: Int = 0

        @o000OO_2("page_size")
        var pageSize: Int = 0

        @o000OO_2("total")
        var total: Int = 0
    }

    /**
     * Shares many keys with HistoryTaskInfo, but the two types have no common parent. A change to
     * a shared key has to be made in both. Only this type carries completion_status, the CP bell
     * appeal fields, the reward amounts, the duration task and the female list.
     */
    open class InProgressTaskInfo {
        //主题活动的ID
        @o000OO_2("task_id")
        var taskId: String? = null

        @o000OO_2("task_version")
        var taskVersion: String? = null

        //任务类型
        @o000OO_2("theme_task_type")
        var taskType: String? = null

        //任务卡片标签
        @o000OO_2("tag")
        var tag: String? = null

        @o000OO_2("title")
        var title: String? = null

        @o000OO_2("description")
        var description: String? = null

        //规则
        @o000OO_2("rule_description")
        var ruleDesc: String? = null

        //日期
        @o000OO_2("date")
        var date: String? = null

        @o000OO_2("status")
        var status: Int = 0

        //进度信息
        @o000OO_2("progress")
        var progressInfo: ItemProgressInfo? = null

        //有效期
        @o000OO_2("validity_period")
        var validityPeriodInfo: ValidityPeriodInfo? = null

        //奖励数目
        @o000OO_2("reward")
        var rewardInfo: ItemRewardInfo? = null

        @o000OO_2("completion_status")
        var completStatus: List<StatusInfo>? = null

        @o000OO_2("is_fresh")
        var isFresh: Boolean = false

        //是否结束
        @o000OO_2("is_finished")
        var isFinished: Boolean = false

        @o000OO_2("is_settled")
        var isSettled: Boolean = false

        @o000OO_2("is_reward")
        var isCanReward: Boolean = false

        @o000OO_2("reminders")
        var reminders: List<TaskTagInfo>? = null

        @o000OO_2("multi_progress")
        var multiProgressInfo: MultiProgressInfo? = null

        @o000OO_2("can_cp_bell_appeal")
        var canCPBellAppeal: Boolean = false

        @o000OO_2("cp_bell_appeal")
        var cpBellAppealInfo: LeaderCPBellAppealInfo? = null

        /**
         * These three are nullable Doubles, unlike the Int and Float fields here, so an absent
         * value stays null instead of reading as 0.
         */
        @o000OO_2("receive_reward")
        var receiveReward: Double? = null

        @o000OO_2("today_reward")
        var todayReward: Double? = null

        @o000OO_2("today_reward_limit")
        var todayRewardLimit: Double? = null

        //时长任务
        @o000OO_2("streaming_duration_task")
        var durationInfo: StreamDurationInfo? = null

        //异常任务
        @o000OO_2("sys_pro_task")
        var sysProTask: List<InProgressTaskInfo>? = null

        //家族长CP任务
        @o000OO_2("family_leader_cp_task")
        var fLeaderCPTaskInfo: FamilyLeaderCPTaskInfo? = null

        @o000OO_2("task_female_list")
        var taskFemaleList: ArrayList<TaskFemaleInfo>? = null

        /**
         * Unlike its neighbours this field carries no key annotation. It starts false and is only
         * changed by code.
         */
        var isShowRuleDesc: kotlin.Boolean = false
    }

    open class HistoryTaskInfoList {

        @o000OO_2("list")
        var historyTaskInfoList: List<HistoryTaskInfo>? = null

        @o000OO_2("page")
        var page: Int = 0

        @o000OO_2("page_size")
        var pageSize: Int = 0

        @o000OO_2("total")
        var total: Int = 0
    }

    open class HistoryTaskInfo {
        //主题活动的ID
        @o000OO_2("task_id")
        var taskId: String? = null

        @o000OO_2("task_version")
        var taskVersion: String? = null

        //任务类型
        @o000OO_2("theme_task_type")
        var taskType: String? = null

        //任务卡片标签
        @o000OO_2("tag")
        var tag: String? = null

        @o000OO_2("title")
        var title: String? = null

        @o000OO_2("description")
        var description: String? = null

        //规则
        @o000OO_2("rule_description")
        var ruleDesc: String? = null

        //日期
        @o000OO_2("date")
        var date: String? = null

        @o000OO_2("status")
        var status: Int = 0

        //进度信息
        @o000OO_2("progress")
        var progressInfo: ItemProgressInfo? = null

        //有效期
        @o000OO_2("validity_period")
        var validityPeriodInfo: ValidityPeriodInfo? = null

        //奖励数目
        @o000OO_2("reward")
        var rewardInfo: ItemRewardInfo? = null

        @o000OO_2("is_fresh")
        var isFresh: Boolean = false

        @o000OO_2("is_settled")
        var isSettled: Boolean = false

        @o000OO_2("is_reward")
        var isCanReward: Boolean = false

        @o000OO_2("reminders")
        var reminders: List<TaskTagInfo>? = null

        @o000OO_2("multi_progress")
        var multiProgressInfo: MultiProgressInfo? = null

        /**
         * Each entry is a HistoryTaskInfo, the same type as its parent.
         */
        @o000OO_2("sys_pro_task")
        var sysProTask: List<HistoryTaskInfo>? = null

        //家族长CP任务
        @o000OO_2("family_leader_cp_task")
        var fLeaderCPTaskInfo: FamilyLeaderCPTaskInfo? = null

        //是否结束
        @o000OO_2("is_finished")
        var isFinished:Boolean = false

        var isShowRuleDesc: kotlin.Boolean = false
    }

    open class StatusInfo {
        @o000OO_2("segment_id")
        var segmentId: String? = null

        @o000OO_2("status_id")
        var statusId: String? = null

        @o000OO_2("date")
        var date: String? = null

        @o000OO_2("desc")
        var desc: String? = null

        @o000OO_2("annotation_id")
        var annotationId: String? = null
    }

    open class ValidityPeriodInfo {
        @o000OO_2("start_time")
        var startTime: String? = null

        @o000OO_2("length")
        var length: String? = null

        @o000OO_2("unit")
        var unit: String? = null

        @o000OO_2("current")
        var current: String? = null

        @o000OO_2("end_time")
        var endTime: String? = null
    }

    /**
     * Both values default to 0. Any ratio built from them must guard upLimit 0. For example,
     * current 3 and upLimit 5 gives 60%.
     */
    open class ItemProgressInfo {
        @o000OO_2("current")
        var current: Int = 0

        @o000OO_2("up_limit")
        var upLimit: Int = 0
    }

    open class ItemRewardInfo {
        @o000OO_2("current")
        var current: Float = 0.0f

        @o000OO_2("unit")
        var unit: String? = null
    }

    open class StreamDurationInfo {
        //今日时长描述：
        @o000OO_2("today_description")
        var todayDesc: String? = null

        // 今日时长进度
        @o000OO_2("today_progress")
        var todayProgress: Float = 0.0f

        @o000OO_2("today_reminder")
        var todayReminder: String? = null
    }

    /**
     * This is the only nested type that extends BaseBean.
     */
    open class EvalRewardInfo:BaseBean(){
        @o000OO_2("reward_content")
        var rewardContent: String? = null

        @o000OO_2("reward_title")
        var rewardTitle: String? = null
    }


    open class FamilyLeaderCPTaskInfo {
        @o000OO_2("group_leader_id")
        var groupLeaderId: String? = null

        @o000OO_2("nick_name")
        var nickName: String? = null

        @o000OO_2("head_icon")
        var headIcon: String? = null

        @o000OO_2("tips")
        var tips: List<String>? = null
    }

    open class LeaderCPBellAppealInfo {

        @o000OO_2("cp_bell_task_id")
        var cpBellTaskId: String? = null

        @o000OO_2("amount")
        var amount: Int = 0

        @o000OO_2("appeal_content")
        var appealContent: String? = null

        @o000OO_2("appeal_num")
        var appealNum: Int = 0

        @o000OO_2("reason")
        var reason: String? = null

        @o000OO_2("status")
        var status: Int = 0

        @o000OO_2("has_read")
        var hasRead: Boolean = false

        @o000OO_2("reject_reason")
        var rejectReason: String? = null

    }

    /**
     * All amounts here are strings, so they must be parsed before any arithmetic, and a parse can
     * fail.
     */
    open class TaskRewardInfo{
        @o000OO_2("income_this_month")
        var incomeThisMonth: String? = null

        @o000OO_2("income_this_month_description")
        var incomeThisMonthDesc: String? = null

        @o000OO_2("deduction_yesterday")
        var deductionYesterday: String? = null

        @o000OO_2("deduction_yesterday_description")
        var deductionYesterdayDesc: String? = null

        @o000OO_2("reward_yesterday")
        var rewardYesterday: String? = null

        @o000OO_2("reward_yesterday_description")
        var rewardYesterdayDesc: String? = null

        @o000OO_2("unit")
        var unit: String? = null

    }

    /**
     * Every field is nullable, so an absent boolean is null rather than false. interactDuration
     * against interactDurationLimit gives the share done; check the limit for null or 0 first.
     */
    open class TaskFemaleInfo {
        @o000OO_2("task_is_finish")
        var taskIsFinish: kotlin.Boolean? = null //  任务是否完成

        @o000OO_2("interact_duration")
        var interactDuration: kotlin.Long? = null // 已互动时长

        @o000OO_2("interact_duration_limit")
        var interactDurationLimit: kotlin.Long? = null // 目标互动时长

        @o000OO_2("user_id")
        var userId: kotlin.String? = null // 主播id

        @o000OO_2("avatar")
        var avatar: kotlin.String? = null // 主播头像

        @o000OO_2("is_online")
        var isOnline: kotlin.Boolean? = null//主播是否在线

        @o000OO_2("reward")
        var reward: kotlin.Double? = null//当前任务完成的收益

        @o000OO_2("nick_name")
        var nickName: kotlin.String? = null//主播名称
    }

    open class MultiProgressInfo {
        // CP数进度
        @o000OO_2("cp_count_progress")
        var cpCountProgressInfo: CpCountProgressInfo? = null

        // 上麦进度
        @o000OO_2("on_mic_progress")
        var onMicProgressInfo: OnMicProgressInfo? = null
    }

    open class CpCountProgressInfo {
        @o000OO_2("content")
        var content: String? = null

        @o000OO_2("name")
        var name: String? = null

        @o000OO_2("status")
        var status: Int = 0
    }

    open class OnMicProgressInfo {
        @o000OO_2("content")
        var content: String? = null

        @o000OO_2("name")
        var name: String? = null

        @o000OO_2("status")
        var status: Int = 0
    }
    //任务提醒
    open class TaskTagInfo {
        /**
         * 提示类型 WARN,INFO
         */
        @o000OO_2("tip_type")
        var tipType: String? = null

        @o000OO_2("content")
        var content: String? = null

        @o000OO_2("name")
        var name: String? = null

        @o000OO_2("sub_name")
        var subName: String? = null
    }

    open class TaskCoinDescInfo {
        @o000OO_2("title")
        var title: String? = null

        @o000OO_2("content")
        var content: String? = null
    }

    open class ABTestInfo {
        @o000OO_2("is_jinquan_coin_test")
        var isCoinTest: kotlin.Boolean = false

        @o000OO_2("jinquan_coin_unit")
        var coinName: String? = null

        @o000OO_2("jinquan_coin_illustrate")
        var coinDescInfo: TaskCoinDescInfo? = null

    }


    companion object {
        /**
         * These are compared with taskType. TASK_TYPE_DUR and TASK_TYPE_FL_CP spell the same
         * strings as the durationInfo and fLeaderCPTaskInfo keys, so editing one string leaves the
         * other unchanged.
         */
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
         * These are compared with the Int status fields. A missing status stays 0, so it matches
         * none of these constants.
         */
        const val TASK_STATUS_1 = 1
        const val TASK_STATUS_2 = 2
        const val TASK_STATUS_DONE = 3
        const val TASK_STATUS_UNDONE = 4
        /**
         * Compared with taskVersion as strings, not numbers, so "0.2" and "0.20" do not match.
         */
        const val TASK_FL_VERSION_V1 = "0.1"
        const val TASK_FL_VERSION_V2 = "0.2"
        const val TASK_FL_VERSION_V3 = "0.3"

    }

}
