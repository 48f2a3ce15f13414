/*
 * Holds the latest FamilyInfo in a process-wide singleton and answers questions about its
 * operation family: the IM and RTC room ids, the family id, whether broadcast mode is on, and
 * whether a given room belongs to it. refreshFamilyInfo stores new info and fires the single
 * registered listener only when the new broadcast flag differs from the cached flag. That cached
 * flag changes only in updateBroadcastMode, which enterChatRoomIfNeeded and isOperationRoom also
 * call. So the listener check compares against whatever those calls last read, not necessarily the
 * previous FamilyInfo.
 */
package app.family.cache

import com.blankj.utilcode.util.LogUtils
import app.cloud.CloudManager
import app.cloud.log.Reporter
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager

object OperationFamilyManager {
    private var familyInfo: FamilyInfo? = null
    /**
     * Cached broadcast flag; it lags behind familyInfo until updateBroadcastMode runs.
     */
    private var operationMode = false
    private var refreshListener: (() -> Unit)? = null

    private fun onChatRoomEntered(imRoomId: String?, code: Int, msg: String?) {
        Reporter.log("OperationFamilyManager enterOperationFamilyChatRoom imRoomId:$imRoomId code:$code msg:$msg")
    }

    private fun isModeChanged(info: FamilyInfo): Boolean {
        return info.isOperationBroadcastMode != operationMode
    }

    /**
     * Copies the flag from the stored info into operationMode and returns it; with no info stored
     * yet the flag becomes false.
     */
    fun updateBroadcastMode() : Boolean {
        operationMode = familyInfo?.isOperationBroadcastMode == true
        return operationMode
    }

    /**
     * Joins only in broadcast mode and only when a room id is known; the callback just logs the
     * result code and message.
     */
    fun enterChatRoomIfNeeded() {
        if (!updateBroadcastMode()) {
            return
        }
        val imRoomId = getOperationImRoomId()
        if (imRoomId != null) {
            CloudManager.joinChatRoomWithDefaults(imRoomId, AvKitManager.mvpImType) { code, msg ->
                onChatRoomEntered(imRoomId, code, msg)
            }
        }
    }

    fun getOperationFamilyId(): String {
        // Returns an empty string when no info or no operation family is stored.
        return familyInfo?.operationFamilyInfo?.family_id ?: ""
    }

    fun getOperationTalteTorId(): String? {
        return familyInfo?.operationFamilyInfo?.jq_rtc_room_id
    }

    fun getOperationImRoomId(): String? {
        return familyInfo?.operationFamilyInfo?.jq_im_room_id
    }

    /**
     * True only for a non-empty room id equal to the operation IM room while broadcast mode is on,
     * and a family id equal to the operation family's.
     */
    fun isOperationRoom(imRoomId: String?, familyId: String?): Boolean {
        if (!imRoomId.isNullOrEmpty()) {
            val operationRoom = updateBroadcastMode() && imRoomId == getOperationImRoomId()
            if (operationRoom) {
                return familyId == familyInfo?.operationFamilyInfo?.family_id
            }
        }
        return false
    }

    fun isBroadcastFamily(): Boolean {
        return familyInfo?.isOperationBroadcastFamily == true
    }

    fun refreshFamilyInfo(familyInfo: FamilyInfo) {
        LogUtils.d("OperationFamilyManager refreshFamilyInfo, operationMode:${familyInfo.isOperationBroadcastMode} operationImId:" +
                familyInfo.operationFamilyInfo?.jq_im_room_id + " operationRtcId:" + familyInfo.operationFamilyInfo?.jq_rtc_room_id)
        // Checked before overwriting familyInfo, so the new flag is compared with the cached one.
        val needCallback = isModeChanged(familyInfo)
        this.familyInfo = familyInfo
        if (needCallback) {
            refreshListener?.invoke()
        }
    }

    fun clearRefreshListener() {
        this.refreshListener = null
    }

    /**
     * Only one listener is kept; setting another replaces it.
     */
    fun setRefreshListener(listener: () -> Unit) {
        this.refreshListener = listener
    }
}
