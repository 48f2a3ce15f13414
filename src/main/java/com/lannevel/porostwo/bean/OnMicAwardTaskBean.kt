package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Title, tips, progress and list default to null, but the three sub-title fields default to an
 * empty string, so check each group differently.
 */
class OnMicAwardTaskBean(
    @o000OO_2("task_title")
    val taskTitle: String? = null,
    @o000OO_2("task_tips")//奖励任务提示
    val taskTips: String? = null,
    @o000OO_2("task_progress")//进度
    val taskProgress: Int? = null,
    @o000OO_2("task_sub_title")//子标题
    val taskSubTitle: String? = "",
    @o000OO_2("task_sub_title_money")//子标题金额
    val taskSubTitleMoney: String? = "",
    @o000OO_2("task_sub_right_title")//子右副标题
    val taskSubRightTitle: String? = "",

    @o000OO_2("task_list")
    val taskList: MutableList<OnMicAwardItemBean>? = null,






    ) : BaseBean()
