/*
 * Holds one on-mic award task read from JSON: title, tips, progress, sub-titles with an amount,
 * and a nested list of OnMicAwardItemBean entries.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class OnMicAwardTaskBean(
    @SerializedName("task_title")
    val taskTitle: String? = null,
    @SerializedName("task_tips")//奖励任务提示
    val taskTips: String? = null,
    @SerializedName("task_progress")//进度
    val taskProgress: Int? = null,
    @SerializedName("task_sub_title")//子标题
    val taskSubTitle: String? = "",
    @SerializedName("task_sub_title_money")//子标题金额
    val taskSubTitleMoney: String? = "",
    @SerializedName("task_sub_right_title")//子右副标题
    val taskSubRightTitle: String? = "",

    @SerializedName("task_list")
    val taskList: MutableList<OnMicAwardItemBean>? = null,






    ) : BaseBean()
