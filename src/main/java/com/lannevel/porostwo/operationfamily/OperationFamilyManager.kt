/*
 * Holds the latest FamilyInfo in a process-wide singleton and exposes the operation family's ids
 * from it. It keeps a cached broadcast-mode flag and invokes one listener when a refresh differs
 * from that flag. The flag is synced only by updateOperationBroadcastMode, not by
 * refreshFamilyInfo. For example, if the cached flag is false, two refreshes with mode true both
 * fire the listener unless an update call runs between them.
 */
package com.lannevel.porostwo.operationfamily

import com.blankj.utilcode.util.LogUtils
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import logging.ZmLog

object OperationFamilyManager {

    // 当前数据
    private var familyInfo: FamilyInfo? = null
    /**
     * Last mode synced by updateOperationBroadcastMode; this is the baseline for change detection.
     */
    private var operationBroadcastMode: Boolean = false
    /**
     * Only one listener is kept; setting a new one replaces the old.
     */
    private var familyListener: (() -> Unit)? = null

    private fun hasModeChanged(familyInfo: FamilyInfo): Boolean {
        return familyInfo.isOperationBroadcastMode != operationBroadcastMode
    }

    fun refreshFamilyInfo(familyInfo: FamilyInfo) {
        LogUtils.d(
            "OperationFamilyManager refreshFamilyInfo, operationMode:${familyInfo.isOperationBroadcastMode} " +
                    "operationImId:${familyInfo.operationFamilyInfo?.jq_im_room_id} operationRtcId:${familyInfo.operationFamilyInfo?.jq_rtc_room_id}"
        )
        // Computed before the field is overwritten, although the comparison uses the cached flag
        // rather than the previous info.
        val hasModeChanged = hasModeChanged(familyInfo)
        this.familyInfo = familyInfo
        if (hasModeChanged) {
            familyListener?.invoke()
        }
    }

    fun enterOperationFamilyChatRoom() {
        // Syncs the cached flag first, and does nothing unless the current info is in broadcast
        // mode.
        if (!updateOperationBroadcastMode()) {
            return
        }
        val operationImId = getOperationImRoomId()
        // A null room id skips entering. The result is only logged.
        operationImId?.let {
            JQCloudManager.enterChatRoom(it, AvKitManager.imType) { code, msg ->
                ZmLog.log("OperationFamilyManager enterOperationFamilyChatRoom imRoomId:$it code:$code msg:$msg")
            }
        }
    }

    /**
     * Returns an empty string when there is no info or no operation family.
     */
    fun getOperationFamilyId(): String {
        return familyInfo?.operationFamilyInfo?.family_id ?: ""
    }

    fun getOperationImRoomId(): String? {
        return familyInfo?.operationFamilyInfo?.jq_im_room_id
    }

    fun getOperationTalteTorId(): String? {
        return familyInfo?.operationFamilyInfo?.jq_rtc_room_id
    }

    fun isOperationBroadcastFamily(): Boolean {
        return familyInfo?.isOperationBroadcastFamily ?: false
    }

    fun isSameOperationFamily(imRoomId: String?, msgFamilyId: String?): Boolean {
        // Calling this also syncs the cached mode flag as a side effect. An empty room id returns
        // false without syncing.
        if (!imRoomId.isNullOrEmpty() && updateOperationBroadcastMode()) {
            // Both the IM room and the family id must match the stored operation family. A null
            // msgFamilyId matches only when the stored family_id is also null.
            if (imRoomId == getOperationImRoomId() && msgFamilyId == familyInfo?.operationFamilyInfo?.family_id) {
                return true
            }
        }
        return false
    }

    fun updateOperationBroadcastMode(): Boolean {
        // A missing info counts as non-broadcast mode.
        operationBroadcastMode = familyInfo?.isOperationBroadcastMode ?: false
        return operationBroadcastMode
    }

    fun clearFamilyListener() {
        familyListener = null
    }

    fun setFamilyListener(listener: (() -> Unit)) {
        familyListener = listener
    }

}
