/*
 * Bottom input bar for a family room that collects text, emoji, stickers and images and sends them
 * through CloudManager to imRoomId, plus a second copy to operationImRoomId when that differs.
 * Edits pass through a TextWatcher that applies emoji spans first and then feeds aitManager, which
 * tracks @ blocks and calls back into aitListener to open the member picker, colour inserted names
 * or delete blocks. Toolbar clicks go through onToolbarClick and applyPanelLayout, which rewrite
 * this view's own MarginLayoutParams, so the view must sit in a parent that supplies them.
 * InsetsCallback, registered on the root and on containView and recyclerView through their
 * setters, follows IME animations and translates this bar and the list. It shares expandedEmoji,
 * expandFuture and panelOpening with the toolbar code, and expandFuture only becomes expandedEmoji
 * when a keyboard animation ends.
 */
package com.lannevel.porostwo.business.multicloud.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.emoji.EmojiManager
import com.lannevel.im.kit.emoji.IEmoticonSelectedListener
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewFamilyInputBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.EmojiSpanUtils
import com.lannevel.porostwo.bean.AitBean
import com.lannevel.porostwo.bean.RankTitleInfo
import com.lannevel.porostwo.business.family.dialog.AirDropDialog
import com.lannevel.porostwo.business.family.dialog.SendRedEnvelopeDialog
import com.lannevel.porostwo.business.family.member.CommunityAitMemberDialog
import com.lannevel.porostwo.business.family.member.SearchMemberScene
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.multicloud.base.RoomStateCodes
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.SendMessageErrorHandler
import com.lannevel.porostwo.utils.loadResourceTransformed
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureWindowAnimationStyle

import logging.ZmLog as LogUtils
import app.cloud.CloudManager
import app.cloud.log.Reporter
import app.chat.message.UserInfoJsonBuilder
import app.chat.message.buildCustomMessage
import app.chat.message.buildImageMessage
import app.chat.message.buildTextMessage
import image.GlideImageEngine
import ait.AitTextChangeListener as AitListener
import ait.AitManager as AitTarget
import kotlin.math.abs

/**
 * 家族房间底部输入框：文本、表情、贴图、图片及 @ 成员。
 */
class MCFamilyInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IEmoticonSelectedListener {

    /**
     * 房间号
     */
    var familyId: String? = null

    /**
     * IM房间ID
     */
    var imRoomId: String? = null

    var rank_title_info: RankTitleInfo? = null

    /**
     * When true, the send button, the picture action, stickers and sendPlainText show a toast
     * instead of sending; the send button also clears the text and the mention list.
     */
    var mute: Boolean = false

    /**
     * 操作用的 IM 房间号，与 imRoomId 不同时消息会额外发送一份
     */
    var operationImRoomId: String? = null

    // 为 true 时不对自身和列表做键盘偏移
    var disableInternalKeyboardOffset: Boolean = false

    // 发送消息成功回调
    var sendMessageCallBack: ((JQIMMessage?) -> Unit)? = null

    // 输入法或表情/更多面板是否展开的回调
    var visibleCallBack: ((Boolean) -> Unit)? = null

    // 用于计算键盘和面板弹出时输入框布局的容器
    var containView: View? = null
        set(value) {
            // Each non-null assignment registers the shared insetsCallback as both animation
            // callback and apply-insets listener; assigning null only clears the field.
            field = value
            value?.let { attachInsetsCallback(value) }
        }

    /**
     * Moved by the same translation as this bar in applyKeyboardTranslation; the setter registers
     * the shared insets callback on it too.
     */
    var recyclerView: RecyclerView? = null
        set(value) {
            field = value
            value?.let { attachInsetsCallback(value) }
        }

    // 是否展开了表情/更多面板
    var expandedEmoji: Boolean = false

    // 面板的目标展开状态，在键盘动画结束时生效
    var expandFuture: Boolean = false

    /**
     * While true, onApplyWindowInsets passes insets through untouched and onPrepare does not start
     * keyboard tracking, so the bar ignores IME changes. Setting true also latches
     * liveChatDialogShown, which nothing here resets.
     */
    var showLiveChatDialog: Boolean = false
        set(value) {
            field = value
            if (value) {
                liveChatDialogShown = true
            }
        }

    /**
     * Last value sent to visibleCallBack from onEnd in disableInternalKeyboardOffset mode; null at
     * first, so the first result is always reported and later ones only when they change.
     */
    private var keyboardVisibleCache: Boolean? = null

    private var liveChatDialogShown: Boolean = false

    // 标记是否正在切换emoji/+面板
    private var panelOpening: Boolean = false

    private val logTag: String = MCFamilyInputView::class.java.simpleName

