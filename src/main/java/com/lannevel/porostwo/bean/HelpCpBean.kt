/*
 * Holds twelve non-null strings, mostly paired as a value with its description or title.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * Not a data class, so no generated equals; every field must be passed in.
 */
class HelpCpBean(
    var cp_count:String,
    var cp_count_desc:String,
    var earned_point:String,
    var earned_point_desc:String,
    var task_reward:String,
    var task_title:String,
    var tips:String,
    var tips_title:String,
    var kin_earned_point:String,
    var kin_earned_point_desc:String,
    var kin_count:String,
    var kin_count_desc:String,
):BaseBean()
