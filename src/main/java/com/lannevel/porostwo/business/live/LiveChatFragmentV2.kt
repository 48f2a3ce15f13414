package com.lannevel.porostwo.business.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cloud.CloudManager
import app.cloud.callback.ChatRoomMessageCallback
import adapter.LiveMessageAdapter
import app.gift.notice.ChatRoomViewModel
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.FragmentLiveChatV2Binding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.main.session.SessionCommViewModel
import live.room.adapter.CommonUsedMsgTagAdapter
import live.room.adapter.SessionListAdapter
import java.lang.ref.WeakReference

/**
 * One page of LiveChatDialogV2. Tab 0 ("消息") lists the room chat and the message tab's sessions,
 * tab 1 ("亲密的人") the close users. A "normal" session is a private chat with the user of its id;
 * the others are group chats in their im_room_id (family id = the session id). The chosen session
 * is the input's target (reported through the chat-target callback), its messages fill the message
 * list, and its new messages arrive live; while the page is paused they are held as unread until
 * flushPendingRead.
 */
class LiveChatFragmentV2 : Fragment() {

    private var viewBinding: FragmentLiveChatV2Binding? = null
    private val binding: FragmentLiveChatV2Binding get() = viewBinding!!

    private var messageSender: ((String) -> Unit)? = null
    private var blackListCallback: ((Boolean, String?) -> Unit)? = null
    private var targetTipsCallback: ((Boolean) -> Unit)? = null
    private var chatTargetCallback: ((String, String?, Boolean) -> Unit)? = null
    private var muteCallback: ((Boolean) -> Unit)? = null
    private var tabCallback: ((String, Int) -> Unit)? = null
    private var tabType = 0
    private var showCommonMsg = false
    private var roomMode = false
    private var commonMsgSwitch = false
    private var pagePosition = 0
    private var allMuted = false
    private var inviteCodeText: String? = null
    private var currentUser: UserCenterInfoV3.UserInfo? = null
    private var chatRoomId: String = ""
    private var paused = false
    private var lastSentText: String? = null

    private val contacts = mutableListOf<SessionCommBean>()
    private var selected: SessionCommBean? = null
    private val pendingRead = mutableListOf<JQIMMessage>()
    private val messageAdapter = LiveMessageAdapter()
    private val contactAdapter = SessionListAdapter()
    private val callbackKey = "LiveChatFragmentV2_${hashCode()}"

    private val chatViewModel: ChatRoomViewModel by lazy { ViewModelProvider(this)[ChatRoomViewModel::class.java] }
    private val sessionViewModel: SessionCommViewModel by lazy { ViewModelProvider(this)[SessionCommViewModel::class.java] }

    private val messageCallback = object : ChatRoomMessageCallback {
        override fun onMessagesReceived(messages: List<JQIMMessage>) {
            messages.forEach { receive(it) }
        }
    }

    fun setMessageSender(sender: (String) -> Unit) { messageSender = sender }
    fun setBlackListCallback(callback: (Boolean, String?) -> Unit) { blackListCallback = callback }
    fun setTargetTipsCallback(callback: (Boolean) -> Unit) { targetTipsCallback = callback }
    fun setChatTargetCallback(callback: (String, String?, Boolean) -> Unit) { chatTargetCallback = callback }
    fun setMuteCallback(callback: (Boolean) -> Unit) { muteCallback = callback }
    fun setTabType(type: Int) { tabType = type }
    fun setTabCallback(callback: ((String, Int) -> Unit)?) { tabCallback = callback }
    fun setShowCommonMsg(show: Boolean) { showCommonMsg = show }
    fun setRoomMode(inRoom: Boolean) { roomMode = inRoom }
    fun setCommonMsgSwitch(enabled: Boolean) { commonMsgSwitch = enabled }
    fun setPagePosition(position: Int) { pagePosition = position }
    fun setAllMuted(muted: Boolean) { allMuted = muted }
    fun setInviteCodeText(text: String?) { inviteCodeText = text }
    fun setChatRoomId(roomId: String) { chatRoomId = roomId }

    /** A user picked elsewhere (e.g. a profile card) becomes a private-chat contact and is selected. */
    fun setCurrentUser(user: UserCenterInfoV3.UserInfo?) {
        currentUser = user
        val userId = user?.user_id
        if (userId.isNullOrEmpty() || !hasView()) return
        val contact = contacts.firstOrNull { it.isP2p() && it.id == userId }
            ?: session(userId, user?.nick_name.orEmpty(), "normal", null).also { contacts.add(1.coerceAtMost(contacts.size), it) }
        select(contact)
    }

    /** While paused, new messages of the chosen contact are held as unread instead of shown. */
    fun setPaused(value: Boolean) {
        paused = value
        if (!value) flushPendingRead()
    }

