/*
 * Shows a chat with an assistant: the first page of messages is requested from the view model, and
 * scrolling to the top of the list requests older pages. Each page arrives through
 * msgListLiveData, is reversed so that it runs oldest to newest, and is handed to the adapter.
 * Messages sent from the input view are appended directly, without the LiveData. onCreate runs the
 * setup steps in a fixed order, and an exposure event is sent on every resume.
 */
package com.lannevel.porostwo.business.chat

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assistant.AssistantViewModel
import app.extras.extraDelegateWithDefault
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityAssistantChatBinding
import com.lannevel.poros.entity.FriendMessageInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.widgets.setClickListener

@Router(path = "/poros/assistant_chat")
class AssistantChatActivity : BaseActivity<ActivityAssistantChatBinding>() {

    var sessionId by extraDelegateWithDefault("sessionId", "")
    val friendInfo by lazy {
        intent.getSerializableExtra("messageInfo") as? FriendMessageInfo
    }
    private val messageAdapter by lazy { AssistantMsgAdapter() }
    private val viewModel by lazy { getActivityViewModel(AssistantViewModel::class.java) }
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Holds the LiveData value from before this screen's first request. Observing LiveData
     * delivers its current value at once, and the observer skips that same object so earlier
     * content is not shown.
     */
    private var retainedMsgs: Any? = null

    /**
     * Puts a 10dp gap above every item, including the first.
     */
    private var spacingDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.top = SizeUtils.dp2px(10f)
        }
    }

    override fun getPageId(): String = "assistant_chat"

    /**
     * Sends back presses through the back button's click handler, so the keyboard is hidden before
     * finishing on both paths.
     */
    override fun onBackPressed() {
        mBinding.ivLeft.performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
        setupListeners()
        observeMessages()
    }

    override fun onResume() {
        super.onResume()
        ExposureTracker.trackExposure(
            friendInfo?.nick_name.orEmpty(),
            friendInfo?.user_id.orEmpty()
        )
    }

    // ---- 初始化 ----

    private fun initData() {
        showLoading()
        retainedMsgs = viewModel.msgListLiveData.value
        // Later pages pass the oldest shown message's timestamp in this argument instead.
        viewModel.loadMsgList(sessionId, 1)

        with(mBinding.inputView) {
            sessionId = this@AssistantChatActivity.sessionId
            messageInfo = friendInfo
            // Sent messages skip the LiveData, so they are appended here and the list scrolls down
            // to show them.
            sendMessageCallBack = {
                messageAdapter.addData(listOf(it))
                scrollToBottom()
            }
        }

        // Load older messages once the list settles near its top
        mBinding.rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val pos = layoutManager.findFirstVisibleItemPosition()
                // The position counts partly visible items, so a message taller than the screen still has one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pos < 2 && messageAdapter.messagesView.isNotEmpty()) {
                    // The oldest loaded message is the paging cursor: if it has timestamp T, the
                    // next request passes T.
                    viewModel.loadMsgList(sessionId, messageAdapter.messagesView[0].timestamp)
                }
            }
        })
    }

    private fun initView() {
        mBinding.tvName.text = friendInfo?.nick_name ?: ""
        layoutManager = LinearLayoutManager(this)
        mBinding.rvMsg.apply {
            setHasFixedSize(true)
            layoutManager = this@AssistantChatActivity.layoutManager
            addItemDecoration(spacingDecoration)
        }
        messageAdapter.friendInfo = friendInfo
        mBinding.rvMsg.adapter = messageAdapter
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        mBinding.ivLeft.setClickListener {
            KeyboardUtils.hideSoftInput(this)
            finish()
        }

        // Returns false so the RecyclerView still gets the touch and scrolls as usual.
        mBinding.rvMsg.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) KeyboardUtils.hideSoftInput(this)
            false
        }

        // Whenever the message area's bottom edge moves, the list jumps to the last message so it
        // stays in view.
        mBinding.msgLayout.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) scrollToBottom()
        }
    }

    private fun observeMessages() {
        viewModel.msgListLiveData.observe(this) {
            // Checks identity, not equality, so only that exact retained object is skipped.
            if (it === retainedMsgs) return@observe
            hideLoading()
            // The loading indicator is already hidden, so a null or empty page ends loading but
            // adds nothing.
            val msgList = it.msgList ?: return@observe
            if (msgList.isEmpty()) return@observe
            // Reversed into a copy so index 0 stays the oldest message, which the scroll listener
            // relies on as its paging cursor.
            val ordered = msgList.reversed()
            // The first non-empty page is appended and scrolled to its newest message. Later pages
            // are older history, so they are prepended without scrolling.
            if (messageAdapter.messagesView.isNotEmpty()) {
                messageAdapter.prependData(ordered)
            } else {
                messageAdapter.addData(ordered)
                scrollToBottom()
            }
        }
    }

    private fun scrollToBottom() {
        // Without this guard an empty adapter would give position -1.
        if (messageAdapter.itemCount > 0) {
            layoutManager.scrollToPosition(messageAdapter.itemCount - 1)
        }
    }

    object ExposureTracker {

        /**
         * event_time is read when each event is built, not once for the object.
         */
        private fun buildBaseParams(): MutableMap<String, String> {
            return mutableMapOf(
                "biz" to "jinquan",
                "event_time" to System.currentTimeMillis().toString()
            )
        }

        /**
         * Runs on every onResume, and sends empty strings when there is no friendInfo.
         */
        fun trackExposure(assName: String, assId: String) {
            val params = buildBaseParams().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("client_type", "C")
                put("assistant_name", assName)
                put("assistant_id",assId)
            }
            EventTracker.trackEvent("all_assistant_detail_exposure", params)
        }
    }
}
