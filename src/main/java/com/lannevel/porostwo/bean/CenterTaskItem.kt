package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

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
    @SerializedName("title_icon")
    var icon: String? = null,
    @SerializedName("title")
    var taskName: String? = null,
    @SerializedName("tip")
    var taskIntro: String? = null,
    @SerializedName("sub_title")
    var scoreDesc: String? = null,
    @SerializedName("describe")
    var taskDesc: String? = null,
    @SerializedName("progress_desc")
    var progressDesc: String? = null,
    @SerializedName("task_progress")
    var taskProgressList: List<TaskProgressItem>? = null,
    @SerializedName("current_progress")
    var currentProgress: Int = 0,
    @SerializedName("current_progress_rate")
    var currentProgressRate: Float = 0F,
    @SerializedName("is_lock")
    var isLock: Boolean? = false,
    @SerializedName("lock_msg")
    var lockMsg: String? = ""
) :  BaseBean()
