/*
 * Gson model with two sections: `progress_info` carries reward levels and totals, and
 * `progress_detail` carries the task list. Each task can hold its own lit-description entries. The
 * nested classes are Serializable, so they can be stored in bundles and intents.
 */
package com.lannevel.porostwo.business.romantic.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RomanticBean : BaseBean () {

    /**
     * Annotated fields map snake_case JSON keys. Unannotated fields use their own property names
     * as keys.
     */
    @SerializedName("progress_info")
    var progressInfo: RomanticRewardBean? = null

    var empty: String? = null
    @SerializedName("progress_detail")
    var progressDetail: RomanticTaskBean? = null

    class RomanticRewardBean : Serializable {
        @SerializedName("complete_level")
        var current: Int? = 0 // 当前等级
        @SerializedName("reward_title")
        var rewardTitle: String? = null // 奖励等级标题
        var total: Int? = 0 // progress总数
        var list: ArrayList<RomanticRewardItemBean>? = null
    }

    class RomanticRewardItemBean : Serializable {
        var level: Int? = 0
        var reward: String? = null
        var tag: String? = null
        @SerializedName("level_name")
        var levelName: String? = null
        @SerializedName("tag_tip")
        var tagTip: String? = null
        /**
         * Non-nullable Int is a primitive field, so a JSON null or a missing key leaves it at 0.
         */
        var complete: Int = 0 // 完成状态
        @SerializedName("tag_icon")
        var tagIcon: String? = null
    }

    class RomanticTaskBean : Serializable {
        var list: ArrayList<RomanticTaskItemBean>? = null
    }

    class RomanticTaskItemBean : Serializable {
        @SerializedName("task_name")
        var taskName: String? = null
        @SerializedName("task_desc")
        var taskDesc: String? = null
        @SerializedName("reward")
        var reward: String? = null
        var level: Int? = 0
        /**
         * Has no annotation, so it is read from an `isExpand` key if one exists. Otherwise it
         * stays false until the UI toggles it.
         */
        var isExpand: Boolean = false // 是否展开描述列表
        var complete: Int? = 0 // 状态
        @SerializedName("task_type")
        var taskType: Int? = 0 // 任务类型
        @SerializedName("task_lit_desc")
        var taskLitDesc: ArrayList<RomanticLitBean>? = null
        @SerializedName("level_icon")
        var levelIcon: String? = null
        @SerializedName("level_name")
        var levelName: String? = null
        @SerializedName("dress_icon")
        var dressIcon: String? = null
        @SerializedName("dress_desc")
        var dressDesc: String? = null
        @SerializedName("button_type")
        var buttonType: Int? = 0 // 展示按钮类型
        @SerializedName("button_tip_text")
        var buttonTipText: String? = null
    }

    class RomanticLitBean : Serializable {
        var name: String? = null
        /**
         * Unlike the Int progress fields above, `current` and `total` here are strings, so they
         * must be parsed before any arithmetic.
         */
        var current: String? = null
        var total: String? = null
        var content: String? = null
    }
}
