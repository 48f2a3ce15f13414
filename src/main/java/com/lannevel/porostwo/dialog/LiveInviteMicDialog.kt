/*
 * A centered popup asks the user to accept an invitation to go on mic in a live room. Callers must
 * call setInviteParams before showing it, because onShowing reads the stored fields to fill the
 * views and to request coin info. The coin result comes back through the observed CoinViewModel
 * and sets the mic-card and enough-coins flags. The confirm click then checks those flags, the RTC
 * speaker state and overlay permission, in that order. It either posts a JoinMicInfo to the
 * application-wide RoomViewModel or opens a recharge popup, and LiveInviteMicTracker reports
 * analytics at each step.
 */
package com.lannevel.porostwo.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.cloud.CloudManager
import app.cloud.log.Reporter
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import app.recharge2.CoinViewModel
import analytics.EventReporter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLiveInviteMicBinding
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.JoinMicInfo
import com.lannevel.porostwo.bean.UserCoinInfo
import com.lannevel.porostwo.business.live.RoomMemberActivity
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.utils.FloatWindowHelper
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import callback.BooleanCallback
import app.host.routes.PermissionRequester
import java.math.BigDecimal

class LiveInviteMicDialog(context: Context) : BaseDialog(context) {
    /**
     * This is built on first use, so setRechargeSource receives roomId as it is at that moment,
     * which is after setInviteParams when the recharge branch of onConfirmClick is reached.
     */
    private val rechargeDialog by AppUtils.lazyNone {
        RechargeCoinDialog(context).apply {
            setRechargeSource(roomId)
        }
    }
    private var roomId: String? = null
    private var fromUserId: String? = null
    private var inviteFrom: String? = null
    private var roomMicUserId: String? = null
    private var inviteTip: String? = null
    private var coinPrice: String? = null
    private var inviteTitle: String? = null
    /**
     * Confirm requires overlay permission unless the caller passes false to setInviteParams.
     */
    private var needFloatPermission = true
    private var micUserId: String? = null

    private var micUserName: String? = null
    private var avatarUrl: String? = null
    private var showMicTips = false
    private var isFromRoomMember = false
    private var isMicRequested: Boolean? = false
    private var currentMicUser: MicUserInfo? = null
    /**
     * Both flags start false and change only in updateCoinInfo. A confirm before coin info arrives
     * therefore sees no card and too few coins.
     */
    private var hasMicCard = false
    private var hasEnoughCoins = false
    private lateinit var binding: DialogLiveInviteMicBinding
    private lateinit var viewModel: CoinViewModel
    private var roomType: String? = null

    init {
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_live_invite_mic)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogLiveInviteMicBinding.bind(contentView)
        viewModel = createViewModel(CoinViewModel::class.java)

