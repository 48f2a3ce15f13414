/*
 * Shows the chat messages of a live voice room in a RecyclerView and sends user actions on them
 * back to the hosting LiveVoiceActivity, which several methods cast to without a check. Messages
 * arrive from the activity's cached list at start, then through appendMessages and
 * onMessageReceived. Each arrival either follows the list to its end or reveals the latest-message
 * button, depending on scroll state kept by the scroll listener. Tapping a message's view opens a
 * TipView offering copy or, for managers, mute. A mute goes through a confirm dialog, a time
 * chooser and the view model in that order. Clicking a message opens the sender's info dialog,
 * which can lead to the send-gift view.
 */
package com.lannevel.porostwo.business.live.tencent.room

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2 as JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.databinding.FragmentLiveChatRoomBinding
import com.lannevel.poros.entity.MessageAction
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.entity.TipItem
import com.lannevel.poros.ui.fragment.dialog.live.LiveUserInfoDialogFragment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.announce.attach.OfficialAnnounceRoomNoticeAttach
import com.lannevel.porostwo.business.live.dialog.ChooseTimeDialogFragment
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.txfamilychannel.immessage.CPDescTipsAttachment
import com.lannevel.porostwo.utils.applyBottomMargin
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.TipView
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.CustomMessageParser
import app.chat.message.toBaseAttach
import app.cloud.log.Reporter
import adapter.LiveMessageAdapter

class LiveVoiceChatRoomFragment: BaseFragment<FragmentLiveChatRoomBinding>() {
    /**
     * Set on drag and cleared only when scrolling stops with the last item visible, so stopping
     * mid-list keeps it true and isAtBottom then stops auto-following.
     */
    private var isScrolling:Boolean = false
    private var roomId: String? = null
    private var gameCardVisible:Boolean = false
    /**
     * Stays null until setTipContainer is called; it is handed to every TipView built for a
     * message.
     */
    private var tipContainer:ViewGroup ?= null;

    private val adapter:LiveMessageAdapter by lazy { LiveMessageAdapter() }
    private val viewModel:RoomLiveViewModel by lazy { getViewModel(RoomLiveViewModel::class.java) };

    /**
     * Only mode 0 lets updateGameCardVisibility show the game card button; any other value keeps
     * it hidden.
     */
    private var gameCardMode:Int = 0
    /**
     * Empty until setTargetUid; used both for the game card route and as the first argument of the
     * user info dialog.
     */
    private var targetUid:String = "";
    /**
     * Captured when input mode starts, so leaving input mode puts the game card button back as it
     * was.
     */
    private var restoreGameCard:Boolean = false;

