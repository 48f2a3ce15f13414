/*
 * Spy-game room view built on the shared voice-game base view. During the base constructor's
 * initViews call it adds a seat view to the game mic area and a gift view to the bottom area, and
 * it sets the spy tip text and rule page before setData copies them to the message list. Game
 * events such as start, speaking, voting, vote tallies and game end come in through the public
 * methods and are passed on to the seat view, and each call does nothing while that field is null.
 * setData also shows the rule link and hands the room info to the gift view.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.spy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.UrlConfig
import com.lannevel.im.kit.custom.FamilyRoomGameChannelMicChangeAttachment
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.spy.bean.WISMsgGameStart
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartGameEnd
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartSpeak
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartVote
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartVoteEnd
import com.lannevel.porostwo.business.family.spy.widget.FamilySpyGiftView
import com.lannevel.porostwo.business.family.spy.widget.WISSeatRootView
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener

class MCFamilySpyRoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MCFamilyVoiceGameBaseView(context, attrs, defStyleAttr) {

    var mWisSeatRootView: WISSeatRootView? = null
    var mGiftView: FamilySpyGiftView? = null

    override fun clearMessages() {
        super.clearMessages()
        // The base calls clearMessages on detach and when this view is hidden, so the seat view's
        // result dialog is closed along with the message list.
        mWisSeatRootView?.fenreDorResultDialog?.dismiss()
    }

    override fun initViews() {
        super.initViews()
        // 座位相关界面
        mWisSeatRootView = WISSeatRootView(context).also { mBinding.gameMicView.addView(it) }
        mGiftView = FamilySpyGiftView(context).also {
            mBinding.bottomContentView.addView(it, ConstraintLayout.LayoutParams(-1, -2))
        }
        // mRoomInfo is still null at this point because initViews runs inside the base constructor
        // before any setData call, so the gift view only gets real room data later in setData.
        mGiftView?.setRoomInfo(mRoomInfo)
        // The base property initializers run before its init block, so this value replaces the
        // karaoke default and is what setData later gives to the message list.
        mTipMessage = "系统：4人及以上就能一起玩儿谁是卧底，领队点击开始游戏即可开始。游戏阶段带悬浮球离开房间可能会导致游戏卡住，游戏期间尽量待在房间专心玩耍哦 "
        mRuleUrl = UrlConfig.SPY_RULE_URL
        mBinding.leaderRewardRuleTv.visibility = GONE
        mBinding.actionLikeMember.setClickListener(::showLikeExplain)
        mBinding.actionLikeMember.visibility = GONE
    }

    // 麦位变化，暂不处理
    fun onMicChanged(action: String, attachment: FamilyRoomGameChannelMicChangeAttachment) {
    }

    // 游戏结束
    fun onGameEnd(bean: WISMsgStartGameEnd) {
        mWisSeatRootView?.onGameEnd(bean)
    }

    fun onStartSpeak(bean: WISMsgStartSpeak) {
        mWisSeatRootView?.onStartSpeak(bean)
    }

    fun onStartVote(bean: WISMsgStartVote) {
        mWisSeatRootView?.onStartVote(bean)
    }

    fun onVoteEnd(bean: WISMsgStartVoteEnd) {
        mWisSeatRootView?.onVoteEnd(bean)
    }

    /**
     * The map goes to the seat view unchanged; its keys and lists are read only by updateVotes.
     */
    fun onSeatVotes(map: Map<Int, List<Int>>) {
        mWisSeatRootView?.updateVotes(map)
    }

    fun resetSeats() {
        mWisSeatRootView?.resetToReadying()
    }

    fun onGameStart(bean: WISMsgGameStart, keyword: String?) {
        mWisSeatRootView?.onGameStart(bean,keyword)
    }

    override fun setData(roomInfo: FamilyLantaRenInfo) {
        super.setData(roomInfo)
        // initViews hides the leader reward rule but not this link, which is made visible once
        // room data arrives.
        mBinding.activeRuleTv.visibility = VISIBLE
        mGiftView?.setRoomInfo(roomInfo)
    }

    private fun showLikeExplain(it: View) {
        val url = UrlConfig.GAME_ROOM_LIKE_EXPLAIN
        AppRouter.routeToLikeExplain(url, false)
    }

}