    fun getUnreadCount(): Int = pendingRead.size

    /** The room's messages count as the announce room's while the dialog is shown in a room. */
    fun isVoiceEnabled(): Boolean = roomMode && selected?.isP2p() == false

    /** The text this page last sent, or null. */
    fun getLastInputText(): String? = lastSentText

    /** A message the input view sent: shown when it belongs to the chosen contact. */
    fun onNewMessage(message: JQIMMessage) {
        lastSentText = message.content
        if (belongsToSelected(message)) addMessage(message)
    }

    fun loadNewMessages() {
        selected?.let { loadHistory(it) }
    }

    /** Reapplies the chosen contact's target; with force its messages are loaded again too. */
    fun refreshFamilyInfo(force: Boolean = false) {
        val contact = selected ?: return
        applyTarget(contact)
        if (force) loadHistory(contact)
    }

    fun flushPendingRead() {
        if (pendingRead.isEmpty()) return
        messageAdapter.addData(pendingRead.toList())
        pendingRead.clear()
        selected?.let { markRead(it) }
        scrollToBottom()
    }

    fun refreshOnResume() {
        loadContacts()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLiveChatV2Binding.inflate(inflater, container, false).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instances.add(WeakReference(this))
        binding.messageRv.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        binding.messageRv.adapter = messageAdapter
        binding.contactRv.layoutManager = LinearLayoutManager(context)
        binding.contactRv.adapter = contactAdapter
        contactAdapter.setOnItemSelected { select(it) }
        sessionViewModel.sessionListLiveData.observe(viewLifecycleOwner) { (info, _, _) -> showContacts(tab0Contacts(info.sessionList)) }
        sessionViewModel.closeUsersLiveData.observe(viewLifecycleOwner) { (list, _) -> showContacts(list) }
        binding.inviteTv.text = inviteCodeText
        binding.inviteTv.visibility = if (inviteCodeText.isNullOrEmpty()) View.GONE else View.VISIBLE
        setupCommonMsgs()
        chatViewModel.historyLiveData.observe(viewLifecycleOwner) { (list, _, _) ->
            if (selected?.isP2p() == true) showHistory(list)
        }
        chatViewModel.liveChatInfoLiveData.observe(viewLifecycleOwner) { info ->
            blackListCallback?.invoke(info.is_shielding, info.disable_send_msg_toast)
            targetTipsCallback?.invoke(info.p2pTips)
        }
        CloudManager.addChatRoomMessageCallback(callbackKey, messageCallback)
        loadContacts()
        if (tabType == 0) pendingMessage?.let { text -> pendingMessage = null; messageSender?.invoke(text) }
    }

    override fun onDestroyView() {
        CloudManager.removeRoomStateListener(callbackKey)
        instances.removeAll { it.get() == null || it.get() === this }
        viewBinding = null
        super.onDestroyView()
    }

    private fun hasView() = viewBinding != null

