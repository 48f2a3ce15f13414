package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * 个人中心任务实体类
 * @property taskList 任务列表
 * @property signRole 签到角色
 * @property monthInfo 月份信息
 */
class CenterTaskBean (
    @o000OO_2("point_rule_pic_url")
    var ruleUrl: String? = null,
    var title: String?= null,
    @o000OO_2("union_leader_desc")
    var unionLeaderDesc: String? = null,
    @o000OO_2("tasks")
    var taskList: List<CenterTaskItem>? = null,
    @o000OO_2("sign_role")
    var signRole: Int? = null,
    @o000OO_2("month_info")
    var monthInfo: MonthInfoBean? = null,
    @o000OO_2("cute_new_leader_task_list")
    var cuteNewLeaderTaskList: List<NewLeaderTaskBean>? = null
) :BaseBean()
