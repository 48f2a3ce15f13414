package app.fentatia

import android.view.View
import app.cloud.log.Reporter
import app.chat.message.buildCustomMessage
import app.chat.message.buildTextMessage
import app.family.attach.RoomMessageUtil
import app.media.utils.AppUtils
import app.json.JsonUtil
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.fentatia.state.EventAction
import com.lannevel.porostwo.business.fentatia.state.SyreNexVoiceState
import com.lannevel.porostwo.business.fentatia.state.FentaTiaState
import com.lannevel.porostwo.business.fentatia.state.FentaTiaStateEvent
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.utils.SoundPlayer
import com.lzf.easyfloat.EasyFloat
import com.tencent.mm.opensdk.utils.Log
import unnamed.StateMachine

object FentaTiaManager2 {
    /**
     * Builds the float-room state machine. It starts in EmptyState, and each accepted event maps
     * to one target state and one EventAction.
     */
    fun createStateMachine(onActionTransition: (transition: StateMachine.Transition<FentaTiaState, FentaTiaStateEvent, EventAction>) -> Unit): StateMachine<FentaTiaState, FentaTiaStateEvent, EventAction> {
        return StateMachine.create {
            this.initialState(FentaTiaState.EmptyState)
            this.addState(type<FentaTiaState.EmptyState>()) {
                onEvent<FentaTiaStateEvent.EventShowFloat> { from, event ->
                    logFentaTia("EmptyState To Running, CreateShowEvent")
                    // Entering Running from Empty emits CreateShowAction, while Idle to Running
                    // emits ShowFloatAction, so the listener can tell a first show from a re-show.
                    this.transition<FentaTiaState.EmptyState, FentaTiaState.RunningState, FentaTiaStateEvent.EventShowFloat>(
                        from as FentaTiaState.EmptyState, FentaTiaState.RunningState, EventAction.CreateShowAction)
                }
                this.onEvent<FentaTiaStateEvent.EventLeaveVoice> { from , event ->
                    logFentaTia("EmptyState To Stop, LeaveVoice")
                    this.transition<FentaTiaState.EmptyState, FentaTiaState.StopState, FentaTiaStateEvent.EventLeaveVoice>(
                        from as FentaTiaState.EmptyState, FentaTiaState.StopState,
                        EventAction.LeaveVoiceAction as EventAction
                    )
                }

                onEvent<FentaTiaStateEvent.EventLeaveSeat> { from , event ->
                    logFentaTia("EmptyState To Stop, LeaveSeat")
                    this.transition<FentaTiaState.EmptyState, FentaTiaState.StopState, FentaTiaStateEvent.EventLeaveSeat>(
                        from as FentaTiaState.EmptyState, FentaTiaState.StopState,
                        EventAction.LeaveSeatAction as EventAction
                    )
                }
                this.onEvent<FentaTiaStateEvent.EventDismissFloat> { from, event ->
                    logFentaTia("EmptyState To Empty, DismissFloatEvent")
                    // Dismissing while already Empty is a self-transition that still emits
                    // DismissFloatAction.
                    this.transition<FentaTiaState.EmptyState, FentaTiaState.EmptyState, FentaTiaStateEvent.EventDismissFloat>(
                        from as FentaTiaState.EmptyState, FentaTiaState.EmptyState,
                        EventAction.DismissFloatAction as EventAction
                    )
                }
            }
            this.addState(type<FentaTiaState.IdleState>()) {
                onEvent<FentaTiaStateEvent.EventShowFloat> { from, event ->
                    logFentaTia("Idle To Running, ShowFloatEvent")
                    this.transition<FentaTiaState.IdleState, FentaTiaState.RunningState, FentaTiaStateEvent.EventShowFloat>(
                        from as FentaTiaState.IdleState, FentaTiaState.RunningState,
                        EventAction.ShowFloatAction as EventAction
                    )
                }
                this.onEvent<FentaTiaStateEvent.EventDismissFloat> { from, event ->
                    logFentaTia("Idle To Empty, DismissFloatEvent")
                    this.transition<FentaTiaState.IdleState, FentaTiaState.EmptyState, FentaTiaStateEvent.EventDismissFloat>(
                        from as FentaTiaState.IdleState, FentaTiaState.EmptyState,
                        EventAction.DismissFloatAction as EventAction
                    )
                }

                this.onEvent<FentaTiaStateEvent.EventLeaveVoice> { from, event ->
                    logFentaTia("Idle To Stop, LeaveVoice")

                    this.transition<FentaTiaState.IdleState, FentaTiaState.StopState, FentaTiaStateEvent.EventLeaveVoice>(
                        from as FentaTiaState.IdleState, FentaTiaState.StopState,
                        EventAction.LeaveVoiceAction as EventAction
                    )
                }

                this.onEvent<FentaTiaStateEvent.EventLeaveSeat> { from, event ->
                    logFentaTia("Idle To Stop, LeaveSeat")
                    this.transition<FentaTiaState.IdleState, FentaTiaState.StopState, FentaTiaStateEvent.EventLeaveSeat>(
                        from as FentaTiaState.IdleState, FentaTiaState.StopState,
                        EventAction.LeaveSeatAction as EventAction
                    )
                }
            }
            this.addState(type<FentaTiaState.RunningState>()) {
                // Running is the only state that handles EventHideFloat, and it goes to Idle.
                onEvent<FentaTiaStateEvent.EventHideFloat> { from, event ->
                    logFentaTia("Running To Idle, HideFloatEvent")
                    this.transition<FentaTiaState.RunningState, FentaTiaState.IdleState, FentaTiaStateEvent.EventHideFloat>(
                        from as FentaTiaState.RunningState, FentaTiaState.IdleState,
                        EventAction.HideFloatAction as EventAction
                    )
                }
                this.onEvent<FentaTiaStateEvent.EventLeaveVoice> { from, event ->
                    logFentaTia("Running To Stop, LeaveVoice")

                    this.transition<FentaTiaState.RunningState, FentaTiaState.StopState, FentaTiaStateEvent.EventLeaveVoice>(
                        from as FentaTiaState.RunningState, FentaTiaState.StopState,
                        EventAction.LeaveVoiceAction as EventAction
                    )
                }

                this.onEvent<FentaTiaStateEvent.EventLeaveSeat> { from, event ->
                    logFentaTia("Running To Stop, LeaveSeat")
                    this.transition<FentaTiaState.RunningState, FentaTiaState.StopState, FentaTiaStateEvent.EventLeaveSeat>(
                        from as FentaTiaState.RunningState, FentaTiaState.StopState,
                        EventAction.LeaveSeatAction as EventAction
                    )
                }

                this.onEvent<FentaTiaStateEvent.EventDismissFloat> { from, event ->
                    logFentaTia("Running To Empty, DismissFloatEvent")

                    this.transition<FentaTiaState.RunningState, FentaTiaState.EmptyState, FentaTiaStateEvent.EventDismissFloat>(
                        from as FentaTiaState.RunningState, FentaTiaState.EmptyState,
                        EventAction.DismissFloatAction as EventAction
                    )
                }
            }

            // Stop has no handler for EventShowFloat or EventLeaveSeat, so the float can reach
            // Running again only after EventDismissFloat takes it back to Empty.
            this.addState(type<FentaTiaState.StopState>()) {
                onEvent<FentaTiaStateEvent.EventLeaveVoice> { from, event ->
                    logFentaTia("Stop To Stop, LeaveVoice")
                    // A repeated EventLeaveVoice in Stop is a self-transition and still emits
                    // LeaveVoiceAction.
                    this.transition<FentaTiaState.StopState, FentaTiaState.StopState, FentaTiaStateEvent.EventLeaveVoice>(
                        from as FentaTiaState.StopState, FentaTiaState.StopState,
                        EventAction.LeaveVoiceAction as EventAction // 关闭语音
                    )
                }

                onEvent<FentaTiaStateEvent.EventDismissFloat> { from, event ->
                    logFentaTia("Stop To Empty, DismissFloatEvent")

                    this.transition<FentaTiaState.StopState, FentaTiaState.EmptyState, FentaTiaStateEvent.EventDismissFloat>(
                        from as FentaTiaState.StopState, FentaTiaState.EmptyState,
                        EventAction.DismissFloatAction as EventAction
                    )
                }

            }
            // Every transition, self-transitions included, is passed to onActionTransition inside
            // ThreadUtils.runOnUiThread rather than directly in the event handler.
            this.onTransition {
                ThreadUtils.runOnUiThread {
                    onActionTransition(it)
                }
            }
        }
    }

