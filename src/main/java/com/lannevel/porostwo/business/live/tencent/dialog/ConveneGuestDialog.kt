/*
 * Shows a centered dialog, which outside touches do not close, where the host summons guests in a
 * live room. Each showing asks RoomLiveViewModel for summon info, and the summonGuestInfoLive
 * observer then sets one of three states. A positive cdTime gives a cooldown countdown with
 * animated dots. An empty user list gives refresh mode. Otherwise the guest list appears with a
 * 3-second operation countdown that drops into refresh mode when it runs out. The bottom button
 * reads refreshMode and summonInfo to either re-request info or greet the listed users, and every
 * timer is kept in a field so the next state, or dismissal, can cancel it.
 */
package com.lannevel.porostwo.business.live.tencent.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.setGone
import com.lannevel.base.ext.setVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogConveneGuestBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.SummonGuestInfo
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.base.ext.setInvisible
import com.lannevel.base.ext.setVisibleOrGone
import com.lannevel.porostwo.utils.setVisibleOrInvisible
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale

class ConveneGuestDialog(context: Context) : BaseDialog(context) {

    /**
     * Assigned in onViewCreated; every view update below reads it, so summon info must not arrive
     * before the content view is bound.
     */
    private lateinit var dialogBinding: DialogConveneGuestBinding
    var conveneType: Int? = null
    var roomId: String? = null
    var summonCallback: (() -> Unit)? = null
    /**
     * Read only in onShowing to show or hide the award tip icon.
     */
    var showAwardTip: Boolean = false
    var userId: String? = null
    var isHost: Boolean = false

    private val viewModel: RoomLiveViewModel by lazy { createViewModel(RoomLiveViewModel::class.java) }
    private var summonInfo: SummonGuestInfo? = null
    /**
     * When true, the button re-requests summon info instead of greeting; only updateRefreshMode
     * sets it.
     */
    private var refreshMode: Boolean = false //是否处于刷新模式

