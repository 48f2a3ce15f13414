/*
 * Hosts a game room inside the voice channel's content frame and ties room info, a chat input bar,
 * keyboard tracking, cup counts and screen orientation to a per-game play view. showRoomInfo is
 * the main entry point. It checks whether the game type changed so the cup count can be fetched,
 * stores the room, fills the top and bottom bars, and then either creates the play view once or
 * switches game when the mapped game id changes. Game results add the user's award to a running
 * cup total, while the view model's sudCount observer overwrites that total. release unregisters
 * the result listener and, when one was registered, the soft-input listener, then returns
 * orientation to 1.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.unity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.VoiceChannelUnityGameHostViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyGameTypeList
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.RtcTypeConfigBean
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelActivity
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelFragment
import com.lannevel.porostwo.business.multicloud.mcchannel.base.VoiceChannelBaseHostView
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.jqbusiness.SudPlayerState
import com.lannevel.porostwo.utils.SendMessageErrorHandler
import com.lannevel.porostwo.utils.addTextChangedCallbacks
import com.lannevel.porostwo.utils.config.RemoteConfigManager
import com.lannevel.porostwo.utils.setDebouncedClick
import app.media.utils.AppUtils
import app.cloud.CloudManager
import app.cloud.log.Reporter
import app.chat.message.UserInfoJsonBuilder
import app.chat.message.buildRawCustomMessage
import app.minigame.GameStateDispatcher
import app.sud.callback.EmptySudCallback
import channel.ui.ViewVisibility
import channel.ui.VoiceChannelViewFactory
import channel.ui.VoiceGameCallback
import family.HarmonyOsChecker

/**
 * Extends the base host view; mBinding, mViewModel and familyVoiceChannelListener come from that
 * base class.
 */
class VoiceChannelUnityGameHostView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VoiceChannelBaseHostView(context, attrs, defStyleAttr) {

    /**
     * Starts at 1. setOrientation acts only when the value differs, and passes it to
     * requestedOrientation, where Android reads 0 as landscape and 1 as portrait.
     */
    var mOrientation = 1

    /**
     * Assigned in showRoomInfo only after notifyGameTypeChanged has run, so that check still
     * compares against the previous room.
     */
    var mRoomInfo: FamilyLantaRenInfo? = null


    var playView: VoiceChannelUnityGameBaseContentView? = null

    /**
     * Stays -1 until setContentView first maps the room's game type to an id; later room updates
     * compare against it to detect a game switch.
     */
    private var gameId = -1L

    private val binding = VoiceChannelUnityGameHostViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Remembers the bottom bar's show/hide choice so that returning to orientation 1 restores it.
     */
    private var isUnityShow = true
    /**
     * Running cup total for this room: replaced by each sudCount emission and increased by each
     * game result award.
     */
    private var userRoomCupCount = 0
    /**
     * Set on detach and never cleared in this class; once set, setOrientation(1) no longer hides
     * the float window.
     */
    private var isDetach = false
    /**
     * Set only when the KeyboardUtils path is chosen, so release knows whether there is a listener
     * to unregister.
     */
    private var keyboardActivity: Activity? = null

    /**
     * 游戏结束回调
     */
    private val sudGameResultListener = object : EmptySudCallback() {
        override fun onGameResult(result: SudGameResult) {
            // Takes the first result whose uid matches the current user; if there is none, nothing
            // changes. For example, a total of 3 and an award of 2 give updateCupCount(5, 2).
            val myResult =
                result.results.firstOrNull { it.uid == AccountUtil.getUserIdOrEmpty() }
            myResult?.let {
                userRoomCupCount += it.award
                playView?.updateCupCount(userRoomCupCount, it.award)
            }
        }
    }