    /**
     * Inflated without a parent and added as the only child in init.
     */
    val mBinding: ViewFamilyInputBinding = ViewFamilyInputBinding.inflate(LayoutInflater.from(context))

    // 消息标识
    var imMsgFlag: String = ""

    // IM SDK 类型
    var imSdkType: JQSDKType = AvKitManager.imType

    // 是否保留与成员列表的间距
    var enableMemberListMargin: Boolean = true

    /**
     * 光标未落在 @ 块内时的位置
     */
    val NONE_POS = -1

    /**
     * Holds the mention blocks of the edit text; getRemoteExtension serializes its contents into
     * each outgoing message, so it is cleared only after a send.
     */
    val aitManager: AitTarget = AitTarget()

    /**
     * 当前页面的类型
     */
    var hallType: Int = RoomStateCodes.defaultHallType

    /**
     * One instance serves the root, containView and recyclerView, so its state reflects whichever
     * view last got insets. System bars are always applied, while IME insets are deferred during
     * animations; the require in its init needs the two masks to be disjoint.
     */
    private val insetsCallback: InsetsCallback = InsetsCallback(
        persistentInsetTypes = WindowInsetsCompat.Type.systemBars(),
        deferredInsetTypes = WindowInsetsCompat.Type.ime(),
    )

