/*
 * Runs one EasyFloat window, tagged "game_order_float", that sends repeated game-bell requests and
 * offers incoming orders for the user to grab. loadMatchConfig fetches a config, then shows the
 * float, cancels any earlier match, starts a bell loop and schedules an automatic dismiss. While
 * the float is showing, showOrderFromData fills in the sender and starts a 5-second grab
 * countdown; a click calls the accept API and records fromUserId. handleFastMatch compares that id
 * to decide whether to leave the current room and open the matched one. All of these paths share
 * the object's fields, and dismissFloat stops both timers, removes the pending hide and sends the
 * stop-bell request.
 */
package com.lannevel.porostwo.business.match

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FloatGameOrderBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.match.bean.MatchConfigBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.FastMatchAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WZGameOrderAttachment
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.utils.DisplayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.cloud.log.Reporter
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.RequestExtensions

/**
 * 游戏接单浮窗管理器
 */
object GameOrderFloat {

    /**
     * The layout callback in showFloat sets this binding and the float's dismiss callback clears
     * it, so each use goes through ?. and does nothing while the float is not inflated.
     */
    @SuppressLint("StaticFieldLeak")
    private var binding: FloatGameOrderBinding? = null

    /**
     * This is the order now on screen; onOrderClicked reads it to build the accept request.
     */
    private var pendingOrder: WZGameOrderAttachment? = null

    /**
     * Handler on the main looper that runs hideRunnable; removeCallbacks is always called before
     * postDelayed, so at most one auto-hide is pending.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each job runs on a new MainScope and is cancelled before it is replaced, so at most one bell
     * loop and one countdown run at a time.
     */
    private var matchTimerJob: Job? = null
    private var orderTimerJob: Job? = null
    /**
     * Counts the bell requests sent by the current loop; startMatchTimer resets it to 0.
     */
    private var gameBellCount : Int = 0

    /**
     * This is null until the first order, false while the countdown runs and true once the grab
     * button is clicked; the countdown dismisses only on false.
     */
    private var accepting: Boolean? = null

    /**
     * Set when a config loads; dismissFloat falls back to 1 if it was never set.
     */
    private var gameType: Int? = null

    /** 已接订单的发起用户，用于与快速匹配的目标用户比对 */
    private var fromUserId: String? = null

    /** 超时自动关闭浮窗 */
    private val hideRunnable = Runnable { dismissFloat() }

    /**
     * Orders that arrive before the float is shown, or after it is dismissed, are dropped; a new
     * order restarts the countdown.
     */
    fun showOrderFromData(data: WZGameOrderAttachment) {
        if (!isFloatShowing()) return
        pendingOrder = data
        showInfoLayout()
        binding?.ivAvatar?.loadImage(data.from_user_avatar_url)
        binding?.tvNickname?.text = data.from_user_nick_name
        startOrderTimer()
    }

    /**
     * Nothing is shown until the config request succeeds; failures are handled by
     * MatchConfigObserver instead.
     */
    fun loadMatchConfig(giveGameType: Int) {
        fetchMatchConfig(giveGameType) { onMatchConfigLoaded(giveGameType, it) }
    }
    
    /**
     * showFloat comes first, and only then are the old match cancelled, the countdown stopped and
     * the bell loop started.
     */
    private fun onMatchConfigLoaded(giveGameType: Int, matchConfig: MatchConfigBean) {
        gameType = giveGameType
        showFloat(PorosApplication.context)
        cancelMatch(giveGameType)

        // 停止接单计时器
        orderTimerJob?.cancel()
        // Without this, a countdown left from an earlier order could dismiss the float that was
        // just shown.
        orderTimerJob = null

        // 开始发送铃铛
        startMatchTimer(giveGameType, matchConfig.leaderGameBellCount ?: 10)

        handler.removeCallbacks(hideRunnable)
        // The end time is in seconds, for example 120 gives 120000 ms; a null value falls back to
        // 3600 s, which is 3600000 ms.
        handler.postDelayed(hideRunnable, (matchConfig.leaderGameBellEndTime ?: 3600L) * 1000L)
    }

