/*
 * Implements SquareRoomApi with every method left empty, giving a room controller whose calls do
 * nothing. That covers entering and leaving scenes, message paging, member lists, reports, mic
 * state and exits. No callback passed in is ever invoked: getSquareRoomInfo drops its onSuccess
 * lambda, so a caller waiting on it never continues. The class keeps no state, and
 * BaseEmptyFamilyFragment creates one instance lazily to return from getRoomController.
 */
package com.lannevel.porostwo.business.multicloud.base

import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgPageType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.family.dialog.tiger.template.GoldenType
import com.lannevel.porostwo.business.squareroom.CommunityType
import app.im.room.SquareRoomApi

class NoOpRoomListener : SquareRoomApi {

    override fun enterRoom(roomId: String?, state: Int, mode: Int) {
    }

    /**
     * The paging arguments and retryCount are ignored, so no fetch or retry ever happens here.
     */
    override fun checkGetTencentMsgList(
        imRoomId: String,
        sceneId: String,
        lastMsgTime: Long?,
        lastMsg: JQIMMessage?,
        seq: Long?,
        pageType: JQMsgPageType,
        pageSize: Int,
        sdkType: JQSDKType,
        retryCount: Int,
    ) {
    }

    override fun getRoomConfig(pageType: String?, retryCount: Int?, source: String?) {
    }

    override fun enterScene(sceneId: String, sceneType: Int) {
    }

    override fun submitRoomReport(
        roomId: String,
        targetUserId: String?,
        currentRtcPlatform: String,
        businessType: String,
    ) {
    }

    override fun getMemberList(
        sceneId: String,
        isLeaveRoom: Boolean,
        queryName: String,
        type: CommunityType?,
    ) {
    }

    override fun setMicState(sceneId: String, state: Int) {
    }

    override fun leaveScene(sceneId: String, sceneType: Int) {
    }

    override fun getSquareRoomInfo(
        sceneId: String,
        isRefresh: Boolean,
        onSuccess: ((Long?) -> Unit)?,
    ) {
    }

    override fun exitSquareRoom(
        familyId: String?,
        role: Boolean,
        isPublic: Boolean,
        isSimpleMode: Boolean,
    ) {
    }

    override fun goldenTigerDetails(
        family: String?,
        goldenType: GoldenType,
        type: String?,
        mode: String?,
        count: Int?,
    ) {
    }
}