    private val aitListener = object : AitListener {
        override fun onAitClick() {
            // Without a familyId no member picker is opened.
            val family = familyId ?: return

            // Group halls search group members, all other hall types the family scene.
            val searchMemberScene = if (hallType == RoomStateCodes.groupHallType) SearchMemberScene.FAMILY_GROUP else SearchMemberScene.FAMILY
            val communityAitMemberDialog = CommunityAitMemberDialog(context, family, searchMemberScene)
            // The chosen member goes back into aitManager, which then calls onTextAdd to render
            // it.
            communityAitMemberDialog.setOnMemberSelectedListener { memberBean ->
                aitManager.insertAit(
                    AitBean(
                        memberBean.nick_name,
                        memberBean.user_id
                    )
                )
            }

            communityAitMemberDialog.showPopupWindow()
        }

        /**
         * @param content @ 用户的昵称或者id
         * @param start 字符串起始下标
         * @param end 字符串结束下标
         */
        override fun onTextAdd(content: String, start: Int, end: Int) {
            // Removes the one character just before start and inserts a coloured "@content" at
            // that spot; for example start 4 clears index 3 and inserts there. coerceAtLeast keeps
            // the range valid when start is 0.
            val startPos = if (mBinding.inputEdit.editableText.isEmpty()) {
                0
            } else (start - 1).coerceAtLeast(0)
            mBinding.inputEdit.editableText.replace(startPos, start, "")
            val colorAit = SpannableString("@$content").apply {
                // The colour span covers characters 0 until end of the inserted string.
                setSpan(ForegroundColorSpan(Color.parseColor("#00AAFF")), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            mBinding.inputEdit.editableText.insert(startPos, colorAit)
            // The 300 ms delay lets the member picker close before the keyboard is shown again.
            ThreadUtils.runOnUiThreadDelayed({
                // 选择成员后重新弹出键盘
                KeyboardUtils.showSoftInput(mBinding.inputEdit)
            }, 300)
        }

        // Deletes from start up to start + count - 1, with a negative start clamped to 0.
        override fun onTextDelete(start: Int, count: Int) {
            val startPos = if (start >= 0) start else 0
            mBinding.inputEdit.editableText.replace(startPos, start + count - 1, "")
        }
    }

    /**
     * Order matters: the binding is attached before listeners touch its views, and the root gets
     * the insets animation callback so keyboard tracking works even before containView or
     * recyclerView are set.
     */
    init {
        EmojiManager.init(context)
        addView(mBinding.root)
        setupListeners()
        setAitListener(aitListener)
        ViewCompat.setWindowInsetsAnimationCallback(mBinding.root, insetsCallback)
    }

    /**
     * Returns the end of the mention block that contains the cursor, with both bounds inclusive,
     * so the cursor is pushed out of a name; NONE_POS means leave it. With block 3..7, cursor 5
     * gives 7 and cursor 8 gives NONE_POS. When blocks overlap, the last match in map order wins.
     */
    private fun resolveSelectionPosition(currentPosition: Int): Int {
        var retPosition = NONE_POS
        if (aitManager.aitList.isEmpty()) {
            return retPosition
        }
        // A cursor at the very end of the text is never moved.
        if (currentPosition == mBinding.inputEdit.text?.length) {
            return retPosition
        }
        val mapPositions = aitManager.getBlockPosition()
        for ((key, value) in mapPositions.entries) {
            if (currentPosition <= value && key <= currentPosition) {
                retPosition = value
            }
        }
        return retPosition
    }

    /**
     * Toggles the clicked icon and deselects the other one. Opening hides the keyboard, expands
     * the layout with an animation and shows either the emoji picker or the more grid. Closing
     * asks for the keyboard, and the insets callback then settles the layout when the animation
     * ends.
     */
    private fun onToolbarClick(view: View) {
        // Set before any keyboard change so that onEnd keeps the panel state and onProgress skips
        // margin updates while panels switch.
        panelOpening = true
        view.isSelected = !view.isSelected
        // The container is made visible on every click, including the deselecting ones.
        mBinding.inputExpandLayout.visibility = View.VISIBLE
        when (view) {
            mBinding.emoji -> {
                mBinding.ivMore.isSelected = false
                if (mBinding.emoji.isSelected) {
                    KeyboardUtils.hideSoftInput(mBinding.inputEdit)
                    expandedEmoji = true
                    applyPanelLayout(expand = true, animate = true)
                    mBinding.llMore.visibility = View.GONE
                    mBinding.emoticonPickerView.apply {
                        visibility = View.VISIBLE
                        show(this@MCFamilyInputView)
                    }
                } else {
                    KeyboardUtils.showSoftInput(mBinding.inputEdit)
                }
            }

            mBinding.ivMore -> {
                mBinding.emoji.isSelected = false
                if (mBinding.ivMore.isSelected) {
                    KeyboardUtils.hideSoftInput(mBinding.inputEdit)
                    expandedEmoji = true
                    applyPanelLayout(expand = true, animate = true)
                    mBinding.llMore.visibility = View.VISIBLE
                    mBinding.emoticonPickerView.apply {
                        visibility = View.GONE
                    }
                } else {
                    // Without the member-list margin, deselecting more collapses fully instead of
                    // raising the keyboard; the early return skips the report below because
                    // collapseInputPanel reports false itself.
                    if (!enableMemberListMargin) {
                        KeyboardUtils.hideSoftInput(mBinding.inputEdit)
                        collapseInputPanel()
                        return
                    }
                    KeyboardUtils.showSoftInput(mBinding.inputEdit)
                }
            }

            else -> {
                expandedEmoji = false
                panelOpening = false
                applyPanelLayout(expand = false, animate = true)
                mBinding.inputExpandLayout.visibility = View.GONE
                mBinding.emoticonPickerView.visibility = View.GONE
                mBinding.llMore.visibility = View.GONE
            }
        }
        // keyboardShown only changes in onEnd, so this reflects the keyboard as of the last
        // finished animation.
        val opened = expandedEmoji || insetsCallback.isKeyboardShown()
        visibleCallBack?.invoke(opened)
    }

    /**
     * Full collapse used after the picture, gift and red packet actions; unlike collapseInputPanel
     * it does not check the keyboard.
     */
    private fun hideExpandPanel() {
        expandedEmoji = false
        panelOpening = false
        applyPanelLayout(expand = false, animate = true)
        mBinding.inputExpandLayout.visibility = View.GONE
        mBinding.emoticonPickerView.visibility = View.GONE
        mBinding.llMore.visibility = View.GONE
        // 同步外部 UI 的可见状态
        visibleCallBack?.invoke(false)
    }

    /**
     * Casts layoutParams to MarginLayoutParams, which throws if the parent supplies another type.
     * Expanded gives WRAP_CONTENT height and marginEnd 0. Collapsed gives 48dp height and a 72dp
     * marginEnd, or 0 when enableMemberListMargin is false. The target state is stored in
     * expandFuture for onEnd.
     */
    private fun applyPanelLayout(expand: Boolean, animate: Boolean) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = if(expand || !enableMemberListMargin) 0 else SizeUtils.dp2px(72F)
        params.height = if (expand) LayoutParams.WRAP_CONTENT else SizeUtils.dp2px(48F)
        layoutParams = params
        expandFuture = expand
        // Collapsing clears both icon selections; when expanding, the caller has already set them.
        if (!expand) {
            mBinding.ivMore.isSelected = expand
            mBinding.emoji.isSelected = expand
        }

        // beginDelayedTransition runs before the next layout pass, so the new params animate over
        // 150 ms on the window's root view.
        if (animate) {
            val sceneRoot = mBinding.root.rootView as ViewGroup
            TransitionManager.beginDelayedTransition(sceneRoot, TransitionSet().addTransition(ChangeBounds()).setDuration(150))
        }
    }

    /**
     * Screen Y of the top plus the height gives the screen bottom; onPrepare and
     * applyKeyboardTranslation compare this value to see whether containView moved.
     */
    private fun measureBottomOnScreen(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1] + (view.bottom - view.top)
    }