    init {
        // The binding is inflated without a parent, so it is attached here at full size inside the
        // base content frame.
        mBinding.contentFl.addView(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        registerListeners()
        setupListeners()
        binding.rootView.setBackgroundColor(Color.TRANSPARENT)
    }


    /**
     * 游戏类型变化处理
     */
    private fun notifyGameTypeChanged(roomInfo: FamilyLantaRenInfo?) {
        // At this point mRoomInfo still holds the old room, because showRoomInfo calls this method
        // before reassigning it.
        val currentGameType = mRoomInfo?.game_type
        val newGameType = roomInfo?.game_type

        // 仅当游戏类型从null变为非null，或类型发生变化时触发
        if (currentGameType != newGameType && newGameType!=null) {
            roomInfo?.game_type?.toInt()?.let {
                mViewModel?.fetchSudCount(
                    it
                )
            }
        }

    }

    private fun getClassName(): String? {
        // This name serves as the page key for every FentaTiaManager call here; in any other host
        // it is null.
        if (context is McVoiceChannelActivity) {
            return McVoiceChannelFragment::class.java.simpleName
        }

        return null
    }

    private fun isInThisRoom(): Boolean {
        // False when no room info has arrived yet.
        return mRoomInfo != null && mRoomInfo!!.is_in_this_room
    }

    private fun registerListeners() {
        GameStateDispatcher.addStateListener(sudGameResultListener)
        // The bottom bar's toggle is routed to setSudVisible; the keyboardOpen flag is ignored.
        binding.sudBottomView.setBottomListener(object :ViewVisibility{
            override fun showHide(show: Boolean, keyboardOpen: Boolean) {
                setSudVisible(show)
            }
        })
    }


    private fun sendSudMessage() {
        // With no IM room id, nothing is sent. Empty text is rejected earlier by the send button,
        // not here.
        val roomId = mRoomInfo?.imRoomId ?: return
        val text = binding.inputEdit.text.toString()
        val extJson = UserInfoJsonBuilder.toJsonString(
            null,
            "sud_game",
            mRoomInfo?.family_id
        )

        // Falls back to platform 1 when the room does not give one.
        val imType = RtcTypeConfigBean.getImTypeByPlat(mRoomInfo?.jq_im_platform ?: 1)
        val message = buildRawCustomMessage(roomId, text, "", extJson, isSudGame = true, platform = imType)
        sendTextMessage(message, false)
    }

    private fun sendTextMessage(message: JQIMMessage, showToast: Boolean) {
        // Code 0 means success: the returned message is echoed into the bottom list, both inputs
        // are cleared and the keyboard closes. On failure, showToast true shows errMsg; otherwise
        // the shared handler gets the code with its listed codes and a warning is logged. The only
        // caller here passes false.
        CloudManager.sendImMessage(message) { code, errMsg, result ->
            if (code == 0) {
                result?.let { onMessageList(mutableListOf(it)) }
                binding.inputEdit.setText("")
                binding.sudBottomView.setInputText("")
                KeyboardUtils.hideSoftInput(binding.inputEdit)
            } else {
                if (showToast) {
                    ToastUtils.showShort(errMsg)
                } else {
                    SendMessageErrorHandler.handleSendError(
                        code,
                        listOf(10017, 80001)
                    )
                    Reporter.log("SudGame channel sendTextMessage onError $code && $errMsg", warn = true)
                }
            }
        }
    }


    private fun unregisterListeners() {
        GameStateDispatcher.removeStateListener(sudGameResultListener)
        binding.sudBottomView.setBottomListener(null)
    }

    // --- UI 更新与交互 ---

    private fun updateViewVisibility(show: Boolean) {
        // Keeps the top bar's visibility, the bottom bar's interactivity and the play view's mic
        // users in step with each other.
        VoiceChannelUnityManager.printLog("VoiceChannelUnityGameHostView hideView show:$show")
        binding.sudTopView.isVisible = show
        binding.sudBottomView.setInteractive(show)
        playView?.updateMicUserVisibility(show)
    }

    private fun setupListeners() {
        binding.btnSend.setDebouncedClick {
            // Text made only of whitespace is rejected with a toast and never reaches
            // sendSudMessage.
            if (binding.inputEdit.text.toString().trim().isEmpty()) {
                ToastUtils.showShort("说点什么吧~")
                return@setDebouncedClick
            }
            sendSudMessage()
        }

        // Mirrors the draft into the bottom bar so both places show the same text.
        binding.inputEdit.addTextChangedCallbacks { string ->
            binding.sudBottomView.setInputText(string.toString())
        }

        binding.inputMaskView.setDebouncedClick {
            KeyboardUtils.hideSoftInput(binding.inputEdit)
        }
        // Keyboard tracking is set up only when the context is a BaseActivity; in any other host,
        // this code never shows layoutInput.
        val activity = context as? BaseActivity<*>
        activity?.let {
            // Example: a keyboard height of 800 shifts the input layout up by 800 px, shows it and
            // focuses it. A height of 0 hides it and clears focus.
            setupKeyboardListener(it) { keyboardHeight ->
                binding.layoutInput.translationY = -keyboardHeight.toFloat()
                binding.layoutInput.visibility = if (keyboardHeight > 0) VISIBLE else GONE
                if (keyboardHeight > 0) {
                    binding.layoutInput.requestFocus()
                } else {
                    binding.layoutInput.clearFocus()
                }
            }
        }
    }

    private fun setupKeyboardListener(activity: Activity, onKeyboardHeightChanged: (Int) -> Unit) {
        // A remote flag, false by default, chooses between the insets animation callback on
        // rootView and the KeyboardUtils listener.
        val isFixGameInput = RemoteConfigManager.getBoolean("fix_game_input",false)
        Reporter.log("fixGameInput=$isFixGameInput isHarmonyOs=${HarmonyOsChecker.isHarmonyOs()} unity", warn = true)
        if (isFixGameInput) {
            ViewCompat.setWindowInsetsAnimationCallback(
                rootView,
                ImeInsetsCallback(onKeyboardHeightChanged)
            )
        }else{
            // Stored only on this path so that release can unregister the listener.
            keyboardActivity = activity
            KeyboardUtils.registerSoftInputChangedListener(activity) { height ->
                onKeyboardHeightChanged(height)
            }
        }
    }

    // --- 数据与状态管理 ---

    private fun setContentView(mRoomInfo: FamilyLantaRenInfo?) {
        // The first call creates the play view. Later calls only switch game, and only when the
        // mapped game id changes.
        if (playView == null) {
            // A missing type maps to 0 for the id lookup, while the view factory gets VOICE_TYPE
            // instead.
            val currentGameType = mRoomInfo?.game_type ?: 0
            val  currentGameId = FamilyGameTypeList.getGameId(currentGameType)
            gameId = currentGameId
            resetView()
            val voiceType = mRoomInfo?.game_type ?: FamilyLantaRenInfo.VOICE_TYPE
            playView = VoiceChannelViewFactory.createUnityRoomView(context, voiceType, mViewModel)
            playView?.let {
                binding.playViewFl.addView(it)
                // inThisRoom is set only when the view is created; later room updates do not
                // refresh it here.
                it.inThisRoom = mRoomInfo?.is_in_this_room?:false
            }
        }else{
            val newGameType= mRoomInfo?.game_type?:0
            val currentGameId = FamilyGameTypeList.getGameId(newGameType)
            // Example: with gameId 5 and a new room mapping to 7, this calls juSwitchGame(7) and
            // then setOrientation(1).
            if(currentGameId != gameId){
                VoiceChannelUnityManager.printLog("VoiceChannelUnityGameHostView setContentView switch game currentGameId:$gameId gameId:$currentGameId")
                gameId = currentGameId
                VoiceChannelUnityManager.juSwitchGame(gameId)
                // Has no effect when the user is not in the room or the orientation is already 1.
                setOrientation(1)
            }
        }
    }

    private fun setStatusBarVisibility(show: Boolean) {
        if (context is Activity) {
            // On API 26 (O) the status and navigation bars are left untouched.
            if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
                val act = context as Activity
                BarUtils.setStatusBarVisibility(act.window, show)
                BarUtils.setNavBarVisibility(act.window, show)
            }

        }
    }

