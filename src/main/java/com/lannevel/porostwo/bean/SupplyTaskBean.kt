/*
 * Holds a task's title, description, award points and speaking settings, each nullable and null by
 * default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 补充任务流程
 */
class SupplyTaskBean(
    @SerializedName("task_title") var taskTitle: String? = null,
    @SerializedName("task_desc") var taskDesc: String? = null,
    @SerializedName("award_point") var awardPoint: String? = null,
    @SerializedName("speaking_title") var speakingTitle: String? = null,
    @SerializedName("is_open_speaking") var isOpenSpeaking: Boolean? = null,
) : BaseBean() {
    /**
     * This field has no SerializedName and is outside the constructor, so it is set on its own.
     */
    var customText: String? = null// 自定义显示的文案
}
