/*
 * Records each IM login result as a text summary, reports any nonzero code as a failed login, and
 * then passes code and message to the optional callback.
 */
package com.lannevel.lib.avchat.cloud

internal class NetImLoginCallback(
    private val userId: String,
    private val callback: ((code: Int, message: String?) -> Unit)?
) : (Int, String?) -> Unit {

    override fun invoke(code: Int, message: String?) {
        JQCloudManager.StatsReporter.setOtherImLoginInfo(
            "ne im login result:$code $message"
        )
        if (code != 0) {
            JQCloudManager.StatsReporter.reportImLogin(
                userId,
                1, code, message ?: "net im login fail", "fail"
            )
        }
        callback?.invoke(code, message)
    }
}
