/*
 * Shows an incoming chat-request popup at the top of a live voice room, filled from a
 * RoomActionAttachment message, with an 11-second countdown on its private-chat button.
 * onAttachmentReceived copies the message fields into the dialog's state and views. Clicking the
 * button sends them to RoomLiveViewModel.submitCpOrder, and the ViewModel's two LiveData results
 * confirm to the listener or report failure, then close the dialog. Messages that arrive while one
 * is being handled are held and passed to LiveVoiceActivity shortly after dismissal.
 * CpOrderTracker reports exposure, click and result events, choosing the event family from the
 * sender's role.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.cloud.log.Reporter
import analytics.EventReporter
import app.config2.EventNames
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRoomCpOrderBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.UserRoleEnum
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.utils.UserBadgeUtils as GenderUtils
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.widgets.DimensionUtils

class RoomCpOrderDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogRoomCpOrderBinding
    private var room: CoupleRoom? = null
    private lateinit var viewModel: RoomLiveViewModel
    private var countDownTimer: CountDownTimer? = null
    private var fromUserId: String? = null
    private var avatarUrl: String? = null
    private var roomId: String? = null
    private var dispatchId: String? = null

    /**
     * Set by the first accepted attachment and cleared only in onDismiss, so one message is shown
     * per showing and later ones go to pendingAttachment.
     */
    private var isAttaching = false
    private var userRole: Int = 0
    private var dispatchDot: Int = 0
    private var gender: Int = 0
    /**
     * Holds only the newest message received while busy, because each later one overwrites it.
     */
    private var pendingAttachment: RoomActionAttachment? = null
    private var bellType: Int? = null
    /**
     * Captured from the layout in onViewCreated so every new attachment can restore the title
     * before a leader message replaces it.
     */
    private var defaultTitle: CharSequence? = null

    interface CpOrderListener {
        fun onConfirm(userId: String, avatarUrl: String)
    }

    private var listener: CpOrderListener? = null

    /**
     * The isCpOrder argument is always isNotLeader(), so non-leader senders get the "cp" events
     * and leader senders get the rob-recruit ring events.
     */
    inner class CpOrderTracker(private val isCpOrder: Boolean) {

        private fun reportCpPositions() {
            // Starts from the activity's own tracking parameters when the context is a
            // LiveVoiceActivity, otherwise from an empty map, then adds the user ids of seat infos
            // 1 to 4.
            val params = (context as? LiveVoiceActivity)?.getTrackParams2() ?: HashMap()
            params["room_id"] = roomId
            params["from_user_id"] = fromUserId
            params["dispatch_id"] = dispatchId
            params["from_user_role"] = userRole.toString()
            params["from_user_gender"] = gender.toString()
            params["2_user_id"] = room?.pos_1_info?.user_id
            params["3_guest_id"] = room?.pos_2_info?.user_id
            params["4_user_id"] = room?.pos_3_info?.user_id
            params["5_guest_id"] = room?.pos_4_info?.user_id
            params["local"] = "room"
            params["type"] = "cp"
            EventReporter.reportEventWithParams(EventNames.lantaRenCpRingPopupExposure, params)
        }

        private fun reportCpRecruitClick() {
            val params = HashMap<String, String?>()
            params["room_id"] = roomId
            params["from_user_id"] = fromUserId
            params["dispatch_id"] = dispatchId
            params["from_user_role"] = userRole.toString()
            params["from_user_gender"] = gender.toString()
            params["local"] = "room"
            params["type"] = "cp"
            EventReporter.reportEventWithUser(EventNames.lantaRenChatClick, params)
        }

        private fun reportCpResult(result: Boolean) {
            val params = HashMap<String, String?>()
            params["room_id"] = roomId
            params["from_user_id"] = fromUserId
            params["cpring_result"] = if (result) "success" else "fail"
            params["dispatch_id"] = dispatchId
            params["from_user_role"] = userRole.toString()
            params["from_user_gender"] = gender.toString()
            params["local"] = "room"
            params["type"] = "cp"
            EventReporter.reportEventWithParams(EventNames.lantaRenChatResult, params)
        }

        private fun reportRobRecruitResult(result: Boolean) {
            val params = HashMap<String, String?>()
            params["target_user_id"] = fromUserId
            params["room_id"] = roomId
            params["room_type"] = room?.room_type?.toString()
            params["dispatch_id"] = dispatchId
            // A null bellType is reported as "0".
            params["type"] = (bellType ?: 0).toString()
            params["result"] = if (result) "success" else "fail"
            EventReporter.reportEventWithUser("pro_b_rob_recruit_ring_click", params)
        }

        private fun reportRobRecruitExpose() {
            val params = HashMap<String, String?>()
            params["target_user_id"] = fromUserId
            params["room_id"] = roomId
            params["room_type"] = room?.room_type?.toString()
            params["dispatch_id"] = dispatchId
            params["type"] = (bellType ?: 0).toString()
            EventReporter.reportEventWithParams("pro_b_rob_recruit_ring_expose", params)
        }

        fun reportShow() {
            if (isCpOrder) {
                reportCpPositions()
            } else {
                reportRobRecruitExpose()
            }
        }

        fun reportResult(result: Boolean) {
            if (isCpOrder) {
                reportCpResult(result)
            } else {
                reportRobRecruitResult(result)
            }
        }

        /**
         * Only the cp branch reports a click, so taps for leader senders send no click event.
         */
        fun reportClick() {
            if (isCpOrder) {
                reportCpRecruitClick()
            }
        }
    }

    init {
        // Anchors the popup to the top of the screen, 46 dp down.
        setPopupGravity(android.view.Gravity.TOP)
        setOffsetY(DimensionUtils.dpToPxInt(46))
        setContentView(R.layout.dialog_room_cp_order)
    }

    private fun submitOrder() {
        // Submits only when a sender id was received, but the click is tracked either way.
        fromUserId?.let { uid ->
            viewModel.submitCpOrder(uid, dispatchId!!, bellType, dispatchDot)
        }
        CpOrderTracker(isNotLeader()).reportClick()
    }

    private fun isNotLeader(): Boolean {
        return userRole != UserRoleEnum.USER_LEADER.code
    }

    // Hands an attachment that arrived while the dialog was showing over to the activity.
    private fun clearPendingAttachment() {
        // After the 500 ms delay set in onDismiss the held message is forwarded to the activity's
        // onCpOrderMsg, and it is dropped if the context is not a LiveVoiceActivity.
        val pendingActivity = context
        if (pendingActivity is LiveVoiceActivity) {
            pendingAttachment?.let { pendingActivity.onCpOrderMsg(it) }
        }
        pendingAttachment = null
    }

    /**
     * The binding must already exist, so this may only be called after onViewCreated. The roomId
     * argument replaces the stored room id for the tracking events.
     */
    fun onAttachmentReceived(msgInfo: RoomActionAttachment, roomId: String?) {
        Reporter.log("RoomCpOrderDialog: receive attach: ${msgInfo.toSrcJsonFromServer()}")
        if (isAttaching) {
            pendingAttachment = msgInfo
            return
        }
        isAttaching = true
        pendingAttachment = null

        fromUserId = msgInfo.male_user_id
        dispatchId = msgInfo.dispatch_id
        avatarUrl = msgInfo.avatar_url
        this.roomId = roomId
        userRole = msgInfo.user_role
        dispatchDot = msgInfo.dispatch_dot
        gender = msgInfo.gender
        val currentContext = context

        currentContext?.let {
            binding.ivUserHead.loadAdaptivePlaceholder(msgInfo.avatar_url)

            // The avatar frame view is made visible only when the message carries frame details.
            msgInfo.avatar_frame_details?.let { frameDetails ->
                val avatarFrameInfo = AvatarFrameInfo().apply {
                    this.tag_id = frameDetails.tag_id
                    this.avatar_id = frameDetails.avatar_id
                    this.dynamic = frameDetails.dynamic
                }
                binding.ivAnnounceCp.setVisible()
                binding.ivAnnounceCp.showAvatarFrame(avatarFrameInfo, "")
            }
        }

        // Resets the title on every message so the leader title from an earlier message does not
        // stay.
        binding.titleTipTv.text = defaultTitle
        // A user_role of 0 leaves the gender icon and bellType as they were. Otherwise USER_C
        // picks icon code "1" and any other role picks "2", and only a leader sender keeps the
        // message's bellType.
        if (msgInfo.user_role != 0) {
            binding.ivSex.setImageResource(GenderUtils.genderIconRes(if (msgInfo.user_role == UserRoleEnum.USER_C.code) "1" else "2"))
            if (msgInfo.user_role == UserRoleEnum.USER_LEADER.code) {
                binding.titleTipTv.text = "新上线一个小姐姐～"
                bellType = msgInfo.bellType
            } else {
                bellType = null
            }
        }

        binding.tvNickName.text = msgInfo.nick_name
        // The old tag views are removed every time, so tags from an earlier message never pile up.
        binding.flLayout.isVisible = !msgInfo.userTags.isNullOrEmpty()
        binding.flLayout.removeAllViews()

        currentContext?.let { context ->
            msgInfo.userTags?.forEach { tag ->
                val tagView = LayoutInflater.from(context).inflate(R.layout.vip_priv_tag_layout, null, false)
                // Each tag becomes its own TextView, 22 dp high, with a 4 dp gap on its right.
                val lp = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DimensionUtils.dpToPxInt(22)
                ).apply {
                    rightMargin = DimensionUtils.dpToPxInt(4)
                }
                (tagView as TextView).text = tag
                binding.flLayout.addView(tagView, lp)
            }
        }

        // The tip title is shown and set only when the message title is non-empty.
        binding.tvTipTitle.isVisible = msgInfo.title.isNullOrEmpty().not()
        if (binding.tvTipTitle.isVisible) {
            binding.tvTipTitle.text = msgInfo.title
        }
    }

    fun setListener(listener: CpOrderListener) {
        this.listener = listener
    }

    fun observeData() {
        // A close result counts as success: the listener gets the sender id and avatar URL, a
        // success result is tracked, and the dialog closes.
        viewModel.closeResultLive.observe(this) {
            listener?.onConfirm(fromUserId!!, avatarUrl!!)
            CpOrderTracker(isNotLeader()).reportResult(true)
            dismiss()
        }
        // Any primaryStringLive value counts as failure: a fail result is tracked and the dialog
        // closes.
        viewModel.primaryStringLive.observe(this) {
            CpOrderTracker(isNotLeader()).reportResult(false)
            dismiss()
        }
        binding.cloneFl.setDebouncedClick { dismiss() }
        // The countdown label is also the submit button, debounced against repeated taps.
        binding.tvRemainCount.setDebouncedClick { submitOrder() }
    }

    fun startCountdown() {
        // Cancels any running timer first, so a restart never leaves two timers updating the label
        // or dismissing.
        countDownTimer?.cancel()
        countDownTimer = null
        val seconds: Long = 11
        countDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds remain, rounded down, so 10999 ms shows "10s". The modulo has no
                // effect for this 11-second span.
                val remainingSeconds = (millisUntilFinished / 1000) % 60
                binding.tvRemainCount.text = "立即私聊 (${remainingSeconds}s)"
            }

            override fun onFinish() {
                // Letting the countdown run out closes the dialog without submitting.
                dismiss()
            }
        }
        countDownTimer?.start()
    }

    fun setRoom(room: CoupleRoom?) {
        this.room = room
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clearing the flag lets the next attachment be accepted, and cancelling the timer stops
        // it from updating a closed dialog.
        isAttaching = false
        countDownTimer?.cancel()
        countDownTimer = null
        if (pendingAttachment != null) {
            // Forwarding is delayed 500 ms and happens only when a message arrived while the
            // dialog was busy.
            ThreadUtils.runOnUiThreadDelayed({
                clearPendingAttachment()
            }, 500)
        }
    }

    override fun onShowing() {
        super.onShowing()
        // The role used here comes from the last accepted attachment, so it must have been
        // received before showing.
        CpOrderTracker(isNotLeader()).reportShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Binds the views, saves the layout's own title, creates the ViewModel and registers the
        // observers and clicks once for the dialog's lifetime.
        binding = DialogRoomCpOrderBinding.bind(contentView)
        defaultTitle = binding.titleTipTv.text
        viewModel = createViewModel(RoomLiveViewModel::class.java)
        observeData()
    }
}