    private fun setupCommonMsgs() {
        val visible = showCommonMsg && commonMsgSwitch && AccountUtil.getUserIdIfValid() != null
        binding.rvCommonlyUsedMsg.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) return
        val adapter = CommonUsedMsgTagAdapter(requireContext(), null)
        adapter.setOnItemClickListener { item, _ -> item.quick_message?.let { messageSender?.invoke(it) } }
        binding.rvCommonlyUsedMsg.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvCommonlyUsedMsg.adapter = adapter
        chatViewModel.commonUsedMsgLiveData.observe(viewLifecycleOwner) { adapter.updateData(it, true) }
        chatViewModel.loadCommonUsedMsgs()
    }

    /** Tab 0: the message tab's sessions; tab 1: the close users. */
    private fun loadContacts() {
        if (!hasView()) return
        if (tabType == 1) sessionViewModel.getCloseUsers() else sessionViewModel.getSessionList()
    }

    /** The room chat first (unless a session already is it), the chosen user, then the chat sessions. */
    private fun tab0Contacts(sessions: List<SessionCommBean>): List<SessionCommBean> {
        val chats = sessions.filter { it.isP2p() || !it.imRoomId.isNullOrEmpty() }
        val room = session(chatRoomId, "房间消息", "family_group", chatRoomId)
            .takeIf { chatRoomId.isNotEmpty() && chats.none { it.imRoomId == chatRoomId } }
        val user = currentUser?.user_id?.takeIf { id -> id.isNotEmpty() && chats.none { it.id == id } }
            ?.let { session(it, currentUser?.nick_name.orEmpty(), "normal", null) }
        return listOfNotNull(room, user) + chats
    }

    private fun showContacts(list: List<SessionCommBean>) {
        if (!hasView()) return
        contacts.clear()
        contacts.addAll(list)
        notifyUnread()
        val keep = selected?.let { old -> contacts.firstOrNull { it.id == old.id && it.itemType == old.itemType } }
        val chosen = keep ?: currentUser?.user_id?.let { id -> contacts.firstOrNull { it.isP2p() && it.id == id } }
            ?: contacts.firstOrNull()
        if (chosen != null) select(chosen) else contactAdapter.setSessions(contacts)
    }

    private fun select(contact: SessionCommBean) {
        selected = contact
        contacts.forEach { it.select = it === contact }
        contactAdapter.setSessions(contacts)
        binding.nameTv.text = contact.name
        pendingRead.clear()
        applyTarget(contact)
        loadHistory(contact)
    }

    private fun applyTarget(contact: SessionCommBean) {
        val isP2p = contact.isP2p()
        chatTargetCallback?.invoke(contact.targetId(), if (isP2p) null else contact.id, isP2p)
        muteCallback?.invoke(allMuted && !isP2p)
        if (isP2p) {
            chatViewModel.loadLiveChatInfo(contact.id)
        } else {
            blackListCallback?.invoke(false, null)
            targetTipsCallback?.invoke(false)
        }
    }

    private fun loadHistory(contact: SessionCommBean) {
        if (contact.isP2p()) {
            chatViewModel.pullHistoryList(localHistory = true, lastMsg = null, targetUserId = contact.id)
        } else if (contact.targetId().isNotEmpty()) {
            CloudManager.getImHistoryWithDefaults(contact.targetId(), 50, null) { code, _, list ->
                if (code == 0) activity?.runOnUiThread { if (selected === contact) showHistory(list.orEmpty().sortedBy { it.msgTimeStamp }) }
            }
        }
        markRead(contact)
    }

    private fun showHistory(list: List<JQIMMessage>) {
        if (!hasView()) return
        messageAdapter.setData(list)
        scrollToBottom()
    }

    private fun markRead(contact: SessionCommBean) {
        if (!contact.isP2p()) return
        contact.unreadCount = 0
        CloudManager.clearUnreadCount(JQSDKType.NET_EASE, contact.id, JQMsgEnvType.SESSION)
        notifyUnread()
    }

    private fun receive(message: JQIMMessage) {
        if (!hasView()) return
        if (belongsToSelected(message)) {
            if (paused) pendingRead.add(message) else addMessage(message)
            return
        }
        if (message.msgEnvType == JQMsgEnvType.SESSION) {
            contacts.firstOrNull { it.isP2p() && it.id == message.sessionId }?.let {
                it.unreadCount++
                contactAdapter.setSessions(contacts)
                notifyUnread()
            } ?: loadContacts()
        }
    }

    private fun belongsToSelected(message: JQIMMessage): Boolean {
        val contact = selected ?: return false
        return if (contact.isP2p()) {
            message.msgEnvType == JQMsgEnvType.SESSION && message.sessionId == contact.id
        } else {
            message.msgEnvType != JQMsgEnvType.SESSION && message.roomId == contact.targetId()
        }
    }

    private fun addMessage(message: JQIMMessage) {
        if (messageAdapter.containsMessageId(message.messageId)) return
        messageAdapter.addMessage(message)
        scrollToBottom()
    }

    private fun scrollToBottom() {
        val count = messageAdapter.itemCount
        if (count > 0) binding.messageRv.scrollToPosition(count - 1)
    }

    /** Tells the host the page's unread total (private chats plus held messages). */
    private fun notifyUnread() {
        tabCallback?.invoke(if (tabType == 1) "亲密的人" else "消息", contacts.sumOf { it.unreadCount } + pendingRead.size)
    }

    private fun SessionCommBean.isP2p() = itemType == "normal"

    /** The input's target: the user of a private chat, else the group chat's IM room. */
    private fun SessionCommBean.targetId(): String = if (isP2p()) id.orEmpty() else imRoomId ?: id.orEmpty()

    private fun session(id: String, name: String, itemType: String, imRoomId: String?) = SessionCommBean().also {
        it.id = id
        it.name = name
        it.itemType = itemType
        it.imRoomId = imRoomId
    }

    companion object {
        private val instances = mutableListOf<WeakReference<LiveChatFragmentV2>>()
        private var pendingMessage: String? = null

        /**
         * A message to send on the main (tab 0) page: sent at once by a page that shows, else kept
         * until the next main page is created.
         */
        fun dispatchPendingMessage(message: String?) {
            if (message.isNullOrEmpty()) return
            val page = instances.mapNotNull { it.get() }
                .firstOrNull { it.tabType == 0 && it.hasView() && it.messageSender != null }
            if (page != null) page.messageSender?.invoke(message) else pendingMessage = message
        }
    }
}