    /**
     * 快速匹配结果：
     *  - 浮窗正在显示，或来源为派单且目标用户与已接订单的发起用户一致时，离开当前房间后进入匹配到的房间；
     *  - 最后关闭浮窗。
     */
    fun handleFastMatch(attachment: FastMatchAttachment) {
        // This is true for either of the two dispatch source types.
        val isSosOrPlatform = attachment.sourceType in listOf(
            "wz_dispatch_order",
            "wz_user_dispatch_order"
        )
        // In Kotlin, null == null is true, so a null fromUserId is excluded: when no order has
        // been accepted, this never counts as a match.
        val isAcceptedSideMatch = fromUserId != null && fromUserId == attachment.targetUserId
        // The room switch happens when the float is showing, or for a dispatch source whose target
        // is the user whose order was accepted; the float is dismissed in every case.
        if (isFloatShowing() || (isSosOrPlatform && isAcceptedSideMatch)) {
            leaveFloatRtcAndRoom {
                openRoomFromMatch(attachment)
            }
        }
        dismissFloat()
    }

    /**
     * 离开浮窗中的 RTC 与房间，完成后回调 [onFinished]。
     */
    private fun leaveFloatRtcAndRoom(onFinished: () -> Unit) {
        // The room state is logged before and after, so the effect of the leave can be compared in
        // the logs.
        Reporter.log("leaveFloatRtcAndRoom: before: ${describeRoomState()}", true)
        FentaTiaManager.leaveRtcAndRoom {
            Reporter.log("leaveFloatRtcAndRoom: after: ${describeRoomState()}", true)
            onFinished()
        }
    }

    private fun describeRoomState(): String {
        val manager = FentaTiaManager
        return "lantaRen=${manager.isRoomRunning("ROOM_LIVE_VOICE")} " +
            "family=${manager.isRoomRunning("ROOM_MC_FAMILY")} " +
            "channel=${manager.isRoomRunning("ROOM_MC_VOICE_CHANNEL")}"
    }

    private fun openRoomFromMatch(attachment: FastMatchAttachment) {
        AppRouter.openRoom(roomId = attachment.roomId, enterType = "gameOrderFloat", fromGameOrder = true)
    }

    // ==================== 浮窗生命周期（自管） ====================

    @SuppressLint("SetTextI18n")
    private fun showFloat(context: Context) {
        // The tag set below is what isFloatShowing and dismissFloat look up; the layout callback
        // binds the views and wires the click handlers.
        EasyFloat.with(context).setLayout(
            R.layout.float_game_order
        ) { view ->
                val floatBinding = FloatGameOrderBinding.bind(view.findViewById(R.id.ly_root))
                binding = floatBinding
                setupBindingViews(floatBinding)
            }
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setTag("game_order_float")
            .setDragEnable(true)
            .hasEditText(false)
            .setGravity(Gravity.END or  Gravity.BOTTOM, -20, DimensionUtils.dpToPxInt(-80))
            .setLayoutChangedGravity(Gravity.END)
            .setMatchParent(false, false)
            .setAnimator(null)
            .setDisplayHeight { ctx -> DisplayUtils.getStatusBarHeight(ctx) }
            .registerCallback { dismiss { binding = null } }
            .show()
    }

    private fun setupBindingViews(b: FloatGameOrderBinding) {
        // 启动雷达扫描动画
        val anim = AnimationUtils.loadAnimation(b.root.context, R.anim.anim_radar_scan)
        b.floatRadar.startAnimation(anim)
        // 接单按钮
        b.btnOrder.setClickListener { onOrderClicked(it) }
        // 关闭按钮
        b.ivClose.setClickListener { onCloseClicked(it) }
    }

    private fun onOrderClicked(v: View) {
        // accepting is set before anything else, so a countdown that ends during the request does
        // not dismiss the float.
        accepting = true
        // The info panel hides right away, before the accept result comes back.
        animateHideInfo()
        // 停止接单倒计时
        orderTimerJob?.cancel()
        orderTimerJob = null
        // 调接口同意接单
        pendingOrder?.let { order ->
            fromUserId = order.from_user_id
            // When no order has been shown, pendingOrder is null and no request is sent.
            acceptOrder(order.from_user_id, order.game_type, order.source) { result ->
                if (result.successful()) {
                    fromUserId = order.from_user_id
                    dismissFloat()
                } else {
                    fromUserId = null
                    // On failure the float stays open and only the server message is shown.
                    ToastUtils.showShort(result.msg)
                }
            }
        }
    }

