/*
 * Builds endpoint URLs once, on first access, by appending fixed paths to baseUrl, which therefore
 * must end with a slash.
 */
package app.tiger

import app.sdk.SdkConfigHolder

object UrlConfig {

    private val liveHost = SdkConfigHolder.netConfig.liveHost
    private val baseUrl = SdkConfigHolder.netConfig.baseUrl
    val elvesUrl = "${baseUrl}ccc/elves/all"

    // 用于老版本接口
    val launchUrl = "${baseUrl}ccc/service/views/goldentiger/old_launch"
    val infoUrl = "${baseUrl}ccc/service/views/goldentiger/old_info"
    val finishUrl = "${baseUrl}ccc/service/views/goldentiger/old_finish"
}
