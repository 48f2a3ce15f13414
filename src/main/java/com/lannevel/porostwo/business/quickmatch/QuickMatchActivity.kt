/*
 * Runs a quick-match waiting page. onCreate starts matching through the view model and observes
 * its match, cancel and find-room results. A successful match stores the task id and schedules a
 * "keep waiting?" dialog and a timeout cancel. The back key, the close button, the dialog and the
 * timeout all end in cancelMatch with the task id and a CancelSource. The cancel result then
 * either finishes the page or, for PopMakeCp, loads a room list, whose result routes to a live
 * room before finishing.
 */
package com.lannevel.porostwo.business.quickmatch

import android.os.Bundle
import android.widget.ImageView
import app.analytics3.Match1v1Analytics
import com.lannevel.lib.avchat.cloud.JQCloudManager
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityQuickMatchBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.UserRoleEnum
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.quickmatch.bean.CancelResultBean
import com.lannevel.porostwo.business.quickmatch.bean.FindRoomResultBean
import com.lannevel.porostwo.business.quickmatch.bean.MatchResultBean
import com.lannevel.porostwo.business.quickmatch.dialog.ContinueWaitDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.delayOnLifecycle
import com.lannevel.porostwo.utils.secondsToMillis
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.NewCommonDialog
import quickmatch.QuickMatchViewModel

@Router(path = "/poros/quick_match")
class QuickMatchActivity : BaseActivity<ActivityQuickMatchBinding>(){

    override fun getPageId(): String = "quick_match"

    override fun needTransparent(): Boolean {
        return true
    }

    override fun isLightMode(): Boolean {
        return true
    }

    /**
     * Records which path cancelled the match. handleCancelResult reads the source carried in the
     * cancel result to choose what happens next.
     */
    enum class CancelSource {
        Power,
        Pop,
        PopMakeCp,
        Timeout
    }

    /**
     * The view model is resolved on first access and may be null. Every use is null-safe, and
     * observeMatchState then registers nothing.
     */
    private val viewModelLazy by AppUtils.lazyNone {
        obtainMatchViewModel()
    }
    private val matchViewModel: QuickMatchViewModel? get() = viewModelLazy

    /**
     * Stays null until a successful match result arrives, so a cancel before that sends a null
     * task id.
     */
    private var taskId: String? = null

    /**
     * Wall-clock millis at page start, sent as a string in analytics events.
     */
    private var startTime:Long = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        matchViewModel?.startQuickMatch()
        observeMatchState()
        startTime = System.currentTimeMillis()

