/*
 * Member entry for a like list, read through Gson with snake_case SerializedName keys; gender and
 * age keep their own names. Every parameter has a default, so Kotlin also emits a no-argument
 * constructor.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

/**
 * With the default progress fields, 50 per minute from 0 reaches the 1000 total after 20 minutes.
 */
data class LikeListMemberBean(
    /**
     * 头像链接
     */
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    val gender: Int = 0,
    /**
     * 昵称
     */
    @SerializedName("nick_name")
    val nickName: String? = null,
    /**
     * 用户id
     */
    @SerializedName("user_id")
    val userId: String? = null,
    /**
     * 用户等级
     */
    @SerializedName("user_level")
    val userLevel: Int = 0,
    /**
     * 用户年龄
     */
    val age: Int = 0,
    /**
     * 用户魅力值
     */
    @SerializedName("user_charm")
    val userCharm: Int = 0,

    @SerializedName("like_num")
    val likeNum: Int = 0,
    /**
     * 进度条当前值
     */
    @SerializedName("progress_current")
    val progressCurrent: Int = 0,

    /**
     * 每分钟进度条增长
     */
    @SerializedName("progress_per_min")
    val progressPerMin: Int = 50,

    /**
     * 进度条总值
     */
    @SerializedName("progress_total")
    val progressTotal: Int = 1000,
): BaseBean()