    /**
     * tipCountDownTimer drives the 3-second operation window, cdTimer the cooldown and dotsJob the
     * dot animation; each is cancelled before being replaced.
     */
    private var tipCountDownTimer: CountDownTimer? = null
    private var cdTimer: CountDownTimer? = null
    private var dotsJob: Job? = null

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)

        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_convene_guest)
        // A greeting result notifies the caller through summonCallback and then closes the dialog.
        viewModel.randomGiftLive.observe(this) {
            //打招呼之后的回调
            summonCallback?.invoke()
            dismiss()
        }
        viewModel.summonGuestInfoLive.observe(this) { summonInfoBean ->
            showSummonInfo(summonInfoBean)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showSummonInfo(summonInfoBean: SummonGuestInfo?) {
        summonInfo = summonInfoBean

        cdTimer?.cancel()
        dotsJob?.cancel()

        // The shown total is the host count plus the female-guest count, each taken as 0 when
        // missing; e.g. 2 and 3 display 5.
        val mainNum = summonInfoBean?.anchorConveneNum ?: 0
        val femaleNum = summonInfoBean?.femaleConveneNum ?: 0
        val num = mainNum + femaleNum
        dialogBinding.remainingTimesNum.text = "$num"
        dialogBinding.remainingTimesDesc.text = "(主持人次数${summonInfoBean?.anchorConveneNum}+女嘉宾次数${summonInfoBean?.femaleConveneNum})"

        val cdTime = summonInfoBean?.cdTime ?: 0L
        // A positive cooldown takes priority, so the user list is not filled and no operation
        // countdown starts.
        if (cdTime > 0) {
            // 有 CD 时：展示冷却和省略号动画，并且按钮显示 "mm:ss后 可再次召集"
            showCdTimeLayout(cdTime,summonInfoBean?.desc)
            return
        }

        val userList = summonInfoBean?.userList ?: mutableListOf()
        dialogBinding.countListViewEmptyHint.text = summonInfoBean?.desc ?: ""
        setVisibleOrGone(dialogBinding.countListViewEmptyHint, userList.isEmpty())
        dialogBinding.countListView.setVisibleOrInvisible(userList.isNotEmpty())

        // An empty list switches straight to refresh mode so the next click re-fetches, and desc
        // is also shown as a toast.
        if (userList.isEmpty()) {
            updateRefreshMode(true)
            ToastUtils.showShort(summonInfoBean?.desc)
            return
        }
        dialogBinding.countListView.setData(userList)
        startOperationCountdown()
    }

    private fun updateRefreshMode(isRefreshMode: Boolean) {
        this.refreshMode = isRefreshMode
        if (isRefreshMode) {
            cdTimer?.cancel()
            dotsJob?.cancel()
        }

        // Non-hosts always see the host-only label in either mode; hosts see Refresh or Greet.
        dialogBinding.tvConvene.text = if (!isHost) "只有主持人可召集" else if (isRefreshMode) "刷新" else "一键打招呼"
        setVisibleOrGone(dialogBinding.ivRefresh, isRefreshMode)
        // The operation countdown text appears only for hosts outside refresh mode.
        setVisibleOrGone(dialogBinding.tvCountdown, !isRefreshMode && isHost)
        (dialogBinding.tvConvene.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            //刷新模式下：按钮居中。其他情况置顶显示
            bottomToBottom = if (isRefreshMode) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
            topMargin = if (isRefreshMode) 0 else DimensionUtils.dpToPxInt(5)
        }
    }

    /**
     * The list is made invisible, so it keeps its space, and the button is centered as in refresh
     * mode; cdTime is in seconds.
     */
    private fun showCdTimeLayout(cdTime: Long, desc: String?) {
        cdTimer?.cancel()
        dotsJob?.cancel()

        setGone(dialogBinding.tvCountdown)
        setGone(dialogBinding.ivRefresh)
        setVisible(dialogBinding.countListViewEmptyHint)
        setInvisible(dialogBinding.countListView)
        (dialogBinding.tvConvene.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            topMargin = 0
        }

        cdTimer = object : CountDownTimer(cdTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 按钮内显示 "mm:ss后 可再次召集"
                val totalSec = (millisUntilFinished + 999) / 1000
                val m = totalSec / 60
                val s = totalSec % 60
                val timeStr = String.format(Locale.US, "%02d:%02d", m, s)
                // 按钮显示
                dialogBinding.tvConvene.text = "${timeStr}后 可再次召集"
            }

            override fun onFinish() {
                // Clearing the stored cooldown lets the click guard pass, and refresh mode makes
                // the next click re-request info.
                summonInfo?.cdTime = 0
                updateRefreshMode(true)
            }
        }.start()

        // Runs in the dialog's lifecycleScope and loops until the next state change or dismissal
        // cancels it.
        dotsJob = lifecycleScope.launch {
            var dotIndex = 0
            while (isActive) {
                // Cycles through 0 to 3 trailing dots, one step every 500 ms, so a full cycle
                // takes 2 s.
                val dots = ".".repeat((dotIndex) % 4)
                dialogBinding.countListViewEmptyHint.text =
                    desc + dots
                dotIndex++
                delay(500)
            }
        }
    }

    /**
     * 核心逻辑：开启 3秒 操作倒计时
     */
    private fun startOperationCountdown() {
        tipCountDownTimer?.cancel()
        // Leaving refresh mode shows the Greet label and the countdown, and the host then has
        // three seconds to press the button.
        updateRefreshMode(false)
        tipCountDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millis: Long) {
                // Integer division plus one turns, e.g., 2990 ms into 3s and 990 ms into 1s.
                dialogBinding.tvCountdown.text = "操作倒计时：${millis / 1000 + 1}s"
            }

            override fun onFinish() {
                // When the window runs out, the button becomes Refresh so the next press fetches a
                // new list.
                updateRefreshMode(true)
            }
        }.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops both timers and the dots loop so none keeps writing to the views after the dialog
        // closes.
        tipCountDownTimer?.cancel()
        cdTimer?.cancel()
        dotsJob?.cancel()
    }

    override fun onShowing() {
        super.onShowing()
        // Fetches fresh info on every showing; the views are updated later by the
        // summonGuestInfoLive observer.
        viewModel.requestSummonGuestInfo(userId, roomId)
        dialogBinding.ivAwardTip.visibility = if (showAwardTip) View.VISIBLE else View.GONE
        if (!isHost) {
            dialogBinding.tvConvene.text = "只有主持人可召集"
            setGone(dialogBinding.tvCountdown)
        }
        setVisibleOrGone(dialogBinding.tvGreet, isHost)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        dialogBinding = DialogConveneGuestBinding.bind(contentView)

        dialogBinding.ivCancel.setClickListener { dismiss() }
        dialogBinding.btnLayout.setClickListener {
            if (!isHost) {
                ToastUtils.showShort("只有主持人可以召集！")
                return@setClickListener
            }
            summonInfo?.apply {
                // The button does nothing while a cooldown is pending; cdTimer's onFinish sets
                // cdTime to 0, which lets clicks through again.
                if ((cdTime ?: 0L) > 0) return@setClickListener
            }

            if (refreshMode) {
                viewModel.requestSummonGuestInfo(userId, roomId)
            } else {
                // Greets the users currently in the list and skips any without a user_id.
                val userList = dialogBinding.countListView.mData.mapNotNull { it.user_id }
                viewModel.summonGuests(roomId, userId, userList) {
                    // On failure the dialog stays open and no toast is shown here.
                    if (it.successful()) {
                        ToastUtils.showShort("打招呼成功！")
                        dismiss()
                    }
                }
            }
        }

        dialogBinding.tvTaskEntrance.setClickListener {
            // Opens the task dialog, hides the award tip icon and closes this dialog.
            ConveneTaskDialog(context).showPopupWindow()
            dialogBinding.ivAwardTip.isVisible = false
            dismiss()
        }

        dialogBinding.tvGreet.setClickListener {
            AppRouter.routeToConveneGreetSetting(roomId ?: "")
        }
    }

    companion object
}