        // Rounds are enabled only for the USER_C role. This companion field is shared by every
        // QuickMatchRoundManger.
        QuickMatchRoundManger.roundEnabled = AccountUtil.userRole == UserRoleEnum.USER_C
    }

    override fun onDestroy() {
        // Removes the callback under the same key used in observeMatchState, before the activity
        // is torn down.
        JQCloudManager.removeP2pCallback("quick_match_activity")
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back never finishes directly. It goes through the exit dialog and a cancel request.
        showExitDialog()
    }

    private fun initView() = with(mBinding) {
        BsSvgaAninDialog.playPag(pagHeart,"quick_match_heart_beat")
        BsSvgaAninDialog.playPag(pagStar,"quick_match_star")
        ivFinish.setDebouncedClick { onFinishClicked(it) }
    }


    private fun observeMatchState() {
        val viewModel = matchViewModel ?: return
        viewModel.matchResultLiveData.observe(this , ::handleMatchResult)
        viewModel.cancelResultLiveData.observe(this , ::handleCancelResult)
        viewModel.findRoomResultLiveData.observe(this , ::handleFindRoomResult)

        // The listener registered under this key has empty handlers.
        JQCloudManager.addP2pCallback("quick_match_activity",QuickMatchMessageListener())
    }

    private fun handleMatchResult(bean: MatchResultBean) {
        if (bean.successful()) {
            taskId = bean.taskId
            scheduleCountdowns(bean)
            Match1v1Analytics.reportMatchStatus()
        } else {
            // A failed match start closes the page at once.
            finish()
        }
    }

    private fun handleCancelResult(bean: CancelResultBean) {
        if (bean.successful()) {
            when (bean.source) {
                CancelSource.Timeout -> {
                    // The timeout path is the only one that shows a toast before finishing.
                    ToastUtils.showShort(R.string.match_no_body)
                    Match1v1Analytics.reportLiveRoomEnter(
                        "15_min_timeout",
                        startTime.toString()
                    )
                    finish()
                }
                // The user asked to pair up instead of waiting: look for a room rather than leaving
                CancelSource.PopMakeCp -> matchViewModel?.loadRoomList()
                else -> finish()
            }
        } else {
            // Even a failed cancel closes the page, whatever the source.
            finish()
        }
    }

    private fun handleFindRoomResult(bean: FindRoomResultBean) {
        // With no room in the result, nothing is routed, but the page still finishes.
        bean.room?.run {
            AppRouter.routeToLiveRoom(
                imRoomId = im_room_id,
                roomId = room_id,
                roomType = room_type,
                source = "quick_match"
            )
        }
        finish()
    }

    private fun onFinishClicked(view: ImageView){
        showExitDialog()
    }

    private fun obtainMatchViewModel(): QuickMatchViewModel? {
        return AppUtils.getViewModel(this, cls = QuickMatchViewModel::class.java)
    }

    /**
     * Each countdown is scheduled only when its value is non-null. For example, popSeconds 60
     * shows the dialog after secondsToMillis(60), and a null timeoutSeconds schedules no timeout.
     */
    private fun scheduleCountdowns(bean: MatchResultBean) {
        val popSeconds = bean.popSeconds
        val timeoutSeconds = bean.timeoutSeconds
        popSeconds?.let {
            delayOnLifecycle(secondsToMillis(it.toInt()), observeOnMain = true) { showContinueWaitDialog() }
        }
        timeoutSeconds?.let {
            delayOnLifecycle(secondsToMillis(it.toInt())) { cancelOnTimeout() }
        }
    }

    private fun showContinueWaitDialog() {
        // Both dialog choices cancel the match. They differ only in the source, which decides
        // whether the page closes or looks for a room.
        ContinueWaitDialog(context = this,
            makeCpCallback = { cancelOnPopMakeCp() },
            stopWaitingCallback = { cancelOnPop() })
            .showPopupWindow()
    }

    private fun cancelOnTimeout() {
        matchViewModel?.cancelMatch(taskId, CancelSource.Timeout)
    }

    private fun cancelOnPop() {
        matchViewModel?.cancelMatch(taskId, CancelSource.Pop)
        Match1v1Analytics.reportLiveRoomEnter("1_min_stop_waiting",startTime.toString())
    }

    private fun cancelOnPopMakeCp() {
        matchViewModel?.cancelMatch(taskId, CancelSource.PopMakeCp)
        Match1v1Analytics.reportLiveRoomEnter("1_min_make_cp",startTime.toString())
    }


    private fun showExitDialog() {
        // Only the cancel button has a callback here, and it cancels the match. The page closes
        // later, when the cancel result arrives.
        NewCommonDialog.Builder(this).run {
            messageText = getString(R.string.exit_game_tip)
            confirmText = getString(R.string.mis_click)
            cancelText = getString(R.string.sure)
            backgroundRes = R.drawable.bg_fe3a78_8
            cancelCallback = { cancelOnPower() }
            showCloseIcon = true
            create()
        }.showPopupWindow()
    }

    private fun cancelOnPower() {
        // The Power source falls into the else branch of handleCancelResult, so a successful
        // cancel finishes the page.
        matchViewModel?.cancelMatch(taskId, CancelSource.Power)
    }

}
