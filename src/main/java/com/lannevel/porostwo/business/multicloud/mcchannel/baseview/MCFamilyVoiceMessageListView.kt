/*
 * Shows a chat room's message list in a vertical RecyclerView backed by
 * MCFamilyVoiceMessageAdapter. Older history is fetched in pages of 20 through
 * CloudManager.getImHistory, and live or sent messages are appended at the end. The `messages`
 * list keeps raw history with its first element as the paging anchor, while the adapter holds only
 * messages that pass filterMessages. mImRoomId must be set and the context must be a
 * LifecycleOwner before any history is requested. Paging stops after a null or empty page and
 * restarts after clearMessages or loadIfVisible; hiding or detaching the view wipes everything
 * unless the room type is GJZQ_TYPE.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.baseview

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.CustomMessageParser
import app.chat.message.buildRawCustomMessage
import app.chat.message.buildTextMessage
import app.cloud.CloudManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.custom.FamilyChatChannelGameAttachment
import com.lannevel.im.kit.custom.FamilyGameChannelGameResultAttachment
import com.lannevel.im.kit.custom.FamilyPubQuestionAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2 as JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.databinding.FamilyVoiceMessageListViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetRedPacketResultAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.CPDescTipsAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.GameSystemTextAttachment
import java.lang.ref.WeakReference

class MCFamilyVoiceMessageListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing `this` as parent attaches the inflated layout directly into this ConstraintLayout.
     */
    val mBinding = FamilyVoiceMessageListViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The value 2 is passed as is; setChannelRoomType later overwrites the adapter's roomType.
     */
    var mMessageAdapter = MCFamilyVoiceMessageAdapter(2)
    /**
     * True while the list is being dragged or is settling, and false once it is idle again.
     */
    private var scrolling = false
    /**
     * While this is null, getHistoryMessage returns without making a request.
     */
    var mImRoomId: String? = null

    /**
     * Becomes false after a null or empty history page; clearMessages and loadIfVisible set it
     * back to true.
     */
    var canGetMore = true

    /**
     * Raw, unfiltered history in display order. Messages from appendMessages are never added here,
     * so they never become the paging anchor.
     */
    private val messages = mutableListOf<JQIMMessage>()

    /**
     * Shown as a local text message after the first history page; a null or empty value skips it.
     */
    var mTipMessage: String? = "系统：点歌即可唱歌啦，还能跟CP一起合唱生成浪漫礼物，还有K歌奖励可以领哦"

    init {
        setupRecyclerView()
    }

    var msgTime = 0L

    /**
     * Empties both the raw history and the adapter, so the next onHistoryReceived takes the
     * first-page branch again.
     */
    fun clearMessages() {
        messages.clear()
        mMessageAdapter.messages.clear()
        mMessageAdapter.notifyDataSetChanged()
        canGetMore = true
    }

    /**
     * Live filtering keeps this user's welcome texts, which history filtering hides. The list
     * scrolls only when lastIndex > 1; for example, 3 items give lastIndex 2 and scroll, while 2
     * items do not.
     */
    fun appendMessages(mms: List<JQIMMessage>) {
        val list = filterMessages(mms, true)
        if (list.isNotEmpty()) {
            mMessageAdapter.addData(list)
            val lastIndex = mMessageAdapter.itemCount - 1
            if (lastIndex > 1) {
                mBinding.messageRv.scrollToPosition(lastIndex)
            }
        }
    }

    /** Shows [text] in the list as this user's message in the room [roomId], without sending it. */
    fun addLocalMessage(roomId: String, text: String) {
        appendMessages(listOf(buildTextMessage(roomId, text, fromInput = false)))
    }

    /**
     * The message is appended only when code is 0 and a message comes back; failures are silently
     * dropped. The weak reference stops the callback from keeping a detached view alive.
     */
    fun sendMessage(roomId: String, content: String, subscr: JQSDKType? = null) {
        val viewRef = WeakReference(this)
        CloudManager.sendImMessage(
            buildRawCustomMessage(roomId, content, null, null, null, false, subscr)
        ) { code, msg, sentMessage ->
            if (code == 0 && sentMessage != null) {
                viewRef.get()?.appendMessages(listOf(sentMessage))
            }
        }
    }

    /**
     * Re-enables paging first, so a view shown again can reload even after an earlier empty page.
     */
    fun loadIfVisible() {
        canGetMore = true
        if (visibility == VISIBLE) {
            getHistoryMessage()
        }
    }

    /**
     * Read only while filtering, so it must be set before messages arrive; already filtered
     * messages are not rechecked.
     */
    private var cpHome = false

    fun setCpHome(cpHome: Boolean) {
        this.cpHome = cpHome
    }

    /**
     * A null page stops paging and changes nothing. An empty page also stops paging but still runs
     * the branches below, so a first empty page still shows the tip message.
     */
    fun onHistoryReceived(msgs: List<JQIMMessage>?) {
        if (msgs == null) {
            canGetMore = false

            return
        }

        if (msgs.isEmpty()) {
            canGetMore = false
        }

        // An empty adapter means this is the first page, either after clearMessages or when the
        // view is new.
        if (mMessageAdapter.messages.isEmpty()) {
            //初始化
            messages.clear()
            // Both the raw list and the filtered list get the page in reversed order, so the first
            // element of `messages` is the anchor for the next request.
            messages.addAll(msgs.reversed())
            val list = filterMessages(msgs.reversed(), false)


            if (!TextUtils.isEmpty(mTipMessage)) {
                // Built only on this device and never sent; it has no message id.
                val messageX = JQIMMessage()
                messageX.msgType = JQMsgType.MSG_TEXT
                messageX.msgEnvType = JQMsgEnvType.CHATROOM
                val textMessage = JQIMTextMessage()
                textMessage.customData = mTipMessage
                messageX.imMessage = textMessage
                mMessageAdapter.setData(list + messageX)
            } else {
                mMessageAdapter.setData(list)
            }
            // Scrolls to the end only with at least 5 items (lastIndex > 3).
            val lastIndex = mMessageAdapter.itemCount - 1
            if (lastIndex > 3) {
                mBinding.messageRv.scrollToPosition(lastIndex)
            }
        } else {
            // Drop a page whose last message has the same id as the first stored one, so the same
            // response is not added twice.
            if (!messages.isNullOrEmpty() && !msgs.isNullOrEmpty() &&
                msgs.last().messageId == messages.first().messageId
            ) {
                return
            }

            // Older pages go in front of both lists, which moves the anchor further back.
            messages.addAll(0, msgs.reversed())
            val list = filterMessages(msgs.reversed(), false)
            mMessageAdapter.prependData(list) // Add new data to the beginning of the list
        }
    }

    fun getHistoryMessage() {
        if (!canGetMore) {
            return
        }
        val msg = if (messages.isEmpty()) {
            null
        } else {
            // The first (oldest) stored message is the anchor for the next page. With nothing
            // stored, null asks for the first page.
            messages.first()
        }
        (context as? LifecycleOwner)?.let {
            // This `return` leaves getHistoryMessage itself, because `let` is inline. Without a
            // room id, as without a LifecycleOwner context, nothing is requested and canGetMore
            // stays true.
            val roomId = mImRoomId ?: return


            val viewRef = WeakReference(this)
            // The result code and text are ignored. Only the list reaches onHistoryReceived, where
            // null ends paging.
            CloudManager.getImHistory(roomId, 0, 20, msg, null) { i, s, list ->
                viewRef.get()?.onHistoryReceived(list)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The list is cleared on detach so that attaching again reloads from the first page,
        // except for GJZQ_TYPE rooms, which keep their messages.
        if (roomType != FamilyLantaRenInfo.GJZQ_TYPE) {
            clearMessages()
        }
    }

    /**
     * Hiding an attached view clears it just as detaching does, but showing it loads nothing;
     * callers use loadIfVisible for that.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (this.visibility == VISIBLE) {
            if (isInEditMode) {
            }
        } else {
            if (isAttachedToWindow) {
                if (roomType != FamilyLantaRenInfo.GJZQ_TYPE) {
                    clearMessages()
                }
            }
        }
    }

    var roomType: Int = -1

    /**
     * CHAT_TYPE maps to 1, VOICE_TYPE to 0, and any other value, including the default -1, maps to
     * 2.
     */
    fun setChannelRoomType(roomType: Int) {
        this.roomType = roomType
        mMessageAdapter.roomType = if (roomType == FamilyLantaRenInfo.CHAT_TYPE) {
                1
            } else {
                if (roomType == FamilyLantaRenInfo.VOICE_TYPE) {
                    0
                } else {
                    2
                }
            }
    }

    fun setIsFromCarTeam(isFromCarTeam: Boolean) {
        mMessageAdapter.canViewResult = isFromCarTeam
    }

    fun setPlatformActivityRoomType(isPlatformActivityRoomType: Boolean) {
        mMessageAdapter.showFamilyTag = isPlatformActivityRoomType
    }

    /**
     * Keeps text, SUD text and recognised custom attachments, and drops every other message type.
     * liveFilter is false for history pages, which hides welcome texts and resets game status.
     */
    private fun filterMessages(msgs: List<JQIMMessage>, liveFilter: Boolean): List<JQIMMessage> {
        val list = mutableListOf<JQIMMessage>()
        val enterRoomText = buildEnterRoomText()
        val welcomeText = buildWelcomeText()
        msgs.forEach {
            when (it.msgType) {
                JQMsgType.MSG_TEXT -> {
                    val text = (it.imMessage as JQIMTextMessage).customData
                    // The comparison texts are rebuilt from the current user's info, so only exact
                    // matches of this user's own welcome lines are hidden.
                    val isPreLoadMsg = (enterRoomText == text || welcomeText == text)
                    if (!liveFilter && isPreLoadMsg) {
                        //历史消息中隐藏进房欢迎消息
                        return@forEach
                    }
                    list.add(it)
                }

                JQMsgType.MSG_SUD_TEXT -> {
                    list.add(it)
                }

                JQMsgType.MSG_CUSTOM -> {
                    val customData = (it.imMessage as JQIMCustomMessage).customData

                    // Null custom data is parsed as an empty string. RoomActionAttachment and any
                    // attachment type not listed below are dropped.
                    val tag = CustomMessageParser.parseVoiceChannelAttach(customData ?: "")
                    when (tag) {
                        is RoomActionAttachment -> {
                        }

                        is FamilyChatChannelGameAttachment -> {
                            if (!liveFilter) {
                                // Games shown from history are forced to status 0; this changes
                                // the parsed bean itself.
                                tag.gameBean?.status = 0
                            }
                            // The original JSON gets KEY_DATA replaced by the re-serialised game
                            // bean, so the status change is carried in tenCustomData.
                            val parseObject: JSONObject = JSON.parseObject(customData)
                            parseObject.put("KEY_DATA", JSON.parseObject(GsonUtils.toJson(tag.gameBean)))
                            (it.imMessage as JQIMCustomMessage).tenCustomData = parseObject.toString()
                            list.add(it)
                        }

                        is FamilySendGiftAttachment -> {
                            list.add(it)
                        }

                        is FamilyGameChannelGameResultAttachment -> {
                            list.add(it)
                        }

                        is FamilyPubQuestionAttachment -> {
                            list.add(it)
                        }

                        is BanquetRedPacketResultAttachment -> {
                            //只在CP主场可见
                            if (cpHome) {
                                list.add(it)
                            }
                        }

                        is CPDescTipsAttachment -> {
                            //仅对指定的CP用户可见
                            if (tag.onlyCpUserIds.contains(AccountUtil.getUserIdOrEmpty())) {
                                list.add(it)
                            }
                        }

                        is GameSystemTextAttachment -> {
                            list.add(it)
                        }
                    }
                }

                else -> {}
            }
        }
        return list
    }

    private fun setupRecyclerView() {
        mBinding.messageRv.adapter = mMessageAdapter
        mBinding.messageRv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        mBinding.messageRv.addItemDecoration(MessageSpacingDecoration())

        mBinding.messageRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Each idle stop with position 3 or lower visible asks for another page,
                        // so the same anchor may be requested twice; onHistoryReceived's id check
                        // drops a repeated page.
                        if (linearLayoutManager.findFirstVisibleItemPosition() <= 3) {
                            getHistoryMessage()
                        }
                        scrolling = false
                    }
                    else -> {
                        scrolling = true
                    }
                }
            }
        })
    }

    class MessageSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Each item gets 4dp above and below it, which leaves 8dp between neighbouring items.
            val spacing = SizeUtils.dp2px(4f)
            outRect.set(0, spacing, 0, spacing)
        }
    }

    companion object {
        /**
         * The result is the optional role in 【】, then the family name in [], a space and the
         * nickname. A null nickname appears as the word "null" through the string template.
         */
        fun buildWelcomeText(): String {
            var familyName = AccountUtil.getUserInfo()?.family_name?.run {
                if (isNullOrEmpty()) {
                    ""
                } else {
                    "[${AccountUtil.getUserInfo()?.family_name}]"
                }
            } ?: ""

            val role = AccountUtil.getRoleAttrName()
            if (role.isNotEmpty()) {
                familyName = "【${role}】$familyName"
            }
            val text = "欢迎$familyName ${AccountUtil.getUserInfo()?.nick_name} 加入围观"

            return text
        }

        /**
         * Built the same way as buildWelcomeText but with a different ending. filterMessages hides
         * only history texts that equal one of these two strings exactly.
         */
        fun buildEnterRoomText(): String {
            var familyName = AccountUtil.getUserInfo()?.family_name?.run {
                if (isNullOrEmpty()) {
                    ""
                } else {
                    "[${AccountUtil.getUserInfo()?.family_name}]"
                }
            } ?: ""

            val role = AccountUtil.getRoleAttrName()
            if (!role.isNullOrEmpty()) {
                familyName = "【${role}】$familyName"
            }
            val text = "欢迎$familyName ${AccountUtil.getUserInfo()?.nick_name} 进入房间"

            return text
        }

    }
}
