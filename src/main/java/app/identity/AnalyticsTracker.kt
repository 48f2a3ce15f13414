/*
 * Sends analytics events for the identity flow through StatisticsUtils: a bind-phone click, a
 * teen-mode popup click, an identity page exposure and an identity result. The singleton keeps one
 * piece of state, pageStartTime. Call markPageStartTime when the popup is shown and before
 * trackAdolescentPopClick, so the reported exposure time is measured from that moment.
 */
package app.identity

import com.lannevel.porostwo.utils.StatisticsUtils

object AnalyticsTracker {

    // ========== 埋点：绑定手机号按钮点击 ==========
    fun trackBindPhoneClick(buttonType: String) {
        StatisticsUtils.trackEvent("b_one_binding_phone_button_click", mutableMapOf("button_type" to buttonType))
    }

    // ========== 埋点：青少年弹窗按钮点击 ==========

    private var pageStartTime: Long = 0

    fun markPageStartTime() {
        pageStartTime = android.os.SystemClock.uptimeMillis()
    }

    fun trackAdolescentPopClick(buttonType: String?) {
        // A null button type sends no event.
        buttonType ?: return
        // If markPageStartTime was never called, pageStartTime is 0 and this reports the whole
        // uptime since boot.
        val exposureTime = android.os.SystemClock.uptimeMillis() - pageStartTime
        StatisticsUtils.trackClick(
            "b_adolescent_model_pop_click",
            mutableMapOf("button_type" to buttonType, "exposure_time" to exposureTime.toString())
        )
    }

    // ========== 埋点：身份验证页面曝光 ==========

    fun trackIdentityAuthExposure(enterPath: String?, linkId: String?) {
        // A null enter path sends no event, while a null link id is sent as an empty string.
        enterPath ?: return
        StatisticsUtils.trackEvent(
            "b_identity_authentication_page1_exposure",
            mutableMapOf("enter_path" to enterPath, "link_id" to (linkId ?: ""))
        )
    }

    // ========== 埋点：身份验证结果 ==========

    fun trackIdentityAuthResult(
        enterPath: String?,
        success: Boolean,
        linkId: String?,
        failReason: String? = null  // 失败原因
    ) {
        enterPath ?: return
        val params = mutableMapOf(
            "enter_path" to enterPath,
            "result" to if (success) "success" else "fail",
            "link_id" to (linkId ?: "")
        )
        // fail_reason is added only for failures, so success events carry three keys and failures
        // carry four.
        if (!success) {
            params["fail_reason"] = failReason ?: ""
        }
        StatisticsUtils.trackEvent("b_identity_authentication_result", params)
    }
}