    override fun onMessageList(messages: List<JQIMMessage>) {
        binding.sudBottomView.addMessages(messages)
    }

    override fun reset() {
        // Marks the current user as an onlooker before the play view resets.
        GameStateDispatcher.updateUserGameStatus(
            AccountUtil.getUserIdOrEmpty(),
            SudPlayerState.ONLOOKERS.value
        )
        playView?.onViewReset()
    }

    override fun onBound() {
        if (context is LifecycleOwner) {
            // The observer is tied to the host's lifecycle. Each emission replaces the running
            // total, and a noneCap of 1 hides the cup display.
            mViewModel?.sudCount?.observe(context as LifecycleOwner) { bean ->
                userRoomCupCount = bean.count
                playView?.applyShowCup(bean.noneCap != 1)
                playView?.updateCupCount(bean.count, 0)
            }
        }
    }

    override fun showTip(tip: String?) {
        playView?.setWatchCount(tip)
    }

    override fun onUserSelected(familyMember: FamilyMemberBean) {
        super.onUserSelected(familyMember)
        playView?.onTeamMemberSelected(familyMember)
    }

    /**
     * 判断当前是否真的在游戏中
     */
    override val isShowing: Boolean
        get() {
            // False when there is no room info.
            return mRoomInfo?.isPlayingGame() ?: false
        }

