package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

/**
 * 个人中心任务实体类
 * @property taskList 任务列表
 * @property signRole 签到角色
 * @property monthInfo 月份信息
 */
class CenterTaskBean (
    @SerializedName("point_rule_pic_url")
    var ruleUrl: String? = null,
    var title: String?= null,
    @SerializedName("union_leader_desc")
    var unionLeaderDesc: String? = null,
    @SerializedName("tasks")
    var taskList: List<CenterTaskItem>? = null,
    @SerializedName("sign_role")
    var signRole: Int? = null,
    @SerializedName("month_info")
    var monthInfo: MonthInfoBean? = null,
    @SerializedName("cute_new_leader_task_list")
    var cuteNewLeaderTaskList: List<NewLeaderTaskBean>? = null
) :BaseBean()
