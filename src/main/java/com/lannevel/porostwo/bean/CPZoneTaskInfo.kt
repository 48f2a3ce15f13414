/*
 * Holds a couple's task-condition data as Gson-mapped classes: a love score, rank levels, title
 * status, chat bubbles, and two task lists that share the CPZoneTask shape.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

//和你的cp任务条件
class CPZoneTaskInfo : BaseBean() {

    var love_score: Int? = null
    /**
     * Each rank level has its own accomplish flag, and its required love score is kept as text.
     */
    var ranks: List<CPRankLevel>? = null
    var titles: CPZoneInfoBean.CPTitleStatus? = null
    var bubbles: List<CPChatBubble>? = null
    var tasks: List<CPZoneTask>? = null

    /**
     * Shares the CPZoneTask shape with tasks but is read from the separate cp_unique_task key;
     * properties without an annotation are matched by their own names.
     */
    @SerializedName("cp_unique_task")
    var cpUniqueTask: List<CPZoneTask>? = null


    //和你的cp美好旅途专属等级
    class CPRankLevel {
        var level = 0
        var icon: String? = null
        @SerializedName("love_score")
        var loveScore: String? = null
        var accomplish = false
        var title: String? = null
    }

    class CPChatBubble {
        var level = 0
        var icon: String? = null
        var name: String? = null
        var title: String? = null
        @SerializedName("love_score")
        var loveScore: String? = null
        var accomplish = false
        @SerializedName("in_use")
        var inUse = false
        /**
         * vip and vipUser come from different keys, vip and is_vip; vip stays false when its key
         * is absent, while vipUser stays null.
         */
        var vip: Boolean? = false
        @SerializedName("is_vip")
        var vipUser: Boolean? = null
    }

    /**
     * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor
     * that Gson can call, which keeps these defaults for keys missing from the JSON;
     * progress/total and currentProgress/totalProgress are read from different keys and are not
     * linked.
     */
    data class CPZoneTask(
        var type: String = "",

        var title: String? = null,
        var progress: Int = 0,
        var total: Int = 0,
        var price: String? = null,

        @SerializedName("tiger_list")
        var tigerItems: List<Tiger>? = null,

        @SerializedName("task_id")
        var taskId: String? = null,
        var cpTitle: String? = null,
        var cpSubTitle: String? = null,
        var rewardValue: String? = null,

        @SerializedName("show_invite_paste_face")
        var showInvite: Boolean? = null,

        @SerializedName("title_url")
        var icon: String? = null,
        @SerializedName("title_name")
        val taskTitle: String? = null,
        @SerializedName("sub_text")
        val aboutTitle: String? = null,
        @SerializedName("sub_desc")
        val aboutDesc: String? = null,

        @SerializedName("elves_id")
        var elvesId: String? = null,
        @SerializedName("cp_user_id")
        var cpUserId: String? = null,
        @SerializedName("task_status")
        val taskStatus: Int? = null,

        @SerializedName("current_progress")
        val currentProgress: Int? = null,
        @SerializedName("total_progress")
        val totalProgress: Int? = null,
        @SerializedName("game_name")
        val gameName: String? = null, //游戏名称
        @SerializedName("msg_list")
        val msgList: List<String>? = null
    )

    /**
     * Item of a task's tiger_list; like CPZoneTask, its all-default parameters give it a
     * no-argument constructor.
     */
    data class Tiger(
            var level: Int = 0,
            var base: String? = "",
            var count: Int = 0,
            var score: String? = "",
            var couple_score: String? = ""
    )
}
