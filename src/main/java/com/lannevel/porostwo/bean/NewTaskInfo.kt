/*
 * Maps a task payload onto NewTaskInfo through Gson's SerializedName, imported under the alias
 * SerializedKey. NewTaskInfo holds point totals as strings and two task lists. Each points-task
 * entry is a PointTaskInfo, whose progress bar is a list of PointTaskProgressNode.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as SerializedKey

class NewTaskInfo : BaseBean() {
    @SerializedKey("daily_tasks")
    var dailyTaskList: List<VideoTaskInfo.DataBean.DailyTasksBean>? = ArrayList()

    @SerializedKey("points_tasks")
    var pointsTaskList: List<PointTaskInfo>? = ArrayList()

    @SerializedKey("point_rule_pic_url")
    var pointRuleUrl: String? = ""

    @SerializedKey("role_name")
    var roleName: String? = ""

    @SerializedKey("point_total")
    var myPoint: String? = ""

    @SerializedKey("points_pool_total")
    var allPoint: String? = ""

    @SerializedKey("sharing_ratio")
    var sharingRatio: String? = ""

    class PointTaskInfo {

        @SerializedKey("title")
        var taskName: String? = null



        @SerializedKey("is_lock")
        var isLock: Boolean? = false

        @SerializedKey("lock_msg")
        var lockMsg: String? = ""

        @SerializedKey("points")
        var points: String? = ""

        @SerializedKey("total_progress")
        var totalProgress: Int? = 0

        @SerializedKey("current_progress")
        var progress: Int? = 0

        @SerializedKey("progress_bars")
        var progressNode: List<PointTaskProgressNode>? = ArrayList()

        @SerializedKey("sub_title_left")
        var subTitleLeft: String? = null

        @SerializedKey("sub_title_right")
        var subTitleRight: String? = null


        @SerializedKey("is_show_progress_top")
        var isShowProgressTop: Boolean? = false

        @SerializedKey("sharing_desc")
        var sharingDesc: String? = null

        @SerializedKey("tips")
        var taskDesc: String? = null

        @SerializedKey("describe")
        var describe: String? = null
    }

    class PointTaskProgressNode {
        /**
         * Each float value has its own string field from the payload, so the shown text is not
         * formatted from the float here.
         */
        @SerializedKey("value_bottom")
        var valueBottom: Float = 0f

        @SerializedKey("value_top_str")
        var valueTopShow: String = ""

        @SerializedKey("value_top")
        var valueTop: Float = 0f

        @SerializedKey("value_bottom_str")
        var valueBottomShow: String = ""

        @SerializedKey("unit")
        var unit: String = ""

        @SerializedKey("icon")
        var icon: String = ""
    }
}