    private fun attachInsetsCallback(view: View) {
        ViewCompat.setWindowInsetsAnimationCallback(view, insetsCallback)
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsCallback)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // The mask hides only when the login check does not intercept the tap.
        mBinding.vMask.setDebouncedClick {
            if (!LoginHelper.interceptIfNotLogin(context, "family")) {
                mBinding.vMask.isVisible = false
            }
        }
        // Visibility is read once from the current user info at construction and is not refreshed
        // later.
        mBinding.actionRedpacket.isVisible = AccountUtil.getUserInfo()?.user_role == 100
        mBinding.actionGift.isVisible = AccountUtil.getUserInfo()?.user_role == 100
        // The new-feature dot shows until the more icon is first tapped, which stores the flag.
        mBinding.ivNew.isVisible = !MmkvUtil.decodeBool("is_new", false)
        mBinding.send.setDebouncedClick {
            if (mute) {
                ToastUtils.showShort("您已被禁言，暂时无法发言")
                mBinding.inputEdit.setText(null)
                aitManager.clear()
                return@setDebouncedClick
            }

            val text = mBinding.inputEdit.text
            // Blank text is ignored. sendText builds the extension from aitManager, so
            // aitManager.clear has to run after it.
            if (!text.isNullOrBlank()) {
                sendText(text.toString(), visible = true)
                mBinding.inputEdit.setText(null)
                aitManager.clear()
            }
        }

        // Runs on every cursor move and snaps it out of mention blocks using
        // resolveSelectionPosition.
        mBinding.inputEdit.onSelectionChangedListener = {
            val position = resolveSelectionPosition(it)
            if (position != NONE_POS)
                mBinding.inputEdit.setSelection(position)
        }

        // onTextChanged records start and count so that afterTextChanged re-spans only the
        // inserted range.
        mBinding.inputEdit.addTextChangedListener(object : TextWatcher {
            private var lastStart = 0
            private var lastCount = 0

            override fun afterTextChanged(s: Editable) {
                // 先解析表情，再交给 ait 处理
                EmojiSpanUtils.applyEmojiSpansToRange(context, s, lastStart, lastCount)
                aitManager.afterTextChanged(s)
                // The send button is shown only while the text is non-empty.
                mBinding.send.isVisible = s.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                aitManager.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                lastStart = start
                lastCount = count
                aitManager.onTextChanged(s, start, before, count)
            }
        })

        mBinding.emoji.setDebouncedClick {
            onToolbarClick(it)
        }

        mBinding.ivMore.setDebouncedClick {
            LogUtils.logWithTag("当前Icon点击事件", "ivMore")
            onToolbarClick(it)
            mBinding.ivNew.isVisible = false
            MmkvUtil.encode("is_new", true)
        }

        mBinding.inputEdit.setOnFocusChangeListener { _, hasFocus ->
            LogUtils.logWithTag(logTag, "当前输入框获取焦点：$hasFocus")
        }

        // Opens the gallery for one image with request code 188; the result goes to the hosting
        // activity, which must be an AppCompatActivity or the cast throws. This view only exposes
        // sendMedia to send a LocalMedia.
        mBinding.actionPicture.setClickListener {
            if (mute) {
                ToastUtils.showShort("您已被禁言，暂时无法发言")
            } else {
                PictureSelector.create(context as AppCompatActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isGif(true)
                    .isCamera(false)
                    .isAndroidQTransform(true)
                    .imageEngine(GlideImageEngine.getInstance())
                    .maxVideoSelectNum(1)
                    .setPictureWindowAnimationStyle(PictureWindowAnimationStyle())
                    .forResult(/*requestCode = */188)
                // 收起面板
                hideExpandPanel()
            }
        }

        mBinding.actionGift.setClickListener {
            AirDropDialog(context).setAirdropType(familyId).showPopupWindow()
            hideExpandPanel()
        }

        mBinding.actionRedpacket.setClickListener {
            SendRedEnvelopeDialog(context, familyId).showPopupWindow()
            hideExpandPanel()
        }
    }

    /**
     * Results for the operation-room copy are dropped when the two room ids differ, so
     * sendMessageCallBack and error reporting follow only the main-room send. Code 0 means
     * success. With visible true the server error text is toasted; otherwise the error handler
     * gets the two listed codes and the failure is logged through Reporter.
     */
    private fun sendMessage(msg: JQIMMessage, visible: Boolean = false) {
        CloudManager.sendImMessage(msg) { code, errMsgStr, jqMsg ->
            if (jqMsg?.roomId == operationImRoomId && imRoomId != operationImRoomId) {
                return@sendImMessage
            }
            if (code == 0) {
                sendMessageCallBack?.invoke(jqMsg)
            } else {
                // 表情消息的提醒 visible 就要给 true
                if (visible) {
                    ToastUtils.showShort(errMsgStr)
                } else {
                    SendMessageErrorHandler.handleSendError(code, listOf(10017, 80001))
                    Reporter.log("Tencent family sendTextMessage onError $code && $errMsgStr")
                }
            }
        }
    }

