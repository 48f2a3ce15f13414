/*
 * Keeps an EasyFloat window on screen, defines the room float's lifecycle as a state machine,
 * plays voice tips, builds outgoing room chat messages and writes logs. Callers send
 * FentaTiaStateEvent values to the machine from createRoomState. Each matched event moves it
 * between Empty, Idle, Running and Stop and passes the transition, with its EventAction, to the
 * caller's callback on the UI thread. scheduleFloatAdjust is the public way to reposition the
 * float and hands off to moveFloatIntoScreen. buildRoomMessage picks the Tencent or NetEase
 * message shape from AvKitManager.isImTencent(), and logFentaTia records every transition the
 * machine takes.
 */
package com.lannevel.porostwo.business.fentatia.helper

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.toMp3Url
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.family.tencent.createAttachmentMessage
import com.lannevel.porostwo.business.family.tencent.createTextMessage
import com.lannevel.porostwo.business.fentatia.state.EventAction
import com.lannevel.porostwo.business.fentatia.state.SyreNexVoiceState
import com.lannevel.porostwo.business.fentatia.state.FentaTiaState
import com.lannevel.porostwo.business.fentatia.state.FentaTiaStateEvent
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.nim.logAndReturnMap
import com.lannevel.porostwo.utils.LogUtil2
import com.lzf.easyfloat.EasyFloat
import com.tencent.mm.opensdk.utils.Log
import logging.ZmLog
import message.MessageExtBuilder
import unnamed.StateMachine

/**
 * Holds no fields, so every method works only from its arguments and the static utilities it
 * calls.
 */
object FentaTiaHelper {

    /**
     * 将浮窗移动到屏幕内
     */
    private fun moveFloatIntoScreen(view: View, tag: String) {
        val location = IntArray(2)
        // Fills location with the view's top-left corner in screen coordinates, x first and y
        // second, so the bounds below compare against the screen size.
        view.getLocationOnScreen(location)
        val curX = location[0]
        val curY = location[1]
        val viewWidth = view.width
        val viewHeight = view.height
        var targetX: Int = curX
        var targetY: Int = curY
        when {
            // A view that is only partly off screen keeps its x. Only one at or past
            // ScreenUtils.OooO0o0() is moved back, so its right edge meets that bound. For example,
            // with width 200 and a bound of 1080, x 1100 becomes 880.
            curX >= ScreenUtils.getScreenWidth() -> {
                targetX = ScreenUtils.getScreenWidth() - viewWidth
            }

            // A view is pulled back from the left only when its right edge is at or beyond the
            // screen's left edge, so it is fully hidden. It is then placed half its width out:
            // with width 200 and x -250, targetX becomes -100, leaving half the view visible.
            curX <= -viewWidth -> {
                targetX = (-viewWidth / 2f).toInt()
            }
        }
        when {
            // At or past ScreenUtils.OooO0Oo() the bottom edge is set to that bound. Any negative y
            // becomes 0, so the top is never left above the screen.
            curY >= ScreenUtils.getScreenHeight() -> {
                // With a height of 300 and a screen height of 1920, a y of 2000 becomes 1620.
                targetY = ScreenUtils.getScreenHeight() - viewHeight
            }

            curY >= 0 -> {
                targetY = curY
            }

            else -> {
                targetY = 0
            }
        }
        // EasyFloat is called only when at least one coordinate changed, so a float that is
        // already in bounds is not updated.
        if (targetX != curX || targetY != curY) {
            EasyFloat.updateFloat(tag, targetX, targetY)
        }
    }

    /**
     * 调整浮窗位置
     */
    fun scheduleFloatAdjust(tag: String, floatView: View) {
        // The check runs on the UI thread 200 ms after the call, so it reads the view's position
        // at that moment, not at call time.
        ThreadUtils.runOnUiThreadDelayed(
            {
                moveFloatIntoScreen(floatView, tag)
            },
            200
        )
    }

