package com.lannevel.im.kit.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 互动值信息
 */
data class InteractValueInfo(
  var male_user_id: String? = null, //男生用户ID
  var male_user_avatar_url: String? = null, //男生头像
  var female_user_avatar_url: String? = null, //女生头像
  var score: Int? = 0, //距离上一互动节点增加的互动值
  var now_score: Int? = 0, //当前互动值
  @SerializedName("show_xingyun_welfare") var showXingYunWelfare: Boolean? = false, //是否显示幸运锦鲤券
  @SerializedName("xingyun_welfare_limit") var xingYunWelfareLimit: Int? = 10 //显示互动值限制
) : Serializable
