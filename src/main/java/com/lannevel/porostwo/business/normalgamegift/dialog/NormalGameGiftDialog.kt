/*
 * A bottom-anchored dialog that lets the user pick a gift box from a four-column grid, choose a
 * send count and a receiver, and send the box through NormalGameGiftViewModel. Before each show it
 * clears receiver and count state and asks the view model for boxes and, when a room id exists,
 * receivers; LiveData observers then fill the dialog's fields and redraw. Every redraw goes
 * through refreshSendButton and refreshSendCountSelector, which read the shared fields
 * selectedBox, selectedReceiver, sendCount, isSending and supportText. BoxAdapter keeps per-box
 * cooldown end times, and a main-looper runnable redraws once a second while any cooldown is left.
 * A nested picker asks the view model to select a receiver, and the response can lock that choice.
 */
package com.lannevel.porostwo.business.normalgamegift.dialog

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNormalGameGiftBinding
import com.lannevel.poros.databinding.DialogNormalGameGiftReceiverPickerBinding
import com.lannevel.poros.databinding.ItemNormalGameGiftReceiverBinding
import com.lannevel.poros.databinding.ItemSendGiftDialogBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.GiftNumItem
import com.lannevel.porostwo.business.normalgamegift.NormalGameGiftViewModel
import app.gift.NormalGameGiftBox
import app.gift.NormalGameGiftReceiver
import com.lannevel.porostwo.business.normalgamegift.model.NormalGameGiftReceiverListResponse
import com.lannevel.porostwo.business.normalgamegift.model.NormalGameGiftSendResponse
import com.lannevel.porostwo.dialog.GiftCoinEnoughDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.showAvatarFrame

import gift.pager.GiftCoinPref

import kotlin.math.max

/**
 * 游戏礼物弹窗。
 */
