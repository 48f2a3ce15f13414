/*
 * Shows a centered popup that pages through a pack's items one at a time, with prev/next arrows,
 * the selected item's gift and first reward, a buy button and a countdown. Callers supply data
 * through setPackInfo. If the views are already bound they refresh at once; otherwise
 * onViewCreated refreshes them. Showing the popup starts a one-second countdown, and dismissing it
 * disposes that countdown. Buying goes through a confirmation dialog, which passes the selected
 * item to the buy listener and closes this popup.
 */
package com.lannevel.porostwo.business.belrilor.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import analytics.EventReporter
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBelriLorPackBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.belrilor.bean.BelriLorPackInfo
import com.lannevel.porostwo.business.belrilor.bean.BelriLorPackItem
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.clearDrawables
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.setCompoundDrawablesRes as setDrawableRes
import com.lannevel.porostwo.utils.subscribeNext
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import io.reactivex.rxjava3.disposables.Disposable
import schedulers.SchedulerProvider
import reactive.ApiCall
import java.util.concurrent.TimeUnit

class BelriLorPackDialog(hostContext: Context) : BaseDialog(hostContext) {

    private lateinit var binding: DialogBelriLorPackBinding

    private var packInfo: BelriLorPackInfo? = null
    private var selectedIndex: Int = 0
    private var countdownDisposable: Disposable? = null
    /**
     * Total countdown length in seconds; together with shownAtMillis it yields the remaining time
     * in getRemainingSeconds.
     */
    private var countdownSeconds: Long = 0
    private var shownAtMillis: Long = 0

