/*
 * Hosts the partner game room screen inside the voice channel host view. It inflates its own
 * layout into the base content frame and wires the close, rank, game record and game-ID share
 * buttons. onBound subscribes to RoomLiveViewModel and to app-wide events, and records each
 * observer/LiveData pair so that release can detach them all. IM attachments and mic actions
 * either refetch partner info or open rating, record, point and order dialogs. Partner info that
 * arrives through LiveData fills the level, task, order and rank widgets and then re-fits the chat
 * area.
 */
package com.lannevel.porostwo.business.live.game.partner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.audio.partner.PartySounds
import app.config2.UrlConfig
import app.media.utils.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.databinding.ViewLivePartnerGameBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.PartnerInfoBean
import com.lannevel.porostwo.business.live.game.partner.dialog.GradesHistoryDialog
import com.lannevel.porostwo.business.live.game.partner.dialog.PartnerInviteOrderDialog
import com.lannevel.porostwo.business.live.game.partner.dialog.PartnerPlaceOrderDialog
import com.lannevel.porostwo.business.live.game.partner.dialog.PartnerPointAwardDialog
import com.lannevel.porostwo.business.live.game.partner.dialog.PartnerNorreLorDialog
import com.lannevel.porostwo.business.live.game.partner.dialog.WZRateDialog
import com.lannevel.porostwo.business.live.game.partner.dialog.WZRecordDetailDialog
import com.lannevel.porostwo.business.live.room.LiveGameRoomFragment
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.business.multicloud.mcchannel.base.VoiceChannelBaseHostView
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.group.RefreshPartnerInfoAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.WZPointIncrAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.WZRateAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.WZRateToastAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.WZUploadResultAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WZInviteOrderAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WZPlaceOrderAttachment
import livedata.MutableLiveData2
import razerdp.basepopup.BasePopupWindow

/**
 * 伙伴游戏房间 View
 */
class LivePartnerGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VoiceChannelBaseHostView(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent; init attaches it to the base view's contentFl at full size.
     */
    private val binding = ViewLivePartnerGameBinding.inflate(LayoutInflater.from(context))
    /**
     * Kept so that a newer rate attachment dismisses the dialog already on screen before a new one
     * opens.
     */
    private var dialog: WZRateDialog? = null
    private var recordDialog: WZRecordDetailDialog? = null
    /**
     * Created on first use and then reused; every show rebinds it to the latest attachment first.
     */
    private val inviteOrderDialog: PartnerInviteOrderDialog by AppUtils.lazyNone {
        PartnerInviteOrderDialog(context)
    }
    private val placeOrderDialog: PartnerPlaceOrderDialog by AppUtils.lazyNone {
        PartnerPlaceOrderDialog(context)
    }
    /**
     * Keyed by observer, so registering the same observer instance again replaces its LiveData
     * entry instead of adding one.
     */
    private val liveDataObservers = HashMap<Observer<*>, MutableLiveData2<*>>()
    /**
     * Latest partner info; it stays null until the first update and is then passed to the
     * invite-order dialog.
     */
    private var partnerInfo: PartnerInfoBean? = null
    private var roomViewModel: RoomLiveViewModel? = null

    init {
        mBinding.contentFl.addView(binding.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.clTopLayout)

        //  调整聊天空间
        binding.chatSpace.post {
            val fragment = hostFragment
            fragment?.adjustChatLayout(binding.chatSpace)
        }

        setClickListeners()

        roomViewModel = AppUtils.getViewModel(context, RoomLiveViewModel::class.java)
    }

    private val hostFragment: LiveGameRoomFragment?
        get() = (context as? LiveVoiceActivity)?.findGameRoomFragment()

    private fun getRoomId(): String? {
        return (context as? LiveVoiceActivity)?.currentRoom()?.roomId
    }

    /**
     * Checks seat 1 and then seat 2, returning the first user id that is non-null, non-empty and
     * not the current account. For example, with me on seat 1 and "42" on seat 2 it returns "42".
     * With empty seats, or only me seated, it returns null.
     */
    private fun getTargetUid(): String? {
        val room = (context as? LiveVoiceActivity)?.currentRoom()
        val listOf = listOf(room?.pos_1_info, room?.pos_2_info)

        val firstOrNull = listOf.firstOrNull {
            // 非空，且不等于当前用户 ID
            val userId = it?.user_id
            userId != null && userId != AccountUtil.getUserIdOrEmpty() && userId.isNotEmpty()
        }

        return firstOrNull?.user_id
    }

    /**
     * 取消所有 LiveData 订阅
     */
    private fun unobserveAll() {
        // The casts are needed because the map holds wildcard types; each pair was stored
        // together, so the types match.
        liveDataObservers.forEach { (observer, liveData) ->
            @Suppress("UNCHECKED_CAST")
            (liveData as MutableLiveData2<Any>).removeObserver(observer as Observer<Any>)
        }
        liveDataObservers.clear()
    }

    private fun <T> MutableLiveData2<T>.observeLiveData(
        view: LivePartnerGameView,
        observer: Observer<T>
    ) {
        // When the context is not a LifecycleOwner, nothing is observed or recorded.
        val lifecycleOwner = view.context as? LifecycleOwner
        lifecycleOwner?.let {
            // 记录观察者和 LiveData 的关联
            liveDataObservers[observer] = this
            observe(it, observer)
        }
    }

    private fun setClickListeners() {
        //  关闭房间
        binding.ivCloseRoom.setClickListenerGuarded {
            (context as? LiveVoiceActivity)?.closeRoom()
        }
        binding.ivRankIcon.setClickListenerGuarded {
            // The current user id is appended directly after RANK_URL, followed by the fromPartner
            // flag.
            AppRouter.routeToWebView(UrlConfig.RANK_URL + AccountUtil.getUserIdOrEmpty() + "&fromPartner=true",
                false, true)
        }

        //  游戏记录
        binding.btnGameRecord.setClickListenerGuarded {
            val uid = getTargetUid()
            if (uid != null) {
                GradesHistoryDialog(context, uid).showPopupWindow()
            }
        }

        //  分享游戏ID
        binding.btnShareGameId.setClickListenerGuarded {
            val targetUid = getTargetUid()
            val roomId = getRoomId()
            // Read before the guide is hidden at the end of this click, so that dismissing the
            // dialog can continue with the upload guide.
            val showGuide = binding.guideShareGameId.visibility == View.VISIBLE
            if (!targetUid.isNullOrEmpty() && !roomId.isNullOrEmpty()) {
                val shareDialog = PartnerNorreLorDialog(
                    context,
                    true,
                    roomId,
                    targetUid,
                    ""
                )
                shareDialog.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        if (showGuide) {
                            binding.taskView.showUploadGuide()
                        }
                    }

                })

                shareDialog.showPopupWindow()
            }
            // Hidden even when the dialog did not open because the target or room id was missing.
            binding.guideShareGameId.hide()
        }
    }

    override fun setOnline(online: Boolean?) {
    }

    /**
     * Every subscription goes through observeLiveData, so release can remove it.
     */
    override fun onBound() {
        roomViewModel?.partnerInfoLive?.observeLiveData(this) {
            updatePartnerInfo(it)
        }

        // Any emission, including the zero posted by refreshGameState, refetches partner info, but
        // only when the current room is a partner room.
        AppUtils.appViewModel.getPartnerEvent().observeLiveData(this) {
            (context as? LiveVoiceActivity)?.let {
                it.currentRoom()?.takeIf {
                    it.isPartnerRoom()
                }?.let {
                    roomViewModel?.fetchPartnerInfo(it.roomId, it.gameType)
                }
            }
        }
        AppUtils.appViewModel.shareGameIdGuideEvent().observeLiveData(this
        ) {
            // clearMessage posts an empty string, and that lands here and hides the guide.
            if (it.isNullOrEmpty()) {
                binding.guideShareGameId.hide()
                return@observeLiveData
            }
            // The bottom layout is shown at once; the guide and its sound follow 500 ms later.
            binding.clBottomLayout.apply {
                visibility = View.VISIBLE
                postDelayed({
                    // 延迟显示引导
                    binding.guideShareGameId.show()
                    PartySounds.playShareGameIdSound()
                }, 500L)
            }
        }

        AppUtils.appViewModel.getWzInviteOrder().observeLiveData(this) {
            showInviteOrder(it)
        }

        AppUtils.appViewModel.getWzPlaceOrder().observeLiveData(this) {
            showPlaceOrder(it)
        }
    }

    private fun showPlaceOrder(it: WZPlaceOrderAttachment) {
        placeOrderDialog.bind(it)
        placeOrderDialog.showPopupWindow()

        // Showing a place-order dialog also triggers a partner info refetch through the partner
        // event.
        refreshGameState()
    }

    private fun showInviteOrder(it: WZInviteOrderAttachment) {
        // partnerInfo can still be null if no info has arrived yet.
        inviteOrderDialog.bind(it,partnerInfo)
        inviteOrderDialog.showPopupWindow()
    }

    /**
     * Both seat views get the whole map of counts.
     */
    override fun updateCounts(map: Map<String, Int>) {
        binding.viewUserLeft.updateSpeakingState(map)
        binding.viewUserRight.updateSpeakingState(map)
    }

    override fun onAttachment(attachment: JQIMMsgAttachmentV2) {
        when (attachment) {
            is RefreshPartnerInfoAttachment -> {
                (context as? LiveVoiceActivity)?.let {
                    it.currentRoom()?.takeIf {
                        it.isPartnerRoom()
                    }?.let {
                        roomViewModel?.fetchPartnerInfo(it.roomId, it.gameType)
                    }
                }
            }

            is WZUploadResultAttachment -> {
                // Only the targeted user sees the record detail; any previous record dialog is
                // closed first.
                if (attachment.targetUserId == AccountUtil.getUserIdOrEmpty()) {
                    recordDialog?.dismiss()
                    recordDialog = WZRecordDetailDialog.showById(context, attachment.recordId)
                }
            }

            is WZRateAttachment -> {
                dialog?.dismiss()
                dialog = WZRateDialog(context).apply {
                    bindData(attachment)
                    showPopupWindow()
                }
            }

            is WZRateToastAttachment -> {
                if (attachment.uid == AccountUtil.getUserIdOrEmpty()) {
                    attachment.toastMsg?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }

            is WZPointIncrAttachment -> {
                if (attachment.uid == AccountUtil.getUserIdOrEmpty()) {
                    PartnerPointAwardDialog(context).apply {
                        // A missing increment is shown as 0.
                        setScore(attachment.incrPoint ?: 0)
                        showPopupWindow()
                    }
                }
            }
        }
    }

    override fun onVoiceAction(
        action: CoupleVoiceAction,
        attachment: RoomActionAttachment,
        fromUserId: String
    ) {
        // Prefers target_account and falls back to account.
        val target = attachment.target_account ?: attachment.account
        when (action) {
            CoupleVoiceAction.ON_MIC -> {
                (context as? LiveVoiceActivity)?.let {
                    it.currentRoom()?.takeIf {
                        it.isPartnerRoom()
                    }?.let { room ->
                        var shouldRefresh = true
                        // shouldRefresh stays true when the room is on mic and the target is
                        // another user. Otherwise it is true only when the target is me and a
                        // partner uid exists. For example: room off mic with another target gives
                        // no refresh; target me with no partner seated gives no refresh; target me
                        // with a partner seated gives a refresh.
                        if (!room.isOnMic() || target == AccountUtil.getUserIdOrEmpty()) {
                            val uid = getTargetUid()
                            // 仅当伙伴已在麦上且上麦的是当前用户时刷新
                            if (uid.isNullOrEmpty() || target != AccountUtil.getUserIdOrEmpty()) {
                                shouldRefresh = false
                            }
                        }
                        if (shouldRefresh) {
                            roomViewModel?.refreshOnMic(room.roomId, room.gameType)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    override fun onRoomChanged(room: CoupleRoom?, forceRefresh: Boolean) {
        super.onRoomChanged(room, forceRefresh)
        // Partner info is fetched only for partner rooms; the title and seats update for any room.
        if (room?.isPartnerRoom() == true) {
            roomViewModel?.fetchPartnerInfo(room.roomId, room.gameType)
        }
        // A null room or an empty title shows the default name.
        if (room?.getRoomTitle().isNullOrEmpty()) {
            binding.tvRoomName.text = "游戏房间"
        } else {
            binding.tvRoomName.text = room?.getRoomTitle()
        }
        // Seat numbers 1 and 2 map to the left and right user views.
        binding.viewUserLeft.bindMicUser(room, 1, room?.pos_1_info)
        binding.viewUserRight.bindMicUser(room, 2, room?.pos_2_info)
    }


    fun updatePartnerInfo(data: PartnerInfoBean) {
        this.partnerInfo = data
        binding.viewLevelInfo.setData(data)
        binding.taskView.setData(data)
        binding.orderView.setData(data)
        val rankTitle = data.rankTitle ?: ""
        // The rank icon and title appear only when both the URL and the title are non-empty; the
        // title is parsed as HTML.
        if (!data.rankUrl.isNullOrEmpty() && rankTitle.isNotEmpty()) {
            binding.ivRankIcon.visibility = View.VISIBLE
            binding.tvRankTitle.visibility = View.VISIBLE
            binding.ivRankIcon.loadImage(data.rankUrl)
            binding.tvRankTitle.text = HtmlCompat.fromHtml(rankTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            binding.ivRankIcon.visibility = View.GONE
            binding.tvRankTitle.visibility = View.GONE
        }

        // A null exists counts as false and hides the bottom layout.
        binding.clBottomLayout.visibility =
            if (data.exists == true) View.VISIBLE else View.GONE

        // Delayed 100 ms so the visibility changes above are laid out before the chat area is
        // re-fitted.
        binding.chatSpace.postDelayed({
            hostFragment?.adjustChatLayout(binding.chatSpace)
        }, 100L)

    }

    /**
     * 释放资源
     */
    override fun release() {
        super.release()
        // Clearing the view model reference stops later room, attachment and mic events from
        // triggering fetches.
        roomViewModel = null
        // Detaches every recorded observer and empties the map.
        unobserveAll()
    }

    companion object {
        fun refreshGameState() {
            // Posting zero reaches every bound view observing the partner event, which then
            // refetches partner info.
            AppUtils.appViewModel.getPartnerEvent().postZero()
        }

        fun clearMessage() {
            AppUtils.appViewModel.shareGameIdGuideEvent().postValue("")
        }
    }
}