    /**
     * Runs adjustFloatPosition later through ThreadUtils.runOnUiThreadDelayed with 200, instead of right away.
     */
    fun scheduleAdjustPosition(tag: String, floatView: View) {
        ThreadUtils.runOnUiThreadDelayed({
            adjustFloatPosition(floatView, tag)
        }, 200)
    }

    // Moves the float window back inside the screen when it lies past an edge
    private fun adjustFloatPosition(
        view: View,
        s: String
    ) {
        val p = IntArray(2)
        view.getLocationOnScreen(p)
        var x = p[0]
        var y = p[1]
        val width = view.width
        val height = view.height

        // Only the far side, and a view wholly past the left edge, are corrected; an x between
        // -width and ScreenUtils.getScreenWidth() is kept, so a view partly off the left edge stays there.
        // Example: width 100, x -150 becomes -50.
        if (x >= ScreenUtils.getScreenWidth()) {
            x = ScreenUtils.getScreenWidth() - width
        } else if (x <= -width) {
            // -width / 2.0f truncates toward zero, so width 101 gives -50; a view that has slid
            // fully off the left edge comes back with half its width showing.
            x = (-width / 2.0f).toInt()
        }

        // y is clamped harder than x: any negative y becomes 0, and y at or past
        // ScreenUtils.getScreenHeight() is pulled back by the full view height.
        y = if (y >= ScreenUtils.getScreenHeight()) {
            ScreenUtils.getScreenHeight() - height
        } else if (y >= 0) {
            y
        } else {
            0
        }

        // EasyFloat.OooO0oo is called only when a coordinate actually changed.
        if (x != p[0] || y != p[1]) {
            EasyFloat.OooO0oo(s, x, y)
        }
    }

