/*
 * Shows a family channel's chat messages in a vertical RecyclerView, combining pages of room
 * history with live messages. History pages are fetched from CloudManager when scrolling comes to
 * rest near the top. Each page is kept unfiltered in a local list that serves as the paging
 * cursor, and a filtered copy is sent to the adapter. Live messages are filtered and appended at
 * the bottom. Both lists are cleared when the view is hidden or detached, and paging is then
 * re-enabled.
 */
package com.lannevel.porostwo.business.txfamilychannel.baseview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.CustomMessageParser
import app.cloud.CloudManager
import app.utils.LogUtils2
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.custom.CustomAttachment
import com.lannevel.im.kit.custom.FamilyChatChannelGameAttachment
import com.lannevel.im.kit.custom.FamilyGameChannelGameResultAttachment
import com.lannevel.im.kit.custom.FamilyPubQuestionAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2 as JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.databinding.FamilyVoiceMessageListViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.attach.FamilySystemNoticeAttach
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetRedPacketResultAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.CPDescTipsAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.GameSystemTextAttachment

class FamilyVoiceMessageListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Room id for history requests; while it is null, getHistoryMessage does nothing.
     */
    var mImRoomId :String?=null

    /**
     * When false, banquet red packet result messages are dropped by filterMessages.
     */
    private var cpHome :Boolean =false



    val mBinding = FamilyVoiceMessageListViewBinding.inflate(LayoutInflater.from(context), this)
    var mMessageAdapter = (FamilyVoiceMessageAdapter(2))
    var canGetMore = true
    /**
     * Unfiltered history in display order, earliest first. Its first entry is both the cursor for
     * the next page and the key for the duplicate-page check.
     */
    private val messages = ArrayList<JQIMMessage>()
    /**
     * Appended as a local text message after the first history page only; setting it to null or
     * empty suppresses it.
     */
    var mTipMessage: String? = "系统：点歌即可唱歌啦，还能跟CP一起合唱生成浪漫礼物，还有K歌奖励可以领哦"

    private var scrolling :Boolean = false
    var msgTime:Long = 0

    // fromSelf 为 false 时，过滤掉与自己入场/围观文案相同的文本消息
    private fun filterMessages(originList: List<JQIMMessage>, fromSelf: Boolean): List<JQIMMessage> {
        val messages = ArrayList<JQIMMessage>()
        val roomActionText = buildEnterRoomText()
        val welcomeText = buildWelcomeText()
        for (message in originList) {
            when (message.msgType) {
                JQMsgType.MSG_TEXT -> {
                    val text = (message.imMessage as JQIMTextMessage).text
                    // Live messages keep every text. History drops texts equal to this user's own
                    // welcome or enter notices.
                    if (fromSelf) {
                        messages.add(message)
                    } else {
                        if (roomActionText == text) {
                            continue
                        }
                        if (welcomeText == text) {
                            continue
                        }
                        messages.add(message)
                    }
                }
                JQMsgType.MSG_CUSTOM -> {
                    val text = (message.imMessage as JQIMCustomMessage).customData
                    // A missing payload is parsed as an empty string; any attachment type not
                    // matched below, including null, is dropped.
                    val attachment: CustomAttachment? = CustomMessageParser
                        .parseVoiceChannelAttach(text ?: "")
                    // Room action attachments are dropped in both modes.
                    if (attachment is RoomActionAttachment) {
                    } else if (attachment is FamilyChatChannelGameAttachment) {
                        // Game cards from history are forced to status 0 before display.
                        if (!fromSelf) {
                            attachment.gameBean?.status = 0
                        }
                        // Rewrites the message payload so that KEY_DATA holds the gameBean as it
                        // is now, including the status reset above; the adapter then sees the
                        // changed bean.
                        val jsonObject = JSON.parseObject(text)
                        jsonObject["KEY_DATA"] = JSON.parseObject(GsonUtils.toJson(attachment.gameBean))
                        (message.imMessage as JQIMCustomMessage).tenCustomData = jsonObject.toString()
                        messages.add(message)
                    }else if(attachment is FamilySendGiftAttachment){
                        messages.add(message)

                    }else if(attachment is FamilyGameChannelGameResultAttachment){
                        messages.add(message)
                    }else if(attachment is FamilySystemNoticeAttach){
                        LogUtils2.logWithTag("dev","filterMsg-----------")
                        messages.add(message)

                    }else if(attachment is FamilyPubQuestionAttachment){
                        messages.add(message)
                    }
                    else if(attachment is BanquetRedPacketResultAttachment){
                        if(cpHome){
                            messages.add(message)
                        }
                    }
                    else if(attachment is CPDescTipsAttachment){
                        // Kept only for users listed in onlyCpUserIds.
                        if(attachment.onlyCpUserIds.contains(AccountUtil.getUserIdOrEmpty())){
                            messages.add(message)
                        }
                    }
                    else if(attachment is GameSystemTextAttachment){
                        messages.add(message)
                    }
                }
                // Message types other than text, custom and MSG_SUD_TEXT are dropped.
                JQMsgType.MSG_SUD_TEXT -> messages.add(message)
                else -> {
                }
            }
        }
        return messages
    }

    private fun initRecyclerView() {
        mBinding.messageRv.adapter = mMessageAdapter
        mBinding.messageRv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.messageRv.addItemDecoration(FamilyVoiceMessageItemDecoration())

        mBinding.messageRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Fetches an older page once scrolling stops with any of the top four rows
                    // (positions 0 to 3) visible.
                    if (layoutManager.findFirstVisibleItemPosition() <= 3) {
                        getHistoryMessage()
                    }
                    scrolling = false
                } else {
                    scrolling = true
                }
            }
        })
    }

    init {
        initRecyclerView()
    }

    fun addNewMessages(originList: List<JQIMMessage>) {
        // Messages that arrive while the view is hidden are discarded rather than queued.
        if (!isShown) return
        val addMsgList = filterMessages(originList, true)
        if (addMsgList.isNotEmpty()) {
            mMessageAdapter.addData(addMsgList)
            val last = mMessageAdapter.itemCount - 1
            // Auto-scrolls only when the adapter holds at least three items (last index 2 or
            // more).
            if (last > 1) {
                mBinding.messageRv.scrollToPosition(last)
            }
        }
    }

