package com.lannevel.porostwo.business.platformactivity

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.im.kit.bean.FamilyChatChannelGameBean
import com.lannevel.im.kit.custom.FamilyChatChannelGameAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentPlatformActivityRoomBinding
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.FamilyRoomModifyInfoDialog
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.fentatia.config.FentaTiaStrategyType
import com.lannevel.porostwo.business.fentatia.datasource.VoiceChannelDataSource
import com.lannevel.porostwo.business.invite.SameCityInviter
import com.lannevel.porostwo.utils.MessageRedDotHelper
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import app.cloud.CloudManager
import app.im.listener.ImEventListener
import app.chat.message.buildCustomMessage
import app.chat.message.buildTextMessage
import kotlin.random.Random
import app.family.attach.RtcCallback
import lantaren.LantaRenHelper

class PlatformActivityRoomFragment : BaseFragment<FragmentPlatformActivityRoomBinding>(),
    View.OnClickListener, FamilyRoomModifyInfoDialog.OnConfirmListener, ImEventListener, RtcCallback {

    /**
     * 进入房间的必备参数
     */
    private var channelId: String? = null// 房间rtc频道id
    private var imRoomId: String? = null// im聊天室id
    private var roomId: String? = null// 房间id
    private var roomKey: String? = null

    /**
     * 房间信息
     */
    private var roomInfo: FamilyLantaRenInfo? = null
    private lateinit var micSourceType: FamilyLantaRenInfo.OnMicSourceType
    private var inGameChannel = false

    private lateinit var voiceHelper: LantaRenHelper

    private val gameViewModel by lazy { obtainViewModel(FamilyVoiceGameChannelViewModel::class.java) }

    /**
     * 根据房间类型和背景图切换房间主题
     */
    private fun handleRoomThemeChanged(gameType: Int?, hasRoomBg: Boolean?) {
        // 特殊玩法类型或设置了背景图时显示背景图
        val showBackground =
            gameType == FamilyLantaRenInfo.SPY_TYPE || gameType == FamilyLantaRenInfo.GAME_TYPE || gameType == FamilyLantaRenInfo.CHAT_TYPE || hasRoomBg == true
        if (showBackground) {
            binding.functionGroupView.setBackgroundColor(Color.TRANSPARENT)
            binding.bottomView.setBackgroundColor(Color.TRANSPARENT)
            binding.contentBgView.isVisible = true
            // Game types are checked before hasRoomBg, so a spy, chat or game room with its own
            // background still shows the built-in image, and room_bg is never loaded for it.
            when {
                gameType == FamilyLantaRenInfo.SPY_TYPE -> {
                    binding.contentBgView.setImageResource(R.mipmap.bg_platform_room_spy)
                }
                gameType == FamilyLantaRenInfo.CHAT_TYPE -> {
                    binding.contentBgView.setImageResource(R.mipmap.bg_platform_room_chat)
                    val gameMemberRv: RecyclerView = binding.gameChannelView.mBinding.gameMemberRv
                }
                gameType == FamilyLantaRenInfo.GAME_TYPE -> {
                    binding.contentBgView.setImageResource(R.mipmap.bg_platform_room_game)
                }
                hasRoomBg == true -> {
                    binding.contentBgView.setImageResource(R.drawable.bg_platform_room_placeholder)
                    binding.contentBgView.loadPlaceholderAndCorners(roomInfo?.room_bg)
                }
            }
            // Text colours change only when hasRoomBg is explicitly false; null leaves whatever
            // colours were set before.
            if (hasRoomBg == false) {
                binding.roomNameView.setTextColor(Color.WHITE)
                binding.leaderTv.setTextColor(Color.WHITE)
                binding.statusView.setTextColor(Color.WHITE)
                binding.statusView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (isStatusIconHidden()) {
                        0
                    } else {
                        R.mipmap.icon_arrow_right
                    },
                    0
                )

                binding.editView.setBackgroundResource(R.mipmap.bg_platform_room_edit_p)

            }
            binding.giftBtnView.isVisible = true
            binding.inviteBtnView.setImageResource(R.mipmap.btn_platform_room_voice_invite)
            binding.shareBtnView.setImageResource(R.mipmap.btn_platform_room_voice_share)
            binding.platformInputView.mBinding.inputEdit.setBackgroundResource(R.drawable.bg_platform_input_p)
            binding.platformInputView.mBinding.inputEdit.setTextColor(Color.WHITE)
            setCursorStyle(true)
            // Only the background theme calls refreshRoomTheme; the plain branch does not.
            refreshRoomTheme()
        } else {
            binding.contentBgView.isVisible = false
            // The view is hidden, but its background is still reset so a later show starts from
            // the plain content background.
            binding.contentBgView.setBackgroundResource(R.drawable.bg_platform_room_content)
            if (hasRoomBg == false) {
                // The same colour is used for all three title texts here, so keep them in step.
                binding.roomNameView.setTextColor(-0xe7e1db)
                binding.leaderTv.setTextColor(-0xe7e1db)
                binding.statusView.setTextColor(-0xe7e1db)
                binding.statusView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (isStatusIconHidden()) {
                        0
                    } else {
                        R.mipmap.icon_arrow_left
                    },
                    0
                )
                binding.editView.setBackgroundResource(R.mipmap.bg_platform_room_edit)
            }
            binding.bottomView.setBackgroundColor(Color.WHITE)
            binding.functionGroupView.setBackgroundColor(Color.WHITE)
            binding.giftBtnView.isVisible = false
            binding.inviteBtnView.setImageResource(R.mipmap.btn_platform_room_voice_invite_p)
            binding.shareBtnView.setImageResource(R.mipmap.btn_platform_room_voice_share_p)
            binding.platformInputView.mBinding.inputEdit.setBackgroundResource(R.drawable.bg_platform_input)
            binding.platformInputView.mBinding.inputEdit.setTextColor(Color.BLACK)
            setCursorStyle(false)
        }
    }

    private fun bindRoomInfo(info: FamilyLantaRenInfo?) {
        info?.let {
            binding.touristView.isVisible = !it.isNotWatch
            // CP home rooms get their own title and skip the status and union tip.
            if (it.isCpHomeRoom) {
                showCpHomeTitle(it)
            } else {
                bindRoomStatus(it)
                updateUnionTip(it)
            }
            // Only true updates the red dot; false or null never clears it here.
            if (it.unread_msg == true) {
                MessageRedDotHelper.updateRedDot(it.imRoomId, it.union_id, true)
            }
        }
    }

    /**
     * 根据是否已进房切换底部按钮
     */
    private fun updateJoinState(isJoined: Boolean) {
        binding.joinRoomBtnView.visibility = if (isJoined) View.GONE else View.VISIBLE
        binding.functionGroupView.visibility = if (isJoined) View.VISIBLE else View.GONE
        val isVoiceType = roomInfo?.game_type == FamilyLantaRenInfo.VOICE_TYPE
        binding.gameBtnView.isVisible = !isVoiceType && !inGameChannel
        // Since visibility was just set above, this is true exactly when isJoined is false.
        if (binding.joinRoomBtnView.isVisible) {
            binding.imgBingPhoneTip.visibility = View.GONE
        }
        // This runs before the CP-home override below, so the override wins for gameBtnView and
        // the button text.
        refreshAfterJoinState()
        if (roomInfo?.isCpHomeRoom == true) {
            binding.gameBtnView.isVisible = true
            binding.joinRoomBtnView.text = "进入房间"
        }
        // The input is shown only when isNotWatch is explicitly false, so a null roomInfo hides
        // it.
        binding.platformInputView.isVisible = roomInfo?.isNotWatch == false
    }

    private fun requestGameChannel() {
        // micSourceType is lateinit and throws if it was never assigned before this call.
        gameViewModel.requestChannelInfo(
            roomInfo?.family_id,
            roomInfo?.family_team_id,
            micSourceType.name
        )
    }

    private fun showFentaTia() {
        val info = roomInfo
        // The float window is shown only for a user who is in this room; a null roomInfo shows
        // nothing.
        if (info != null && info.is_in_this_room) {
            // 已有同一房间的悬浮窗时不再重复显示
            if (FentaTiaManager.isShowing("PLATFORM_ACTIVITY", roomId)) {
                return
            }
            FentaTiaManager.newBuilder(this)
                .setKey("PLATFORM_ACTIVITY")
                .setRoomType(FentaTiaStrategyType.COMMON_ROOM)
                .setRoomId(roomId)
                .setRoomImId(imRoomId)
                .setRoomRtcId(channelId)
                .setDataSourceClazz(VoiceChannelDataSource::class)
                .show()
        }
    }

    /**
     * 发送频道小游戏消息，type为1时结果取1~6，否则取1~2
     */
    private fun sendChannelGame(gameType: Int) {
        val attachment = FamilyChatChannelGameAttachment("10001")
        val bean = FamilyChatChannelGameBean()
        bean.setStatus(1)
        bean.setType(gameType)
        // Random.nextInt's upper bound is exclusive, so type 1 yields 1..6 and any other type
        // yields 1..2.
        bean.setResult(Random.nextInt(1, if (gameType == 1) 7 else 3))
        val userInfo: PorosUserInfo? = AccountUtil.getUserInfo()
        bean.setUserName(userInfo?.nick_name)
        attachment.setGameBean(bean)
        // A null imRoomId is sent with an empty target id.
        CloudManager.sendMessage(
            buildCustomMessage(
                targetId = imRoomId ?: "",
                attachment = attachment,
                sdkType = getSdkType(),
            )
        ) { code, msg, message ->
            handleSendCallback(this, code, msg, message)
        }
    }

    private fun initVoiceHelper(gameType: Int?) {
        voiceHelper.setListener(this)
        // Null ids are passed as empty strings, and voiceHelper must already be assigned.
        voiceHelper.setImRoomId(imRoomId ?: "")
        voiceHelper.setRoomKey(roomKey ?: "")
        // Only spy rooms bind the helper to the room RTC manager.
        if (gameType == FamilyLantaRenInfo.SPY_TYPE) {
            getRoomRtcManager().bindVoiceHelper(voiceHelper)
        }
    }

    /**
     * 显示房主信息，昵称超过4个字时截断
     */
    private fun bindLeaderInfo(info: FamilyLantaRenInfo) {
        if (info.team_room_creation_test) {
            val leader: FamilyMemberBean? = info.findLeader()
            if (leader != null) {
                binding.leaderAvatarIv.loadRoundedWithPlaceholder(leader.avatar_url)
                // Example: "ABCDEFG" becomes "ABCD...", while a four-char name is kept whole.
                // Length counts UTF-16 chars, so an emoji uses two of the four.
                val nickName = if (leader.nick_name.isNullOrEmpty()) {
                    ""
                } else if ((leader.nick_name?.length ?: 0) > 4) {
                    StringBuilder()
                        .append(leader.nick_name?.subSequence(0, 4))
                        .append("...")
                        .toString()
                } else {
                    leader.nick_name
                }
                binding.leaderTv.text =
                    if (leader.user_id == AccountUtil.getUserIdOrEmpty()) "我的房间" else nickName + "的房间"
            }
            // leaderGp is touched only in this test mode; otherwise its earlier visibility stays.
            binding.leaderGp.isVisible = leader != null
        }
    }

    /**
     * 设置光标
     */
    private fun setCursorStyle(isPRoom: Boolean) {
        // setTextCursorDrawable(int) needs API 29, so older devices keep the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isPRoom) {
                binding.platformInputView.mBinding.inputEdit.setTextCursorDrawable(R.drawable.room_cursor_white)
            } else {
                binding.platformInputView.mBinding.inputEdit.setTextCursorDrawable(R.drawable.edit_text_cursor)
            }
        }
    }

    private fun bindTitleInfo(info: FamilyLantaRenInfo) {
        if (info.isNewActivityRoom) {
            binding.commonTitleBottomGp.isVisible = false
            binding.leaderGp.isVisible = false
            binding.editView.isVisible = false
        } else {
            bindLeaderInfo(info)
            binding.editView.isVisible = info.is_in_this_room
            binding.commonTitleBottomGp.isVisible = true
            val stateBgRes = FamilyLantaRenInfo.stateBgResMap[info.status]
            // An unknown status keeps the previous icon, but the icon is still made visible.
            if (stateBgRes != null) {
                binding.stateIconView.setImageResource(stateBgRes)
            }
            binding.stateIconView.isVisible = true
            // Status 99 shows no arrow.
            val arrowRes = if (info.status == 99) 0 else R.mipmap.icon_arrow_left
            binding.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowRes, 0)
            // An unknown status yields null, which clears the text.
            binding.statusView.text = FamilyLantaRenInfo.stateTextMap[info.status]
        }
    }

    companion object {
        private fun handleSendCallback(fragment: PlatformActivityRoomFragment, code: Int, msg: String?, message: JQIMMessage?) {
            if (code == 0 && message != null) {
                // Dispatch is posted to the UI thread because it updates the chat views.
                ThreadUtils.runOnUiThread {
                    sendSameCityMessage(fragment, message)
                }
            }
        }

        /**
         * This runs after every successful custom send, so each one also reports SendMsg to
         * SameCityInviter.
         */
        private fun sendSameCityMessage(fragment: PlatformActivityRoomFragment, message: JQIMMessage) {
            fragment.dispatchChatMessages(mutableListOf(message))
            SameCityInviter.handleReason(SameCityInviter.Reason.SendMsg)
        }

        /**
         * The message is built with persist = false and goes straight to dispatchChatMessages
         * rather than through CloudManager.sendMessage.
         */
        private fun sendTextMessage(fragment: PlatformActivityRoomFragment, text: String) {
            fragment.dispatchChatMessages(
                listOf(
                    buildTextMessage(
                        targetId = fragment.imRoomId ?: "",
                        text = text,
                        persist = false,
                    )
                )
            )
        }
    }
}
