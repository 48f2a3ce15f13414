/*
 * Turns login, registration and phone-binding moments into named analytics events: each method
 * builds a map of string parameters under fixed keys and hands it, with a fixed event name, to
 * EventReporter in a single call. The three click methods go through reportEventWithUser and the
 * rest through reportEventWithParams. No state is kept, so the methods can be called in any order.
 */
package app.analytics.login

import analytics.EventReporter

object AnalyticsTracker {

    /**
     * Sends an empty map, so the event carries only its name.
     */
    fun trackPictureVerifyExposure() {
        EventReporter.reportEventWithParams(
            "b_picture_verify_page_exposure",
            HashMap()
        )
    }

    fun trackLoginRegisterExposure(pageType: String) {
        EventReporter.reportEventWithParams(
            "b_login_register_exposure",
            HashMap<String, String>().apply {
                this["page_type"] = pageType
            }
        )
    }

    /**
     * Every parameter defaults to an empty string or false, so all nine keys are present in every
     * event, and the booleans are sent as the strings "true" or "false".
     */
    fun trackUserLogin(
        loginType: String,
        result: String,
        failMsg: String = "",
        notNeed: Boolean = false,
        pageType: String = "",
        failCode: String = "",
        waitCode: Boolean = false,
        userId: String = "",
        scene: String = "",
    ) {
        // A loginType of "webchat" is reported as "wechat" and any other value passes through
        // unchanged; notNeed and waitCode are sent under is_check_test and account_select.
        EventReporter.reportEventWithParams(
            "b_user_login",
            hashMapOf(
                "login_third_party" to if (loginType == "webchat") "wechat" else loginType,
                "login_result" to result,
                "fail_msg" to failMsg,
                "is_check_test" to notNeed.toString(),
                "page_type" to pageType,
                "fail_code" to failCode,
                "account_select" to waitCode.toString(),
                "login_user_id" to userId,
                "scene" to scene,
            )
        )
    }

    /**
     * The caller's from value is sent under the key scene, the same key the other bind events use.
     */
    fun trackPhoneBindPageExposure(from: String) {
        EventReporter.reportEventWithParams(
            "b_phone_number_bind_page_exposure",
            HashMap<String, String>().apply {
                this["scene"] = from
            }
        )
    }

    /**
     * buttonType is sent under button_type, and this event goes through reportEventWithUser rather
     * than reportEventWithParams.
     */
    fun trackPhoneLoginButtonClick(buttonType: String) {
        EventReporter.reportEventWithUser(
            "b_phone_number_login_button_click",
            HashMap<String, String>().apply {
                this["button_type"] = buttonType
            }
        )
    }

    fun trackPhoneBindSuccess(from: String) {
        EventReporter.reportEventWithParams(
            "b_phone_number_bind_success",
            HashMap<String, String>().apply {
                this["scene"] = from
            }
        )
    }

    fun trackPhoneLoginPageExposure() {
        EventReporter.reportEventWithParams(
            "b_phone_number_login_page_exposure",
            HashMap()
        )
    }

    fun trackOneBindingPhoneExposure(from: String) {
        EventReporter.reportEventWithParams(
            "b_one_binding_phone_exposure",
            HashMap<String, String>().apply {
                this["scene"] = from
            }
        )
    }

    fun trackOneClickLoginButtonClick(buttonType: String) {
        EventReporter.reportEventWithUser(
            "b_one_click_login_button_click",
            HashMap<String, String>().apply {
                this["button_type"] = buttonType
            }
        )
    }

    fun trackOneClickLoginPageExposure() {
        EventReporter.reportEventWithParams(
            "b_one_click_login_page_exposure",
            HashMap()
        )
    }

    fun trackPhoneBindCodeClick(scene: String) {
        EventReporter.reportEventWithUser(
            "b_phone_number_bind_code_click",
            HashMap<String, String>().apply {
                this["scene"] = scene
            }
        )
    }

    /**
     * Unlike the click event for the same scene, the submit outcome goes through
     * reportEventWithParams; failCode and failMsg default to empty strings, so success reports
     * still carry all four keys.
     */
    fun trackPhoneBindCodeSubmit(
        scene: String,
        result: String,
        failCode: String = "",
        failMsg: String = "",
    ) {
        EventReporter.reportEventWithParams(
            "b_phone_number_bind_code_submit",
            HashMap<String, String>().apply {
                this["scene"] = scene
                this["result"] = result
                this["fail_code"] = failCode
                this["fail_msg"] = failMsg
            }
        )
    }
}
