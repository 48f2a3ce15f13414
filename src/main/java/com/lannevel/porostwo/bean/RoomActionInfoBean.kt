/*
 * Builds the data for a chat room's more-actions menu. The two companion factories each create a
 * new RoomActionInfoBean, copy ids, platform values and feedback settings into it from a
 * CoupleRoom or a FamilyLantaRenInfo, and fill actionList through the shared getItemList. Each
 * ItemActionBean pairs a label and a drawable or mipmap resource with an action key. Items appear
 * in the order they are added. Each call returns a separate bean, so results share no state.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager

/**
 * 聊天室更多功能，内容，图标，类型
 */
class RoomActionInfoBean: BaseBean() {

    companion object {

        /**
         * Adds an item only when its flag is exactly true, so a null flag counts as off. When
         * roomInfo is null, the lock and anchor-only items are skipped. The order is LOCK,
         * FEEDBACK, VOLUME, REPORT, then the anchor-only items.
         */
        private fun getItemList(isHaveFeedback: Boolean?, isHaveAudioAdjust: Boolean?, isHaveReport: Boolean?, roomInfo: CoupleRoom? = null): MutableList<ItemActionBean> {
            val list = mutableListOf<ItemActionBean>()
            if (roomInfo?.showLock == true) {
                //更多里面的锁定房间
                list.add(ItemActionBean(if (roomInfo.is_lock) "开启房间" else "锁定房间", R.drawable.icon_live_voice_lock, "LOCK"))
            }
            if (isHaveFeedback == true) {
                list.add(ItemActionBean("实时反馈", R.drawable.icon_live_voice_feedback, "FEEDBACK"))
            }
            if (isHaveAudioAdjust == true) {
                list.add(ItemActionBean("音频调节", R.drawable.icon_live_voice_volume, "VOLUME"))
            }
            if (isHaveReport == true) {
                list.add(ItemActionBean("举报", R.drawable.icon_live_voice_report, "REPORT"))
            }
            if (roomInfo?.isAnchor() == true) {
                list.add(ItemActionBean("修改房间名称", R.drawable.icon_live_voice_edit_title, "UPDATE_TITLE"))
                list.add(ItemActionBean("编辑公告", R.mipmap.icon_edit_notice, "EDIT_NOTICE"))
            }
            if(roomInfo?.isAnchor() == true) {
                list.add(ItemActionBean("清公屏", R.drawable.icon_live_voice_clear_screen, "CLEAR_SCREEN"))
                // A voice_chatting value of 0 offers START_GAME; any other value, null included,
                // offers END_GAME.
                if (roomInfo?.voice_chatting == 0) {
                    list.add(ItemActionBean("开启开黑", R.mipmap.icon_start_live_game, "START_GAME"))
                } else {
                    list.add(ItemActionBean("结束开黑", R.mipmap.icon_end_game, "END_GAME"))
                }
            }
            return list
        }

        fun getCoupleRoomAction(roomInfo: CoupleRoom): RoomActionInfoBean {
            val result = RoomActionInfoBean()
            result.isHaveFeedback = roomInfo.feedbackConfig?.openRtcAccess
            result.feedbackStrategy = roomInfo.feedbackConfig?.strategy
            result.aiNoiseInfo = roomInfo.aiNoiseInfo
            // Audio adjustment is offered only when the user is on mic and aiNoiseInfo allows it,
            // while report is always offered here. For example, an off-mic user with feedback
            // enabled gets FEEDBACK then REPORT.
            result.actionList = getItemList(result.isHaveFeedback, if (roomInfo.isOnMic()) result.aiNoiseInfo?.isShowAudioAdjust() == true else false, true, roomInfo)
            // A room_type of 6 maps to sceneType 1 and every other type maps to 0; userRole below
            // is 0 on mic and 2 otherwise.
            result.sceneType = if (roomInfo.room_type == 6) 1 else 0
            result.userRole = if (roomInfo.isOnMic()) 0 else 2
            result.jqImPlatform = roomInfo.jq_im_platform
            result.jqRtcPlatform = roomInfo.jq_rtc_platform
            result.talteTorId = roomInfo.jq_rtc_room_id
            result.imRoomId = roomInfo.jq_im_room_id
            result.roomId = roomInfo.roomId
            result.CoupleRoomType = roomInfo.room_type
            result.gameType = roomInfo.gameType

            return result
        }

        fun getVoiceChannelAction(roomInfo: FamilyLantaRenInfo, isV2: Boolean = false): RoomActionInfoBean {
            val result = RoomActionInfoBean()
            result.isHaveFeedback = roomInfo.feedbackConfig?.openRtcAccess
            result.feedbackStrategy = roomInfo.feedbackConfig?.strategy
            result.aiNoiseInfo = roomInfo.aiNoiseInfo
            // No roomInfo is passed and report is false, so getItemList returns at most FEEDBACK
            // and VOLUME. The lock and V2 items are appended after them, so LOCK comes after
            // FEEDBACK and VOLUME here, whereas the couple-room list puts it first.
            result.actionList = getItemList(result.isHaveFeedback, if (roomInfo.is_in_this_room) result.aiNoiseInfo?.isShowAudioAdjust() == true else false, false)
            if (roomInfo.showLock) {
                //更多里面的锁定房间
                result.actionList?.add(ItemActionBean(if (roomInfo.isLock) "开启房间" else "锁定房间", R.drawable.icon_live_voice_lock, "LOCK"))
            }
            if (isV2) {
                result.actionList?.add(ItemActionBean("跳转家族大厅", R.mipmap.ic_jump_to_family_hall, "JUMP_FAMILY"))
                result.actionList?.add(ItemActionBean("分享", R.drawable.ic_mc_v2_more_share, "SHARE"))
                result.actionList?.add(ItemActionBean("邀请人", R.drawable.ic_mc_v2_more_invite, "INVITE"))
            }
            // This path always uses sceneType 2. userRole is 1 only for a karaoke room where
            // isGameMicUser is false, and 0 otherwise.
            result.sceneType = 2
            result.userRole = if (roomInfo.isKaraokeRoom() && !roomInfo.isGameMicUser()) 1 else 0
            // The platform values come from AvKitManager, while the couple-room path copies them
            // from roomInfo.
            result.jqImPlatform = AvKitManager.imType.value
            result.jqRtcPlatform = AvKitManager.getSdkTypeValue()
            result.talteTorId = roomInfo.talteTorId
            result.imRoomId = roomInfo.imRoomId
            result.roomId = roomInfo.family_team_id
            result.gameType = roomInfo.game_type

            return result
        }

    }

    //房间id
    var roomId: String? = null
    //im房间id
    var imRoomId: String? = null
    //rtc房间id
    var talteTorId: String? = null
    //场景信息
    var sceneType: Int? = null
    //用户角色
    var userRole: Int? = null
    //im平台
    var jqImPlatform: Int? = null
    //rtc平台
    var jqRtcPlatform: Int? = null
    //是否开启实时反馈
    var isHaveFeedback: Boolean? = false
    //反馈策略
    var feedbackStrategy: Int? = null
    //降噪信息
    var aiNoiseInfo: AiNoiseInfo? = null
    //card详细列表数据
    var actionList: MutableList<ItemActionBean>? = null

    /**
     * Only getCoupleRoomAction sets this, copying it from room_type, so it stays null on beans
     * from getVoiceChannelAction.
     */
    var CoupleRoomType: Int? = null

    var gameType: Int? = null


    /**
     * text is the menu label, imgResId is the resource id, and action is the key string, such as
     * LOCK or SHARE, that the factories above assign.
     */
    class ItemActionBean(val text: String, val imgResId :Int, val action :String): BaseBean() {
    }
}