    /**
     * The main-room message always goes out with visible false. The operation-room copy is sent
     * only when visible is true, as with the send button, and only when the room ids differ. Each
     * message gets its own extension JSON, built at call time.
     */
    private fun sendText(content: String, visible: Boolean) {
        imRoomId?.let {
            val msg = buildTextMessage(it, content, tenTextMessage = getRemoteExtension(), fromInput = visible, sdkType = imSdkType)
            sendMessage(msg, false)
        }
        // 只有当operationImRoomId存在，且不等于imRoomId的时候，才再发送一次
        if (visible) {
            if (imRoomId == operationImRoomId) return
            operationImRoomId?.let {
                val opMsg = buildTextMessage(it, content, tenTextMessage = getRemoteExtension(), fromInput = visible, sdkType = imSdkType)
                sendMessage(opMsg)
            }
        }
    }

    /**
     * The sticker goes to the main room and, when the ids differ, to the operation room; both use
     * visible true, so failures are toasted. If imRoomId is null but operationImRoomId is set,
     * only the operation room receives it.
     */
    private fun sendAttachment(attach: JQIMMsgAttachment) {
        imRoomId?.let {
            val attachMsg = buildCustomMessage(
                it,
                attach,
                strJQAttachment = getRemoteExtension(),
                content = "贴图消息",
                sdkType = imSdkType
            )
            sendMessage(attachMsg, true)
        }
        operationImRoomId?.let {
            // 只有当roomId的值存在，且不等于imRoomId的时候，才发送一次
            if (imRoomId == it) return
            val opAttachMsg = buildCustomMessage(
                it,
                attach,
                strJQAttachment = getRemoteExtension(),
                content = "贴图消息",
                sdkType = imSdkType
            )
            sendMessage(opAttachMsg, true)
        }
    }

    /**
     * Reads the live aitManager, imMsgFlag and familyId, so it must be called before the mention
     * list is cleared.
     */
    private fun getRemoteExtension(): String {
        return UserInfoJsonBuilder.toJsonString(
            aitManager,
            imMsgFlag,
            familyId
        )
    }

    /**
     * With disableInternalKeyboardOffset, the panel flags and icons are always reset, and the
     * layout shrinks only if the keyboard is hidden. Otherwise nothing changes while the keyboard
     * is shown. Either way visibleCallBack receives false.
     */
    fun collapseInputPanel() {
        if (disableInternalKeyboardOffset) {
            expandedEmoji = false
            expandFuture = false
            panelOpening = false
            mBinding.emoji.isSelected = false
            mBinding.emoticonPickerView.isVisible = false
            mBinding.ivMore.isSelected = false
            mBinding.llMore.isVisible = false
            if (!insetsCallback.isKeyboardShown()) {
                applyPanelLayout(expand = false, animate = true)
            }
        } else {
            if (!insetsCallback.isKeyboardShown()) {
                applyPanelLayout(expand = false, animate = true)
                expandedEmoji = false
                panelOpening = false
                mBinding.emoji.isSelected = false
                mBinding.emoticonPickerView.isVisible = false
                mBinding.ivMore.isSelected = false
                mBinding.llMore.isVisible = false
            }
        }
        visibleCallBack?.invoke(false)
    }

    fun updateMaskVisibility() {
        // The mask covers the input whenever LoginHelper reports that login is needed.
        mBinding.vMask.isVisible = LoginHelper.needLogin()
    }

    /**
     * Sends only to imRoomId, because visible false skips the operation-room copy; null or empty
     * content is ignored.
     */
    fun sendPlainText(content: String?) {
        if (mute) {
            ToastUtils.showShort("您已被禁言，暂时无法发言")
        } else if (!content.isNullOrEmpty()) {
            sendText(content, false)
        }
    }

    /**
     * No mute check here. The image goes to the main room and, when the ids differ, to the
     * operation room, both with visible false so errors go to the handler.
     */
    fun sendMedia(localMedia: LocalMedia) {
        imRoomId?.let {
            val imageMsg = buildImageMessage(it, localMedia, imgMsgExt = getRemoteExtension(), fromInput = true, sdkType = imSdkType)
            sendMessage(imageMsg, false)
        }
        // 只有当operationImRoomId存在，且不等于imRoomId的时候，才再发送一次
        operationImRoomId?.let {
            if (imRoomId == it) return
            val opImageMsg = buildImageMessage(it, localMedia, imgMsgExt = getRemoteExtension(), fromInput = true, sdkType = imSdkType)
            sendMessage(opImageMsg, false)
        }
    }

