package com.lannevel.porostwo.business.romantic.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2
import java.io.Serializable

class RomanticBean : BaseBean () {

    @o000OO_2("progress_info")
    var progressInfo: RomanticRewardBean? = null

    var empty: String? = null
    @o000OO_2("progress_detail")
    var progressDetail: RomanticTaskBean? = null

    /**
     * Every nested bean is Serializable, so the whole object graph can be serialized together.
     */
    class RomanticRewardBean : Serializable {
        @o000OO_2("complete_level")
        var current: Int? = 0 // 当前等级
        @o000OO_2("reward_title")
        var rewardTitle: String? = null // 奖励等级标题
        var total: Int? = 0 // progress总数
        var list: ArrayList<RomanticRewardItemBean>? = null
    }

    class RomanticRewardItemBean : Serializable {
        var level: Int? = 0
        var reward: String? = null
        var tag: String? = null
        @o000OO_2("level_name")
        var levelName: String? = null
        @o000OO_2("tag_tip")
        var tagTip: String? = null
        /**
         * Non-null, unlike the other numeric fields, and 0 when absent.
         */
        var complete: Int = 0 // 完成状态
        @o000OO_2("tag_icon")
        var tagIcon: String? = null
    }

    class RomanticTaskBean : Serializable {
        var list: ArrayList<RomanticTaskItemBean>? = null
    }

    class RomanticTaskItemBean : Serializable {
        @o000OO_2("task_name")
        var taskName: String? = null
        @o000OO_2("task_desc")
        var taskDesc: String? = null
        @o000OO_2("reward")
        var reward: String? = null
        var level: Int? = 0
        /**
         * Local UI state with no key mapping, so it always starts collapsed.
         */
        var isExpand: Boolean = false // 是否展开描述列表
        var complete: Int? = 0 // 状态
        @o000OO_2("task_type")
        var taskType: Int? = 0 // 任务类型
        @o000OO_2("task_lit_desc")
        var taskLitDesc: ArrayList<RomanticLitBean>? = null
        @o000OO_2("level_icon")
        var levelIcon: String? = null
        @o000OO_2("level_name")
        var levelName: String? = null
        @o000OO_2("dress_icon")
        var dressIcon: String? = null
        @o000OO_2("dress_desc")
        var dressDesc: String? = null
        @o000OO_2("button_type")
        var buttonType: Int? = 0 // 展示按钮类型
        @o000OO_2("button_tip_text")
        var buttonTipText: String? = null
    }

    /**
     * Progress counts are strings here, not Ints like RomanticRewardBean.current and total.
     */
    class RomanticLitBean : Serializable {
        var name: String? = null
        var current: String? = null
        var total: String? = null
        var content: String? = null
    }
}
