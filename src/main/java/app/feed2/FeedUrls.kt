/*
 * Holds the absolute addresses of the friend-circle endpoints, each built by appending a fixed
 * path to the API base URL from SdkConfigHolder. The strings are built once, when the object is
 * first used, so a later change to netConfig does not reach them.
 */
package app.feed2

import app.sdk.SdkConfigHolder

object FeedUrls {

    private val webBaseUrl = SdkConfigHolder.netConfig.webBaseUrl
    private val apiBaseUrl = SdkConfigHolder.netConfig.apiBaseUrl

    val commentListUrl = apiBaseUrl + "service/friend_circle/comment_list"
    val subCommentListUrl = apiBaseUrl + "service/friend_circle/sub_comment_list"
    val deleteCommentUrl = apiBaseUrl + "service/friend_circle/del_comment"
    val commentUrl = apiBaseUrl + "service/friend_circle/comment"
    val likeUrl = apiBaseUrl + "service/friend_circle/like"
    val cancelLikeUrl = apiBaseUrl + "service/friend_circle/cancel_like"
    val deleteFriendCircleUrl = apiBaseUrl + "service/friend_circle/delete_friend_circle"
    val uploadFileUrl = apiBaseUrl + "ddd/upload/upload_file"

    val momentUrl = apiBaseUrl + "service/friend_circle/moment"
    val listsUrl = apiBaseUrl + "service/friend_circle/lists"
    val userListsUrl = apiBaseUrl + "service/friend_circle/get_user_lists"
    val userPermissionUrl = apiBaseUrl + "service/user/user_permission"
    val infoUrl = apiBaseUrl + "service/friend_circle/info"
    val notificationListUrl = apiBaseUrl + "service/friend_circle/notification_list"
    val detailInfoUrl = apiBaseUrl + "service/friend_circle/detail_info"

}
