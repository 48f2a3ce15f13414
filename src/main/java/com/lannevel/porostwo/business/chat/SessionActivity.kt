package com.lannevel.porostwo.business.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.message.buildImageMessage
import app.cloud.CloudManager
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.ActivitySessionBinding
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.UserStateInfo
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.chat.viewmodel.SessionViewModel
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import app.im.session.AbstractSessionHandler
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import image.GlideImageEngine

/**
 * The 1:1 chat with one user (session_id is that user's id): the history the IM keeps, the
 * messages the IM delivers while the screen is open, and the input bar that sends text, voice,
 * pictures and gifts through the IM.
 */
class SessionActivity : BaseActivity<ActivitySessionBinding>(), SessionInputView.InputListener {

    val sessionId: String by lazy { intent.getStringExtra(EXTRA_SESSION_ID).orEmpty() }

    /** Set while the invite-on-mic dialog of this chat shows, so no second invite pops up. */
    var isInviteDialogShowing = false

    private val viewModel: SessionViewModel by lazy { getActivityViewModel(SessionViewModel::class.java) }
    private val adapter = MessageAdapter()
    private var routePath: String? = null
    private var routeParam: String? = null

    private val p2pCallback = object : AbstractSessionHandler(null) {
        // Messages of this conversation that the handler lets through: sent by the other side, or
        // sent to it from another device. Messages sent here are added when the send succeeds.
        override fun onMsgShow(messages: List<JQIMMessage>) {
            val incoming = messages.toList()
            runOnUiThread {
                adapter.addNewerMessages(incoming)
                scrollToLast()
            }
        }

        override fun onCoinNotEnoughAttachment() {}

        override fun onIsBlacked(shielding: Boolean) {}

        override fun onRevokeMessage(message: JQIMMessage?) {}

        override fun onCustomNotification(content: String) {}
    }

    override fun getPageId(): String = "p2p_chat_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.tvTitle.text = intent.getStringExtra(EXTRA_NAME).orEmpty()
        // Opened with no name (from a profile or the message tab): the other user's name as the
        // backend states it.
        if (mBinding.tvTitle.text.isEmpty()) {
            RequestExtensions.getWithToken(
                ApiClient.Api.request(ApiEndpoints.userStatesUrl()).addParam("user_ids", listOf(sessionId))
            ).subscribe(object : ObjectObserver<UserStateInfo>() {
                override fun success(result: UserStateInfo) {
                    result.stateList?.firstOrNull()?.nickName?.let { mBinding.tvTitle.text = it }
                }

                override fun failed(result: UserStateInfo) {}
            })
        }
        mBinding.ivLeft.setOnClickListener { finish() }
        // the adapter keeps the newest message first: the list runs from the bottom up
        mBinding.rvMessages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        mBinding.rvMessages.adapter = adapter
        mBinding.sessionInputView.sessionId = sessionId
        mBinding.sessionInputView.setCallback(this)
        viewModel.onMessageFetched.observe(this) { (messages, isForward) ->
            // the view model hands the oldest first; the adapter keeps the newest first
            if (isForward) adapter.addNewerMessages(messages.reversed()) else adapter.addOlderMessages(messages.reversed())
            scrollToLast()
        }
        p2pCallback.sessionId = sessionId
        JQCloudManager.addP2pCallback(CALLBACK_PREFIX + sessionId, p2pCallback)
        // the conversation is read once opened, as the message tab's rows mark it
        CloudManager.clearUnreadCount(JQSDKType.NET_EASE, sessionId, JQMsgEnvType.SESSION)
        // The history of this conversation as the IM keeps it.
        viewModel.loadMessages(
            fromCache = true,
            anchor = null,
            targetUserId = sessionId,
            isForward = false,
            coverType = null,
            isExpireFilter = false,
            imRoomId = sessionId
        )
    }

    override fun onDestroy() {
        JQCloudManager.removeP2pCallback(CALLBACK_PREFIX + sessionId)
        mBinding.sessionInputView.release()
        super.onDestroy()
    }

    private fun scrollToLast() {
        if (adapter.itemCount > 0) mBinding.rvMessages.scrollToPosition(0)
    }

    fun sessionId(): String = sessionId

    fun binding(): ActivitySessionBinding = mBinding

    fun sessionViewModel(): SessionViewModel = viewModel

    fun getSessionViewModel(): SessionViewModel = viewModel

    /** A page to open once the history has loaded (route path and its parameter). */
    fun pendingRoutePath(): String? = routePath

    fun pendingRouteParam(): String? = routeParam

    fun setPendingRoutePath(path: String?) {
        routePath = path
    }

    fun setPendingRouteParam(param: String?) {
        routeParam = param
    }

    override fun sendTextMessage(imMessage: JQIMMessage) = sendMessage(imMessage)

    override fun sendMessage(imMessage: JQIMMessage) {
        JQCloudManager.sendIMMessage(imMessage) { code, msg, result ->
            runOnUiThread {
                if (code == 0) {
                    adapter.addNewerMessages(listOf(result ?: imMessage))
                    scrollToLast()
                } else {
                    ToastUtils.showShort(msg ?: "发送失败")
                }
            }
        }
    }

    /** The gift panel for the other user, as their profile page opens it. */
    override fun onSendGiftClick() {
        PorosSendGiftDialog.createForScene(
            this,
            MicUserInfo(sessionId, null, intent.getStringExtra(EXTRA_NAME)),
            sessionId,
            SendGiftScene.P2pGame(""),
            null
        ).showPopupWindow()
    }

    /** The gallery, for one picture to send (storage permission granted). */
    override fun onPictureButtonClick() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .isCamera(false)
            .imageEngine(GlideImageEngine.getInstance())
            .forResult(REQUEST_PICTURE)
    }

    /** The camera, for a photo to send (camera permission granted). */
    override fun onRecordPermissionGranted() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideImageEngine.getInstance())
            .forResult(REQUEST_PICTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK) return
        val picked = PictureSelector.obtainMultipleResult(data).firstOrNull() ?: return
        sendMessage(buildImageMessage(sessionId, picked, content = sessionId, fromInput = true,
            msgEnvType = JQMsgEnvType.SESSION, sdkType = JQSDKType.NET_EASE))
    }

    override fun onInputPanelChanged() = scrollToLast()

    override fun onInputPanelCollapsed() {}

    override fun onChooseGameClick() {}

    companion object {
        const val EXTRA_SESSION_ID = "session_id"
        const val EXTRA_NAME = "name"
        const val EXTRA_FROM = "from"
        private const val CALLBACK_PREFIX = "session_"
        private const val REQUEST_PICTURE = 188

        fun start(context: Context, sessionId: String, from: String?, name: String? = null) {
            val intent = Intent(context, SessionActivity::class.java)
                .putExtra(EXTRA_SESSION_ID, sessionId)
                .putExtra(EXTRA_FROM, from)
                .putExtra(EXTRA_NAME, name)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
