/*
 * Shows a centered invitation to take a mic seat in a voice room, with an avatar, a title and the
 * seat price in coins. A caller fills it through withParams, which also reports an exposure event,
 * and then shows it. On showing, the cached coin balance gives a first verdict on affordability
 * and a coin fetch starts; each observed result refreshes the coin and mic-card flags. Confirm
 * either posts a JoinMicInfo to the application-wide RoomViewModel, opens a recharge dialog, or
 * stops early when a speaker connection is on. Button presses and the recharge outcome are
 * reported through InviteMicTracker.
 */
package com.lannevel.porostwo.dialog

import analytics.EventReporter
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.cloud.CloudManager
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
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import app.cloud.log.Reporter
import app.recharge2.CoinViewModel
import app.media.utils.RoomViewModel
import java.math.BigDecimal

class RoomInviteMicDialog(context: Context) : BaseDialog(context) {
    private lateinit var liveInviteMicViewModel: CoinViewModel

    /**
     * Built on first use, so the recharge source is whatever roomId holds at that moment; a later
     * withParams call with another room does not change it.
     */
    private val rechargeDialog by lazy {
        val dialog = RechargeCoinDialog(context = context)
        dialog.setRechargeSource(roomId)
        dialog
    }

    init {
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_live_invite_mic)
    }

    private lateinit var mBinding: DialogLiveInviteMicBinding

    private var roomId: String? = null
    private var currentRoomId: String? = null
    private var avatarUrl: String? = null
    private var title: String? = null
    private var userName: String? = null
    private var coinPrice: String? = null
    private var targetUserId: String? = null
    private var targetRoomId: String? = null

    /**
     * When true, confirm skips every coin check, and the price text is hidden once a coin result
     * arrives.
     */
    private var fromRoomMember: Boolean = false

    // 是否有足够金币
    private var hasEnoughCoin: Boolean = false

    // 是否有上麦卡
    private var hasMicCard: Boolean = false

    private var tag3: String? = null


    private var micUserInfo: MicUserInfo? = null
    private var source: String? = null
    fun setSource(source: String?) {
        this.source = source
    }

    fun setTag(tag: String?) {
        this.tag3 = tag
    }

    /**
     * Stores values read later by updateViews, the confirm handler and the trackers, then reports
     * exposure at once, so each call counts one exposure whether or not the dialog is shown;
     * returns this for chaining.
     */
    fun withParams(
        roomId: String? = null,
        currentRoomId: String? = null,
        avatarUrl: String? = null,
        title: String? = null,
        userName: String? = null,
        coinPrice: String? = null,
        targetUserId: String? = null,
        targetRoomId: String? = null,
        fromUserId: String? = null,
        roomType: String? = null,
        inviteFrom: String? = null,
        fromRoomMember: Boolean = false
    ): RoomInviteMicDialog {
        this.roomId = roomId
        this.currentRoomId = currentRoomId
        this.avatarUrl = avatarUrl
        this.title = title
        this.userName = userName
        this.coinPrice = coinPrice
        this.targetUserId = targetUserId
        this.targetRoomId = targetRoomId
        this.fromUserId = fromUserId
        this.roomType = roomType
        this.inviteFrom = inviteFrom
        this.fromRoomMember = fromRoomMember
        InviteMicTracker.trackExposure(roomId, fromUserId, roomType, inviteFrom, false)
        return this
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogLiveInviteMicBinding.bind(contentView)
        liveInviteMicViewModel = createViewModel(CoinViewModel::class.java)
        mBinding.tvCancel.setClickListener {
            dismiss()
            InviteMicTracker.trackCancelClick(roomId, fromUserId, roomType, inviteFrom, false)
        }
        // Confirm reports the click first, so the click is counted even when the speaker check
        // below stops the join.
        mBinding.llConfirm.setClickListener {
            InviteMicTracker.trackImmediateTalkClick(roomId, fromUserId, roomType, inviteFrom, false)
            val attached = currentRoomId
            // The speaker check only runs when currentRoomId is non-empty. Returning here also
            // skips the final dismiss, so the dialog stays open.
            if (!attached.isNullOrEmpty()) {
                if (CloudManager.isRtcSpeakerOn()) {
                    ToastUtils.showShort("正在连麦中，无法上麦")
                    Reporter.log("onMicFailed: local RoomInviteMicDialog, isInRoom=${CloudManager.isRtcSpeakerOn()}")
                    return@setClickListener
                }
            }
            // 跳到房间内的聊天麦位
            if (fromRoomMember) {
                // The member-list path always sets the first JoinMicInfo flag to true, whatever
                // the mic-card state, and finishes the host only if it is a RoomMemberActivity.
                PorosApplication.instance.getViewModel(RoomViewModel::class.java).getJoinMicInfo().postValue(JoinMicInfo(true, targetUserId, targetRoomId))
                (context as? RoomMemberActivity)?.finish()
            } else {
                // Any one of three is enough: a mic card, enough coins, or a non-blank
                // self_gold_master_id. Both flags start false and change only in updateViews or
                // updateCoin, so a tap before a coin result arrives depends on the cached balance.
                if (hasMicCard || hasEnoughCoin || StringUtils.isNotBlank(AccountUtil.getUserInfo()?.self_gold_master_id)) {
                    if (null != micUserInfo) {
                        ToastUtils.showShort(context.getString(R.string.mic_assigned))
                    } else {
                        // Unlike the member-list path, the first flag here carries hasMicCard.
                        PorosApplication.instance.getViewModel(RoomViewModel::class.java).getJoinMicInfo().postValue(JoinMicInfo(hasMicCard, targetUserId, targetRoomId))

                        (context as? RoomMemberActivity)?.finish()
                    }
                } else {
                    // With none of the three, the recharge dialog is tagged with
                    // accept_invite_to_mic and the result is reported as "recharge".
                    rechargeDialog.setRechargeFrom("accept_invite_to_mic")
                    rechargeDialog.showPopupWindow()
                    InviteMicTracker.trackResult(roomId, "recharge", roomType, fromUserId, inviteFrom)
                }
            }
            // Reached on every path except the speaker-on return, so the invite closes even as the
            // recharge dialog opens.
            dismiss()
        }
        // Registered after the view model is created; the fetch itself starts in onShowing.
        observeCoinInfo()
    }

    private fun observeCoinInfo() {
        // Observation is tied to this dialog as lifecycle owner; each emitted UserCoinInfo goes to
        // updateCoin.
        liveInviteMicViewModel.getCoinInfoResult().observe(this) {
            updateCoin(it)
        }
    }

    /**
     * Filled by withParams and passed unchanged to every tracker call.
     */
    private var fromUserId: String? = null
    private var roomType: String? = null
    private var inviteFrom: String? = null

    /**
     * Each method builds a fresh string map per event and hands it to EventReporter, with null
     * values put in as they are.
     */
    object InviteMicTracker {

        fun trackExposure(roomId: String?, fromUserId: String?, roomType: String?, inviteFrom: String?, rtc: Boolean) {
            val params = hashMapOf<String, String?>()
            params["room_id"] = roomId                   // 房间ID
            params["from_user_id"] = fromUserId          // 邀请人userID
            params["room_type"] = roomType               // 房间类型
            params["invite_from"] = inviteFrom           // 来源页面
            // Every call in this dialog passes false, so rtc_type goes out as "1".
            params["rtc_type"] = if (rtc) "2" else "1" // rtc类型
            EventReporter.reportEventWithParams("b_voice_room_invite_talk_popup_exposure", params)
        }

        /**
         * Parameter order differs from the others: the result comes second and roomType precedes
         * fromUserId. Like trackExposure it uses reportEventWithParams, while the two click events
         * use reportEventWithUser.
         */
        fun trackResult(roomId: String?, mic_result: String, roomType: String?, fromUserId: String?, inviteFrom: String?) {
            val params = hashMapOf<String, String?>()
            params["room_id"] = roomId                   // 房间ID
            params["mic_result"] = mic_result            // 上麦结果
            params["room_type"] = roomType               // 房间类型
            params["from_user_id"] = fromUserId          // 邀请人userID
            params["invite_from"] = inviteFrom           // 来源页面
            EventReporter.reportEventWithParams("b_voice_room_talk_result", params)
        }

        fun trackCancelClick(roomId: String?, fromUserId: String?, roomType: String?, inviteFrom: String?, rtc: Boolean) {
            val params = hashMapOf<String, String?>()
            params["room_id"] = roomId                   // 房间ID
            params["from_user_id"] = fromUserId          // 邀请人userID
            params["room_type"] = roomType               // 房间类型
            params["invite_from"] = inviteFrom           // 来源页面
            params["rtc_type"] = if (rtc) "2" else "1" // rtc类型
            EventReporter.reportEventWithUser("b_voice_room_invite_cancel_click", params)
        }

        fun trackImmediateTalkClick(roomId: String?, fromUserId: String?, roomType: String?, inviteFrom: String?, rtc: Boolean) {
            val params = hashMapOf<String, String?>()
            params["room_id"] = roomId                   // 房间ID
            params["from_user_id"] = fromUserId          // 邀请人userID
            params["room_type"] = roomType               // 房间类型
            params["invite_from"] = inviteFrom           // 来源页面
            params["rtc_type"] = if (rtc) "2" else "1" // rtc类型
            EventReporter.reportEventWithUser("b_voice_room_immediately_talk_click", params)
        }
    }


    /**
     * Reads mBinding from onViewCreated and the fields from withParams, so withParams has to come
     * before showing.
     */
    private fun updateViews() {
        mBinding.ivInviteMicHead.loadAdaptivePlaceholder(avatarUrl)
        mBinding.tvInviteMicTitle.text = title
        // Shows the raw price, for example "(50 金币)"; updateCoin may later replace it with 0.
        mBinding.tvCoin.text = "($coinPrice 金币)"
        try {
            // If the cached coin or coinPrice can't be parsed, the catch leaves hasEnoughCoin as
            // it was. The next parseable observed coin result overwrites it in updateCoin.
            hasEnoughCoin = BigDecimal(AccountUtil.getCoin()).compareTo(BigDecimal(coinPrice!!)) >= 0
        } catch (e: Throwable) {
            // 金币数值无法解析时保持原状态
        }
    }

    private fun updateCoin(coinInfo: UserCoinInfo) {
        // A null or empty coin leaves every flag and text untouched, the mic-card state included.
        if (!coinInfo.coin.isNullOrEmpty()) {
            AccountUtil.updateCoin(coinInfo.coin)
            try {
                // BigDecimal compareTo ignores scale: coin "50.00" against price "50" gives 0, so
                // hasEnoughCoin becomes true; "49.9" gives -1 and false.
                hasEnoughCoin = BigDecimal(coinInfo.coin).compareTo(BigDecimal(coinPrice!!)) >= 0
            } catch (e: Throwable) {
                // 金币数值无法解析时保持原状态
            }
            // A count of "2" makes hasMicCard true; a null, empty or "0" count makes it false.
            hasMicCard = !TextUtils.isEmpty(coinInfo.mic_cards?.count) && BigDecimal(coinInfo.mic_cards?.count!!).compareTo(BigDecimal.ZERO) > 0
            // With a mic card the price reads "(0 金币)", overriding the text updateViews set.
            mBinding.tvCoin.text = "(${if (hasMicCard) "0" else coinPrice} 金币)"
            mBinding.tvCoin.visibility = if (fromRoomMember) View.GONE else View.VISIBLE
        }
    }

    override fun onShowing() {
        super.onShowing()
        // Starts the coin fetch whose result reaches updateCoin through the observer; updateViews
        // then sets a first verdict from the cached coin, which a later observed result replaces.
        liveInviteMicViewModel.fetchCoinInfo()
        updateViews()
    }


}
