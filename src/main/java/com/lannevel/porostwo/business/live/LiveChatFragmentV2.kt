package com.lannevel.porostwo.business.live

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cloud.CloudManager
import app.cloud.callback.ChatRoomMessageCallback
import app.gift.notice.ChatRoomViewModel
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.FragmentLiveChatV2Binding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CommonUsedMsg
import com.lannevel.porostwo.bean.UserCenterInfoV3
import live.room.adapter.CommonUsedMsgTagAdapter
import live.room.adapter.RoomMessageAdapter
import java.lang.ref.WeakReference

/**
 * One page of LiveChatDialogV2. Tab 0 ("消息") lists the room chat and the recent private chats,
 * tab 1 ("亲密的人") the user's relations. The chosen contact is the input's target (reported through
 * the chat-target callback), its messages fill the message list, and new messages of that contact
 * arrive live; while the page is paused they are held as unread until flushPendingRead.
 */
class LiveChatFragmentV2 : BaseFragment<FragmentLiveChatV2Binding>() {

    /** A chat target: the room (isP2p false, id = IM room id) or a user (isP2p true, id = user id). */
    private data class Contact(val id: String, var name: String, val isP2p: Boolean, var unread: Int = 0)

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

    private val contacts = mutableListOf<Contact>()
    private var selected: Contact? = null
    private val pendingRead = mutableListOf<JQIMMessage>()
    private val messageAdapter = RoomMessageAdapter()
    private val contactAdapter = ContactAdapter()
    private val callbackKey = "LiveChatFragmentV2_${hashCode()}"

