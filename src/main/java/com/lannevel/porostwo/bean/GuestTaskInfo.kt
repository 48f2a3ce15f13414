/*
 * Holds the task groups of a guest user's task payload, filled by Gson. The snake_case properties
 * match their JSON keys by name, while the camelCase star and friend task fields are mapped
 * through SerializedName. Daily and weekly star groups share DailyTasksBean, but both monthly
 * groups use MonthlyTasksBean. hasStarTask reads the four star fields to tell whether any star
 * group is present.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class GuestTaskInfo(
    var withdraw_info: WithdrawInfo? = null,
    var point_info: PointInfo,
    var daily_tasks: VideoTaskInfo.DataBean.DailyTasksBean? = null,
    var new_user_tasks: VideoTaskInfo.DataBean.DailyTasksBean? = null,
    @field:SerializedName("star_daily_tasks") var starDailyTasks: VideoTaskInfo.DataBean.DailyTasksBean? = null,
    @field:SerializedName("star_weekly_tasks") var starWeekTasks: VideoTaskInfo.DataBean.DailyTasksBean? = null,
    @field:SerializedName("star_monthly_tasks") var starMonthTasks: VideoTaskInfo.DataBean.MonthlyTasksBean? = null,
    @field:SerializedName("star_get_monthly_advanced_tasks") var getMonthAdvancedTasks: VideoTaskInfo.DataBean.MonthlyTasksBean? = null,
    @field:SerializedName("new_leader_add_friend_task") var newLeaderAddFriendTask: VideoTaskInfo.DataBean.NewLeaderAddFriend? = null,
    var only_cp_task: VideoTaskInfo.DataBean.OnlyCPTasksBean? = null
) : BaseBean() {
    /**
     * Returns true as soon as one star group is non-null; for example, only starWeekTasks present
     * gives true. newLeaderAddFriendTask and only_cp_task are not checked.
     */
    fun hasStarTask(): Boolean {
        return starDailyTasks != null || starWeekTasks != null || starMonthTasks != null || getMonthAdvancedTasks != null
    }
}
