/*
 * Carries a titled, guided question group owned by a user.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * Every property defaults to null, so an absent questions list stays null rather than empty.
 */
class AnswerRoomBean (
        val id: String? = null,
        val title: String? = null,
        val guide: String? = null,
        val group_type: String? = null,
        val user_id: String? = null,
        val questions: List<QuestionBean>? = null
): BaseBean() {

}
