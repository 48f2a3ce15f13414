/*
 * Holds one task entry: its type, texts, status, game name, user id and score.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class NewCpTask : BaseBean() {
    /**
     * 类型
     */
    var type: String? = null
    var sub_desc: String? = null
    var title: String? = null
    var task_desc: String? = null
    /**
     * Starts at 0 and is the only field that cannot be null.
     */
    var task_status = 0

    /**
     * 游戏名称
     */
    var game_name: String? = null
    var cp_user_id: String? = null

    /**
     * 撒糖分数
     */
    var love_score: String? = null
}