    override fun onUserLeave(userId: String) {
        super.onUserLeave(userId)
        playView?.onUserMicChanged(userId)
    }

    override fun onPanelShown() {
        super.onPanelShown()
        // Clears the bottom chat list each time the panel is shown.
        binding.sudBottomView.clearMessages()
    }

    override fun onMicChanged(isOpen: Boolean) {
        binding.sudBottomView.setVoiceIcon(isOpen)
    }

    override fun onResume() {
        super.onResume()
        resetView()
        playView?.onRoomEntered()
    }

    override fun updateCounts(rankUsers: Map<String, Int>) {
        super.updateCounts(rankUsers)
        playView?.onUserScoresChanged(rankUsers)
    }

    override fun showRoomInfo(
        familyRoomInfo: FamilyLantaRenInfo?,
        isUserActionEnter: Boolean) {
        // Must run before mRoomInfo is reassigned, or the type comparison would see the new room
        // on both sides.
        notifyGameTypeChanged(familyRoomInfo)
        mRoomInfo = familyRoomInfo
        super.showRoomInfo(familyRoomInfo, isUserActionEnter)
        // The auto-join flag is only ever set to true here, never cleared.
        if(isUserActionEnter){
            VoiceChannelUnityManager.isAutoJoinGame = true
        }
        familyRoomInfo?.let {
            binding.sudTopView.setData(it)
            binding.sudBottomView.setData(it)
            setContentView(it)
            playView?.setRoomData(it,isUserActionEnter)
            // Re-applies the current running total with an award of 0, so a newly created play
            // view shows it.
            playView?.updateCupCount(userRoomCupCount, 0)
        }
    }


    fun setSudVisible(show: Boolean) {
        // Ignored outside the room; isUnityShow then keeps its previous value.
        if(!isInThisRoom()) return
        isUnityShow = show
        updateViewVisibility(isUnityShow)
    }


    /**
     * 处理上报的麦位信息
     */
    fun setPlayerList(teamUserIds: List<String>) {
        playView?.setTeamMemberByIds(teamUserIds)
    }

    fun restoreFromFloat() {
        // Returns to the room only when the page name resolves to a float key.
        FentaTiaManager.getKeyByPage(getClassName())?.let { key ->
            FentaTiaManager.backToRoom(key)
        }
    }

    fun onBackPressed() {
        VoiceChannelUnityManager.printLog("VoiceChannelUnityGameHostView onBackPress")
        // Hides this page's float window, then records the manager's current showInCurrent value
        // for the page.
        FentaTiaManager.hideFloatWindowForPage(getClassName())
        FentaTiaManager.updateFloatShowInCurrent(
            getClassName(),
            VoiceChannelUnityManager.showInCurrent
        );
    }

