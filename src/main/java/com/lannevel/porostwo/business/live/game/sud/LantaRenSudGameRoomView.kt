/*
 * Puts a voice mic-seat panel into a Sud game room view and keeps it in step with the game. Every
 * override calls the base class first, then passes the same data to micUserView. micUserView stays
 * null until onReady runs, so updates that arrive before then are skipped by the ?. calls. Table
 * tennis configs are filtered and forwarded to the game view model only for the MS8Q game type.
 */
package com.lannevel.porostwo.business.live.game.sud

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.TableTennisPlayerConfig
import com.lannevel.porostwo.business.live.game.LantaRenSudGameBaseContentView
import com.lannevel.porostwo.business.live.game.common.LantaRenGameMicUserView

class LantaRenSudGameRoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LantaRenSudGameBaseContentView(context, attrs, defStyleAttr) {

    var micUserView: LantaRenGameMicUserView? = null

    override fun onTableTennisConfig(config: TableTennisPlayerConfig) {
        super.onTableTennisConfig(config)
        // super has already seen the full config; when the match is not locked, the current user
        // is removed from config.players in place, so {A, me} becomes {A} before the config is
        // forwarded.
        val rtcModeIsOpen = binding.sudGameView.gameViewModel.isMatchLocked()
        if (!rtcModeIsOpen) {
            val contain =
                config.players?.keys?.contains(AccountUtil.getUserIdOrEmpty()) == true
            if (contain) {
                config.players?.remove(AccountUtil.getUserIdOrEmpty())
            }
        }
        // Other game types get the filtered config but never pass it to the game view model.
        if (mRoomInfo?.gameType?.equals(FamilyLantaRenInfo.MS8Q_TYPE) == true) {
            binding.sudGameView.gameViewModel.notifyTableTennisConfig(config)
        }
    }

    override fun setGameEnabled(enable: Boolean?) {
        super.setGameEnabled(enable)
    }

    override fun onReady() {
        super.onReady()
        val ctx = context
        // Each call makes a new panel and adds it to the container, filling it in both directions.
        micUserView = LantaRenGameMicUserView(ctx)
        binding.micUserView.addView(micUserView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onUserJoined(uid: String) {
        super.onUserJoined(uid)
        // A user who has joined the game is taken off the mic-seat panel.
        micUserView?.removeUser(uid)
    }

    override fun onFamilyMember(member: FamilyMemberBean) {
        super.onFamilyMember(member)
        micUserView?.updateMicClose(member)
    }

    override fun onScoreMap(scoreMap: MutableMap<String, Int>) {
        super.onScoreMap(scoreMap)
        micUserView?.updateVoiceLevels(scoreMap)
    }

    override fun bindRoom(familyRoom: CoupleRoom?, addEvent: Boolean) {
        super.bindRoom(familyRoom, addEvent)
        familyRoom?.let {
            micUserView?.bindRoom(familyRoom)
        }
        // Fast-match rooms hide the container, and nothing in this view makes it visible again.
        if (familyRoom?.isFastMatchRoom() == true) {
            //快速匹配房隐藏麦位view
            binding.micUserView.visibility = View.GONE
        }
    }

    override fun onUserScore(uid: String, score: Int) {
        super.onUserScore(uid, score)
        micUserView?.updateGameStatus(uid, score)
    }
}
