/*
 * Hosts a mini-game content view inside a voice channel host view and forwards channel events,
 * such as messages, members, scores, tasks and online state, to that content view. The content
 * view is created on the first room change with a non-null room, and that room's content type
 * picks it. The user's cup count arrives in two ways: the view model's count, requested on a game
 * type change and observed once bound, replaces it, and each game result adds the user's award to
 * it. The bottom view's show/hide callback drives the top view, bottom view and mic-user
 * visibility, and release unregisters the game result listener.
 */
package com.lannevel.porostwo.business.live.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.minigame.GameStateDispatcher
import app.sud.callback.EmptySudCallback
import channel.ui.ViewVisibility
import channel.ui.VoiceChannelViewFactory
import channel.ui.VoiceGameCallback
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.LantaRenGameHostViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.RoomMemberShortInfo
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskParams
import com.lannevel.porostwo.bean.SliverCpHelpTaskParams
import com.lannevel.porostwo.bean.SudCupCountBean
import com.lannevel.porostwo.bean.TableTennisPlayerConfig
import com.lannevel.porostwo.business.live.dialog.tablebilliards.TableBilliardsMallBackpackDialog
import com.lannevel.porostwo.business.live.dialog.tablebilliards.TableBilliardsMallDialog
import com.lannevel.porostwo.business.live.game.common.LantaRenGameHostBottomView
import com.lannevel.porostwo.business.multicloud.mcchannel.base.VoiceChannelBaseHostView
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener

class LantaRenSudGameHostView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VoiceChannelBaseHostView(context, attrs, defStyleAttr) {

