package report

import analytics.Tracker

/** Reports the login page's privacy-policy checks: the page opening and each login attempt's policy result. */
object PolicyReporter {
    fun reportPageOpen(page: String) {
        Tracker.trackEvent("b_policy_page_open", mapOf("page" to page))
    }

    fun reportPolicyResult(thirdParty: String?, result: String, reason: String, checkAgreement: Boolean, page: String) {
        Tracker.trackEvent(
            "b_policy_result",
            mapOf(
                "third_party" to thirdParty,
                "result" to result,
                "reason" to reason,
                "check_agreement" to checkAgreement.toString(),
                "page" to page
            )
        )
    }
}
