/*
 * A popup pinned near the top of the screen that shows another user's order request in a room.
 * bindOrder fills in the avatar, optional frame, nickname, gender icon and tag chips from a
 * RoomActionAttachment and keeps the ids needed later. Tapping the chat button sends
 * reportCpDispatch. The view model's success live data calls the listener, and either outcome
 * reports a result event and dismisses. A separately started countdown closes the popup after
 * about ten seconds, and dismissal cancels that timer. OrderTracker builds its analytics events
 * from the fields stored by bindOrder and setRoom.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics.EventReporter
import app.config2.EventNames
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRoomGirlOrderBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.UserRoleEnum
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.utils.UserBadgeUtils as GenderUtils
import com.lannevel.porostwo.utils.loadAvatarImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.base.ext.dpToPxInt

class RoomGirlOrderDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogRoomGirlOrderBinding
    private lateinit var viewModel: RoomLiveViewModel
    private var room: CoupleRoom? = null
    private var countDownTimer: CountDownTimer? = null
    private var fromUserId: String? = null
    private var avatarUrl: String? = null
    private var dispatchId: String? = null
    private var roomId: String? = null
    private var listener: OrderListener? = null
    private var userRole = 0
    private var dispatchDot = 0;
    private var gender = 0;

    init {
        popupGravity = Gravity.TOP

        // Pushes the top-gravity popup 46dp down from the top edge.
        setOffsetY(46.dpToPxInt())

        setContentView(R.layout.dialog_room_girl_order)
    }

    private fun startPrivateChat() {
        fromUserId?.let {
            // Runs only when a sender id is bound, and dispatchId!! throws if the attachment
            // carried no dispatch id. The click event below is reported whether or not the request
            // is sent.
            viewModel.reportCpDispatch(it, dispatchId!!, dispatchDot = dispatchDot)
        }

        OrderTracker().trackClick()
    }
    /**
     * binding is lateinit and assigned only in onViewCreated, so that callback must have run
     * before this is called.
     */
    fun bindOrder(msgInfo: RoomActionAttachment, roomId: String?) {
        fromUserId = msgInfo.male_user_id
        dispatchId = msgInfo.dispatch_id
        avatarUrl = msgInfo.avatar_url
        this.roomId = roomId
        gender = msgInfo.gender
        userRole = msgInfo.user_role;
        dispatchDot = msgInfo.dispatch_dot
        if (context != null) {
            binding.ivUserHead.loadAvatarImage(msgInfo.avatar_url)
            // The frame view is made visible only when frame details exist; otherwise its
            // visibility is left as the layout set it.
            msgInfo.avatar_frame_details?.let {
                val info = AvatarFrameInfo()
                info.tag_id = it.tag_id
                info.avatar_id = it.avatar_id
                info.dynamic = it.dynamic
                binding.ivAnnounceCp.visible()
                binding.ivAnnounceCp.showAvatarFrame(info, "")
            }
        }
        binding.tvNickName.text = msgInfo.nick_name
        val label = msgInfo.userTags
        binding.flLayout.visibility =
            if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A role of 0 leaves the sex icon untouched. USER_C maps to request type "1" and every
        // other non-zero role maps to "2".
        if (msgInfo.user_role != 0) {
            val reqType =
                if (msgInfo.user_role == UserRoleEnum.USER_C.code) "1" else "2"
            val sexRes = GenderUtils.genderIconRes(reqType)
            binding.ivSex.setImageResource(sexRes)
        }
        // Each tag becomes its own inflated TextView, 22dp high with a 4dp right margin, appended
        // to flLayout.
        msgInfo.userTags?.forEach {
            val tagView = LayoutInflater.from(context).inflate(
                R.layout.text_label, null, false
            ) as TextView
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, 22.dpToPxInt()
            )
            layoutParams.rightMargin = 4.dpToPxInt()
            tagView.text = it
            binding.flLayout.addView(tagView, layoutParams)
        }
    }

    fun setListener(listener: OrderListener) {
        this.listener = listener
    }

    override fun onShowing() {
        super.onShowing()
        OrderTracker().trackShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling stops pending ticks and keeps onFinish from calling dismiss again after the
        // popup is already closed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogRoomGirlOrderBinding.bind(contentView)
        viewModel = createViewModel(RoomLiveViewModel::class.java)
        observeViewModel()
    }


    private fun observeViewModel() {
        // Success requires both fromUserId and avatarUrl to be non-null, since the !! on each
        // throws otherwise. The sender id and avatar are handed to the listener before the success
        // result is tracked.
        viewModel.closeResultLive.observe(this) { it1: BaseBean ->
            listener?.onConfirm(fromUserId!!, avatarUrl!!)
            OrderTracker().trackResult(true)
            dismiss()
        }
        // Any emission here is treated as a failed request: it is tracked as "fail" and the popup
        // closes.
        viewModel.primaryStringLive.observe(this) {
            OrderTracker().trackResult(false)
            dismiss()
        }
        binding.let { binding ->
            binding.cloneFl.setDebouncedClick() { dismiss() }

            binding.tvRemainCount.setDebouncedClick() { startPrivateChat() }
        }
    }

    // Shows the remaining seconds on the chat button and dismisses when time runs out.
    fun startCountdown() {
        // Cancels any running timer before creating a new one, so a restart never leaves two
        // timers updating the button or dismissing.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }

        // Runs for 11 s with 1 s ticks. The first tick arrives just under 11000 ms and shows 10s,
        // then the label counts down to about 1s before onFinish dismisses.
        countDownTimer = object : CountDownTimer(11000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 7400 ms shows as 7. The % 60 has no
                // effect because the total stays under a minute.
                val seconds = millisUntilFinished / 1000 % 60
                binding.tvRemainCount.text = "立即私聊 ($seconds" + "s)"
            }

            override fun onFinish() {
                dismiss()
            }

        }
        countDownTimer?.start()
    }

    fun setRoom(room: CoupleRoom?) {
        this.room = room
    }

    /**
     * Receives the sender id and avatar only after the view model reports a successful dispatch.
     */
    interface OrderListener {
        fun onConfirm(toUserId: String, avatarUrl: String)
    }

    inner class OrderTracker {
        fun trackShow() {
            // Inside LiveVoiceActivity, the entries below are written into the activity's own
            // trackParams2 map rather than a copy; anywhere else a fresh map is used.
            val params =
                if (context is LiveVoiceActivity) (context as LiveVoiceActivity).trackParams2 else hashMapOf<String, String?>()
            params["room_id"] = roomId
            params["from_user_id"] = fromUserId
            params["dispatch_id"] = dispatchId
            params["from_user_role"] = userRole.toString()
            val room = room
            // Seat user ids come from pos_1 to pos_4 and are null when setRoom was never called or
            // the seat is empty.
            params["2_user_id"] = room?.pos_1_info?.user_id
            params["3_guest_id"] = room?.pos_2_info?.user_id
            params["4_user_id"] = room?.pos_3_info?.user_id
            params["5_guest_id"] = room?.pos_4_info?.user_id
            params["from_user_gender"] = gender.toString()
            params["local"] = "room"
            params["type"] = "cp"
            EventReporter.reportEventWithParams(
                EventNames.lantaRenCpRingPopupExposure, params
            )
        }

        fun trackClick() {
            val params =
                hashMapOf<String, String?>()
            params["room_id"] = roomId
            params["from_user_id"] = fromUserId
            params["dispatch_id"] = dispatchId
            params["from_user_role"] = userRole.toString()
            params["from_user_gender"] = gender.toString()
            params["local"] = "room"
            params["type"] = "cp"
            // Unlike the other two events, the click is sent through reportEventWithUser.
            EventReporter.reportEventWithUser(
                EventNames.lantaRenChatClick, params
            )
        }

        fun trackResult(result: Boolean) {
            val params =
                hashMapOf<String, String?>()
            params["room_id"] = roomId
            params["from_user_id"] = fromUserId
            // Receives true from the closeResultLive observer and false from the primaryStringLive
            // observer.
            params["cpring_result"] =  if (result) "success" else "fail"
            params["dispatch_id"] = dispatchId
            params["from_user_role"] = userRole.toString()
            params["from_user_gender"] = gender.toString()
            params["local"] = "room"
            params["type"] = "cp"
            EventReporter.reportEventWithParams(
                EventNames.lantaRenChatResult, params
            )
        }
    }
}
