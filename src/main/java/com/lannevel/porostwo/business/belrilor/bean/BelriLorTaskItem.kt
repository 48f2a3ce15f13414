/*
 * Gson-mapped checklist entry whose derived members turn status, action and progress counts into
 * display text and button visibility.
 */
package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean

class BelriLorTaskItem : BaseBean() {

    var type: String = ""
    var title: String = ""
    var desc: String = ""
    var point: Int = 0
    var status: Int = 0
    var progress: Int = 0
    var total: Int = 0
    /** "invite" = 邀请, "send_gift" = 赠送, 其余无按钮 */
    var action: String = ""

    val isDone: Boolean get() = status == 1

    /** 按钮文案，已完成或无动作时为空 */
    fun actionText(): String = when {
        isDone -> ""
        action == "invite" -> "去邀请"
        action == "send_gift" -> "去赠送"
        else -> ""
    }

    /**
     * True exactly when actionText() returns non-empty text, so callers can use either check to
     * show the button.
     */
    fun hasAction(): Boolean = !isDone && (action == "invite" || action == "send_gift")

    /** 有 total 时在标题后附上进度，否则只返回标题。 */
    fun titleWithProgress(): String = if (total > 0) {
        "$title($progress/$total)"
    } else {
        title
    }
}
