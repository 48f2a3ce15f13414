/*
 * Holds a task title, two scores that start at 0, and a nullable list of NewCpTask entries.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class NewCpTaskBean : BaseBean() {
    /**
     * 撒糖分数
     */
    var today_love_score = 0

    /**
     * 签到分数
     */
    var check_in_love_score = 0

    var task_title: String? = null
    var tasks: ArrayList<NewCpTask>? = null
}
