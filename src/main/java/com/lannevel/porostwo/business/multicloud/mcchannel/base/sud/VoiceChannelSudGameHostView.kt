/*
 * Runs a mini-game room inside the voice channel host view. It inflates its own layout into the
 * base view's content frame and builds a game play view once from the room's game type. Room,
 * member, score, mic and lifecycle events are passed on to that play view. Game messages and
 * results come from a listener registered with GameStateDispatcher at construction and removed in
 * release; results add to a coin total shown on the play view. Typed chat is sent as an IM message
 * and echoed into the bottom list on success, while the input bar follows the soft keyboard
 * height.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.sud

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.chat.message.UserInfoJsonBuilder
import app.chat.message.buildTextMessage
import app.cloud.CloudManager
import app.cloud.log.Reporter
import app.minigame.GameStateDispatcher
import app.sud.callback.EmptySudCallback
import channel.ui.ViewVisibility
import channel.ui.VoiceChannelViewFactory
import channel.ui.VoiceGameCallback
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.VoiceChannelSudGameHostViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.RtcTypeConfigBean
import com.lannevel.porostwo.bean.TableTennisPlayerConfig
import com.lannevel.porostwo.business.live.dialog.tablebilliards.TableBilliardsMallBackpackDialog
import com.lannevel.porostwo.business.live.dialog.tablebilliards.TableBilliardsMallDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.base.VoiceChannelBaseHostView
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import com.lannevel.porostwo.utils.SendMessageErrorHandler
import com.lannevel.porostwo.utils.addTextChangedCallbacks
import com.lannevel.porostwo.utils.config.RemoteConfigManager
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener
import family.HarmonyOsChecker

class VoiceChannelSudGameHostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VoiceChannelBaseHostView(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent; init attaches it to the base view's contentFl at full size.
     */
    private val binding = VoiceChannelSudGameHostViewBinding.inflate(LayoutInflater.from(context))

    /**
     * Stays null until the first showRoomInfo call with non-null info creates it, so every
     * forwarded call uses a safe call and does nothing before then.
     */
    var playView: VoiceChannelSudGameBaseContentView? = null

    /**
     * Coin total shown on the play view. The sudCount observer in onBound replaces it, and each
     * game result award for the current user adds to it.
     */
    private var coinCount = 0

    /**
     * Set only on the KeyboardUtils path of observeKeyboardHeight, so release can unregister that
     * listener; it stays null on the insets-animation path.
     */
    private var keyboardActivity: Activity? = null

    /**
     * Last room shown. updateGameType compares against it before it is overwritten, and isShowing
     * and sendInputText read it.
     */
    var mRoomInfo: FamilyLantaRenInfo? = null

    private val messageListener = object : EmptySudCallback() {
        override fun onMessage(message: JQIMMessage) {
            binding.sudBottomView.addMessages(listOf(message))
        }

        // Uses the first entry whose uid matches the current user and ignores the rest; if none
        // matches, nothing changes. Example: coinCount 10 and award 5 give coinCount 15, and the
        // play view receives (15, 5).
        override fun onGameResult(result: SudGameResult) {
            result.results
                .firstOrNull {
                    it.uid == AccountUtil.getUserIdOrEmpty()
                }
                ?.let {
                    coinCount += it.award
                    playView?.updateCupCount(coinCount, it.award)
                }
        }
    }

    /**
     * The layout is attached before the listeners that use binding views are bound; passing true
     * shows the top view and makes the bottom view interactive.
     */
    init {
        mBinding.contentFl.addView(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        registerMessageListener()
        bindListeners()
        setSudViewsVisible(true)
    }

    override fun onMessageList(list: List<JQIMMessage>) {
        binding.sudBottomView.addMessages(list)
    }



    override fun onMicChanged(open: Boolean) {
        binding.sudBottomView.setVoiceIcon(open)
    }

    override fun onResume() {
        super.onResume()
        playView?.resumeGame()
    }


    override fun onUserLeave(userId: String) {
        super.onUserLeave(userId)
        playView?.onUserEvent(userId)
    }

    override fun onUserSelected(user: FamilyMemberBean) {
        super.onUserSelected(user)
        playView?.onMemberUpdate(user)
    }

    override fun onTableTennisConfig(config: TableTennisPlayerConfig, ) {
        super.onTableTennisConfig(config)
        playView?.onPlayerConfigUpdate(config)
    }

    override fun updateCounts(data: Map<String, Int>) {
        super.updateCounts(data)
        playView?.onScoreMapUpdate(data)
    }

    /**
     * Only pauses the game and does not call the base implementation.
     */
    override fun reset() {
        playView?.pauseGame()
    }

    /**
     * updateGameType must run before mRoomInfo is assigned so it can compare the old type with the
     * new one. Null info is still stored and passed to super, but all view updates are skipped.
     */
    override fun showRoomInfo(info: FamilyLantaRenInfo?, showMoreBtn: Boolean) {
        updateGameType(info)
        mRoomInfo = info
        super.showRoomInfo(info, showMoreBtn)
        info?.let {
            binding.sudTopView.setData(info)
            binding.sudBottomView.setData(info)
            setContentView(it)
            playView?.updateRoomInfo(it, showMoreBtn)
            playView?.updateCupCount(coinCount, 0)
            // Mall and backpack buttons appear only for MS8Q_TYPE rooms; their click listeners are
            // set again on every call.
            mBinding.btnMall.setVisibleOrGone(it.game_type != null && it.game_type == FamilyLantaRenInfo.MS8Q_TYPE)
            mBinding.btnBackpack.setVisibleOrGone(it.game_type != null && it.game_type == FamilyLantaRenInfo.MS8Q_TYPE)
            mBinding.btnMall.setClickListener {
                context?.let {
                    TableBilliardsMallDialog(it).showPopupWindow()
                }
            }
            mBinding.btnBackpack.setClickListener {
                context?.let {
                    TableBilliardsMallBackpackDialog(it).showPopupWindow()
                }
            }
        }
    }

    /**
     * Reports false when no room info has been shown.
     */
    override val isShowing: Boolean get() = mRoomInfo?.isPlayingGame() ?: false

    /**
     * Fetches the count only when the game type changed and the new type is non-null. Example:
     * mRoomInfo null and new type set leads to a fetch, while showing the same type again does
     * not.
     */
    private fun updateGameType(info: FamilyLantaRenInfo?) {
        if (mRoomInfo?.game_type != info?.game_type) {
            info?.let {
                val gameType = it.game_type ?: return
                mViewModel?.fetchSudCount(gameType)
            }
        }
    }


    override fun showTip(tip: String?) {
        playView?.setWatchCountText(tip)
    }

    override fun setListener(listener: VoiceGameCallback?) {
        super.setListener(listener)
        binding.sudTopView.setListener(familyVoiceChannelListener)
        binding.sudBottomView.listener = familyVoiceChannelListener
    }

    /**
     * Observes only when the context is a LifecycleOwner. Each update replaces coinCount rather
     * than adding to it and passes an award of 0.
     */
    override fun onBound() {
        (context as? LifecycleOwner)?.let {
            mViewModel?.sudCount?.observe(it) { bean ->
                coinCount = bean.count
                playView?.updateCupCount(bean.count, 0)
            }
        }
    }

    override fun onPanelShown() {
        super.onPanelShown()
        binding.sudBottomView.clearMessages()
    }

    /**
     * The keyboard listener is removed only if the KeyboardUtils path stored an activity; clearing
     * the field afterwards prevents a second unregister.
     */
    override fun release() {
        super.release()
        unregisterMessageListener()
        keyboardActivity?.let { KeyboardUtils.unregisterSoftInputChangedListener(it.window) }
        keyboardActivity = null
        playView?.startGameView()
        playView?.release()
    }

    private fun setSudViewsVisible(visible: Boolean) {
        binding.sudTopView.isVisible = visible
        binding.sudBottomView.setInteractive(visible)
    }

    private fun registerMessageListener() {
        // Removed again in unregisterMessageListener, which release calls.
        GameStateDispatcher.addStateListener(messageListener)
        binding.sudBottomView.setBottomListener(object :
            ViewVisibility {
            override fun showHide(hide: Boolean, all: Boolean) {
                setSudViewsVisible(hide)
            }
        })
    }

    private fun unregisterMessageListener() {
        GameStateDispatcher.removeStateListener(messageListener)
    }

    /**
     * Send rejects text that is blank after trimming with a toast. Every text change is copied
     * into the bottom view, and tapping the mask hides the keyboard.
     */
    private fun bindListeners() {
        binding.btnSend.setDebouncedClick {
            if (binding.inputEdit.text.toString().trim().isEmpty()) {
                ToastUtils.showShort("说点什么吧~")
                return@setDebouncedClick
            }
            sendInputText()
        }
        binding.inputEdit.addTextChangedCallbacks {
            binding.sudBottomView.setInputText(it.toString())
        }
        binding.inputMaskView.setDebouncedClick {
            KeyboardUtils.hideSoftInput(binding.inputEdit)
        }

        ( context as? BaseActivity<*>)?.let { activity ->
            observeKeyboardHeight(activity) { height ->
                val offset = height.toFloat()
                // Moves the input bar up by the keyboard height; it is visible and focused only
                // while the height is above zero. Example: height 800 gives translationY -800.
                binding.layoutInput.translationY = -offset
                binding.layoutInput.isVisible = offset > 0
                if (offset > 0) {
                    binding.layoutInput.requestFocus()
                } else {
                    binding.layoutInput.clearFocus()
                }
            }
        }
    }



    /**
     * 发送文本消息到IM
     */
    private fun sendTextMessage(message: JQIMMessage, showErrorToast: Boolean = false) {
        // On code 0 the message returned by the service is echoed into the list, the original goes
        // to the play view, and input is cleared with the keyboard hidden. On failure either msg
        // is toasted or the code goes to the error handler with the listed codes and is logged.
        // sendInputText uses the default of false.
        CloudManager.sendImMessage(message) { code, msg, sentMessage ->
              if (code == 0) {
                  sentMessage?.let { onMessageList(listOf(it)) }
                  playView?.onImMessage(message)
                  binding.inputEdit.setText("")
                  binding.sudBottomView.setInputText("")
                  KeyboardUtils.hideSoftInput(binding.inputEdit)
              } else {
                  if (showErrorToast) ToastUtils.showShort(msg)
                  else {
                      SendMessageErrorHandler.handleSendError(code, listOf(10017, 80001))
                      Reporter.log("SudGame channel sendTextMessage onError $code && $msg")
                  }
              }
        }
    }

    private fun observeKeyboardHeight(activity: Activity, callback: (Int) -> Unit) {
        // The remote flag defaults to false, which selects the KeyboardUtils listener.
        val fixGameInput = RemoteConfigManager.getBoolean("fix_game_input", false)
        Reporter.log("fixGameInput=$fixGameInput isHarmonyOs=${HarmonyOsChecker.isHarmonyOs()} sud")
        if (fixGameInput) {
            // The insets callback is set on this view's rootView, so keyboardActivity stays null
            // on this path.
            ViewCompat.setWindowInsetsAnimationCallback(
                rootView,
                ImeInsetsCallback {
                    callback.invoke(it)
                }
            )
        } else {
            keyboardActivity = activity
            KeyboardUtils.registerSoftInputChangedListener(activity) { height ->
                callback.invoke(height)
            }
        }
    }

    /**
     * Reports the IME bottom inset on every animation frame and once more at the end from the last
     * frame's insets. If no frame ran, onEnd reports nothing. DISPATCH_MODE_CONTINUE_ON_SUBTREE
     * lets child views receive the animation as well.
     */
    class ImeInsetsCallback(private val callback: (Int) -> Unit) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
        private var lastInsets: WindowInsetsCompat? = null
        override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
            lastInsets = insets
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            callback.invoke(imeInsets.bottom)
            return insets
        }

        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            lastInsets?.let {
                val imeInsets = it.getInsets(WindowInsetsCompat.Type.ime())
                callback.invoke(imeInsets.bottom)
            }
        }
    }

    /**
     * 发送输入框文本
     */
    private fun sendInputText() {
        // Sends only when the room has an imRoomId; otherwise the tap does nothing and the input
        // text remains. The IM platform falls back to 1 when jq_im_platform is null.
        mRoomInfo?.imRoomId?.let {
            sendTextMessage(
                buildTextMessage(
                    it, binding.inputEdit.text.toString(),"",
                    UserInfoJsonBuilder.toJsonString(null, "sud_game", mRoomInfo?.family_id),
                    saveToLocal = true,
                    imType = RtcTypeConfigBean.getImTypeByPlat(mRoomInfo?.jq_im_platform ?: 1)
                )
            )
        }
    }

    /**
     * Creates the play view only once, so a later room with another game type keeps the first
     * view. A null game type falls back to VOICE_TYPE.
     */
    private fun setContentView(roomInfo: FamilyLantaRenInfo?) {
        if (playView == null) {
            val factory = VoiceChannelViewFactory
            val realType = roomInfo?.game_type ?: FamilyLantaRenInfo.VOICE_TYPE
            playView = factory.createSudRoomView(context, realType, mViewModel)
            playView?.let {
                binding.playViewFl.addView(it)
            }
        }
    }
}
