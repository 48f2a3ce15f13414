/*
 * Shows a waiting screen while the user is matched into a game room, with a spinning radar and a
 * timer counting up. A main-looper handler ticks once a second to drive the timer, the periodic
 * match requests and the 60-second timeout. When the view model reports a lobby match with a room
 * id, it is asked for that room's details. When those details arrive, the screen routes to the
 * live room and closes. Pending ticks are dropped in onDestroy.
 */
package com.lannevel.porostwo.business.live.tencent

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import app.extras.extraDelegateWithDefault
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.DateTimeUtils
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.RoomDetailsInfoV2
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive as loadRoundedAvatar
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.poros.databinding.ActivityQuickMatchSeatBinding

@Router(path = "/poros/quick_match_seat")
class QuickMatchSeatActivity : BaseActivity<ActivityQuickMatchSeatBinding>() {

    /**
     * Falls back to 25 when the extra is absent; only the value 12 changes the screen's look.
     */
    private val gameType by extraDelegateWithDefault<Int>("gameType", 25)

    private val viewModel by lazy { getActivityViewModel(RoomLiveViewModel::class.java) }
    private val handler = Handler(Looper.getMainLooper())
    private var elapsedSeconds = 0
    private val tickIntervalMs = 1000L

    override fun getPageId(): String {
        return "p_quick_match_seat"
    }

    override fun needTransparent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.rlHead)

        // Game type 12 swaps in its own backgrounds and title; every other type keeps the layout's
        // defaults.
        if (gameType == 12){
            mBinding.hallContainer.setBackgroundResource(R.mipmap.bg_bnb_match_seat)
            mBinding.bgRadar.setBackgroundResource(R.mipmap.match_radar_bg_bnb)
            mBinding.ivRadar.setBackgroundResource(R.mipmap.match_radar_bnb)
            mBinding.tvTitle.text = "消消乐"
        }

        val rotateAnim = AnimationUtils.loadAnimation(this, R.anim.anim_loading_progress_bnb)
        mBinding.ivRadar.startAnimation(rotateAnim)
        // No match request is sent here, so the first request goes out on the fifth tick, about
        // five seconds after opening.
        startCountdown()

        mBinding.ivBack.setClickListener {
            finish()
        }
        mBinding.ivLeftHead.loadRoundedAvatar(AccountUtil.getUserInfo()?.avatar_url, 1.0f, -1)
        mBinding.tvLeftNick.text = AccountUtil.getUserInfo()?.nick_name

        // This is the end of the flow: it opens the matched room with source "game_hall", then
        // closes this screen so back does not return to it.
        viewModel.roomDetailsLive.observe(this, fun(roomDetail: RoomDetailsInfoV2) {
            AppRouter.routeToLiveRoom(
                imRoomId = roomDetail.im_room_id,
                roomId = roomDetail.room_id,
                source = "game_hall",
                roomType = roomDetail.room_type
            )
            finish()
        })
        viewModel.gameLobbyMatchLive.observe(this, { gameLobbyMatch ->
            if (gameLobbyMatch.room_id.isNullOrEmpty().not()) {
                // A match without a room id is ignored, and polling carries on until the next
                // fifth tick.
                viewModel.getMatchedRoom(gameLobbyMatch.room_id)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the pending tick so the runnable stops re-posting itself and no longer touches
        // the binding or view model after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    // Ticks every second: updates the timer, re-requests a match every 5 ticks and gives up at 60.
    private fun startCountdown() {
        val runnable = object : Runnable {
            override fun run() {
                // Incremented before display, so the first update, one second in, shows one second
                // elapsed.
                elapsedSeconds++
                runOnUiThread {
                    mBinding.tvCountDown.text = DateTimeUtils.formatDuration(elapsedSeconds)
                }

                if (elapsedSeconds >= 60) {
                    ToastUtils.showShort("匹配超时，请稍后重试~")
                    finish()
                } else {
                    // Requests go out at ticks 5, 10, …, 55, which is 11 in total; tick 60 takes
                    // the timeout branch instead.
                    if (elapsedSeconds % 5 == 0) {
                        viewModel.requestGameLobbyMatch(gameType)
                    }
                }
                handler.postDelayed(this, tickIntervalMs)
            }
        }
        handler.postDelayed(runnable, tickIntervalMs)
    }
}
