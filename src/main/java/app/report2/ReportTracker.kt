/*
 * Sends analytics events through StatisticsUtils, each with a fixed event name and a map of string
 * values. Click events go through trackClick, and the popup exposure event goes through
 * trackEvent.
 */
package app.report2

import com.lannevel.porostwo.utils.StatisticsUtils

object ReportTracker {
    fun reportSubmitClick(
        result: String,       // 点击位置 (click_position)
        contactId: String,         // contact_id
        typeDesc: String,              // 举报原因 (reason)
        userId: String,             // 被举报用户ID (report_user_id)
        roomId: String,            // 被举报房间ID (report_room_id)
        desc: String,          // 举报描述 (desc)
        phone: String,    // 手机号状态 (phone_status)
        images: String,           // 举报图片 (picture)
        entrance: String,        // 举报入口 (entrance)
    ) {
        // Parameter names differ from the keys they fill; for example, result goes to
        // click_position and phone goes to phone_status. Every key is sent even when its value is
        // an empty string.
        StatisticsUtils.trackClick(
            "b_report_submit_click",
            mapOf(
                "click_position" to result,
                "contact_id" to contactId,
                "reason" to typeDesc,
                "report_user_id" to userId,
                "report_room_id" to roomId,
                "desc" to desc,
                "phone_status" to phone,
                "picture" to images,
                "entrance" to entrance
            )
        )
    }


    /**
     * 任务提现点击埋点（pro_b_task_cash_click）
     */
    fun reportCashClick(amount: String) {
        // The map holds only the amount key.
        val map: MutableMap<String, String> =  HashMap();
        map["amount"] = amount
        StatisticsUtils.trackClick("pro_b_task_cash_click", map)
    }


    /**
     * 弹窗曝光（pro_bexceed_limit_verified_popup_exposure）
     */
    fun reportExceedLimitExposure() {
        val map: MutableMap<String, String> =  HashMap();
        // An empty map is sent, so this event carries no extra properties.
        StatisticsUtils.trackEvent("pro_bexceed_limit_verified_popup_exposure", map)
    }

}