        bindClickListeners()
        // The observer is registered once, with the dialog as lifecycle owner. Each coin result
        // from fetchCoinInfo in onShowing lands in updateCoinInfo.
        observeCoinInfo()
    }

    private fun bindClickListeners() {
        binding.tvCancel.setClickListener { onCancelClick(it) }
        binding.llConfirm.setClickListener { onConfirmClick(it) }
    }

    private fun observeCoinInfo() {
        viewModel.getCoinInfoResult().observe(this) {
            onCoinInfoChanged(it)
        }
    }

    private fun onCoinInfoChanged(coinInfo: UserCoinInfo) {
        updateCoinInfo(coinInfo)
    }

    private fun onConfirmClick(view: View) {
        LiveInviteMicTracker.trackImmediateTalkClick(roomId, fromUserId, inviteFrom)

        // An active link blocks the request only when both a room mic user id is set and the RTC
        // speaker is on. The early return leaves the dialog open.
        if (!roomMicUserId.isNullOrEmpty() && CloudManager.isRtcSpeakerOn()) {
            ToastUtils.showShort("正在连麦中，无法上麦")
            Reporter.log(
                "onMicFailed: local LiveInviteMicDialog, isInRoom=${CloudManager.isRtcSpeakerOn()}"
            )
            return
        }

        // Without overlay permission, the permission prompt is shown and the method returns with
        // the dialog still open. Nothing retries the confirm after a grant, so the user has to tap
        // again.
        if (needFloatPermission) {
            if (!FloatWindowHelper.hasOverlayPermission(context)) {
                //展示弹窗申请权限
                showFloatPermissionDialog()
                return
            }
        }
        // The room-member path skips the coin and card checks entirely and always posts true as
        // the first JoinMicInfo value.
        if (isFromRoomMember) {
            PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                .getJoinMicInfo().postValue(JoinMicInfo(true, micUserId, micUserName))
            if (context is RoomMemberActivity) {
                context.finish()
            }
        } else if (!hasMicCard && !hasEnoughCoins && !StringUtils.isNotBlank(
                AccountUtil.getUserInfo()?.self_gold_master_id
            )
        ) {
            // This runs only when there is no mic card, coins are short, and the user info has no
            // non-blank self_gold_master_id (a null user info counts as none). For example, coin
            // "5" against price "10" with no card and no gold master id lands here.
            rechargeDialog.setRechargeFrom("accept_invite_to_mic")
            rechargeDialog.showPopupWindow()
            LiveInviteMicTracker.trackTalkResult(roomId, fromUserId, "recharge", inviteFrom)
            dismiss()
            return
        } else {
            //直播间 邀请 直接邀请上麦
            if (currentMicUser != null) {
                ToastUtils.showShort(context.getString(R.string.coming_mic_coming_mic_tip))
            } else {
                // Unlike the room-member path, the first value here is the real hasMicCard result.
                PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                    .getJoinMicInfo().postValue(JoinMicInfo(hasMicCard, micUserId, micUserName))
                if (context is RoomMemberActivity) {
                    context.finish()
                }
            }
        }
        // Every branch that did not return early closes the dialog here.
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
        LiveInviteMicTracker.trackCancelClick(roomId, fromUserId, inviteFrom)
    }

    /**
     * This returns the dialog for chaining into show. Exposure is reported on each call, not on
     * each display.
     */
    fun setInviteParams(
        roomId: String? = null,
        roomMicUserId: String? = null,
        avatarUrl: String? = null,
        inviteTitle: String? = null,
        tip: String? = null,
        coinPrice: String? = null,
        micUserId: String? = null,
        micUserName: String? = null,
        fromUserId: String?,
        showMicTips: Boolean,
        inviteFrom: String? = null,
        isFromRoomMember: Boolean = false,
        isMicRequested: Boolean = false,
        roomType: String? = null,
        needFloatPermission: Boolean = true,
    ): LiveInviteMicDialog {
        this.roomId = roomId
        this.roomMicUserId = roomMicUserId
        this.avatarUrl = avatarUrl
        this.inviteTitle = inviteTitle
        this.inviteTip = tip
        this.coinPrice = coinPrice
        this.micUserId = micUserId
        this.micUserName = micUserName
        this.fromUserId = fromUserId
        this.showMicTips = showMicTips
        this.inviteFrom = inviteFrom
        this.isFromRoomMember = isFromRoomMember
        this.roomType = roomType
        this.needFloatPermission = needFloatPermission

        LiveInviteMicTracker.trackExposure(roomId, fromUserId, inviteFrom)

        return this
    }

    /**
     * fetchCoinInfo completes later, so refreshViews first shows the raw coinPrice. updateCoinInfo
     * may then replace that label with a zero price.
     */
    override fun onShowing() {
        super.onShowing()
        viewModel.fetchCoinInfo()
        refreshViews()
    }

    /**
     * A null or empty coin string leaves the stored coin, both flags and the label untouched.
     */
    @SuppressLint("SetTextI18n")
    fun updateCoinInfo(coinInfo: UserCoinInfo) {
        if (!coinInfo.coin.isNullOrEmpty()) {
            AccountUtil.updateCoin(coinInfo.coin)
            // With no coinPrice set, hasEnoughCoins keeps its value. BigDecimal comparison ignores
            // scale, so coin "20.00" against price "20" counts as enough; "19.5" does not.
            coinPrice?.let { hasEnoughCoins = coinInfo.coin!!.toBigDecimal() >= it.toBigDecimal() }
            // For example, a card count of "2" gives true, while "0" or an empty count gives
            // false.
            hasMicCard = !TextUtils.isEmpty(coinInfo.mic_cards?.count)
                    && coinInfo.mic_cards?.count?.toBigDecimal()!! > BigDecimal.ZERO
            // Holding a card shows the price as "(0 金币)" whatever coinPrice is.
            val price = if (hasMicCard) "0" else coinPrice
            binding.tvCoin.text = "($price 金币)"
            // The price is hidden on the room-member path because that path never charges.
            binding.tvCoin.visibility = if (isFromRoomMember) View.GONE else View.VISIBLE
        }
    }

    private fun refreshViews() {
        binding.ivInviteMicHead.loadAdaptive(avatarUrl)
        binding.tvInviteMicTitle.text = inviteTitle
        binding.tvCoin.text = "($coinPrice 金币)"
        binding.tvMicTips.visibility = if (showMicTips) View.VISIBLE else View.GONE
    }

    private fun showFloatPermissionDialog() {
        // The null guard and the also block give a non-null Activity for the confirm callback
        // below.
        if (context == null) return
        context?.also { ctx ->
            if (!PermissionRequester.hasPermission(ctx)) {
                CommonDialog.Builder(ctx).also { builder ->
                    builder.setDesc(ctx.getString(R.string.float_permission_desc))
                    builder.withIconRes(R.mipmap.ic_float_permission)
                    builder.setCancelText("取消")
                    builder.setConfirmText(ctx.getString(R.string.float_permission_confirm))
                    builder.setConfirmCallback {
                        onFloatPermissionConfirm(ctx)
                    }
                    builder.setCancelCallback {
                        onFloatPermissionCancel()
                    }
                    builder.create().showPopupWindow()
                    // Ball exposure is reported only when the prompt is actually shown.
                    LiveVoiceActivity.LiveVoiceTracker.reportBallExposure(roomId)
                }
            } else {
                EventReporter.reportEventWithParams(
                    "b_voice_float_permission_granted",
                    mapOf(
                        "room_id" to roomId,
                        "room_type" to roomType,
                        "new" to "false",//has permission,not first
                        "rtc_type" to "2",
                    )
                )
            }
        }
    }

    private fun onFloatPermissionConfirm(ctx: Activity) {
        // The listener only reports when permission is granted. It does not resume the mic
        // request.
        PermissionRequester.requestPermission(ctx, MicPermissionListener(this))
        LiveVoiceActivity.LiveVoiceTracker.reportBallApplyClick(roomId, "open")
    }

    private fun onFloatPermissionCancel() {
        LiveVoiceActivity.LiveVoiceTracker.reportBallApplyClick(roomId, "cancel")
    }

    /**
     * It is a nested class, not an inner one, so it reads the dialog's private room fields through
     * the explicit reference it holds.
     */
    class MicPermissionListener(private val dialog: LiveInviteMicDialog) : BooleanCallback {
        override fun onResult(granted: Boolean) {
            if (granted) {
                EventReporter.reportEventWithParams(
                    "b_voice_float_permission_granted",
                    mapOf(
                        "room_id" to dialog.roomId,
                        "room_type" to dialog.roomType,
                        "new" to "true",
                        "rtc_type" to "2",
                    )
                )
            }
        }

    }

    /**
     * Each method builds a fresh map whose values may be null. Exposure and talk result go through
     * reportEventWithParams, while cancel and immediate-talk go through reportEventWithUser.
     */
    object LiveInviteMicTracker {
        fun trackExposure(roomId: String?, fromUserId: String?, inviteFrom: String?) {
            val map: MutableMap<String, String?> = HashMap()
            map["room_id"] = roomId
            map["from_user_id"] = fromUserId
            map["invite_from"] = inviteFrom
            EventReporter.reportEventWithParams(
                "b_video_room_invite_talk_popup_exposure",
                map
            )
        }

        /**
         * micResult is a fixed outcome label. onConfirmClick passes "recharge" when the user lacks
         * both coins and a mic card.
         */
        fun trackTalkResult(
            roomId: String?,
            fromUserId: String?,
            micResult: String,
            inviteFrom: String?,
        ) {
            val map: MutableMap<String, String?> = HashMap()
            map["room_id"] = roomId
            map["mic_result"] = micResult
            map["from_user_id"] = fromUserId
            map["invite_from"] = inviteFrom
            EventReporter.reportEventWithParams(
                "b_video_room_talk_result",
                map
            )
        }

        fun trackCancelClick(roomId: String?, fromUserId: String?, inviteFrom: String?) {
            val map: MutableMap<String, String?> = HashMap()
            map["room_id"] = roomId
            map["from_user_id"] = fromUserId
            map["invite_from"] = inviteFrom
            EventReporter.reportEventWithUser(
                "b_video_room_invite_cancel_click",
                map
            )
        }

        fun trackImmediateTalkClick(roomId: String?, fromUserId: String?, inviteFrom: String?) {
            val map: MutableMap<String, String?> = HashMap()
            map["room_id"] = roomId
            map["from_user_id"] = fromUserId
            map["invite_from"] = inviteFrom
            EventReporter.reportEventWithUser(
                "b_video_room_immediately_talk_click",
                map
            )
        }
    }
}