//    清理数据
    fun clearMessages() {
        messages.clear()
        mMessageAdapter.messages.clear()
        mMessageAdapter.notifyDataSetChanged()
        // Re-enabling paging lets the next getHistoryMessage start again from the newest page,
        // since the cursor list is now empty.
        canGetMore = true
    }

    fun setCpHome(cpHome: Boolean) {
        this.cpHome = cpHome
    }

    fun getHistoryMessage() {
        if (!canGetMore) return
        // A null cursor requests the newest page.
        val lastMsg = if (messages.isEmpty()) {
            null
        } else {
            messages.first()
        }

        // Only runs when the context is a LifecycleOwner; otherwise the call is a silent no-op.
        if (context is LifecycleOwner) {
            val imRoomId :String = mImRoomId ?: return
            CloudManager.getImHistoryWithDefaults(
                roomId = imRoomId ,
                pageSize = 20,
                lasMsg = lastMsg
            ) { code, message, msgList ->
                if (msgList == null) {
                    // A null result stops all further paging until clearMessages runs.
                    canGetMore = false
                    return@getImHistoryWithDefaults
                }
                // An empty page also stops paging, but the first-load branch below still runs, so
                // an empty room shows only the tip message.
                if (msgList.isEmpty()) {
                    canGetMore = false
                }
                // Chooses the branch by the adapter's size, not the raw list's. If every history
                // message was filtered out, the next page is also treated as a first load and
                // replaces the raw list.
                if (mMessageAdapter.messages.size == 0) {
                    messages.clear()
                    // The code treats each page as newest first and reverses it into display order
                    // before storing and filtering it.
                    messages.addAll(msgList.reversed())
                    val filterMsgList = filterMessages(msgList.reversed(), false)
                    if (mTipMessage.isNullOrEmpty().not()) {
                        val tipMsg = JQIMMessage().apply {
                            msgType = JQMsgType.MSG_TEXT
                            msgEnvType = JQMsgEnvType.CHATROOM
                            imMessage = JQIMTextMessage().apply {
                                text = mTipMessage
                            }
                        }
                        // The tip is placed after the history, so it is the bottom row.
                        val finalMsgList = filterMsgList + tipMsg
                        mMessageAdapter.setData(finalMsgList)
                    } else {
                        mMessageAdapter.setData(filterMsgList)
                    }
                    val last = mMessageAdapter.itemCount - 1
                    // Scrolls to the bottom only when there are more than four rows (last index 4
                    // or more).
                    if (last > 3) {
                        mBinding.messageRv.scrollToPosition(last)
                    }
                } else {
                    // A page whose last entry has the same messageId as the earliest held message
                    // is treated as already loaded and ignored, so rows are not prepended twice.
                    if (messages.isNotEmpty() && msgList.isNotEmpty() && messages.first().messageId == msgList.last().messageId) {
                        return@getImHistoryWithDefaults
                    }
                    // Raw and filtered copies are both inserted in front, which keeps
                    // messages.first() as the earliest message for the next request.
                    messages.addAll(0, msgList.reversed())
                    val finalMsgList = filterMessages(msgList.reversed(), false)
                    mMessageAdapter.prependMessages(finalMsgList)
                }
            }
        }
    }

    /**
     * Maps the room type to the adapter's code: CHAT_TYPE gives 1, VOICE_TYPE gives 0, and any
     * other value gives 2.
     */
    fun setChannelRoomType(room:Int){
        var actualRoomType = 2
        if (room == FamilyLantaRenInfo.CHAT_TYPE) {
            actualRoomType = 1
        } else if (room == FamilyLantaRenInfo.VOICE_TYPE) {
            actualRoomType = 0
        }
        mMessageAdapter.roomType = actualRoomType
    }

    fun setPlatformActivityRoomType(room:Boolean){
        mMessageAdapter?.setSelfSide(room)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Reads this view's own visibility, not the visibility value passed in, so hiding an
        // ancestor does not clear the list.
        val isShown = getVisibility() == View.VISIBLE
        if (!isShown) {
            if (isAttachedToWindow) {
                clearMessages()
            }
        } else {
            isInEditMode
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearMessages()
    }

    /**
     * Adds 4dp above and below each row, with no horizontal inset.
     */
    class FamilyVoiceMessageItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val space = SizeUtils.dp2px(4f)
            outRect[0, space, 0] = space
        }
    }

    companion object {

        /**
         * Rebuilds this user's welcome line from the current account: the role name in full-width
         * brackets, the family name in square brackets, then the nickname. An empty role name or
         * family name leaves that part out.
         */
        fun buildWelcomeText(): String {
            val familyUserInfo = AccountUtil.getUserInfo()
            val familyDesc = if (familyUserInfo?.family_name.isNullOrEmpty()) {
                ""
            } else {
                "[${AccountUtil.getUserInfo()?.family_name}]"
            }

            val jobDesc: String =
                if ( AccountUtil.getRoleAttrName().isEmpty()) "" else "【" +  AccountUtil.getRoleAttrName() + "】"
            return "欢迎${jobDesc}${familyDesc} ${AccountUtil.getUserInfo()?.nick_name} 加入围观"
        }

        /**
         * Same layout as buildWelcomeText, differing only in the closing phrase; filterMessages
         * matches history texts against both.
         */
        fun buildEnterRoomText(): String {
            val userInfo = AccountUtil.getUserInfo()
            val familyDesc = if (userInfo?.family_name.isNullOrEmpty()) {
                ""
            } else {
                "[" + AccountUtil.getUserInfo()?.family_name + "]"
            }

            val jobDesc: String =
                if (AccountUtil.getRoleAttrName().isNullOrEmpty()) "" else "【" +  AccountUtil.getRoleAttrName() + "】"
            return "欢迎${jobDesc}${familyDesc} ${AccountUtil.getUserInfo()?.nick_name} 进入房间"
        }
    }


}