    /**
     * 通知游戏所需主界面的信息
     */
    fun onGameEnter() {
        // Gives the Unity side the team leader and room membership before the play view is told
        // the room was entered.
        VoiceChannelUnityManager.juSetMajor(mRoomInfo?.teamLeaderId)
        VoiceChannelUnityManager.juEnterRoom(mRoomInfo?.is_in_this_room ?: false)
        playView?.onRoomEntered()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops later setOrientation(1) calls from hiding the float window.
        isDetach = true
    }

    /**
     * Marks the user as an onlooker and returns to orientation 1 before the dispatcher is reset
     * and the listeners are removed; the play view is released last.
     */
    override fun release() {
        super.release()
        GameStateDispatcher.updateUserGameStatus(
            AccountUtil.getUserIdOrEmpty(),
            SudPlayerState.ONLOOKERS.value
        )
        VoiceChannelUnityManager.printLog("VoiceChannelUnityGameHostView release")
        // Applies only when the user is in the room and mOrientation is not already 1.
        setOrientation(1)
        GameStateDispatcher.reset()
        FentaTiaManager.updateFloatShowInCurrent(
            getClassName(), VoiceChannelUnityManager.showInCurrent
        )
        unregisterListeners()
        // Covers only the KeyboardUtils path; the insets callback set on rootView is not removed
        // here.
        keyboardActivity?.let { KeyboardUtils.unregisterSoftInputChangedListener(it.window) }
        keyboardActivity = null
        playView?.onDataRefresh()
        playView?.release()
        resetState()
    }

    override fun setListener(onVoiceGameCallback: VoiceGameCallback?) {
        super.setListener(onVoiceGameCallback)
        // The top and bottom bars share the base class's channel listener, so call this after that
        // listener exists.
        binding.sudTopView.setListener(familyVoiceChannelListener)
        binding.sudBottomView.listener = familyVoiceChannelListener
    }


    fun setOrientation(orientation: Int) {
        // Does nothing when the orientation is unchanged, or when the user is not in the room, in
        // which case mOrientation is also left as it was.
        if (mOrientation != orientation) {
            if( !isInThisRoom()) return
            VoiceChannelUnityManager.printLog("VoiceChannelUnityGameHostView setOrientation orientation:$orientation")
            mOrientation = orientation
            // 0 hides the game bars, removes the bottom bar, shows the float room, posts the
            // orientation and hides the system bars. Any other value restores the remembered
            // visibility and the bars.
            if (orientation == 0) {
                updateViewVisibility(false)
                binding.sudBottomView.visibility = View.GONE
                FentaTiaManager.showRoomForPageNow(getClassName())
                AppUtils.getAppViewModel().orientationLiveData.postValue(orientation)
                setStatusBarVisibility(false)
            } else {
                updateViewVisibility(isUnityShow)
                binding.sudBottomView.visibility = View.VISIBLE

                if (!isDetach) {
                    FentaTiaManager.hideFloatWindowForPage(getClassName())
                }
                setStatusBarVisibility(true)
            }

            (context as? BaseActivity<*>)?.requestedOrientation = mOrientation
        }

    }


    private fun resetState() {
    }

    private fun resetView() {
    }

    /**
     * 使用 WindowInsetsAnimationCompat 来实现键盘平滑动画
     */
    private class ImeInsetsCallback(private val onBottomChanged: (Int) -> Unit) :
        WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

        /**
         * Holds the last insets seen in onProgress so that onEnd can report the final keyboard
         * height.
         */
        private var lastInsets: WindowInsetsCompat? = null

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnims: MutableList<WindowInsetsAnimationCompat>
        ): WindowInsetsCompat {
            lastInsets = insets
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // The bottom ime inset is the keyboard height for this frame, reported on every
            // animation step.
            onBottomChanged(imeInsets.bottom)
            return insets
        }

        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            // If no progress frame arrived, nothing is reported when the animation ends.
            lastInsets?.getInsets(WindowInsetsCompat.Type.ime())?.let {
                onBottomChanged(it.bottom)
            }
        }
    }
}