    /**
     * "/DEL" dispatches a backspace key-down, so normal deletion and the watcher's mention
     * handling apply. Any other key replaces the current selection, with selectionStart clamped to
     * 0 when there is no cursor (-1).
     */
    override fun onEmojiSelected(key: String) {
        val msgEdit: Editable? = mBinding.inputEdit.text
        if (key == "/DEL") {
            mBinding.inputEdit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            var selStart = mBinding.inputEdit.selectionStart
            val selEnd = mBinding.inputEdit.selectionEnd
            if (selStart < 0) selStart = 0
            msgEdit?.replace(selStart, selEnd, key)
        }
    }

    /**
     * Stickers are sent at once as attachments and never enter the text.
     */
    override fun onStickerSelected(category: String, item: String) {
        if (mute) {
            ToastUtils.showShort("您已被禁言，暂时无法发言")
        } else {
            sendAttachment(StickerAttach(category, item))
        }
    }

    fun setAitListener(listener: AitListener?) {
        aitManager.setListener(listener)
    }

    fun setTheme(isBirthdayParty: Boolean) {
        // Birthday-party mode swaps the background, input drawable, text and hint colours and
        // icons; the send background is the same in both modes.
        mBinding.rootLayout.setBackgroundColor(if (isBirthdayParty) Color.parseColor("#66000000") else Color.parseColor("#ffffff"))
        mBinding.inputEdit.apply {
            setBackgroundResource(if (isBirthdayParty) R.drawable.edit_input_bg_birthday_party_bg else R.drawable.shape_corner22_white)
            setTextColor(if (isBirthdayParty) Color.parseColor("#FFFFFF") else Color.parseColor("#1D1E20"))
            setHintTextColor(if (isBirthdayParty) Color.parseColor("#b3ffffff") else Color.parseColor("#CBCDD3"))
        }
        mBinding.ivMore.loadResourceTransformed(if (isBirthdayParty) R.drawable.ic_birthday_party_more else R.drawable.ic_fin_more)
        mBinding.send.setBackgroundResource(R.drawable.bg_family_send)
        mBinding.emoji.loadResourceTransformed(if (isBirthdayParty) R.drawable.icon_emoji_birthday_party else R.drawable.icon_emoji_edit)
    }

