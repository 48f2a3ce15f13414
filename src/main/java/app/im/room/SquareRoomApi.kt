/*
 * Declares the operations a square room client offers: loading room info, entering and leaving
 * rooms and scenes, paging members and IM messages, and fetching room config. It also covers
 * reporting a room, changing mic state and requesting golden tiger details. Only the signatures
 * and default arguments are fixed here, so every implementation and caller sees the same defaults.
 */
package app.im.room

import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgPageType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.family.dialog.tiger.template.GoldenType
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.squareroom.CommunityType

/**
 * 广场房间 API 接口定义。
 */
interface SquareRoomApi {
    /**
     * The optional callback receives a nullable result code. isRecordEnterRoomData defaults to
     * false.
     */
    fun getSquareRoomInfo(liveStreamId: String, isRecordEnterRoomData: Boolean = false,
        handleSquareRoomInfo: ((resultCode: Long?) -> Unit)? = null)

    fun exitSquareRoom(user_id: String?, hasShowEnterGroupMask: Boolean = false, isKicked: Boolean = false,
        isDismissed: Boolean = false)
    fun leaveScene(sceneId: String, sceneType: Int)
    /**
     * cursor defaults to an empty string, so a first page can be requested without one.
     */
    fun getMemberList(user_id: String, isManage: Boolean = false, cursor: String = "",
        pagingInfo: CommunityType? = null)

    /**
     * By default this pages upward 50 messages at a time on the platform given by
     * AvKitManager.imType, with presetDelayMs set to -1.
     */
    fun checkGetTencentMsgList(user_id: String, type: String, last_sequence: Long? = null,
        pagingInfo: JQIMMessage? = null, sequence: Long? = null,
        pageType: JQMsgPageType = JQMsgPageType.PAGE_UP, maxCount: Int = 50,
        platform_type: JQSDKType = AvKitManager.imType, presetDelayMs: Int = -1)

    fun enterRoom(id: String?, sceneType: Int, enterCode: Int)
    fun enterScene(sceneId: String, sceneType: Int)
    fun getRoomConfig(roomType: String? = null, room_id: Int? = null, room_type: String? = null)
    fun submitRoomReport(user_id: String, room_id: String?, reason: String, room_name: String)
    fun setMicState(user_id: String, mic_state: Int)

    /**
     * chip_amounts defaults to 0 rather than null, while bet_amount defaults to null.
     */
    fun goldenTigerDetails(user_id: String?, card_deck: GoldenType, room_id: String?, bet_amount: String? = null, chip_amounts: Int? = 0)
}
