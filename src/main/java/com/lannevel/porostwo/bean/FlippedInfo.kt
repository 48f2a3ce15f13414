/*
 * Carries one flipped round's data and checks whether the signed-in user earns its step score.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.AccountUtil

data class FlippedInfo(
    var flipped_id: Int = -1,
    var background: String? = "",
    /**最大回答题目*/
    var max_question_count: Int = 0,
    var status: Int? = 0,
    var step: Int? = 0,
    var anchor_id: String? = null,
    var step_score: Int? = 0
) : BaseBean() {

    fun isRewardScore(): Boolean {
        step_score?.let {
            // A null or non-positive step_score, or an anchor_id that differs from the current
            // user's id, gives false.
            if (it > 0 && anchor_id == AccountUtil.getUserIdOrEmpty()) {
                return true
            }
        }
        return false
    }
}