    /**
     * 用于处理输入法键盘相关问题
     * 1. 确保输入框紧贴在键盘上
     */
    inner class InsetsCallback(private val persistentInsetTypes: Int, private val deferredInsetTypes: Int) :
        WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE),
        androidx.core.view.OnApplyWindowInsetsListener {
        /**
         * Updated only in onEnd of an IME animation, from the last recorded insets.
         */
        private var keyboardShown: Boolean = false

        /**
         * Keyboard height above the system bars in the latest onProgress frame; drives
         * updateMemberListMargin.
         */
        private var imeBottom: Int = 0
        private var peakBottom: Int = 0

        /**
         * Last bottom inset reported, so visibleCallBack fires only when it changes.
         */
        private var lastBottom: Int = 0
        /**
         * onEnd reads this with !!, so onApplyWindowInsets must have run before an IME animation
         * ends; it is re-dispatched at the end of onEnd.
         */
        private var lastInsets: WindowInsetsCompat? = null
        private var insetsTarget: View? = null

        /**
         * containView's screen bottom captured in onPrepare, compared again in test-flag mode.
         */
        private var containViewBottom: Int = 0

        /**
         * True from onPrepare of an IME animation until onEnd; while true, onApplyWindowInsets
         * leaves out the IME so onProgress alone moves the bar.
         */
        private var animatingKeyboard: Boolean = false

        init {
            require(persistentInsetTypes and deferredInsetTypes == 0) {
                "persistentInsetTypes and deferredInsetTypes can not contain any of " +
                        " same WindowInsetsCompat.Type values"
            }
        }

        /**
         * -1 until a bottom inset under 300 px arrives. Any bottom under 300 px counts as the
         * navigation bar, and larger ones are treated as keyboard.
         */
        private var navigationBarHeight: Int = -1

        private var maxMarginEnd: Int = SizeUtils.dp2px(72F)

        fun isKeyboardShown(): Boolean = keyboardShown

        /**
         * Shrinks the margin linearly as the keyboard rises, in raw pixels: imeBottom 0 gives the
         * full 72dp, 150 gives half, and 300 or more gives 0.
         */
        private fun updateMemberListMargin() {
            val lp = layoutParams as MarginLayoutParams
            if (!enableMemberListMargin) {
                if (lp.marginEnd != 0) {
                    lp.marginEnd = 0
                    layoutParams = lp
                }
                return
            }
            // 按键盘高度动态计算与成员列表的间距
            val fraction = (300f - imeBottom.coerceAtMost(300)) / 300f
            lp.marginEnd = (maxMarginEnd * fraction).toInt()
            layoutParams = lp
        }

        private fun applyKeyboardTranslation(translation: Float) {
            // In this mode any leftover translation on the bar or list is reset to 0, and
            // offsetting is left to the host.
            if (disableInternalKeyboardOffset) {
                if (this@MCFamilyInputView.translationY != 0f) {
                    setTranslation(this@MCFamilyInputView, 0f, 0f)
                }
                if (recyclerView?.translationY != 0f) {
                    recyclerView?.let { setTranslation(it, 0F, 0F) }
                }
                return
            } else {
                // In test-flag mode, if containView's bottom changed since onPrepare (or
                // containView is null) and the offset exceeds 40 px, both views are held at -40;
                // for example -500 becomes -40.
                if (AppConfigManager.isRoomTestFlag()) {
                    val isHiddenCourt = containView != null && containViewBottom == measureBottomOnScreen(containView!!)
                    if (!isHiddenCourt && abs(translation) > 40f) {
                        recyclerView?.let { setTranslation(it, 0F, -40F) }
                        setTranslation(this@MCFamilyInputView, 0F, -40F)
                        return
                    }
                }
                recyclerView?.let { setTranslation(it, 0F, translation) }
                setTranslation(this@MCFamilyInputView, 0F, translation)
            }
        }

        private fun setTranslation(view: View, translationX: Float, translationY: Float) {
            view.translationX = translationX
            view.translationY = translationY
        }

        /**
         * Returns the insets without consuming them. While the keyboard animates only the system
         * bars are used, so the IME does not pad containView mid-animation.
         */
        override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            if (showLiveChatDialog) {
                return windowInsets
            }
            insetsTarget = v
            lastInsets = windowInsets
            // Collect the unified insets as a whole.
            val unifiedInsets: Insets = if (animatingKeyboard) {
                windowInsets.getInsets(persistentInsetTypes)
            } else {
                windowInsets.getInsets(persistentInsetTypes or deferredInsetTypes)
            }
            peakBottom = peakBottom.coerceAtLeast(unifiedInsets.bottom)

            // Bottoms under 300 px are stored as the nav bar height and applied as containView's
            // bottom padding.
            if (unifiedInsets.bottom < 300) {
                navigationBarHeight = unifiedInsets.bottom
                LogUtils.logWithTag(logTag, "当前布局的PaddingBottom : $navigationBarHeight")
                containView?.setPadding(unifiedInsets.left, 0, unifiedInsets.right, navigationBarHeight)
            }

            val insetsBottom = unifiedInsets.bottom
            // For example, with the nav bar at 80 a bottom of 900 reports true, and a return to 80
            // reports whether a panel is expanded.
            if (insetsBottom != lastBottom) {
                lastBottom = insetsBottom
                if (insetsBottom > navigationBarHeight) {
                    // 键盘弹出
                    visibleCallBack?.invoke(true)
                } else {
                    visibleCallBack?.invoke(expandedEmoji)
                }
            }
            return windowInsets
        }

        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            // Only IME animations start tracking, and never while the live chat dialog is shown.
            if (animation.typeMask and deferredInsetTypes != 0 && !showLiveChatDialog)
                animatingKeyboard = true

            containViewBottom = if (containView != null) {
                measureBottomOnScreen(containView!!)
            } else {
                0
            }
        }

        /**
         * Commits expandFuture and decides keyboardShown from the IME inset alone against the nav
         * bar height. With a panel open the bar rises only by the part of the keyboard taller than
         * the panel: IME 900, panel 600 and nav 80 give -220; without a panel it is -(900 - 80) =
         * -820.
         */
        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            if (animatingKeyboard && animation.typeMask and deferredInsetTypes != 0) {
                expandedEmoji = expandFuture

                // 使用最后一次记录的 insets 计算最终状态
                val finalUnifiedInsets = lastInsets!!.getInsets(deferredInsetTypes)

                keyboardShown = (finalUnifiedInsets.bottom > navigationBarHeight)
                if (keyboardShown) {
                    if (expandedEmoji) {
                        val translation =
                            ((finalUnifiedInsets.bottom - mBinding.inputExpandLayout.height - navigationBarHeight).toFloat().coerceAtLeast(0f) * -1)
                        LogUtils.logWithTag(
                            logTag,
                            "当有emoji键盘移动最终距离：\t $translation ，bottom:\t ${finalUnifiedInsets.bottom} , height:\t ${mBinding.inputExpandLayout.height} , navigationBarHeight :\t $navigationBarHeight"
                        )
                        applyKeyboardTranslation(translation)
                    } else {
                        val translation =
                            ((finalUnifiedInsets.bottom - navigationBarHeight).toFloat().coerceAtLeast(0f) * -1)
                        applyKeyboardTranslation(translation)
                    }
                } else {
                    // With the keyboard gone, the panel state drops unless a panel switch is in
                    // progress; the height follows the result, translation resets and the nav bar
                    // padding is restored.
                    if (!panelOpening) {
                        expandedEmoji = false
                        expandFuture = false
                    }
                    val params = layoutParams as MarginLayoutParams
                    params.height =
                        if (expandedEmoji) ViewGroup.LayoutParams.WRAP_CONTENT else SizeUtils.dp2px(
                            48f
                        )
                    layoutParams = params
                    applyKeyboardTranslation(0f)
                    containView?.setPadding(finalUnifiedInsets.left, 0, finalUnifiedInsets.right, navigationBarHeight)
                }

                // An icon shows selected only when its content is visible, a panel is expanded and
                // the keyboard is hidden.
                mBinding.emoji.isSelected =
                    expandedEmoji && !keyboardShown && mBinding.emoticonPickerView.isVisible
                mBinding.ivMore.isSelected =
                    expandedEmoji && !keyboardShown && mBinding.llMore.isVisible

                panelOpening = false

                // This mode reports the combined keyboard or panel state to the host, since the
                // view does no offsetting of its own.
                if (disableInternalKeyboardOffset) {
                    val shouldHideMask = keyboardShown || expandedEmoji
                    if (keyboardVisibleCache != shouldHideMask) {
                        keyboardVisibleCache = shouldHideMask
                        visibleCallBack?.invoke(shouldHideMask)
                    }
                }

                // Cleared before the re-dispatch below so that onApplyWindowInsets includes the
                // IME again.
                animatingKeyboard = false

                val lp = layoutParams as MarginLayoutParams
                // A margin left partway between 0 and 72dp snaps to 0 if the soft input is
                // visible, otherwise to 72dp; the context must be an Activity.
                if (enableMemberListMargin && lp.marginEnd > 0 && lp.marginEnd < SizeUtils.dp2px(72F)) {
                    if (KeyboardUtils.isSoftInputVisible(context as Activity)) {
                        lp.marginEnd = 0
                    } else {
                        lp.marginEnd = SizeUtils.dp2px(72F)
                    }
                    layoutParams = lp
                }

                // Re-sending the stored insets lets onApplyWindowInsets recompute padding and
                // visibility from the settled state.
                if (lastInsets != null && insetsTarget != null) {
                    // 在更新完状态后再把 insets 分发下去
                    ViewCompat.dispatchApplyWindowInsets(insetsTarget!!, lastInsets!!)
                }
            }
        }

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnims: List<WindowInsetsAnimationCompat>,
        ): WindowInsetsCompat {
            // max(IME - system bars, 0) gives the keyboard height above the nav bar. offset is top
            // minus bottom, negative as the keyboard rises; for example IME 900 and bars 80 give
            // imeBottom 820 and offset -820.
            if (animatingKeyboard) {
                val imeInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val sysInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val diff: Insets = Insets.subtract(imeInsets, sysInsets)
                val max: Insets = Insets.max(diff, Insets.NONE)

                imeBottom = max.bottom
                val offset = (max.top - max.bottom).toFloat()

                // The margin follows the keyboard only when no panel switch is running.
                if (!panelOpening && (!expandedEmoji || (expandedEmoji && panelOpening) || !mBinding.emoji.isSelected)) {
                    updateMemberListMargin()
                }
                if (!expandedEmoji) {
                    // 随键盘动画实时偏移
                    applyKeyboardTranslation(offset)
                } else {
                    // With a panel open, the panel height is subtracted: offset -820 and panel 600
                    // give a -220 translation. While switching from a hidden keyboard, a keyboard
                    // smaller than the panel keeps the bar at 0.
                    val expandOffset = abs(offset) - mBinding.inputExpandLayout.height
                    val finalOffset = if ((keyboardShown && !panelOpening) || expandOffset >= 0) expandOffset else 0.0f
                    LogUtils.logWithTag(logTag, "当有emoji键盘移动距离：\t ${-(finalOffset)}")
                    applyKeyboardTranslation(-(finalOffset))
                }
            }
            return insets
        }
    }

}
