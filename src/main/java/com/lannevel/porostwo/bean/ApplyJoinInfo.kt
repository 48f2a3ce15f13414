package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class ApplyJoinInfo : BaseBean() {
  var apply_id: String? = null // 序列号
  var avatar_url: String? = null // 头像地址
  /**
   * Numeric fields default to 0, so unset and zero look the same.
   */
  var gender = 0 // 性别
  var nick_name: String? = null // 昵称
  var now_age = 0 // 年龄
  var user_charm = 0 // 魅力值
  var user_id: String? = null // id
  var user_level = 0 // 等级
}