class NormalGameGiftDialog(
    context: Context,
    private val roomIdProvider: () -> String,
    private val battleIdProvider: () -> String? = { null },
    private val roomTypeProvider: () -> Int? = { null },
    private val giftCutoffAtMsProvider: () -> Long? = { null },
    private val onSent: ((NormalGameGiftSendResponse, NormalGameGiftBox?, NormalGameGiftReceiver?) -> Unit)? = null
) : BaseDialog(context) {

    // Null until onViewCreated; the refresh methods return early while it is null, so state set
    // before inflation only shows on the next refresh after the view exists.
    private var binding: DialogNormalGameGiftBinding? = null
    // Mirrors the view model's loading LiveData and is cleared by both the success and failure
    // observers; while true the send button is disabled.
    private var isSending = false
    // Built from the receiver list response by buildSupportText; an empty value hides the support
    // label in refreshSendButton.
    private var supportText = ""

    private var boxes: List<NormalGameGiftBox> = emptyList()
    private var receivers: List<NormalGameGiftReceiver> = emptyList()
    private var selectedBox: NormalGameGiftBox? = null
    private var selectedReceiver: NormalGameGiftReceiver? = null
    // Taken from the response's locked flag; when true and a receiver is selected,
    // openReceiverPicker refuses to reopen the picker.
    private var receiverConfirmed: Boolean = false
    // Passed through resolveSendCount wherever it changes, so it stays inside sendCountOptions; a
    // null or free box forces it to 1.
    private var sendCount: Int = 1
    // Recomputed by refreshSendCountSelector; the count selector's click reads its size to decide
    // between a toast and toggling the panel.
    private var sendCountOptions: List<Int> = SEND_COUNT_OPTIONS

    // Lazy, so the view model is created on first use, which is either onBeforeShow or
    // onViewCreated.
    private val viewModel by lazy { createViewModel(NormalGameGiftViewModel::class.java) }
    private val boxAdapter = BoxAdapter(::handleBoxSelected)
    private val tickHandler = Handler(Looper.getMainLooper())
    // Each run redraws the box grid and the send button, then reposts itself one second later only
    // while some box is still cooling down, so the chain ends by itself once every cooldown
    // reaches zero.
    private val tickRunnable = object : Runnable {
        override fun run() {
            boxAdapter.notifyBoxesChanged()
            refreshSendButton()
            if (boxAdapter.hasCooldownBoxes()) {
                tickHandler.postDelayed(this, 1000L)
            }
        }
    }

    // Lazy; the picker's confirm callback goes to sendGiftToReceiver, and the picker is dismissed
    // later, by the select-receiver observer, not by the confirm itself.
    private val receiverPicker by lazy {
        // ✅ 这里只选择收礼人，不触发发送
        ReceiverPickerDialog(context) { receiver -> sendGiftToReceiver(receiver) }
    }

    init {
        // Anchors the dialog to the bottom of the screen before its content is inflated.
        popupGravity = Gravity.BOTTOM
        setContentView(R.layout.dialog_normal_game_gift)
    }

    // Returns the dialog to its empty state and dismisses it if shown. Adapter and view refreshes
    // run only when the view exists. Calling receiverPicker.dismiss here creates the lazy picker
    // if it was never used.
    fun reset() {
        boxes = emptyList()
        receivers = emptyList()
        supportText = ""
        selectedBox = null
        selectedReceiver = null
        receiverConfirmed = false
        sendCount = 1
        sendCountOptions = SEND_COUNT_OPTIONS
        isSending = false
        hideSendCountPanel()
        cancelTick()
        receiverPicker.dismiss()
        if (binding != null) {
            boxAdapter.setBoxes(emptyList(), null)
            refreshSendCountSelector()
            refreshSendButton()
        }
        if (isShowing) {
            dismiss()
        }
    }

    // For callers outside the dialog: when not inflated or not showing it only stops the tick;
    // otherwise it redraws the button and restarts the tick, which posts only if a cooldown
    // remains.
    fun refresh() {
        if (binding == null || !isShowing) {
            cancelTick()
            return
        }
        refreshSendButton()
        startTick()
    }

    // Returning false blocks the show once the cutoff time has passed. Receiver and count state
    // are cleared, but boxes stay until the box list observer replaces them; viewModel.reset runs
    // before the new loads are requested.
    override fun onBeforeShow(): Boolean {
        if (isGiftCutoff) {
            ToastUtils.showShort("对局即将结束，已停止送礼")
            return false
        }
        val roomId = roomIdProviderUse()
        receivers = emptyList()
        supportText = ""
        selectedReceiver = null
        receiverConfirmed = false
        sendCount = 1
        sendCountOptions = SEND_COUNT_OPTIONS
        hideSendCountPanel()
        cancelTick()
        viewModel.reset()
        viewModel.loadBoxList()
        // A blank room id skips the request; receivers then stay empty, and openReceiverPicker
        // retries through loadReceivers when tapped.
        if (roomId.isNotBlank()) {
            viewModel.loadReceiverList(roomId, battleId = battleId, roomType = roomType)
        }
        return super.onBeforeShow()
    }

    // Stops the tick and hides the count panel so no runnable keeps posting redraws while the
    // dialog is hidden.
    override fun onDismiss() {
        hideSendCountPanel()
        cancelTick()
        super.onDismiss()
    }

    // Binds the views, wires the click handlers and registers every view-model observer with this
    // dialog as lifecycle owner.
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val b = DialogNormalGameGiftBinding.bind(contentView)
        binding = b

        // Four boxes per row; GridSpacingDecoration adds the gaps between them.
        b.rvBoxes.layoutManager = GridLayoutManager(context, 4)
        b.rvBoxes.adapter = boxAdapter
        b.rvBoxes.addItemDecoration(GridSpacingDecoration())

        b.receiverSelector.setDebouncedClick { openReceiverPicker() }
        b.btnSend.setDebouncedClick { sendGift() }
        // With a single option, tapping shows a toast instead of opening the panel.
        b.sendCountSelector.setDebouncedClick {
            if (sendCountOptions.size <= 1) {
                ToastUtils.showShort("当前牛盒仅支持单次送出")
            } else {
                b.sendCountPanel.isVisible = !b.sendCountPanel.isVisible
            }
        }
        // A picked count is still checked against the current box, so a value the box does not
        // offer falls back to its first option.
        b.sendCountPanel.setListener { count ->
            sendCount = resolveSendCount(selectedBox, count)
            hideSendCountPanel()
            refreshSendCountSelector()
            refreshSendButton()
        }

        // Each new list selects its first box and resets the count to 1; an empty list clears the
        // selection and adapter and shows a toast. setBoxes restarts the cooldown clocks from now,
        // so startTick runs after it.
        viewModel.getBoxList().observe(this) { list ->
            boxes = list
            selectedBox = list.firstOrNull()
            sendCount = 1
            if (list.isNotEmpty()) {
                boxAdapter.setBoxes(list, selectedBox?.boxId)
            } else {
                selectedBox = null
                boxAdapter.setBoxes(emptyList(), null)
                ToastUtils.showShort("暂无可送出的牛盒")
            }
            startTick()
            refreshSendCountSelector()
            refreshSendButton()
        }

        viewModel.getReceiverListResponse().observe(this) { response ->
            applyReceiverListResponse(response)
        }

        // The select-receiver response has the same shape as the list response, so applying it
        // updates the receivers and the lock before the picker closes.
        viewModel.getSelectReceiverResponse().observe(this) { response ->
            applyReceiverListResponse(response)
            receiverPicker.dismiss()
            ToastUtils.showShort("收礼人已确认")
        }

        viewModel.getLoading().observe(this) { loading ->
            isSending = loading == true
            refreshSendButton()
        }

        // Captures box and receiver before dismissing, so onSent gets the selection that was sent.
        viewModel.getSendSuccess().observe(this) { response ->
            isSending = false
            refreshSendButton()
            val box = selectedBox
            val receiver = selectedReceiver
            ToastUtils.showShort("${box?.name ?: "牛盒"}已送出")
            onSent?.invoke(response, box, receiver)
            dismiss()
        }

        // Clears the sending flag first so the button is usable again, then lets handleSendError
        // decide between a follow-up dialog and a toast.
        viewModel.getSendFailure().observe(this) { response ->
            isSending = false
            refreshSendButton()
            handleSendError(response)
        }
    }

    // Read on every use, so a changed room id from the provider applies to the next request.
    private fun roomIdProviderUse(): String = roomIdProvider().trim()
    private val battleId: String?
        get() = battleIdProvider()?.trim().takeIf { !it.isNullOrBlank() }
    private val roomType: Int?
        get() = roomTypeProvider()
    private val giftCutoffAt: Long?
        get() = giftCutoffAtMsProvider()?.takeIf { it > 0L }
    // True once the wall clock reaches the cutoff: with a cutoff of 1000 ms and a current time of
    // 1000 ms the check already returns true.
    private val isGiftCutoff: Boolean
        get() {
            val cutoffAt = giftCutoffAt ?: return false
            return System.currentTimeMillis() >= cutoffAt
        }

    private fun loadReceivers() {
        viewModel.loadReceiverList(roomIdProviderUse(), battleId = battleId, roomType = roomType)
    }

    // Keeps the current count if the new box offers it, otherwise takes the box's first option;
    // for example count 10 with options [1, 2, 3] becomes 1.
    private fun handleBoxSelected(box: NormalGameGiftBox) {
        selectedBox = box
        sendCount = resolveSendCount(box, sendCount)
        boxAdapter.setSelectedId(box.boxId)
        refreshSendCountSelector()
        refreshSendButton()
    }

    // Once the receiver is locked and set, the picker stays closed. With no receivers loaded it
    // requests the list again and shows a toast; the picker opens only with a non-empty list,
    // preselecting the current receiver.
    private fun openReceiverPicker() {
        if (receiverConfirmed && selectedReceiver != null) {
            ToastUtils.showShort("本局收礼人已确认，暂不能更换")
            return
        }
        if (receivers.isEmpty()) {
            loadReceivers()
            ToastUtils.showShort("暂无可选择的CP或亲密好友")
        } else {
            receiverPicker.showReceivers(receivers, selectedReceiver?.userId)
            receiverPicker.showPopupWindow()
        }
    }

    // Checks in order: cutoff, selected box, box cooldown, receiver, room id; a missing receiver
    // opens the picker instead of sending. Normal sends use zero for both arguments, while the
    // confirm action in handleSendSuccess calls again with the response's coinFromCash and
    // cashCost.
    private fun sendGift(coinFromCash: Int = 0, cashCost: Int = 0) {
        if (isGiftCutoff) {
            ToastUtils.showShort("对局即将结束，已停止送礼")
            refreshSendButton()
            return
        }
        val box = selectedBox
        if (box == null) {
            ToastUtils.showShort("请先选择牛盒")
            return
        }
        val remainingSeconds = boxAdapter.getRemainingSeconds(box.boxId)
        if (remainingSeconds > 0) {
            val boxName = box.name ?: "牛盒"
            ToastUtils.showShort("${boxName}冷却中，请${remainingSeconds}秒后再试")
            return
        }
        val receiver = selectedReceiver
        if (receiver == null) {
            openReceiverPicker()
            return
        }
        val roomId = roomIdProviderUse()
        if (roomId.isBlank()) {
            ToastUtils.showShort("房间信息异常")
            return
        }
        // Arguments are positional; the coin-first preference is read from GiftCoinPref at send
        // time.
        viewModel.send(
            box.boxId,
            sendCount,
            receiver.userId.orEmpty(),
            roomId,
            GiftCoinPref.isGiftCoinFirst(),
            coinFromCash,
            cashCost,
            "",
            battleId,
            roomType
        )
    }

    // Only asks the view model to select this receiver; nothing is sent, and state changes when
    // the select-receiver response arrives.
    private fun sendGiftToReceiver(receiver: NormalGameGiftReceiver) {
        val roomId = roomIdProviderUse()
        val receiverId = receiver.userId
        if (roomId.isBlank() || receiverId.isNullOrBlank()) {
            ToastUtils.showShort("收礼人信息异常")
            return
        }
        viewModel.selectReceiver(roomId, receiverId, battleId, roomType)
    }

    private fun applyReceiverListResponse(response: NormalGameGiftReceiverListResponse) {
        supportText = buildSupportText(response)
        applyReceivers(response.list, response.selected, response.locked)
    }

    // The response's selected receiver is kept only if its userId is non-blank; otherwise the
    // first list entry flagged selected or locked is used, and the result can be null.
    private fun applyReceivers(list: List<NormalGameGiftReceiver>, selected: NormalGameGiftReceiver?, locked: Boolean) {
        receivers = list
        receiverConfirmed = locked
        selectedReceiver = selected?.takeIf { !it.userId.isNullOrBlank() }
            ?: list.firstOrNull { it.selected || it.locked }
        refreshSendButton()
    }

    // Recomputes options and clamps the count for the current box. The selector always stays
    // visible and enabled but is dimmed with one option, and its panel gets fresh items only when
    // there is a real choice.
    private fun refreshSendCountSelector() {
        val b = binding ?: return
        sendCountOptions = buildSendCountOptions(selectedBox)
        sendCount = resolveSendCount(selectedBox, sendCount)
        val canSelectCount = sendCountOptions.size > 1
        b.sendCountSelector.isVisible = true
        b.tvSendCount.text = sendCount.toString()
        b.sendCountSelector.isEnabled = true
        b.sendCountSelector.alpha = if (canSelectCount) 1f else 0.55f
        b.ivSendCountArrow.alpha = if (canSelectCount) 1f else 0.45f
        if (!canSelectCount) {
            hideSendCountPanel()
        } else {
            b.sendCountPanel.setData(buildGiftNumItems(sendCountOptions))
        }
    }

    private fun hideSendCountPanel() {
        binding?.sendCountPanel?.setGone()
    }

    // A null or free box allows only 1. A paid box keeps its own options that appear in
    // SEND_COUNT_OPTIONS, ordered as in that list, and falls back to the full list when none
    // remain: [30, 7, 2] becomes [2, 30], and null gives the full list.
    private fun buildSendCountOptions(box: NormalGameGiftBox?): List<Int> {
        if (box != null && !box.freeBox) {
            return box.sendNumOptions
                ?.filter { it in SEND_COUNT_OPTIONS }
                ?.takeIf { it.isNotEmpty() }
                ?.sortedWith(GiftNumOrderComparator())
                ?: SEND_COUNT_OPTIONS
        }
        return listOf(1)
    }

    // For example desired 4 with options [2, 30] returns 2; the trailing 1 covers an empty option
    // list.
    private fun resolveSendCount(box: NormalGameGiftBox?, desired: Int): Int {
        val options = buildSendCountOptions(box)
        return desired.takeIf { it in options } ?: options.firstOrNull() ?: 1
    }

    // Each option becomes a GiftNumItem carrying the same label text.
    private fun buildGiftNumItems(options: List<Int>): ArrayList<GiftNumItem> {
        return ArrayList(options.map { count ->
            GiftNumItem(count, "连送")
        })
    }

    // Both names present gives "team-family"; otherwise whichever one is non-blank, or an empty
    // string.
    private fun buildSupportText(response: NormalGameGiftReceiverListResponse): String {
        val team = response.supportTeamName?.takeIf { it.isNotBlank() }
        val family = response.supportFamilyName?.takeIf { it.isNotBlank() }
        return when {
            team != null && family != null -> "$team-$family"
            team != null -> team
            else -> family.orEmpty()
        }
    }

    // Redraws the support label, unit tips, receiver chip and send button from the shared fields;
    // called after nearly every state change.
    private fun refreshSendButton() {
        val b = binding ?: return
        val box = selectedBox
        val receiver = selectedReceiver
        // Without a box the remaining cooldown counts as 0.
        val remainingSeconds = box?.boxId?.let { boxAdapter.getRemainingSeconds(it) } ?: 0

        b.tvSupportTeam.text = supportText
        b.tvSupportTeam.isVisible = supportText.isNotBlank()
        val unitTips = box?.unitTips?.takeIf { it.isNotBlank() }
            ?: "随机出现一只作战单位"
        b.tvUnitTips.text = unitTips

        if (receiver != null) {
            b.ivSelectedReceiverAvatar.isVisible = true
            b.ivSelectedReceiverAvatar.loadAdaptive(receiver.avatarUrl)
            b.tvSelectedReceiverName.text = receiver.nickName?.takeIf { it.isNotBlank() } ?: "已选择"
        } else {
            b.ivSelectedReceiverAvatar.isVisible = false
            b.tvSelectedReceiverName.text = "选择收益对象"
        }

        val cutoff = isGiftCutoff
        // 未选收礼人时按钮仍可点击（点击会打开收礼人选择），只是显示为半透明
        val enabled = !cutoff && !isSending && box != null && remainingSeconds <= 0
        b.btnSend.isEnabled = enabled
        // Full opacity needs both a usable button and a chosen receiver.
        b.btnSend.alpha = if (enabled && receiver != null) 1f else 0.45f
        // Text priority is cutoff, then sending, then cooldown, then price; with payPrice 20 and
        // sendCount 5 the price shown is 100 coins.
        b.btnSend.text = when {
            cutoff -> "对局即将结束"
            isSending -> "送出中..."
            remainingSeconds > 0 -> "冷却中 ${remainingSeconds}s"
            box != null -> "送出（${(box.payPrice * sendCount)}金币）"
            else -> "送出"
        }
    }

    // Removing pending posts first keeps repeated calls from stacking several tick chains.
    private fun startTick() {
        tickHandler.removeCallbacks(tickRunnable)
        if (boxAdapter.hasCooldownBoxes()) {
            tickHandler.post(tickRunnable)
        }
    }

    private fun cancelTick() {
        tickHandler.removeCallbacks(tickRunnable)
    }

    // Reached only from handleSendError for code 1028. When coinFromCash parses to a positive
    // number and cashCost is positive, it shows a dialog that cannot be dismissed by outside touch
    // or back press, whose confirm resends with those values; otherwise it only shows the message.
    private fun handleSendSuccess(response: NormalGameGiftSendResponse) {
        val coinCount = response.coinFromCash?.toIntOrNull()
        if (coinCount != null && coinCount > 0 && response.cashCost > 0) {
            GiftCoinEnoughDialog(context).apply {
                setOutSideTouchable(false)
                setOutSideDismiss(false)
                setBackPressEnable(false)
                setConfirmAction {
                    sendGift(coinCount, response.cashCost)
                }
                bindGiftInfo(buildGiftInfo(response, selectedBox))
                showPopupWindow()
            }
        } else {
            val msg = response.msg?.takeIf { it.isNotBlank() }
            if (!msg.isNullOrBlank()) {
                ToastUtils.showShort(msg)
            }
        }
    }

    // Code 17039 opens the recharge dialog and then still shows the message; any other code shows
    // just the message when it is non-blank.
    private fun handleSendError(response: NormalGameGiftSendResponse) {
        if (response.code == 1028) {
            handleSendSuccess(response)
            return
        }
        if (response.code == 17039) {
            RechargeCoinDialog.showRecharge()
        }
        val msg = response.msg?.takeIf { it.isNotBlank() }
        if (!msg.isNullOrBlank()) {
            ToastUtils.showShort(msg)
        }
    }

    private companion object {
        /**
         * Fixes both the allowed send counts and their display order for buildSendCountOptions and
         * GiftNumOrderComparator.
         */
        val SEND_COUNT_OPTIONS = listOf(1, 2, 3, 4, 5, 10, 30)
    }

    // Copies the response's cost fields into a GiftInfo for GiftCoinEnoughDialog. The gift id
    // comes from the selected box, else from the response's giftItem boxId; the last branch runs
    // only when giftItem is null, so it yields 0.
    private fun buildGiftInfo(response: NormalGameGiftSendResponse, box: NormalGameGiftBox?): GiftInfo {
        val giftInfo = GiftInfo()
        giftInfo.code = response.code
        giftInfo.msg = response.msg
        val giftItem = response.giftItem
        val giftId = when {
            box != null -> box.boxId
            giftItem != null -> giftItem.boxId
            else -> response.giftItem?.id ?: 0
        }
        val giftName = box?.name ?: response.giftItem?.name.orEmpty()
        giftInfo.gift_id = giftId
        giftInfo.giftName = giftName
        giftInfo.coin_from_cash = response.coinFromCash
        giftInfo.cash_cost = response.cashCost
        giftInfo.cash_cost_ori = response.cashCostOri
        giftInfo.target_user_id = response.targetUserId
        return giftInfo
    }

    // Orders values by their index in SEND_COUNT_OPTIONS; a value not in that list maps to
    // Int.MAX_VALUE and sorts last.
    private class GiftNumOrderComparator : Comparator<Int> {
        override fun compare(o1: Int, o2: Int): Int {
            val a = SEND_COUNT_OPTIONS.indexOf(o1).let { if (it >= 0) it else Int.MAX_VALUE }
            val b = SEND_COUNT_OPTIONS.indexOf(o2).let { if (it >= 0) it else Int.MAX_VALUE }
            return compareValues(a, b)
        }
    }

    private class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Converts 5 dp to pixels: at density 3 every item gets 15 px left, right and bottom
            // and none on top.
            val spacing = (5 * view.context.resources.displayMetrics.density).toInt()
            outRect.set(spacing, 0, spacing, spacing)
        }
    }

    // Keeps the box list, the selected box id and the cooldown clocks, all keyed by boxId.
    private class BoxAdapter(
        private val onSelected: (NormalGameGiftBox) -> Unit
    ) : RecyclerView.Adapter<BoxAdapter.BoxViewHolder>() {
        private val boxes = mutableListOf<NormalGameGiftBox>()
        private var selectedId: Int? = null
        /**
         * Absolute wall-clock end time per cooling box; boxes without cooldown have no entry and
         * report 0 seconds.
         */
        private val cooldownEndMs = mutableMapOf<Int, Long>()
        /**
         * Full cooldown length passed to the cooldown view alongside the remaining seconds.
         */
        private val cooldownBaseSec = mutableMapOf<Int, Int>()

        fun hasCooldownBoxes(): Boolean {
            return cooldownEndMs.keys.any { getRemainingSeconds(it) > 0 }
        }

        /**
         * Rounds up to whole seconds: 1500 ms left gives (1500 + 999) / 1000 = 2, 1 ms gives 1,
         * and a passed end time clamps to 0.
         */
        fun getRemainingSeconds(boxId: Int): Int {
            val endAt = cooldownEndMs[boxId] ?: return 0
            return (endAt - System.currentTimeMillis() + 999L).div(1000L).toInt()
                .coerceAtLeast(0)
        }

        fun notifyBoxesChanged() {
            notifyDataSetChanged()
        }

        fun setSelectedId(id: Int?) {
            selectedId = id
            notifyDataSetChanged()
        }

        /**
         * Replaces the list and restarts every clock from now using each box's cooldownSeconds.
         * The total is at least the remaining time: total 60 with remaining 90 stores 90.
         */
        fun setBoxes(list: List<NormalGameGiftBox>, selected: Int?) {
            boxes.clear()
            boxes.addAll(list)
            cooldownEndMs.clear()
            cooldownBaseSec.clear()
            val now = System.currentTimeMillis()
            list.forEach { box ->
                if (box.cooldownSeconds > 0) {
                    cooldownEndMs[box.boxId] = now + box.cooldownSeconds * 1000L
                    cooldownBaseSec[box.boxId] = max(box.cooldownTotalSeconds, box.cooldownSeconds)
                }
            }
            selectedId = selected
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoxViewHolder {
            val binding = ItemSendGiftDialogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BoxViewHolder(binding, onSelected)
        }

        override fun onBindViewHolder(holder: BoxViewHolder, position: Int) {
            val box = boxes[position]
            val selected = selectedId != null && box.boxId == selectedId
            val remainingSeconds = getRemainingSeconds(box.boxId)
            // Uses the same max rule as setBoxes when a box has no stored total.
            val cooldownTotal = cooldownBaseSec[box.boxId] ?: max(box.cooldownTotalSeconds, box.cooldownSeconds)
            holder.bind(box, selected, remainingSeconds, cooldownTotal)
        }

        override fun getItemCount(): Int = boxes.size

        class BoxViewHolder(
            private val binding: ItemSendGiftDialogBinding,
            private val onSelected: (NormalGameGiftBox) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Chooses the placeholder drawable by box id; any other id gets the default icon.
             */
            private fun giftIconResId(giftId: Int): Int = when (giftId) {
                910001 -> R.drawable.gift_bg_nianhao
                910002 -> R.drawable.gift_bg_neimu
                910003 -> R.drawable.gift_bg_shuangyaoshi
                910004 -> R.drawable.gift_bg_yetianshi
                910005 -> R.drawable.gift_bg_baitadouniu
                910006 -> R.drawable.gift_bg_dianzan
                else -> R.drawable.icon_bag_send
            }

            /**
             * Shows the struck-through original price only when it is above the pay price, hides
             * the level and amount views, dims the cell during cooldown and reports taps to
             * onSelected.
             */
            fun bind(
                item: NormalGameGiftBox,
                selected: Boolean,
                remainingSeconds: Int,
                cooldownTotalSeconds: Int
            ) {
                binding.imgGift.loadPlaceholderAndCorners(
                    url = item.icon,
                    placeholder = giftIconResId(item.boxId)
                )
                binding.giftName.text = item.name.orEmpty()
                binding.coinCount.text = "${item.payPrice}金币"
                if (item.originPrice > item.payPrice) {
                    binding.tvCoinCountOriginal.paintFlags = binding.tvCoinCountOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvCoinCountOriginal.setVisible()
                    binding.tvCoinCountOriginal.text = "${item.originPrice}金币"
                } else {
                    binding.tvCoinCountOriginal.setGone()
                }
                binding.imgLevelLock.setGone()
                binding.tvGiftLevel.setGone()
                binding.amountTv.setGone()
                binding.cooldownView.setCooldown(remainingSeconds, cooldownTotalSeconds)
                if (selected) {
                    binding.root.setBackgroundResource(R.drawable.send_gift_combo_bg)
                } else {
                    binding.root.background = null
                }
                binding.root.alpha = if (remainingSeconds > 0) 0.72f else 1f
                binding.root.setOnClickListener { onSelected(item) }
            }
        }
    }

    // Horizontal list for the picker; the entry whose userId equals selectedId is drawn as
    // selected.
    private class ReceiverAdapter(
        private val onSelected: (NormalGameGiftReceiver) -> Unit
    ) : RecyclerView.Adapter<ReceiverAdapter.ReceiverViewHolder>() {
        private val receivers = mutableListOf<NormalGameGiftReceiver>()
        private var selectedId: String? = null

        fun setSelectedId(id: String?) {
            selectedId = id
            notifyDataSetChanged()
        }

        fun setReceivers(list: List<NormalGameGiftReceiver>) {
            receivers.clear()
            receivers.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiverViewHolder {
            val binding = ItemNormalGameGiftReceiverBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ReceiverViewHolder(binding, onSelected)
        }

        override fun onBindViewHolder(holder: ReceiverViewHolder, position: Int) {
            val item = receivers[position]
            holder.bind(item, item.userId == selectedId)
        }

        override fun getItemCount(): Int = receivers.size

        class ReceiverViewHolder(
            private val binding: ItemNormalGameGiftReceiverBinding,
            private val onSelected: (NormalGameGiftReceiver) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: NormalGameGiftReceiver, selected: Boolean) {
                binding.ivAvatar.loadAdaptive(item.avatarUrl)
                val info = item.avatarFrameInfo
                // The avatar frame shows only when frame info exists with a non-blank avatar_id.
                if (info != null && !info.avatar_id.isNullOrBlank()) {
                    binding.pagAvatarFrame.setVisible()
                    binding.pagAvatarFrame.showAvatarFrame(info, item.avatarUrl.orEmpty())
                } else {
                    binding.pagAvatarFrame.setGone()
                }
                binding.tvName.text = item.nickName.orEmpty()
                // Unknown relation types get the generic label.
                binding.tvRelation.text = when (item.relationType) {
                    "cp" -> "CP"
                    "friend" -> "好友"
                    else -> "收礼人"
                }
                binding.avatarContainer.setBackgroundResource(
                    if (selected) R.drawable.bg_female_ripple_selected else R.drawable.bg_female_ripple
                )
                binding.ivSelectedCheck.isVisible = selected
                binding.root.setOnClickListener { onSelected(item) }
            }
        }
    }

    /**
     * 收礼人选择器。
     *
     * ✅ 用户确认收礼人后，只回调收礼人，不直接送礼。
     */
    private class ReceiverPickerDialog(
        context: Context,
        private val onConfirm: (NormalGameGiftReceiver) -> Unit
    ) : BaseDialog(context) {
        private var binding: DialogNormalGameGiftReceiverPickerBinding? = null
        private val receiverAdapter = ReceiverAdapter(::handleReceiverSelected)
        private var receivers = listOf<NormalGameGiftReceiver>()
        private var selectedReceiver: NormalGameGiftReceiver? = null

        init {
            popupGravity = Gravity.CENTER
            setContentView(R.layout.dialog_normal_game_gift_receiver_picker)
        }

        /**
         * Preselects the entry matching selectedId, else the first flagged selected or locked,
         * else the first entry. Views are updated only when inflated; onBeforeShow applies the
         * same state on first show.
         */
        fun showReceivers(list: List<NormalGameGiftReceiver>, selectedId: String?) {
            receivers = list
            selectedReceiver = list.firstOrNull { it.userId == selectedId }
                ?: list.firstOrNull { it.selected || it.locked }
                ?: list.firstOrNull()
            receiverAdapter.setReceivers(list)
            receiverAdapter.setSelectedId(selectedReceiver?.userId)
            binding?.let {
                it.rvReceivers.isVisible = list.isNotEmpty()
                it.tvEmptyReceiver.isVisible = list.isEmpty()
                it.btnConfirm.alpha = if (selectedReceiver == null) 0.45f else 1f
            }
        }

        /**
         * Repeats the visibility and button state because showReceivers may run before this view
         * is inflated.
         */
        override fun onBeforeShow(): Boolean {
            binding?.let {
                it.rvReceivers.isVisible = receivers.isNotEmpty()
                it.tvEmptyReceiver.isVisible = receivers.isEmpty()
                it.btnConfirm.alpha = if (selectedReceiver == null) 0.45f else 1f
            }
            return super.onBeforeShow()
        }

        override fun onViewCreated(contentView: View) {
            super.onViewCreated(contentView)
            val b = DialogNormalGameGiftReceiverPickerBinding.bind(contentView)
            binding = b
            b.rvReceivers.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            b.rvReceivers.adapter = receiverAdapter
            b.btnConfirm.setDebouncedClick { onConfirmClick() }
            b.btnCancel.setDebouncedClick { onCancelClick() }
        }

        /**
         * Tapping only changes the local selection and highlight; nothing reaches the outer dialog
         * until confirm.
         */
        private fun handleReceiverSelected(receiver: NormalGameGiftReceiver) {
            selectedReceiver = receiver
            receiverAdapter.setSelectedId(receiver.userId)
            binding?.btnConfirm?.alpha = 1f
        }

        /**
         * Does not dismiss; the outer dialog closes the picker when the select-receiver response
         * arrives.
         */
        private fun onConfirmClick() {
            val receiver = selectedReceiver
            if (receiver == null) {
                ToastUtils.showShort("请先选择收礼人")
                return
            }
            onConfirm(receiver)
        }

        private fun onCancelClick() {
            dismiss()
        }
    }
}