    private var buyListener: ((BelriLorPackItem) -> Unit)? = null
    private var countdownFinishedListener: (() -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_lucky_gift_pack)
    }

    fun setPackInfo(info: BelriLorPackInfo, countdownSeconds: Long) {
        this.packInfo = info
        this.countdownSeconds = countdownSeconds
        // The monotonic elapsed-realtime clock is unaffected by wall-clock changes. Because it is
        // sampled here, remaining time runs from when the data was set, not from when the popup is
        // shown.
        this.shownAtMillis = SystemClock.elapsedRealtime()
        selectFirstUnsentIndex()
        // binding is assigned only in onViewCreated, so touching it earlier would throw for an
        // uninitialized lateinit.
        if (::binding.isInitialized) {
            refreshViews()
        }
    }

    fun setOnBuyListener(listener: ((BelriLorPackItem) -> Unit)?) {
        buyListener = listener
    }

    fun setOnCountdownFinishedListener(listener: (() -> Unit)?) {
        countdownFinishedListener = listener
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogBelriLorPackBinding.bind(contentView)

        // The prev and next guards keep selectedIndex within 0..size-1. With an empty list, size-1
        // is -1, so next never advances.
        binding.ivPrev.setClickListener {
            if (selectedIndex > 0) {
                selectedIndex -= 1
                refreshViews()
            }
        }
        binding.ivNext.setClickListener {
            if (selectedIndex < getPackItems().size - 1) {
                selectedIndex += 1
                refreshViews()
            }
        }
        binding.ivBuyBg.setClickListener { onBuyClick() }
        binding.tvBuy.setClickListener { onBuyClick() }

        refreshViews()
    }

    override fun onShowing() {
        super.onShowing()
        startCountdown()
        trackEvent("b_lucky_pack_dialog_show")
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the interval so that later ticks neither write to the views nor fire the finished
        // listener after dismissal.
        countdownDisposable.disposeQuietly()
    }

    // Seconds left, measured from the moment the pack info was set
    private fun getRemainingSeconds(): Long {
        // Integer division truncates. For example, with countdownSeconds 90 and 30.5s elapsed,
        // elapsed is 30 and the result is 60. After 95s the result is clamped to 0 instead of
        // going negative.
        val elapsed = (SystemClock.elapsedRealtime() - shownAtMillis) / 1000
        return (countdownSeconds - elapsed).coerceAtLeast(0L)
    }

    private fun selectFirstUnsentIndex() {
        val items = getPackItems()
        val unsentIndex = items.indexOfFirst { !it.hasSend }
        // Falls back to index 0 when every item is sent or the list is empty.
        selectedIndex = if (unsentIndex >= 0) unsentIndex else 0
    }

    private fun getPackItems(): List<BelriLorPackItem> {
        return packInfo?.packList.orEmpty()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshViews() {
        // Leaves the views untouched when the list is empty or the index is out of range.
        val item = getPackItems().getOrNull(selectedIndex) ?: return

        // The arrow images only show the end state; the click guards in onViewCreated enforce the
        // actual bounds.
        binding.ivPrev.setImageResource(
            if (selectedIndex == 0) R.drawable.lucky_gift_pack_prev_disabled
            else R.drawable.lucky_gift_pack_prev
        )
        binding.ivNext.setImageResource(
            if (selectedIndex == getPackItems().size - 1) R.drawable.lucky_gift_pack_next_disabled
            else R.drawable.lucky_gift_pack_next
        )

        binding.ivSendGift.loadWithPlaceholder(item.giftIcon)
        binding.tvSendGiftName.text = "送出${item.giftName}"

        // When there is no first reward, the icon receives null, the name is empty and the value
        // falls back to 0.
        val reward = item.firstReward()
        binding.ivRewardGift.loadWithPlaceholder(reward?.itemIcon)
        binding.tvRewardName.text = reward?.itemName.orEmpty()
        binding.tvRewardValue.text = "价值${reward?.itemValue ?: 0}"

        // The bought state belongs to the whole pack, not the selected item. It disables both buy
        // views, and onBuyClick checks it again.
        if (packInfo?.hasBought() == true) {
            binding.ivBuyBg.setImageResource(R.drawable.lucky_gift_pack_buy_disabled_bg)
            binding.tvBuy.text = "已购买"
            binding.tvBuy.setTextColor(Color.parseColor("#B3FFFFFF"))
            binding.tvBuy.clearDrawables()
            binding.ivBuyBg.setEnabled(false)
            binding.tvBuy.setEnabled(false)
        } else {
            binding.ivBuyBg.setImageResource(R.drawable.lucky_gift_pack_buy_bg)
            binding.tvBuy.text = "${item.giftPrice}金币 送给Ta"
            binding.tvBuy.setTextColor(Color.WHITE)
            binding.tvBuy.setDrawableRes(R.drawable.lucky_gift_pack_coin_icon)
            binding.ivBuyBg.setEnabled(true)
            binding.tvBuy.setEnabled(true)
        }
    }

    private fun startCountdown() {
        // Disposing any earlier subscription keeps repeated onShowing calls from running two
        // timers.
        countdownDisposable.disposeQuietly()
        var remainingSeconds = getRemainingSeconds()
        updateCountdown(remainingSeconds)
        // If the time has already run out, the display shows zero and the listener fires
        // immediately without starting a timer.
        if (remainingSeconds <= 0) {
            countdownFinishedListener?.invoke()
            return
        }

        // take(remainingSeconds) emits exactly that many ticks, so the counter ends at 0 on the
        // last tick. For example, 3 gives displays of 2, 1 and 0, with the listener firing at 0.
        // Ticks are observed on the main thread because they update views.
        countdownDisposable = ApiCall.interval(1, TimeUnit.SECONDS)
            .take(remainingSeconds)
            .observeOn(SchedulerProvider.mainThread())
            .subscribeNext {
                remainingSeconds -= 1
                updateCountdown(remainingSeconds)
                if (remainingSeconds <= 0) {
                    countdownFinishedListener?.invoke()
                }
            }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountdown(seconds: Long) {
        binding.tvCountdown.text = "倒计时 ${DateUtils.formatHms(seconds)}后消失"
    }

    private fun onBuyClick() {
        // The item is resolved before the bought check so that an empty list exits without
        // reporting an event.
        val item = getPackItems().getOrNull(selectedIndex) ?: return
        if (packInfo?.hasBought() == true) {
            return
        }
        trackEvent("b_lucky_pack_dialog_buy_click")
        val builder = CommonDialog.Builder(context)
        builder.setDesc("确认花费${item.giftPrice}金币\n赠送【${item.giftName}】给${packInfo?.targetUser?.nickName.orEmpty()}吗")
        builder.setCancelText("取消")
        builder.setConfirmText("确认赠送")
        // The confirm callback uses the item captured when the click happened, even if the
        // selection changes while the confirmation dialog is open.
        builder.setConfirmCallback {
            trackEvent("b_lucky_pack_dialog_buy_confirm")
            buyListener?.invoke(item)
            dismiss()
        }
        builder.setCancelCallback {
        }
        builder.create().showPopupWindow()
    }

    private fun trackEvent(event: String) {
        // Every value is null when packInfo or the selected item is missing. pack_idx is taken
        // from the currently selected item.
        EventReporter.reportEventWithParams(
            event,
            hashMapOf(
                "task_id" to packInfo?.taskId,
                "pack_idx" to getPackItems().getOrNull(selectedIndex)?.packIdx?.toString(),
                "has_bought" to packInfo?.hasBought()?.toString()
            )
        )
    }
}
