package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * 个人中心任务条目实体类
 * @property icon 图标
 * @property taskName 名称
 * @property taskIntro 任务简介
 * @property scoreDesc 标注分数说明
 * @property currentProgress 当前进度
 * @property currentProgressRate 当前进度比例
 * @property taskProgressList 任务进度列表
 * @property isLock 是否被锁住
 * @property lockMsg 任务被锁住时的提示文案
 */
class CenterTaskItem (
    @o000OO_2("title_icon")
    var icon: String? = null,
    @o000OO_2("title")
    var taskName: String? = null,
    @o000OO_2("tip")
    var taskIntro: String? = null,
    @o000OO_2("sub_title")
    var scoreDesc: String? = null,
    @o000OO_2("describe")
    var taskDesc: String? = null,
    @o000OO_2("progress_desc")
    var progressDesc: String? = null,
    @o000OO_2("task_progress")
    var taskProgressList: List<TaskProgressItem>? = null,
    @o000OO_2("current_progress")
    var currentProgress: Int = 0,
    @o000OO_2("current_progress_rate")
    var currentProgressRate: Float = 0F,
    @o000OO_2("is_lock")
    var isLock: Boolean? = false,
    @o000OO_2("lock_msg")
    var lockMsg: String? = ""
) :  BaseBean()