    var mRoomInfo: CoupleRoom? = null;
    /**
     * Inflated without a parent; init attaches its root to the base class's content container at
     * full size.
     */
    private val binding = LantaRenGameHostViewBinding.inflate(LayoutInflater.from(context))
    private var viewVisible = true
    /**
     * Current user's cup total, sent to the play view. Example: a fetched count of 5 sets it to 5,
     * then a result awarding 3 makes it 8 and calls setCupCount(8, 3).
     */
    private var gameScore = 0
    var playView: LantaRenSudGameBaseContentView? = null;
    var bottomView: LantaRenGameHostBottomView? = null
    /**
     * Takes the first result entry whose uid matches the current user; if no entry matches, the
     * score and play view are left unchanged.
     */
    private val gameResultListener = object : EmptySudCallback() {
        override fun onGameResult(result: SudGameResult) {
            result.let {
                val award = it.results.firstOrNull {
                    it.uid == AccountUtil.getUserIdOrEmpty()
                }
                award?.let {
                    gameScore += it.award
                    playView?.setCupCount(gameScore,it.award)

                }
            }

        }
    }
    /**
     * The bottom view must exist before registerGameResultListener runs, or the null-safe call
     * there would skip attaching its visibility callback.
     */
    init {
        mBinding.contentFl.addView(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        bottomView = LantaRenGameHostBottomView(context)
        binding.gameBottomView.addView(
            bottomView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        registerGameResultListener()
    }

    override fun onMessageList(list: List<JQIMMessage>) {
        super.onMessageList(list)
    }

    override fun reset() {
        playView?.refreshGame()
    }
    override fun onMessage(message: JQIMMessage) {
        playView?.onImMessage(message)
    }

    /**
     * The cup count is observed only when the context is a LifecycleOwner; otherwise fetched
     * counts never reach onCupCountChanged.
     */
    override fun onBound() {
        if (context is LifecycleOwner)
            mViewModel?.sudCount?.observe(context as LifecycleOwner) {
                onCupCountChanged(it)
            }
    }
    override fun onUserSelected(user: FamilyMemberBean) {
        super.onUserSelected(user)
        playView?.onFamilyMember(user)
    }
    /**
     * Reports false while no play view has been created.
     */
    override val isShowing: Boolean get() {
        return playView?.canPlay()?:false
    }
    override fun setOnline(b: Boolean?) {
        playView?.setGameEnabled(b)
    }
    override fun onUserLeave(userId: String) {
        super.onUserLeave(userId)
        playView?.onUserJoined(userId)
    }
    override fun onMemberUpdate(data: RoomMemberShortInfo) {
        playView?.onRoomMember(data);
    }

    override fun onPanelShown() {
        super.onPanelShown()
    }
    // Mic changes are not handled by this view.
    override fun onMicChanged(changed: Boolean) {
    }
    override fun onResume() {
        super.onResume()
        playView?.resumeGame();
    }

    override fun updateCounts(data: Map<String, Int>) {
        super.updateCounts(data)
        playView?.onScoreMap(data.toMutableMap())
    }
    override fun onTypeChanged(type: Int) {
        playView?.setLineProgress(type)
    }
    override fun onTableTennisConfig(config: TableTennisPlayerConfig) {
        super.onTableTennisConfig(config)
        playView?.onTableTennisConfig(config)
    }
    override fun showRoomInfo(roomInfo: FamilyLantaRenInfo?, withGuide: Boolean) {
    }

    override fun onAccompanyTask(data: SliverCpAccompanyTaskParams?) {
        playView?.setAccompanyTask(data)
    }

    override fun onHelpTask(data: SliverCpHelpTaskParams) {
        playView?.setHelpTask(data)
    }

    /**
     * switchGameType runs before mRoomInfo is replaced because it compares the previous room's
     * game type with the new one. A null room still updates mRoomInfo and the base class but
     * touches no views.
     */
    override fun onRoomChanged(room: CoupleRoom?, isCreate: Boolean) {
        switchGameType(room)
        mRoomInfo = room
        super.onRoomChanged(room, isCreate)
        if (room != null) {
            setContentView(room.getContentViewType())
            playView?.bindRoom(room, isCreate)
            // Pushes the score already held, with an award of 0, so a new or rebound play view
            // shows it at once.
            playView?.setCupCount(gameScore,0)
            playView?.setListener(familyVoiceChannelListener)
            bottomView?.setLantaRenData(room)
            mBinding.btnMall.setVisibleOrGone(room.gameType?.toInt() == FamilyLantaRenInfo.MS8Q_TYPE) // 8球台球礼物商城
            mBinding.btnBackpack.setVisibleOrGone(room.gameType?.toInt() == FamilyLantaRenInfo.MS8Q_TYPE) // 8球台球礼物背包
            // Listeners are set again on every room change, and each replaces the one before.
            mBinding.btnMall.setClickListener {
                context?.let { ctx ->
                    TableBilliardsMallDialog(ctx).showPopupWindow()
                }
            }
            mBinding.btnBackpack.setClickListener {
                context?.let { ctx ->
                    TableBilliardsMallBackpackDialog(ctx).showPopupWindow()
                }
            }
        }
    }
    /**
     * Ignored unless the current room reports the user is in it; the flag is kept in viewVisible.
     */
    fun setHostVisible(visible: Boolean) {
        if (!isInThisRoom()) return
        viewVisible = visible
        applyVisibility(visible)
    }
    /**
     * Unregisters the result listener after the base release, so later results no longer change
     * gameScore, then releases the play view.
     */
    override fun release() {
        super.release()
        unregisterGameResultListener()
        playView?.resumeGame();
        playView?.release()
    }

    override fun setListener(listener: VoiceGameCallback?) {
        super.setListener(listener)
        playView?.setListener(listener)
        bottomView?.listener = listener
    }
    /**
     * Fetches only for the first room or when the game type differs. Example: going from type 3 to
     * type 3 fetches nothing; going to 5 calls fetchSudCount(5). A null room or null game type
     * never fetches.
     */
    private fun switchGameType(room: CoupleRoom?) {
        if (mRoomInfo == null || mRoomInfo?.gameType != room?.gameType) {
            if (room != null) {
                room.gameType?.let { mViewModel?.fetchSudCount(it.toInt()) }
            }
        }
    }
    /**
     * Replaces gameScore rather than adding to it and reports an award of 0, unlike the game
     * result path.
     */
    private fun onCupCountChanged(it: SudCupCountBean) {
        gameScore = it.count
        playView?.setCupCount(gameScore,0)
    }
    private fun applyVisibility(visible: Boolean) {
        VoiceChannelUnityManager.printLog("LantaRenSudGameHostView hideView show:$visible")
        binding.gameTopView.visibility = if (visible) View.VISIBLE else View.GONE
        bottomView?.setMine(visible)
        playView?.setMicUserVisible(visible)
    }
    private fun isInThisRoom(): Boolean {
        return mRoomInfo?.inThisRoom() == true
    }
    /**
     * The play view is created once; later room changes keep it even when the type differs. If the
     * factory returns null, playView stays null and every forwarding call becomes a no-op until a
     * later room change creates one.
     */
    private fun setContentView(type: Int) {
        if (playView == null) {
            playView = VoiceChannelViewFactory.createSudGameRoomView(context, type)
            if (playView != null) {
                binding.playViewFl.addView(playView)
            }
        }
    }
    /**
     * The bottom view's show/hide callback routes to setHostVisible; the isAlways argument is
     * ignored.
     */
    private fun registerGameResultListener() {
        GameStateDispatcher.addStateListener(gameResultListener)
        bottomView?.bottomListener = (object : ViewVisibility {
            override fun showHide(visible: Boolean, isAlways: Boolean) {
                setHostVisible(visible)
            }
        })
    }
    private fun unregisterGameResultListener() {
        GameStateDispatcher.removeStateListener(gameResultListener)
    }
}