    /**
     * 创建房间状态机
     * */
    fun createRoomState(
        onActionTransition: (StateMachine.Transition<out FentaTiaState, out FentaTiaStateEvent, out EventAction>) -> Unit
    ): StateMachine<FentaTiaState, FentaTiaStateEvent, EventAction> {
        // Each state block lists only the events it reacts to. An event sent in a state with no
        // matching on(...) has no transition defined here, for example EventHideFloat outside
        // Running, or EventShowFloat in Stop.
        return StateMachine.create {
            initialState(FentaTiaState.EmptyState)
            state(StateMachine.Matcher.any(FentaTiaState.EmptyState::class.java)) {
                on(StateMachine.Matcher.any(FentaTiaStateEvent.EventShowFloat::class.java)) {
                    logFentaTia("EmptyState To Running, CreateShowEvent")
                    // Entering Running from Empty emits CreateShowAction, while entering it from
                    // Idle emits ShowFloatAction. The callback therefore gets a different action
                    // depending on which state the float came from.
                    transitionTo(FentaTiaState.RunningState, EventAction.CreateShowAction)
                }
                on(StateMachine.Matcher.any(FentaTiaStateEvent.EventLeaveVoice::class.java)) {
                    logFentaTia("EmptyState To Stop, LeaveVoice")
                    transitionTo(FentaTiaState.StopState, EventAction.LeaveVoiceAction)
                }
                on(StateMachine.Matcher.any(FentaTiaStateEvent.EventLeaveSeat::class.java)) {
                    logFentaTia("EmptyState To Stop, LeaveSeat")
                    transitionTo(FentaTiaState.StopState, EventAction.LeaveSeatAction)
                }
                on(StateMachine.Matcher.any(FentaTiaStateEvent.EventDismissFloat::class.java)) {
                    logFentaTia("EmptyState To Empty, DismissFloatEvent")
                    // Dismissing while already Empty keeps the state but still emits
                    // DismissFloatAction, so the callback acts on every dismiss.
                    transitionTo(FentaTiaState.EmptyState, EventAction.DismissFloatAction)
                }
            }
            state(StateMachine.Matcher.any(FentaTiaState.IdleState::class.java)) {
                on(StateMachine.Matcher.any(FentaTiaStateEvent.EventShowFloat::class.java)) {
                    logFentaTia("Idle To Running, ShowFloatEvent")
                    transitionTo(FentaTiaState.RunningState, EventAction.ShowFloatAction)
                }
                on(StateMachine.Matcher.any(FentaTiaStateEvent.EventDismissFloat::class.java)) {
                    logFentaTia("Idle To Empty, DismissFloatEvent")
                    transitionTo(FentaTiaState.EmptyState, EventAction.DismissFloatAction)
                }
                on(StateMachine.Matcher.any(FentaTiaStateEvent.EventLeaveVoice::class.java)) {
                    logFentaTia("Idle To Stop, LeaveVoice")
                    transitionTo(FentaTiaState.StopState, EventAction.LeaveVoiceAction)
                }
                on(StateMachine.Matcher.any(FentaTiaStateEvent.EventLeaveSeat::class.java)) {
                    logFentaTia("Idle To Stop, LeaveSeat")
                    transitionTo(FentaTiaState.StopState, EventAction.LeaveSeatAction)
                }
            }
            state(StateMachine.Matcher.any(FentaTiaState.RunningState::class.java)) {
                on(StateMachine.Matcher.any(FentaTiaStateEvent.EventHideFloat::class.java)) {
                    logFentaTia("Running To Idle, HideFloatEvent")
                    transitionTo(FentaTiaState.IdleState, EventAction.HideFloatAction)
                }
                on(StateMachine.Matcher.any(FentaTiaStateEvent.EventLeaveVoice::class.java)) {
                    logFentaTia("Running To Stop, LeaveVoice")
                    transitionTo(FentaTiaState.StopState, EventAction.LeaveVoiceAction)
                }
                on(StateMachine.Matcher.any(FentaTiaStateEvent.EventLeaveSeat::class.java)) {
                    logFentaTia("Running To Stop, LeaveSeat")
                    transitionTo(FentaTiaState.StopState, EventAction.LeaveSeatAction)
                }
                on(StateMachine.Matcher.any(FentaTiaStateEvent.EventDismissFloat::class.java)) {
                    logFentaTia("Running To Empty, DismissFloatEvent")
                    transitionTo(FentaTiaState.EmptyState, EventAction.DismissFloatAction)
                }
            }
            // Stop handles only LeaveVoice, which re-enters Stop and emits LeaveVoiceAction each
            // time, and DismissFloat. Showing the float again therefore needs a DismissFloat to
            // Empty first.
            state(StateMachine.Matcher.any(FentaTiaState.StopState::class.java)) {
                on(StateMachine.Matcher.any(FentaTiaStateEvent.EventLeaveVoice::class.java)) {
                    logFentaTia("Stop To Stop, LeaveVoice")
                    transitionTo(FentaTiaState.StopState, EventAction.LeaveVoiceAction)
                }
                on(StateMachine.Matcher.any(FentaTiaStateEvent.EventDismissFloat::class.java)) {
                    logFentaTia("Stop To Empty, DismissFloatEvent")
                    transitionTo(FentaTiaState.EmptyState, EventAction.DismissFloatAction)
                }
            }
            onTransition { transition ->
                ThreadUtils.runOnUiThread {
                    onActionTransition(transition)
                }
            }
        }
    }