    private fun onCloseClicked(v: View) {
        dismissFloat()
    }

    private fun isFloatShowing(): Boolean {
        return EasyFloat.isShow("game_order_float")
    }

    private fun dismissFloat() {
        // 关闭浮窗
        EasyFloat.dismiss("game_order_float")
        // The stop-bell request is sent on every dismiss, even when no bell loop ran.
        stopGameBell(gameType?:1)
        // 清理定时器
        matchTimerJob?.cancel()
        matchTimerJob = null
        orderTimerJob?.cancel()
        orderTimerJob = null
        handler.removeCallbacks(hideRunnable)
    }

    // ==================== 定时任务 ====================

    private fun startMatchTimer(gameType: Int?, gameBellCountEnd: Int) {
        // With a count of 10, requests go out at 0, 3, …, 27 s, ten in all, the first one at once;
        // the loop then ends without dismissing the float.
        gameBellCount = 0
        matchTimerJob?.cancel()
        matchTimerJob = MainScope().launch(Dispatchers.Main) {
            while (gameBellCount < gameBellCountEnd) {
                requestMatchGameBell(gameType)
                gameBellCount++
                delay(3000L)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startOrderTimer() {
        // Time is counted in whole seconds, so elapsed time is computed by truncated subtraction.
        val startTime = System.currentTimeMillis() / 1000
        accepting = false
        binding?.btnOrder?.text = "抢(5s)"
        orderTimerJob?.cancel()
        orderTimerJob = MainScope().launch(Dispatchers.Main) {
            // remaining shows 5, 4, …, 0; when elapsed time reaches 6 s it becomes -1 and the loop
            // exits.
            var remaining = 5 - (System.currentTimeMillis() / 1000 - startTime)
            while (remaining >= 0L) {
                binding?.btnOrder?.text = "抢(${remaining}s)"
                delay(1000L)
                remaining = 5 - (System.currentTimeMillis() / 1000 - startTime)
            }
            // 5 秒倒计时结束，用户未同意 → 自动隐藏
            if (accepting == false) {
                dismissFloat()
            }
        }
    }

    // ==================== 浮窗 UI 切换 ====================

    private fun animateInfoLayoutIn(v: ConstraintLayout) {
        // The pivot is set at the bottom-right corner, so the panel grows from there; it needs
        // measured sizes, which is why showInfoLayout calls this through post.
        v.pivotX = v.width.toFloat()
        v.pivotY = v.height.toFloat()
        v.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(300L)
            .start()
    }

    private fun animateLineIn(v: ImageView) {
        // The pivot is set at the top-right corner, so the line grows down from that corner.
        v.pivotX = v.width.toFloat()
        v.pivotY = 0f
        v.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(300L)
            .start()
    }

    private fun animateHideInfo() {
        val b = binding ?: return
        // An already hidden panel is left alone; each view becomes invisible when its own fade
        // ends.
        if (b.floatInfoLayout.visibility == View.VISIBLE) {
            b.floatInfoLayout.animate()
                .alpha(0f)
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(300L)
                .withEndAction { b.floatInfoLayout.setInvisible() }
                .start()

            b.line.animate()
                .alpha(0f)
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(300L)
                .withEndAction { b.line.setInvisible() }
                .start()
        }
    }

    private fun showInfoLayout() {
        val b = binding ?: return
        // If the panel is already visible, a second order only updates the avatar and name, with
        // no new animation.
        if (b.floatInfoLayout.visibility == View.VISIBLE) return
        // The panel starts transparent at half scale, so the animation has somewhere to grow from.
        b.floatInfoLayout.alpha = 0f
        b.floatInfoLayout.scaleX = 0.5f
        b.floatInfoLayout.scaleY = 0.5f
        b.floatInfoLayout.visibility = View.VISIBLE
        // 渲染完成后以右下角为中心、缩放到 100%
        b.floatInfoLayout.post {
            animateInfoLayoutIn(b.floatInfoLayout)
        }

        b.line.alpha = 0f
        b.line.scaleX = 0.5f
        b.line.scaleY = 0.5f
        b.line.visibility = View.VISIBLE
        // 渲染完成后以右上角为中心、缩放到 100%
        b.line.post {
            animateLineIn(b.line)
        }
    }

    // ==================== API 请求 ====================

    private fun fetchMatchConfig(gameType: Int?, onSuccess: (MatchConfigBean) -> Unit) {
        // This is the only request observed on the main thread; its success callback shows the
        // float.
        RequestExtensions.getWithToken(
            ApiClient.factory.newRequest(ApiEndpoints.matchConfigUrl())
                .addParam("game_type", gameType)
        ).observeOnMain().subscribe(MatchConfigObserver(onSuccess))
    }

    /** 发送游戏铃铛 */
    private fun requestMatchGameBell(gameType: Int?) {
        // One bell per call; MatchGameBellObserver only logs failures.
        RequestExtensions.getWithToken(
            ApiClient.factory.newRequest(ApiEndpoints.matchGameBellUrl())
                .addParam("game_type", gameType)
        ).subscribe(MatchGameBellObserver())
    }

    /** 停止发送游戏铃铛 */
    private fun stopGameBell(gameType: Int?) {
        // The response is ignored because no observer is passed.
        RequestExtensions.getWithToken(
            ApiClient.factory.newRequest(
                ApiEndpoints.stopGameBellUrl()
            )
                .addParam("game_type", gameType)
        )
            .subscribe()
    }

    /** 接单 */
    private fun acceptOrder(fromUserId: String?, gameType: Int?, source: String?, onResult: ((BaseBean) -> Unit)?) {
        // The accept result goes to onResult on both success and failure; the caller tells them
        // apart with successful().
        RequestExtensions.getWithToken(
            ApiClient.factory.newRequest(ApiEndpoints.acceptOrderUrl())
                .addParam("from_user_id", fromUserId)
                .addParam("game_type", gameType)
                .addParam("source", source)
        ).subscribe(AcceptOrderObserver(onResult))
    }


    private fun cancelMatch(gameType: Int?) {
        // A failed cancel shows the server message.
        RequestExtensions.getWithToken(
            ApiClient.factory.newRequest(
                ApiEndpoints.cancelMatchUrl()
            )
                .addParam("game_type", gameType)
        ).subscribe(CancelMatchObserver())
    }

    // ==================== 观察者 ====================


    private class MatchConfigObserver(private val callback: (MatchConfigBean) -> Unit) : ObjectObserver<MatchConfigBean>() {
        /** 余额不足 */
        private val isFailedCoinInsufficient = 21012

        /**
         * The config is passed on unchanged to onMatchConfigLoaded.
         */
        override fun success(result: MatchConfigBean) {
            callback(result)
        }

        override fun failed(result: MatchConfigBean) {
            // On the code held in isFailedCoinInsufficient, the recharge dialog is also opened;
            // the message toast is shown on every failure.
            if (result.code == isFailedCoinInsufficient) {
                RechargeCoinDialog.showRecharge()
            }
            ToastUtils.showShort(result.msg)
        }
    }


    private class MatchGameBellObserver : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {
            //do nothing
        }

        /**
         * Bell failures do not stop the loop; they are only logged with their code and message.
         */
        override fun failed(result: BaseBean) {
            Reporter.log("GameOrderFloat requestMatchGameBell failed, ${result.codeAndMsgInfo}", true)
        }
    }

    private class CancelMatchObserver : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {
            //do nothing
        }

        /**
         * Cancel success needs no action, so only failures reach the user.
         */
        override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg)
        }
    }

    private class AcceptOrderObserver(private val callback: ((BaseBean) -> Unit)?) : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {
            callback?.invoke(result)
        }

        /**
         * A failure goes to the same callback, so onOrderClicked handles both outcomes in one
         * place.
         */
        override fun failed(result: BaseBean) {
            callback?.invoke(result)
        }
    }
}
