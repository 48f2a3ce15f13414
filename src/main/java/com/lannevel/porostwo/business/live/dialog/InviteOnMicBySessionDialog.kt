/*
 * Shows a centered popup inviting the user from a chat session into a room or activity.
 * onViewCreated binds the views, creates ChatRoomViewModel and wires accept and close. bindSession
 * needs both of those, so it must run after view creation. It fills the texts, reports exposure
 * and sends a message for the invite. While the popup is showing, a Handler replays the Lottie
 * animation every 3000 ms, starting in onShowing, until onDismiss clears the queue.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.lannevel.im.kit.bean.InviteOnMicBySession
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogInviteOnMicBySessionBinding
import com.lannevel.poros.utils.ResultCallback
import com.lannevel.poros.utils.playLottie
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.chat.SessionActivity
import com.lannevel.porostwo.utils.loadAvatarImage
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import app.gift.notice.ChatRoomViewModel

class InviteOnMicBySessionDialog : BaseDialog {
    object InviteOnMicTracker {
        fun trackPopupExposure(
            roomId: String?,
            fromUserId: String?,
            roomType: Int,
            isPlatformRoom: Boolean
        ) {
            // The map allows null values, so missing IDs are passed on unchanged.
            val params = hashMapOf<String, String?>()
            params["room_id"] = roomId
            params["from_user_id"] = fromUserId
            params["room_type"] = LiveRoomSwitchGamePlayDialog.mapRoomType(roomType)
            // A platform room is reported with rtc_type "2" and any other room with "1".
            params["rtc_type"] = if (isPlatformRoom) "2" else "1"

            EventReporter.reportEventWithParams("b_chat_invite_talk_popup_exposure",params)
        }
    }


    lateinit var mBinding: DialogInviteOnMicBySessionBinding

    private var session: InviteOnMicBySession? = null

    /**
     * The caller provides this action. The accept button only invokes it and does not dismiss the
     * dialog.
     */
    var onAcceptAction: (() -> Unit)? = null

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the dialog.
     */
    private var handler = Handler()

    private lateinit var p2pMessageViewModel: ChatRoomViewModel

    constructor(context: Context) : super(context)

    constructor(fragment: Fragment) : super(fragment)

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_invite_on_mic_by_session)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        p2pMessageViewModel = createViewModel(ChatRoomViewModel::class.java)
        mBinding = DialogInviteOnMicBySessionBinding.bind(contentView)
        mBinding.tvAccept.setClickListener {
            onAcceptAction?.invoke()
        }
        mBinding.ivClose.setClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        // A null token removes every queued callback, which stops periodicRunnable from posting
        // itself again.
        handler.removeCallbacksAndMessages(null)
    }

    private fun setupLottie() {
        mBinding.lottieLike.playLottie("invite_on_mic_dialog", object : ResultCallback {
            override fun onResult() {}
        })
    }

    /**
     * Each run posts itself again, so the animation repeats every 3000 ms until the callbacks are
     * removed.
     */
    private val periodicRunnable = object : Runnable {
        override fun run() {
            setupLottie()
            handler.postDelayed(this, 3000)
        }
    }

    override fun onShowing() {
        super.onShowing()
        handler.post(periodicRunnable)
    }

    fun bindSession(session: InviteOnMicBySession?) {
        this.session = session
        session?.let {
            if (context != null) {
                mBinding.ivAvatar.loadAvatarImage(it.avatar_url)
            }
            mBinding.tvNickName.text = it.nick_name
            mBinding.tvDesc.text =
                if (it.isPlatformRoom()) it.content else it.popup_title
            mBinding.tvAccept.text =
                if (it.isPlatformRoom()) "点击参与游戏" else "点击参与活动"
            // 进入虚拟家园时更新标题与按钮文案
            if (it.isToVM()) {
                mBinding.tvDesc.text = it.popup_title
                mBinding.tvAccept.text = "点击进入虚拟家园"
            }
        }
        // 曝光上报
        if (session != null) {
            // isPlatformRoom is passed as false here, so exposure is always reported with rtc_type
            // "1". Each call with a non-null session reports once and sends one message.
            InviteOnMicTracker.trackPopupExposure(session.room_id,session.user_id,session.room_type,false)
            p2pMessageViewModel.sendMsgByType(session.user_id,session.invite_id,session.msg_type)
        }
    }
}