    fun buildImMessage(
        message: String,
        imRoomId: String,
    ): JQIMMessage {
        var imMessage: JQIMMessage
        // The Tencent path sends the text inside a TextAttach custom chat-room message. The other
        // path sends a plain NET_EASE text message with the user-info JSON as its extension.
        if (AvKitManager.isImTencent()) {
            val textAttach = TextAttach().apply {
                account = AccountUtil.getUserIdOrEmpty()
                // nick and avatarUrl stay null when getUserInfo() returns null.
                nick = AccountUtil.getUserInfo()?.nick_name
                avatarUrl = AccountUtil.getUserInfo()?.avatar_url
                this.message = message
            }
            imMessage = buildCustomMessage(
                imRoomId = imRoomId,
                msgAttachment = textAttach,
                strJQAttachment = RoomMessageUtil.buildUserInfoJson().toString(),
                fromInput = false,
                sdkType = JQSDKType.TENCENT
            )
        } else {
            imMessage = buildTextMessage(
                imRoomId = imRoomId,
                msgText = message,
                content = RoomMessageUtil.buildUserInfoJson().toString(),
                fromInput = false,
                sdkType = JQSDKType.NET_EASE
            )
        }
        return imMessage
    }

    /**
     * Always writes at error level; the message reaches the server only when reportToServer is
     * true.
     */
    fun logFentaTia(message: String, reportToServer: Boolean = false) {
        Log.e("FentaTiaLog", message)
        Reporter.log("FentaTiaLog msg: $message", reportToServer)
    }

    fun logTransition(message: String) = logFentaTia(message)

    /**
     * NORMAL plays the same tip whatever t is, OPEN chooses the tip by t, and every other state
     * plays nothing.
     */
    fun showVoiceTip(it: SyreNexVoiceState, t: Int) {
        when (it) {
            SyreNexVoiceState.NORMAL -> {
                SoundPlayer.play(AppUtils.buildMp3Url("float_system_msg_tip"))
            }
            SyreNexVoiceState.OPEN -> {
                var url = ""
                when (t) {
                    1 -> {
                        url = AppUtils.buildMp3Url("float_enter_room_tip")
                    }
                    2 -> {
                        url = AppUtils.buildMp3Url("float_add_friend_tip")
                    }
                    3 -> {
                        url = AppUtils.buildMp3Url("float_on_mic_tip")
                    }
                    4 -> {
                        url = AppUtils.buildMp3Url("float_zan_double_tip")
                    }
                    5 -> {
                        url = AppUtils.buildMp3Url("float_gift_tip")
                    }
                    7 -> {
                        url = AppUtils.buildMp3Url("float_biaobai_tip")
                    }
                    8 -> {
                        url = AppUtils.buildMp3Url("float_relation_tip")
                    }
                    9 -> {
                        url = AppUtils.buildMp3Url("float_cp_success_tip")
                    }
                    10 -> {
                        url = AppUtils.buildMp3Url("float_enter_new_female_tip")
                    }
                    11 -> {
                        url = AppUtils.buildMp3Url("float_enter_new_male_tip")
                    }
                    12 -> {
                        url = AppUtils.buildMp3Url("float_enter_new_leader_tip")
                    }
                }
                SoundPlayer.play(url)
            }
            else -> {
            }
        }
    }
}