    /**
     * 显示声音状态tip
     */
    fun showVoiceStateTip(stata: SyreNexVoiceState, tipType: Int) {
        // Only OPEN and NORMAL play a tip, and any other state does nothing. In OPEN, tipType
        // selects the audio file. In NORMAL, the system message tip plays whatever tipType is.
        when (stata) {
            SyreNexVoiceState.OPEN -> {
                LogUtil2.showTip(
                    when (tipType) {
                        1 -> {
                            "float_enter_room_tip".toMp3Url()
                        }

                        2 -> {
                            "float_add_friend_tip".toMp3Url()
                        }

                        3 -> {
                            "float_on_mic_tip".toMp3Url()
                        }

                        4 -> {
                            "float_zan_double_tip".toMp3Url()
                        }

                        5 -> {
                            "float_gift_tip".toMp3Url()
                        }

                        7 -> {
                            "float_biaobai_tip".toMp3Url()
                        }

                        8 -> {
                            "float_relation_tip".toMp3Url()
                        }

                        9 -> {
                            "float_cp_success_tip".toMp3Url()
                        }

                        10 -> {
                            "float_enter_new_female_tip".toMp3Url()
                        }

                        11 -> {
                            "float_enter_new_male_tip".toMp3Url()
                        }

                        12 -> {
                            "float_enter_new_leader_tip".toMp3Url()
                        }

                        else -> {
                            ""
                        }
                    }
                )
            }

            SyreNexVoiceState.NORMAL -> {
                LogUtil2.showTip(
                    "float_system_msg_tip".toMp3Url()
                )
            }

            else -> {

            }
        }
    }

    /**
     * 构建房间消息
     */
    fun buildRoomMessage(message: String, imRoomId: String): ImChatMessage {
        return if (AvKitManager.isImTencent()) {//腾讯
            // The sender's IM account, nickname, avatar and text travel inside the attachment.
            // Nick and avatarUrl are null when getUserInfo() returns null.
            val attachment = TextAttach().apply {
                account = UserUtils.getImAccount()
                nick = UserUtils.getUserInfo()?.nick_name
                avatarUrl = UserUtils.getUserInfo()?.avatar_url
                this.message = message
            }
            // This extension is built without the room id, unlike the NetEase branch, because the
            // session id already targets the group.
            val remoteExtension = MessageExtBuilder.build()
            // The message is sent as a group attachment with the extension map converted with
            // toString(), and it is marked as not a resend.
            createAttachmentMessage(
                sessionId = imRoomId,
                attachment = attachment,
                remoteExtension = remoteExtension.logAndReturnMap().toString(),
                isResend = false,
                jqSdkType = JQSDKType.TENCENT,
                isGroup = true
            )
        } else {//网易
            // For NetEase the room id goes into the extension, and the message is plain text
            // carrying no sender fields.
            val remoteExtension = MessageExtBuilder.build(
                roomId = imRoomId
            )
            createTextMessage(
                sessionId = imRoomId,
                text = message,
                remoteExtension = remoteExtension.logAndReturnMap().toString(),
                isResend = false,
                jqSdkType = JQSDKType.NET_EASE
            )
        }
    }

    /**
     * 日志
     */
    fun logFentaTia(content: String) {
        // Every entry is written twice, once through Log.e under the "FentaTiaLog" tag and once
        // to ZmLog with a prefix.
        Log.e("FentaTiaLog", content)
        // ZmLog gets the same text with a "FentaTiaLog msg:" prefix, so the entries can be found
        // by that string in its output.
        ZmLog.log("FentaTiaLog msg: $content")
    }
}