    val messages: List<JQIMMessage>
        get() = adapter.getData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvMessageList.setHasFixedSize(true)
        binding.rvMessageList.layoutManager = LinearLayoutManager(context)
        binding.rvMessageList.itemAnimator = null
        binding.rvMessageList.adapter = adapter
        binding.rvMessageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Hides the latest-message button only when the final item is actually in
                        // view, not whenever scrolling ends.
                        if (layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                            binding.showLastestMsg.visibility = View.GONE
                            isScrolling = false
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isScrolling = true
                    }
                }
            }
        })
        binding.showLastestMsg.setClickListener() {
            scrollToBottom()
        }

        binding.tvGameCardSend.setClickListener() {
            AppRouter.routeToGameCard(targetUid, 1);
        }

        // Golden tiger and red packet rain taps are forwarded to the activity; under any other
        // host the safe casts make them no-ops.
        adapter.setOnGoldenTigerClick {
            val activity = activity as? LiveVoiceActivity;
            activity?.onHitGoldenTiger(it);
        };

        adapter.setOnRedPacketRainClick {
            val activity = activity as? LiveVoiceActivity;
            activity?.showRedPacketRainLuck(it);
        }

        adapter.setOnViewClick({ itemView, msg->
            val userId = msg.msgSender?.senderId
            val tipItems = ArrayList<TipItem>()
            // Only managers may mute other members, never the system ("0") or themselves
            if ((activity as LiveVoiceActivity).canManageRoom() && itemView != null && "0" != userId
                    && userId != AccountUtil.getUserIdOrEmpty()) {
                val banAction = MessageAction.BAN_MSG
                tipItems.add(TipItem(banAction.desc, Color.parseColor("#363949"), banAction))
            }
            // Copy is always offered, so the tip has one item for non-managers and two for
            // managers.
            val copyAction = MessageAction.COPY
            tipItems.add(TipItem(copyAction.desc, Color.parseColor("#363949"), copyAction))
            val location = IntArray(2)
            itemView!!.getLocationOnScreen(location)
            // The tip is anchored 40dp below the item's top and at its horizontal centre; an item
            // at screen (20, 300), 200px wide, on a density where 40dp is 120px, gives an anchor
            // of (120, 420).
            val y = location[1].toFloat() + SizeUtils.dp2px(40F)
            val x = location[0].toFloat()
            TipView.Builder(requireActivity(), tipContainer, x.toInt() + itemView.width / 2, y.toInt(), itemView.measuredHeight)
                    .addTipItems(tipItems)
                    .setTheme(1)
                    .setOnItemClickListener2(MessageActionListener(msg, this@LiveVoiceChatRoomFragment, userId))
                    .build()
        });

        adapter.setOnMessageClick {msg ->
            if (msg.msgSender?.senderId == AccountUtil.getUserIdOrEmpty()) {
                return@setOnMessageClick;
            }
            val info = MicUserInfo(msg.msgSender?.senderId, msg.msgSender?.avatar, msg.msgSender?.nickName);
            // The room id on info travels with SendGiftListener, so the gift view later knows
            // which room the selected user is in.
            info.bindRoomId = (context as? LiveVoiceActivity)?.roomId6
            val channelId: String = (context as? LiveVoiceActivity)?.getChannelId() ?: "";
            val liveUserInfoDialogFragment = LiveUserInfoDialogFragment.newInstance(targetUid, (activity as LiveVoiceActivity).roomId6, (activity as LiveVoiceActivity).roomType ?: 0, channelId)
                    .setUserId(msg.msgSender?.senderId)
                    .setManager((activity as LiveVoiceActivity).canManageRoom())
                    .setOnUserSelectedListener(SendGiftListener(this@LiveVoiceChatRoomFragment, info));
            liveUserInfoDialogFragment.show((context as FragmentActivity).supportFragmentManager, LiveUserInfoDialogFragment::class.java.name)
        };
        initData()
    }

    private fun initData() {
        val activity = (activity as LiveVoiceActivity);
        // With cached messages the list is filled and jumped to the end without animation; with
        // null or empty, the activity shows its room alert instead.
        val msgList = activity.getMessageList();
        if (msgList != null && msgList.isNotEmpty()) {
            adapter.addData(msgList);
            jumpToBottom();
        } else {
            activity.showRoomAlert();
        }
    }

    private fun shouldShowMessage(data: JQIMMessage): Boolean {
        // Casts to the custom message type, so it must only see MSG_CUSTOM data, which
        // onMessageReceived ensures. CP description tips pass only when isOnlyCpUser holds; every
        // other attachment passes.
        val attachment = CustomMessageParser.parseCustomAttachment((data.imMessage as JQIMCustomMessage).tenCustomData);
        if ((attachment is CPDescTipsAttachment)) {
            if (!CPDescTipsAttachment.isOnlyCpUser(attachment)) {
                return false;
            }
        }
        return true;
    }

    override fun getPageName(): String {
        return "live_voice_chat_room";
    }

    fun appendMessages(list: List<JQIMMessage>) {
        // The whole batch is added before the scroll check, so isAtBottom measures against the new
        // item count.
        adapter.addData(list)
        if (isAtBottom()) {
            scrollToBottom()
        } else {
            binding.showLastestMsg.visibility = View.VISIBLE
        }
    }

    fun onMessageReceived(data: JQIMMessage) {
        when (data.msgType) {
            // Text, SUD text and image messages are always shown; custom ones need to be notify
            // messages and pass shouldShowMessage; all other types are dropped.
            JQMsgType.MSG_TEXT, JQMsgType.MSG_SUD_TEXT, JQMsgType.MSG_IMAGE -> {
                adapter.addMessage(data)
            }
            JQMsgType.MSG_CUSTOM -> {
                if (CustomMessageParser.isNotifyMessage(data)) {
                    if (shouldShowMessage(data)) {
                        adapter.addMessage(data)
                    }
                }
            }
            else -> {}
        }

        // Runs even when nothing was added, so a dropped message can still reveal the
        // latest-message button.
        if (isAtBottom()) {
            scrollToBottom()
        } else {
            binding.showLastestMsg.visibility = View.VISIBLE
        }
    }

    fun isMessageListEmpty(): Boolean {
        return adapter.itemCount <= 0
    }

    fun clearMessages() {
        adapter.setData(emptyList())
    }

    // True when the list is near its end or the user has not scrolled it by hand
    private fun isAtBottom(): Boolean {
        val layoutManager = binding.rvMessageList.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // With 10 items, last visible 8 counts as bottom (8 >= 8); last visible 7 counts only if
        // the user is not mid-scroll. A negative position, meaning nothing is laid out, also
        // counts as bottom.
        return lastVisibleItemPosition < 0 || lastVisibleItemPosition >= adapter.itemCount - 2 || !isScrolling
    }

    private fun scrollToBottom() {
        if (adapter.itemCount > 0) {
            // Animated scroll for live arrivals; jumpToBottom below scrolls instantly. Both do
            // nothing on an empty list.
            binding.rvMessageList.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }

    fun jumpToBottom() {
        if (adapter.itemCount > 0) {
            binding.rvMessageList.scrollToPosition(adapter.itemCount - 1)
        }
    }

    fun setTipContainer(containerEvent: ViewGroup) {
        this.tipContainer = containerEvent;
    }

    fun updateGameCardVisibility(show:Boolean) {
        binding.tvGameCardSend.visibility = if (show && gameCardMode == 0) View.VISIBLE else View.GONE;
        // Stores the requested value even when gameCardMode keeps the button hidden.
        this.gameCardVisible = show;

        val activity = (context as? LiveVoiceActivity)
        val isPartnerRoom = activity?.getCoupleRoom()?.isPartnerRoom() ?: false;
        // Partner rooms keep their margin. Elsewhere, for ConstraintLayout params only, the list
        // sits 85dp up while the button shows and 60dp otherwise, and is jumped to the end so the
        // newest message stays in view.
        if (!isPartnerRoom) {
            val layoutParams = binding.rvMessageList.layoutParams;
            if (layoutParams is ConstraintLayout.LayoutParams) {
                val layoutParams1 = binding.rvMessageList.layoutParams;
                val layoutParams = layoutParams1 as ConstraintLayout.LayoutParams;
                if (binding.tvGameCardSend.visibility == View.VISIBLE) {
                    layoutParams.bottomMargin = DimensionUtils.dpToPxInt(85);
                    jumpToBottom();
                } else {
                    layoutParams.bottomMargin = DimensionUtils.dpToPxInt(60);
                }
            }

        }
    }

    fun setGameCardMode(modeExcludeJump: Int) {
        this.gameCardMode = modeExcludeJump;
    }

    fun setFadingEdge(px: Int) {
        binding.rvMessageList.isVerticalFadingEdgeEnabled = true;
        binding.rvMessageList.setFadingEdgeLength(px);
    }

    fun getRoomId():String? {
        return roomId;
    }

    fun setTargetUid(targetUid: String) {
        this.targetUid = targetUid;
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId;
    }

    fun setInputMode(inputting: Boolean) {
        // Calls that arrive after the view binding is released are ignored.
        if (isBindingReleased()) {
            return;
        }
        if (inputting) {
            restoreGameCard = binding.tvGameCardSend.visibility == View.VISIBLE;
            // Hides both the list and the latest-message button; leaving input mode shows the list
            // again but leaves the button hidden until the next scroll or arrival.
            binding.rvMessageList.setGone();
            binding.showLastestMsg.setGone();
        } else {
            binding.rvMessageList.setVisible();
            jumpToBottom();
            binding.tvGameCardSend.visibility = if (restoreGameCard) (View.VISIBLE) else (View.GONE)
        }
    }

    fun reloadMessages() {
        try {
            // Keeps only the newest message. On an empty list last() throws
            // NoSuchElementException, which is caught, and the data stays unchanged.
            adapter.setData(mutableListOf(adapter.getData().last()));
        } catch (e:Exception) {
            e.printStackTrace();
        }
    }

    fun showOfficialNotice(attach: OfficialAnnounceRoomNoticeAttach) {
        // Skipped while the fragment is detached, since the binding is not available then.
        if (!isAdded) {
            return;
        }
        binding.officialAnnounceNotice.showNotice(attach);
    }

    fun resetBottomMargin() {
        val layoutParams = binding.rvMessageList.layoutParams
        val params = layoutParams as? ViewGroup.MarginLayoutParams
        // Params that are not margin params count as a zero margin, so nothing changes. Otherwise
        // the list, the latest-message button and the game card button all drop to a zero bottom
        // margin.
        if ((params?.bottomMargin ?: 0) != 0) {
            binding.rvMessageList.applyBottomMargin(DimensionUtils.dpToPxInt(0))
            binding.showLastestMsg.applyBottomMargin(DimensionUtils.dpToPxInt(0))
            binding.tvGameCardSend.applyBottomMargin(DimensionUtils.dpToPxInt(0))
        }
    }

    private fun showSendGiftView(info: MicUserInfo, from: String = "iv_msg") {
        // With no context the request is only reported; with a non-LiveVoiceActivity context it
        // silently does nothing.
        if (context != null) {
            val activity = (context as? LiveVoiceActivity);
            activity?.showSendGiftView(info, from);
        } else {
            Reporter.report("LiveVoiceView showSendGiftView error, context is $context from = $from");
        }
    }


    companion object {
        private fun doBanUser(
            chatRoomFragment: LiveVoiceChatRoomFragment,
            chooseTime: Int,
            senderId: String?,
        ) {
            // Uses the room id from setRoomId, which may still be null, together with the duration
            // the chooser returned.
            chatRoomFragment.viewModel.sendMuteRequest(chatRoomFragment.getRoomId(), chooseTime, senderId);
        }

        private fun showBottomRoomChoose(muteBuilder: CommonDialog.Builder, room: LiveVoiceChatRoomFragment, senderId: String?) {
            val chooseTimeDialog = ChooseTimeDialogFragment.newInstance().setListener{
                doBanUser(room, it, senderId);
            };
            // The chooser is shown through the confirm dialog's context, which must be an
            // AppCompatActivity for this cast to succeed.
            chooseTimeDialog.show((muteBuilder.context as AppCompatActivity).supportFragmentManager, ChooseTimeDialogFragment::class.java.simpleName)
        }
    }

    class MessageActionListener(
        private val message: JQIMMessage,
        private val room: LiveVoiceChatRoomFragment,
        private val senderId: String?,
    ):TipView.TipActionListener {
        override fun onItemAction(title: String, action: MessageAction) {
            when (action) {
                MessageAction.COPY -> {
                    // A custom message is copied only when its attachment is a TextAttach; other
                    // custom messages give no copy and no toast. SUD text and image messages fall
                    // through to the unsupported toast.
                    if (message.msgType == JQMsgType.MSG_CUSTOM) {
                        val attachment = message.toBaseAttach()
                        if (attachment is TextAttach) {
                            ClipboardUtils.copyText(attachment.message);
                            ToastUtils.showShort("已经复制到粘贴板");
                        }
                    } else if (message.msgType == JQMsgType.MSG_TEXT) {
                        ClipboardUtils.copyText((message.imMessage as JQIMTextMessage).text);
                        ToastUtils.showShort("已经复制到粘贴板");
                    } else {
                        ToastUtils.showShort("不支持当前消息");
                    }
                }
                MessageAction.BAN_MSG-> {
                    val muteBuilder = CommonDialog.Builder(room.requireActivity());
                    muteBuilder.setTitle("确定禁言该成员");
                    muteBuilder.setDesc("禁言后该用户将无法发言");
                    // Confirming does not mute at once: it opens the time chooser, and only a
                    // chosen duration sends the request.
                    muteBuilder.setConfirmCallback {
                        showBottomRoomChoose(muteBuilder, room, senderId);
                    }
                    muteBuilder.create().showPopupWindow()
                }
                else -> {}
            };
        }

        /**
         * Nothing to release when the tip closes.
         */
        override fun dismiss() {
        }
    }

    class SendGiftListener(
        private val room: LiveVoiceChatRoomFragment,
        private val info: MicUserInfo,
    ):LiveUserInfoDialogFragment.OnUserSelectedListener {
        override fun onUserSelected(userId:String?) {
            // The selected userId is ignored; the gift view always opens for the sender of the
            // clicked message.
            room.showSendGiftView(info);
        }
    }
}
