package com.lannevel.porostwo.business.platformactivity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils as OooO_2
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.FamilyRoomModifyInfoDialog
import analytics.EventReporter
import family.spy.WhoIsSpyController
import app.im.listener.ImEventListener
import app.family.attach.RtcCallback
import com.lannevel.poros.databinding.FragmentPlatformActivityRoomBinding

class PlatformActivityRoomFragment : BaseFragment<FragmentPlatformActivityRoomBinding>(),
    View.OnClickListener, FamilyRoomModifyInfoDialog.OnConfirmListener,
    ImEventListener, RtcCallback {

    companion object {
        fun create2(
            familyTeamId: String,
            enterChannel: String?,
            sourceType: FamilyLantaRenInfo.OnMicSourceType,
            autoJoinRoom: Boolean,
            unionId: String,
            isFromUnionDetail: Boolean
        ): PlatformActivityRoomFragment {
            // Every value goes into the arguments bundle, so it survives the fragment being
            // recreated; the keys must stay in step with wherever they are read back.
            return PlatformActivityRoomFragment().apply {
                arguments = Bundle().apply {
                    putString("familyTeamId", familyTeamId)
                    putString("enterChannel", enterChannel)
                    // putSerializable needs OnMicSourceType to stay Serializable.
                    putSerializable("sourceType", sourceType)
                    putBoolean("autoJoinRoom", autoJoinRoom)
                    putBoolean("isFromUnionDetail", isFromUnionDetail)
                    putString("unionId", unionId)
                }
            }
        }
    }

    object RoomEventTracker {
        fun trackRoomInfoExposure(familyId: String, familyRoomId: String, roomStatus: String) {
            EventReporter.reportEventWithParams(
                "b_family_voice_room_info_exposure", hashMapOf(
                    "family_id" to familyId,
                    "family_room_id" to familyRoomId,
                    "family_room_stage" to roomStatus,
                    "rtc_type" to "2"
                )
            )
        }

        /**
         * Nothing is reported when info is null, so failed joins without room info leave no
         * join-result event.
         */
        fun trackJoinResult(
            info: FamilyLantaRenInfo?,
            joinResult: String,
            enterChannel: String,
            roomType: String
        ) {
            // 上报加入结果
            info?.let {
                EventReporter.reportEventWithUser("b_family_voice_room_join_result", hashMapOf(
                    "family_id" to it.family_id,
                    "family_room_id" to it.family_team_id,
                    "family_room_stage" to it.statusPointStr,
                    "join_result" to joinResult,
                    "enter_channel" to enterChannel,
                    "room_type" to roomType,
                    "type" to it.trackGameType,
                    "rtc_type" to "2",
                    "leader_id" to it.teamLeaderId,
                    "room_status" to it.status.toString()
                ))
            }
        }

        /**
         * Returns without reporting when info is null.
         */
        fun trackJoinClick(info: FamilyLantaRenInfo?) {
            info ?: return
            EventReporter.reportEventWithUser(
                "b_family_voice_room_join_click", hashMapOf<String, String?>(
                    "family_id" to info.family_id,
                    "family_room_id" to info.family_team_id,
                    "family_room_stage" to info.statusPointStr,
                    "family_room_stage" to info.statusPointStr,
                    "rtc_type" to "2"
                )
            )
        }

        /**
         * room_type is "normal" only when type equals VOICE_TYPE; null and every other type,
         * including chat and spy, report "game". The role falls back to "0" when no user info is
         * available.
         */
        fun trackMicClick(info: FamilyLantaRenInfo?, effective: String, type: Int?) {
            info ?: return
            EventReporter.reportEventWithUser(
                "b_family_voice_room_mic_click", hashMapOf<String, String?>(
                    "family_id" to info.family_id,
                    "family_room_id" to info.family_team_id,
                    "effective" to effective,
                    "user_family_role" to (AccountUtil.getUserInfo()?.role_in_family ?: "0"),
                    "room_type" to if (type != null && type == FamilyLantaRenInfo.VOICE_TYPE) "normal" else "game",
                    "rtc_type" to "2"
                )
            )
        }

        fun trackShareClick(info: FamilyLantaRenInfo?, type: Int?) {
            info ?: return
            EventReporter.reportEventWithUser(
                "b_family_voice_room_share_click", hashMapOf<String, String?>(
                    "family_id" to info.family_id,
                    "family_room_id" to info.family_team_id,
                    "family_room_stage" to info.statusPointStr,
                    "room_type" to (type.getRoomTypeName()),
                    "rtc_type" to "2"
                )
            )
        }

        /**
         * Unlike the other click trackers, this one reports even when info is null, sending null
         * ids, type "normal" and room_type "voice".
         */
        fun trackRoomMessageClick(info: FamilyLantaRenInfo?) {
            // b_family_voice_room_message_click
            //用户id	user_id	用户登录的用户id
            //队长id	leader_id	开黑房间队长id
            //家族id	family_id	家族id
            //房间id	family_room_id	开黑房间id
            EventReporter.reportEventWithUser(
                "b_family_voice_room_message_click", hashMapOf(
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "leader_id" to info?.teamLeaderId,
                    "family_id" to info?.family_id,
                    "family_room_id" to info?.family_team_id,
                    "event_time" to System.currentTimeMillis().toString(),
                    "type" to (info?.trackGameType ?: "normal"),
                    "room_type" to if (info?.isActivityRoom == true) "active" else "voice"
                )
            )
        }

        fun trackJoinRoomStatistics(channelId: String?, msg: String?, roomStatus: String) {
            EventReporter.reportEventWithParams(
                "b_rtc_join_room_statistics", hashMapOf(
                    "channel_id" to channelId,
                    "room_status" to roomStatus,
                    "msg" to msg,
                    "sdk_type" to "2"
                )
            )
        }

        /**
         * Reports even when info is null; the two flags are sent as "yes"/"no" strings.
         */
        fun trackChannelRoomEnterExposure(
            info: FamilyLantaRenInfo?,
            enterChannel: String,
            roomType: String,
            isInRoom: Boolean,
            isInThisRoom: Boolean
        ) {
            // 曝光事件
            EventReporter.reportEventWithParams(
                "b_channel_room_enter_exposure", hashMapOf<String, String?>(
                    "room_id" to info?.family_team_id,
                    "type" to info?.game_type.getRoomTypeName(),
                    "enter_channel" to enterChannel,
                    "family_id" to info?.family_id,
                    "union_id" to (AccountUtil.getUserInfo()?.union_id),
                    "room_type" to roomType,
                    "is_in_room" to if (isInRoom) "yes" else "no",
                    "is_in_this_room" to if (isInThisRoom) "yes" else "no",
                    "leader_id" to info?.teamLeaderId,
                )
            )
        }

        /**
         * Only a result of exactly 1 maps to "sz"; every other value reports "zxh".
         */
        fun trackGamePropClick(roomId: String?, result: Int, roomType: Int) {
            EventReporter.reportEventWithParams(
                "b_channel_room_game_prop_click", hashMapOf(
                    "room_id" to roomId,
                    "result" to if (result == 1) "sz" else "zxh",
                    "room_type" to roomType.getRoomTypeName(),
                    "rtc_type" to "2"
                )
            )
        }

        fun trackGamePropEnterClick(roomId: String?, roomType: Int) {
            EventReporter.reportEventWithParams(
                "b_channel_room_game_prop_enter_click", hashMapOf(
                    "room_id" to roomId,
                    "room_type" to roomType.getRoomTypeName(),
                    "rtc_type" to "2"
                )
            )
        }

        fun trackChatNorreLor(roomId: String?, roomType: Int?) {
            EventReporter.reportEventWithUser(
                "b_chat_room_share", hashMapOf(
                    "room_id" to roomId,
                    "room_type" to roomType.getRoomTypeName(),
                    "rtc_type" to "2"
                )
            )
        }

        fun trackActiveChannelInviteClick(it: FamilyLantaRenInfo?) {
            EventReporter.reportEventWithUser(
                "b_active_channel_invite_click", hashMapOf(
                    "family_id" to it?.family_id,
                    "room_id" to it?.family_team_id,
                    "room_status" to it?.trackNewActivityRoomStatusStr,
                    "room_type" to it?.trackGameType,
                )
            )
        }

        /**
         * Null and any value not listed below also report "normal", so an unknown type looks the
         * same as VOICE_TYPE in the data.
         */
        fun Int?.getRoomTypeName(): String {
            // 家族房类型，可选值: normal(无状态), game(游戏), talk(闲聊), spy(是谁卧底)' 全网公开(honstly)
            return when (this) {
                FamilyLantaRenInfo.GAME_TYPE -> "game"
                FamilyLantaRenInfo.CHAT_TYPE -> "talk"
                FamilyLantaRenInfo.VOICE_TYPE -> "normal"
                FamilyLantaRenInfo.SPY_TYPE -> "spy"
                FamilyLantaRenInfo.PUB_TYPE -> "honstly"
                else -> "normal"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupInputView()
        // The presenter is bound to the stub only after views, data and the input view are set up,
        // and before listeners are attached.
        val presenter: WhoIsSpyController = getPresenter()
        val tencentWisRoomViewStub = getBinding().tencentWisRoomViewStub
        presenter.bindViewStub(tencentWisRoomViewStub)
        initListener()
        // The bar placeholder takes the height reported by the utility
        val layoutParams = getBinding().bar.layoutParams
        layoutParams.height = OooO_2.getStatusBarHeight()
        getBinding().bar.layoutParams = layoutParams
    }

    /**
     * Volume updates arriving while the fragment is hidden are dropped, not queued, so the next
     * update after it becomes visible starts from fresh values.
     */
    override fun onUserVolumeUpdate(map: Map<String, Int>, type: Int) {
        if (!isVisible) return

        dispatchRoomUpdate(map)
    }

}
