/*
 * Builds argument bundles for the report, user-center and live-voice screens and sends them to the
 * host through CommonApp.navigate. Both report methods open ROUTER_REPORT_USER and differ only in
 * their entrance tag.
 */
package app.router

import android.os.Bundle
import app.core.CommonApp
import com.lib.common.router.RouterKeys

object RouterNavigator {

    fun openReportFeedComment(reportedUserId: String?, contactId: String?) {
        val args = Bundle().apply {
            // Null ids are stored as empty strings, so both keys hold non-null values.
            putString("reportedUserId", reportedUserId ?: "")
            putString("contactId", contactId ?: "")
            // This tag is the only difference from openReportFeed.
            putString("entrance", "REPORT_SCENE_FEED_COMMENT")
        }
        CommonApp.navigate(RouterKeys.ROUTER_REPORT_USER, args)
    }

    fun openReportFeed(reportedUserId: String?, contactId: String?) {
        val args = Bundle().apply {
            putString("reportedUserId", reportedUserId ?: "")
            putString("contactId", contactId ?: "")
            putString("entrance", "REPORT_SCENE_FEED")
        }
        CommonApp.navigate(RouterKeys.ROUTER_REPORT_USER, args)
    }

    fun openUserCenter(userId: String?, canChat: Boolean) {
        val args = Bundle().apply {
            // Unlike the report methods, a null userId is stored as is.
            putString("mUserId", userId)
            putString("giftRankSource", "dynamic")
            // canChat is passed under the showSendMessage key.
            putBoolean("showSendMessage", canChat)
        }
        CommonApp.navigate(RouterKeys.USER_CENTER, args)
    }

    /**
     * source goes in as audienceFrom and sourceLabel as enterSceneTip; nullable ids are put
     * without defaults.
     */
    fun openLiveVoice(roomId: String?, imRoomId: String?, source: String, sourceLabel: String?) {
        val args = Bundle().apply {
            putString("roomId", roomId)
            putString("imRoomId", imRoomId)
            putString("audienceFrom", source)
            putString("enterSceneTip", sourceLabel)
        }
        CommonApp.navigate(RouterKeys.LIVE_VOICE, args)
    }
}
