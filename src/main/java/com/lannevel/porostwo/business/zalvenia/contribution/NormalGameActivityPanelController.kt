package com.lannevel.porostwo.business.zalvenia.contribution

import android.util.Log
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityRoomPanel
import com.lannevel.porostwo.business.zalvenia.data.ZalveNiaRepository
import com.lannevel.porostwo.utils.MmkvUtil
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.cloud.log.Reporter

/**
 * Coordinates the normal-game contribution activity panel.
 *
 * Every order update goes through [queryOrder]:
 * - contribution-ready events ([onContributionReady]);
 * - gift success ([onGiftSent]), followed by soft polling (1s/2s/3s);
 * - app foreground ([onForeground], polls every pending order).
 */
class NormalGameActivityPanelController(
    private val coroutineScope: CoroutineScope,
    private val roomIdProvider: () -> String,
    private val battleIdProvider: () -> String?,
    private val listener: RoomPanelListener,
    private val repository: ZalveNiaRepository = ZalveNiaRepository(),
) {

    interface RoomPanelListener {
        /** The room panel changed. */
        fun onRoomPanelChanged(panel: NormalGameActivityRoomPanel)

        /** Show the expanded Daily Bull introduction. */
        fun showDailyIntro(panel: NormalGameActivityRoomPanel)

        /** Show the first-box ticket tip, once per activity. */
        fun showFirstTicketTip(panel: NormalGameActivityRoomPanel)
    }

    /** Last room panel received. */
    var roomPanel: NormalGameActivityRoomPanel? = null
        private set

    private var lastBattleId: String? = null
    private val pendingOrders = LinkedHashMap<String, PendingOrder>()
    /** Event ids already processed. */
    private val handledOrderIds = LinkedHashSet<String>()
    /** Order ids already settled (applied / failed / skipped / disabled). */
    private val finishedOrderIds = LinkedHashSet<String>()
    private val contributionTipShown = HashSet<String>()

    private class PendingOrder(
        val battleId: String,
        var job: Job? = null,
    )

    private fun logInfo(message: String) {
        Log.i(TAG, message)
        Reporter.log("NormalGameActivityPanel: $message", true)
    }

    private fun rememberId(set: LinkedHashSet<String>, id: String) {
        set.add(id)
        // Keeps at most 50 ids, dropping the oldest inserted first; an id dropped this way is no
        // longer recognised and can be processed again.
        while (set.size > 50) set.remove(set.first())
    }

    private fun applyRoomPanel(panel: NormalGameActivityRoomPanel) {
        roomPanel = panel
        listener.onRoomPanelChanged(panel)
    }

    /** Reloads the room panel when the battle changes. */
    fun onBattleChanged(battleId: String?) {
        if (battleId.isNullOrBlank()) return
        // Repeated notifications for the same battle do not reload; a null or blank id leaves the
        // last battle unchanged.
        if (battleId == lastBattleId) return
        lastBattleId = battleId
        coroutineScope.launch { refreshRoomPanel(battleId) }
    }

    /** Retries the first-ticket tip. */
    fun onResume() {
        maybeShowFirstTicketTip()
    }

    /**
     * Gift transaction succeeded: locally register a pending order and start soft polling
     * (1s / 2s / 3s). The actual refresh is always [queryOrder] with the order_id.
     */
    fun onGiftSent(contributionOrderId: String?) {
        val orderId = contributionOrderId?.takeIf { it.isNotBlank() } ?: return
        val battleId = battleIdProvider()
            ?.takeIf { it.isNotBlank() } ?: return
        val roomId = roomIdProvider()
        if (roomId.isBlank()) return
        if (pendingOrders.containsKey(orderId) || finishedOrderIds.contains(orderId)) return
        // Cap registrations so many gifts can never spawn too many concurrent polls.
        while (pendingOrders.size >= MAX_PENDING_ORDERS) {
            // Evicts in registration order; the evicted order stops polling and is skipped by
            // later foreground queries, but a notify event can still query it.
            val oldest = pendingOrders.keys.first()
            pendingOrders.remove(oldest)?.job?.cancel()
        }
        val pending = PendingOrder(battleId)
        pendingOrders[orderId] = pending
        pending.job = coroutineScope.launch {
            // Waits 1s, 2s and 3s between tries: at most three queries over about 6s, stopping at
            // the first settled result.
            for (delayMs in POLL_DELAYS_MS) {
                delay(delayMs)
                if (queryOrder(orderId, "poll")) return@launch
            }
            logInfo("poll exhausted orderId=$orderId")
        }
    }

    /** Contribution-ready event: point-query the order. */
    fun onContributionReady(
        eventRoomId: String?,
        eventBattleId: String?,
        orderId: String?,
        eventId: String?,
    ) {
        val targetOrderId = orderId?.takeIf { it.isNotBlank() } ?: return
        // Drop repeated events by event id.
        if (!eventId.isNullOrBlank()) {
            if (handledOrderIds.contains(eventId)) return
            // Marked handled before the room check, so an event for another room is still recorded
            // and any repeat of it is dropped.
            rememberId(handledOrderIds, eventId)
        }
        if (!eventRoomId.isNullOrBlank() && eventRoomId != roomIdProvider()) return
        if (finishedOrderIds.contains(targetOrderId)) return
        coroutineScope.launch { queryOrder(targetOrderId, "notify", eventBattleId) }
    }

    /** App foreground: every pending order point-queries once. */
    fun onForeground() {
        // Iterates over a copy of the keys because settling an order removes it from the map.
        for (orderId in pendingOrders.keys.toList()) {
            coroutineScope.launch { queryOrder(orderId, "foreground") }
        }
    }

    fun cancelAll() {
        // Finished ids are kept, but cancelled orders are not marked finished, so a later gift
        // callback can register them again.
        for (pending in pendingOrders.values) pending.job?.cancel()
        pendingOrders.clear()
    }

    /**
     * Point-query one order and drive the banner state machine.
     * @return true once the order has settled (applied / failed / skipped / disabled).
     */
    private suspend fun queryOrder(
        orderId: String,
        source: String,
        eventBattleId: String? = null,
    ): Boolean {
        if (finishedOrderIds.contains(orderId)) return true
        val roomId = roomIdProvider()
        // The battle recorded when the gift was sent wins over the event's battle, which wins over
        // the current battle, so a battle switch mid-poll still queries the order's own battle.
        val battleId = (pendingOrders[orderId]?.battleId ?: eventBattleId?.takeIf { it.isNotBlank() }
            ?: battleIdProvider()?.takeIf { it.isNotBlank() })
        if (roomId.isBlank() || battleId.isNullOrBlank()) return false
        val result = repository.getActivityRoomPanel(
            roomId = roomId,
            battleId = battleId,
            watchOrderId = orderId,
        )
        // Re-checked after the network call, because a poll, notify or foreground query for the
        // same order may have settled it while this one was waiting.
        if (finishedOrderIds.contains(orderId)) return true
        if (!result.isSuccess) {
            Log.i(
                TAG,
                "query order failed orderId=$orderId source=$source ${result.data.codeAndMsgInfo}"
            )
            return false
        }
        val panel = result.data
        // Reminder disabled: stop tracking this order and publish the panel as is.
        if (!panel.isContributionReminderEnabled()) {
            // Marking it finished also makes later notify events and gift callbacks for this order
            // return early.
            cancelOrder(orderId)
            applyRoomPanel(panel)
            Log.i(TAG, "reminder disabled orderId=$orderId reason=${panel.reason}")
            return true
        }
        val order = panel.watchedOrder
        // A missing or different watched order means this order is not settled yet, so polling
        // continues.
        if (order == null || order.orderId != orderId) return false
        when (order.state) {
            "applied" -> {
                cancelOrder(orderId)
                logInfo(
                    "applied orderId=$orderId source=$source " +
                            "confirmedScore=${panel.personal?.confirmedScore} " +
                            "nextTier=${panel.personal?.nextTier?.name}"
                )
                applyRoomPanel(panel)
                return true
            }
            "failed", "skipped" -> {
                // Settled without contribution: stop tracking silently.
                cancelOrder(orderId)
                logInfo("finished without contribution orderId=$orderId state=${order.state}")
                return true
            }
            // Any other state: not settled yet, keep polling.
            else -> return false
        }
    }

    private suspend fun cancelOrder(orderId: String) {
        rememberId(finishedOrderIds, orderId)
        val pending = pendingOrders.remove(orderId) ?: return
        // Never self-cancel: we may be called from inside this very job's coroutine.
        if (pending.job != coroutineContext[Job]) {
            pending.job?.cancel()
        }
    }

    /** Query the room panel for a battle. */
    private suspend fun refreshRoomPanel(battleId: String) {
        val roomId = roomIdProvider()
        if (roomId.isBlank()) return
        val result = repository.getActivityRoomPanel(roomId = roomId, battleId = battleId)
        if (!result.isSuccess) {
            Log.i(TAG, "load room panel failed battleId=$battleId ${result.data.codeAndMsgInfo}")
            return
        }
        val panel = result.data
        applyRoomPanel(panel)
        val activityId = panel.activityId.orEmpty()
        if (panel.hasDailyBull()) {
            // Show the expanded Daily Bull intro once per activity; otherwise fall back
            // to the personal ticket tip.
            val intro = panel.intro
            // add returns false when this activity was already handled, so the intro shows at most
            // once per controller; a blank activity id shares one key.
            if (intro?.showExpanded == true && contributionTipShown.add(activityId)) {
                listener.showDailyIntro(panel)
                return
            }
        }
        // Reached when there is no Daily Bull or its intro was already shown or not expanded.
        maybeShowFirstTicketTip()
    }

    /** Record the daily introduction as acknowledged. */
    fun acknowledgeDailyIntro() {
        val panel = roomPanel ?: return
        if (panel.intro?.acknowledged == true) return
        val activityId = panel.activityId.orEmpty()
        if (activityId.isBlank()) return
        coroutineScope.launch {
            val result = repository.ackActivityIntro(activityId)
            if (result.isSuccess) {
                // Updates the panel captured at launch; if the room panel was replaced meanwhile,
                // the new one keeps its own flags.
                panel.intro?.acknowledged = true
                panel.intro?.showExpanded = false
            } else {
                logInfo("intro ack failed activityId=$activityId ${result.data.codeAndMsgInfo}")
            }
        }
    }

    /** Show the first-box ticket tip once per activity. */
    private fun maybeShowFirstTicketTip() {
        val panel = roomPanel ?: return
        if (!panel.isContributionReminderEnabled()) return
        val personal = panel.personal ?: return
        // A missing ticket counts as no reminder.
        if (personal.firstBoxTicket?.shouldRemind() != true) return
        val activityId = panel.activityId.orEmpty()
        if (activityId.isBlank()) return
        // Stores only the last activity id per user, so a new activity id shows the tip again; it
        // is written before the listener is called.
        val key = "$FIRST_TICKET_TIP_KEY_PREFIX${AccountUtil.getUserIdOrEmpty()}"
        if (MmkvUtil.decodeString(key, "") == activityId) return
        MmkvUtil.encode(key, activityId)
        listener.showFirstTicketTip(panel)
    }

    companion object {
        private const val TAG = "NormalGameActivityPanel"
        /** Soft polling delays after a gift. */
        private val POLL_DELAYS_MS = longArrayOf(1_000L, 2_000L, 3_000L)
        private const val MAX_PENDING_ORDERS = 5
        private const val FIRST_TICKET_TIP_KEY_PREFIX = "normal_game_first_ticket_tip_"
    }
}