    private val chatViewModel: ChatRoomViewModel by lazy { getFragmentViewModel(ChatRoomViewModel::class.java) }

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
        if (userId.isNullOrEmpty() || isBindingReleased()) return
        val contact = contacts.firstOrNull { it.isP2p && it.id == userId }
            ?: Contact(userId, user?.nick_name.orEmpty(), true).also { contacts.add(1.coerceAtMost(contacts.size), it) }
        select(contact)
    }

    /** While paused, new messages of the chosen contact are held as unread instead of shown. */
    fun setPaused(value: Boolean) {
        paused = value
        if (!value) flushPendingRead()
    }

    fun getUnreadCount(): Int = pendingRead.size

    /** The room's messages count as the announce room's while the dialog is shown in a room. */
    fun isVoiceEnabled(): Boolean = roomMode && selected?.isP2p == false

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instances.add(WeakReference(this))
        binding.messageRv.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        binding.messageRv.adapter = messageAdapter
        binding.contactRv.layoutManager = LinearLayoutManager(context)
        binding.contactRv.adapter = contactAdapter
        binding.inviteTv.text = inviteCodeText
        binding.inviteTv.visibility = if (inviteCodeText.isNullOrEmpty()) View.GONE else View.VISIBLE
        setupCommonMsgs()
        chatViewModel.historyLiveData.observe(viewLifecycleOwner) { (list, _, _) ->
            if (selected?.isP2p == true) showHistory(list)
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
        super.onDestroyView()
    }

    private fun hasView() = !isBindingReleased()

    private fun setupCommonMsgs() {
        val visible = showCommonMsg && commonMsgSwitch && AccountUtil.getUserIdIfValid() != null
        binding.rvCommonlyUsedMsg.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) return
        val adapter = CommonUsedMsgTagAdapter(requireContext(), arrayListOf<CommonUsedMsg?>())
        adapter.setOnItemClickListener { item, _ -> item.quick_message?.let { messageSender?.invoke(it) } }
        binding.rvCommonlyUsedMsg.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvCommonlyUsedMsg.adapter = adapter
        chatViewModel.commonUsedMsgLiveData.observe(viewLifecycleOwner) { adapter.updateData(it, true) }
        chatViewModel.loadCommonUsedMsgs()
    }

    /** Tab 0: the room first, then the recent private chats; tab 1: the user's relations. */
    private fun loadContacts() {
        if (isBindingReleased()) return
        if (tabType == 1) {
            AccountUtil.getMyRelationList { info ->
                val list = info?.kin_list.orEmpty().mapNotNull { item ->
                    item.user_id?.takeIf { it.isNotEmpty() }?.let { Contact(it, item.kin_relation_name.orEmpty(), true) }
                }
                activity?.runOnUiThread { showContacts(list) }
            }
            return
        }
        val room = Contact(chatRoomId, "房间消息", false)
        CloudManager.queryImSessions(JQSDKType.NET_EASE, null, 0) { code, _, sessions ->
            val chats = if (code == 0) sessions.orEmpty().mapNotNull { session ->
                session.contactId?.takeIf { it.isNotEmpty() }
                    ?.let { Contact(it, session.displayName ?: it, true, session.unreadCount) }
            } else emptyList()
            val user = currentUser?.user_id?.takeIf { id -> id.isNotEmpty() && chats.none { it.id == id } }
                ?.let { Contact(it, currentUser?.nick_name.orEmpty(), true) }
            activity?.runOnUiThread { showContacts(listOf(room) + listOfNotNull(user) + chats) }
        }
    }

    private fun showContacts(list: List<Contact>) {
        if (isBindingReleased()) return
        contacts.clear()
        contacts.addAll(list)
        contactAdapter.notifyDataSetChanged()
        notifyUnread()
        val keep = selected?.let { old -> contacts.firstOrNull { it.id == old.id && it.isP2p == old.isP2p } }
        val chosen = keep ?: currentUser?.user_id?.let { id -> contacts.firstOrNull { it.isP2p && it.id == id } }
            ?: contacts.firstOrNull()
        chosen?.let { select(it) }
    }

    private fun select(contact: Contact) {
        selected = contact
        contactAdapter.notifyDataSetChanged()
        binding.nameTv.text = contact.name
        pendingRead.clear()
        applyTarget(contact)
        loadHistory(contact)
    }

    private fun applyTarget(contact: Contact) {
        chatTargetCallback?.invoke(contact.id, if (contact.isP2p) null else chatRoomId, contact.isP2p)
        muteCallback?.invoke(allMuted && !contact.isP2p)
        if (contact.isP2p) {
            chatViewModel.loadLiveChatInfo(contact.id)
        } else {
            blackListCallback?.invoke(false, null)
            targetTipsCallback?.invoke(false)
        }
    }

    private fun loadHistory(contact: Contact) {
        if (contact.isP2p) {
            chatViewModel.pullHistoryList(localHistory = true, lastMsg = null, targetUserId = contact.id)
        } else if (contact.id.isNotEmpty()) {
            CloudManager.getImHistoryWithDefaults(contact.id, 50, null) { code, _, list ->
                if (code == 0) activity?.runOnUiThread { if (selected === contact) showHistory(list.orEmpty().sortedBy { it.msgTimeStamp }) }
            }
        }
        markRead(contact)
    }

    private fun showHistory(list: List<JQIMMessage>) {
        if (isBindingReleased()) return
        messageAdapter.setData(list.filter { messageAdapter.isSupported(it) })
        scrollToBottom()
    }

    private fun markRead(contact: Contact) {
        if (!contact.isP2p) return
        contact.unread = 0
        CloudManager.clearUnreadCount(JQSDKType.NET_EASE, contact.id, JQMsgEnvType.SESSION)
        notifyUnread()
    }

    private fun receive(message: JQIMMessage) {
        if (isBindingReleased()) return
        if (belongsToSelected(message)) {
            if (paused) pendingRead.add(message) else addMessage(message)
            return
        }
        if (message.msgEnvType == JQMsgEnvType.SESSION) {
            contacts.firstOrNull { it.isP2p && it.id == message.sessionId }?.let {
                it.unread++
                contactAdapter.notifyDataSetChanged()
                notifyUnread()
            } ?: loadContacts()
        }
    }

    private fun belongsToSelected(message: JQIMMessage): Boolean {
        val contact = selected ?: return false
        return if (contact.isP2p) {
            message.msgEnvType == JQMsgEnvType.SESSION && message.sessionId == contact.id
        } else {
            message.msgEnvType != JQMsgEnvType.SESSION && message.roomId == contact.id
        }
    }

    private fun addMessage(message: JQIMMessage) {
        if (!messageAdapter.isSupported(message) || messageAdapter.containsMessageId(message.messageId)) return
        messageAdapter.addMessage(message)
        scrollToBottom()
    }

    private fun scrollToBottom() {
        val count = messageAdapter.itemCount
        if (count > 0) binding.messageRv.scrollToPosition(count - 1)
    }

    /** Tells the host the page's unread total (private chats plus held messages). */
    private fun notifyUnread() {
        tabCallback?.invoke(if (tabType == 1) "亲密的人" else "消息", contacts.sumOf { it.unread } + pendingRead.size)
    }

    private inner class ContactAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = contacts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(24, 16, 24, 16)
                textSize = 14f
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val contact = contacts[position]
            (holder.itemView as TextView).apply {
                text = if (contact.unread > 0) "${contact.name} (${contact.unread})" else contact.name
                setTextColor(if (contact === selected) Color.parseColor("#FFE219") else Color.WHITE)
                setOnClickListener { select(contact) }
            }
        }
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
