/*
 * Declares what a couple-room view supplies: a show check, retry and dismiss actions, an activity
 * check, and loading, message and unread-count updates, where loading and count may be null.
 */
package app.couple

import com.lannevel.lib.avchat.cloud.im.pojo.ImMessage
import com.lannevel.poros.entity.CoupleRoom

interface CoupleRoomView {
    fun shouldShowRoom(room: CoupleRoom): Boolean
    fun onRetry()
    fun onDismiss()
    fun onLoadingChanged(isLoading: Boolean?)
    fun isActive(): Boolean
    fun onMessageReceived(message: ImMessage)
    fun onUnreadCount(count: Int?)

}
