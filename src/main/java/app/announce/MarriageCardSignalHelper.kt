/*
 * Turns official marriage-card broadcasts into popups, showing a join popup once per lottery and a
 * result popup once per lottery and status. Each path checks its input, reserves a key in a
 * pending set, and then either releases the key when no live context exists or moves it into a
 * bounded shown history after the dialog opens. Result broadcasts pass through ChunkAssembler
 * first. An incomplete batch arms a five-second main-thread timeout that calls refetchDetail, and
 * the fetched lottery comes back through onLotteryUpdate. Joining a lottery records it as closed,
 * so later open broadcasts for it are ignored.
 */
package app.announce

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.media.utils.AppUtils.nullIfDead
import logging.printLog
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.announce.attach.MarriageCardLotteryOpenAttach
import com.lannevel.porostwo.business.announce.attach.MarriageCardLotteryResultAttach
import com.lannevel.porostwo.business.announce.bean.MarriageCardLottery
import com.lannevel.porostwo.business.announce.dialog.MarriageCardJoinDialog
import com.lannevel.porostwo.business.announce.dialog.MarriageCardResultDialog
import java.lang.ref.WeakReference

/**
 * 结婚证官方播报总入口。
 * 负责三件事：
 * 1. 开奖广播触发参与弹窗，并避免重复弹窗。
 * 2. 结果广播分片缓存、超时回退详情，并在拿到完整数据后弹结果弹窗。
 * 3. 详情接口补单时抢占补单状态，避免重复弹窗。
 */
internal object MarriageCardSignalHelper {

    // 已经成功弹出过的开奖 / 结果，按 lotteryId 或 lotteryId:status 做幂等控制。
    private val shownLotteryIds = LinkedHashSet<String>()
    /**
     * Holds keys that are reserved but whose dialog is not yet shown; tryReserve and moveToShown
     * keep each key in pending or shown, never both after a move.
     */
    private val pendingLotteryIds = mutableSetOf<String>()
    /**
     * Holds lotteries the user joined. Only reset() empties it; clearAll() leaves it.
     */
    private val closedLotteryIds = LinkedHashSet<String>()
    /**
     * Weak references, so this map never keeps a dismissed dialog alive. A cleared or hidden entry
     * sends the call down the new-dialog path.
     */
    private val dialogsByLotteryId = linkedMapOf<String, WeakReference<MarriageCardJoinDialog>>()
    /**
     * Keys look like "L1:3", so each status of one lottery can show its own result once.
     */
    private val shownResultKeys = LinkedHashSet<String>()
    private val pendingResultKeys = mutableSetOf<String>()

    // 官方结果可能拆成多条广播，这里先缓存分片，拼完整后再展示。
    private val chunkCache = ChunkAssembler()
    /**
     * Keyed by chunkCache.batchKey, and scheduleDelayed keeps at most one task per key.
     */
    private val scheduledTasks = mutableMapOf<String, Runnable>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Caps shownLotteryIds, shownResultKeys and closedLotteryIds; the oldest insertion is dropped
     * first.
     */
    private const val MAX_HISTORY_SIZE = 32
    /** 分片缺失时，给广播补齐留一个短窗口，超时后再回退走详情接口。 */
    private const val REFRESH_TIMEOUT_MS = 5_000L

    /**
     * 清空所有缓存和兜底状态。
     */
    @Synchronized
    fun clearAll() {
        // Keeps shownResultKeys and closedLotteryIds, so shown results and joined lotteries stay
        // suppressed.
        shownLotteryIds.clear()
        pendingLotteryIds.clear()
        dialogsByLotteryId.clear()
        pendingResultKeys.clear()
        // Removes posted timeouts from the handler, not just from the map, before the chunks they
        // would check are dropped.
        cancelAllDelayed()
        chunkCache.clear()
    }

    @Synchronized
    fun reset() {
        // Does clearAll() and also drops the two histories it leaves.
        clearAll()
        shownResultKeys.clear()
        closedLotteryIds.clear()
    }

    /**
     * 处理官方结婚证开奖广播。
     *
     * 规则：
     * - 已关闭的不再拉起；
     * - 已展示 / 正在展示的不再重复展示；
     * - 使用 tryReserve + moveToShown 实现幂等控制。
     */
    fun onLotteryOpen(
        attach: MarriageCardLotteryOpenAttach,
        roomId: String,
        contextFetcher: () -> Context?
    ) {
        if (!OfficialAnnounceManager.isEnabled()) return
        // 所有开奖广播共用同一套“合法性校验 + 幂等控制”，
        // 然后再决定是更新已存在弹窗，还是新建一个弹窗并登记状态。
        val lotteryId = attach.lotteryId
        if (lotteryId.isEmpty()) return
        val targetUserId = attach.targetUserId
        // An empty target means every user; otherwise only the targeted user gets the popup.
        if (targetUserId.isNotEmpty() && targetUserId != AccountUtil.getUserIdOrEmpty()) return
        val senderUserId = attach.senderUserId
        // The sender never gets a popup for their own lottery.
        if (senderUserId == AccountUtil.getUserIdOrEmpty()) return
        if (isClosed(lotteryId)) return

        val existingDialog = dialogsByLotteryId[lotteryId]?.get()
        // A dialog that is still showing is refreshed in place; no reservation is needed because
        // its key is already shown.
        if (existingDialog?.isShowing == true) {
            existingDialog.showLottery(attach.toLottery(), roomId)
            return
        }

        // Fails when the key is already shown or another call holds it pending.
        if (!tryReserve(shownLotteryIds, pendingLotteryIds, lotteryId)) return

        val context = contextFetcher()?.nullIfDead()
        if (context == null) {
            // Releasing lets a later broadcast retry once a context is available.
            releaseKey(pendingLotteryIds, lotteryId)
            return
        }

        "MarriageCardSignalHelper lottery open, lotteryId=$lotteryId tier=${attach.tier}".printLog()
        val dialog = MarriageCardJoinDialog(context)
        // Joining closes the lottery, so later opens stay ignored even after this dialog is gone.
        dialog.setOnJoinListener { joinedLotteryId ->
            closeLottery(joinedLotteryId)
        }
        dialog.refreshLottery(attach.toLottery(), roomId)
        dialog.showPopupWindow()

        dialogsByLotteryId[lotteryId] = WeakReference(dialog)
        moveToShown(shownLotteryIds, pendingLotteryIds, lotteryId)
    }

    /**
     * 处理官方结婚证结果广播。
     *
     * 流程：
     * - 如果广播本身带了完整 winners，直接展示；
     * - 如果只收到分片，先缓存并启动超时；
     * - 超时后回退到详情接口补单。
     */
    fun onLotteryResult(
        attach: MarriageCardLotteryResultAttach,
        contextFetcher: () -> Context?,
        refetchDetail: ((String) -> Unit)?
    ) {
        if (!OfficialAnnounceManager.isEnabled()) return
        val lotteryId = attach.lotteryId
        if (lotteryId.isEmpty()) return

        // 官方广播可能一次给全，也可能拆多片。这里统一先交给 ChunkAssembler 处理，
        // 只有拿到完整结果后，才走真正的展示逻辑。
        val resultAttach = chunkCache.addChunk(attach)
        // Null means the batch is still incomplete; repeated chunks reuse the one timeout per
        // batch.
        if (resultAttach == null) {
            "chunk=${attach.chunkIndex}/${attach.chunkCount}".printLog()
            scheduleDelayed(lotteryId, attach.status, refetchDetail)
            return
        }

        val resultKey = buildKey(resultAttach.lotteryId, resultAttach.status)
        // A complete batch makes the timeout fallback unnecessary.
        cancelDelayed(resultKey)

        if (!tryReserve(shownResultKeys, pendingResultKeys, resultKey)) return

        // 中奖结果如果还缺完整 CP 内容，先回退走详情接口补数据，避免弹一个半成品结果框。
        val needFallback = resultAttach.status == 3 &&
            (resultAttach.winners.isEmpty() || resultAttach.winners.any { !it.hasRewardContent })
        if (needFallback) {
            "lotteryId=${resultAttach.lotteryId}".printLog(null, true)
            // With no fetcher, the key is released so a later broadcast can retry. Otherwise it
            // stays pending until onLotteryUpdate claims it.
            if (refetchDetail == null) {
                releaseKey(pendingResultKeys, resultKey)
            } else {
                refetchDetail(resultAttach.lotteryId)
            }
            return
        }

        val batchContext = contextFetcher()?.nullIfDead()
        if (batchContext == null) {
            releaseKey(pendingResultKeys, resultKey)
            return
        }

        showResultDialog(resultAttach.toLottery(), batchContext)
        moveToShown(shownResultKeys, pendingResultKeys, resultKey)
    }

    @Synchronized
    fun removePendingForLottery(lotteryId: String) {
        // The "id:" prefix matches every status key of this lottery, for example "L1:2" and
        // "L1:3".
        pendingResultKeys.removeAll { it.startsWith("$lotteryId:") }
    }

    fun onLotteryUpdate(lottery: MarriageCardLottery, context: Context?) {
        if (!OfficialAnnounceManager.isEnabled()) return
        // 先抢占补单状态，再展示并标记已展示。
        val lotteryId = lottery.lotteryId
        if (lotteryId.isEmpty()) return

        val resultKey = buildKey(lottery.lotteryId, lottery.status)

        // Fails only if this exact key was already shown. Pending keys do not block the claim, so
        // a fetched detail can take over a key that onLotteryResult left pending.
        if (!claimPendingResult(lottery.lotteryId, resultKey)) return

        val updateContext = context?.nullIfDead()
        if (updateContext == null) {
            releaseKey(pendingResultKeys, resultKey)
            return
        }

        showResultDialog(lottery, updateContext)
        moveToShown(shownResultKeys, pendingResultKeys, resultKey)
    }

    private fun showResultDialog(lottery: MarriageCardLottery, context: Context) {
        val dialog = MarriageCardResultDialog(context)
        dialog.showLottery(lottery)
        dialog.showPopupWindow()
    }

    private fun buildKey(lotteryId: String, status: Int): String {
        return "$lotteryId:$status"
    }

    @Synchronized
    private fun claimPendingResult(lotteryId: String, resultKey: String): Boolean {
        // For example, "L1:3" left pending by the fallback is removed here and added again just
        // below.
        pendingResultKeys.removeAll { it.startsWith("$lotteryId:") }
        if (resultKey in shownResultKeys) return false
        pendingResultKeys.add(resultKey)
        return true
    }

    @Synchronized
    private fun scheduleDelayed(
        lotteryId: String,
        status: Int,
        refetchDetail: ((String) -> Unit)?
    ) {
        val resultKey = chunkCache.batchKey(lotteryId, status)
        if (resultKey in scheduledTasks) return
        // Runs on the main thread after REFRESH_TIMEOUT_MS. removeBatch reports whether chunks
        // were still waiting. If the batch completed or was cleared, nothing is fetched.
        val task = Runnable {
            val hasChunk = chunkCache.removeBatch(resultKey)
            removeScheduled(resultKey)
            if (!hasChunk) return@Runnable
            "MarriageCardSignalHelper result chunks timeout, fallback to detail, lotteryId=$lotteryId".printLog(null, true)
            if (refetchDetail != null && !isShown(resultKey)) {
                refetchDetail(lotteryId)
            }
        }
        scheduledTasks[resultKey] = task
        mainHandler.postDelayed(task, REFRESH_TIMEOUT_MS)
    }

    @Synchronized
    private fun removeScheduled(resultKey: String) {
        scheduledTasks.remove(resultKey)
    }

    @Synchronized
    private fun cancelDelayed(resultKey: String) {
        // Removes the task from both the map and the handler; it does nothing when no task is
        // scheduled.
        scheduledTasks.remove(resultKey)?.let(mainHandler::removeCallbacks)
    }

    @Synchronized
    private fun cancelAllDelayed() {
        scheduledTasks.values.forEach(mainHandler::removeCallbacks)
        scheduledTasks.clear()
    }

    @Synchronized
    private fun isShown(resultKey: String) = resultKey in shownResultKeys

    @Synchronized
    private fun isClosed(lotteryId: String) = lotteryId in closedLotteryIds

    @Synchronized
    private fun tryReserve(shown: Set<String>, pending: MutableSet<String>, key: String): Boolean {
        // Rejecting both shown and pending keys lets only one caller proceed per key.
        if (key in shown || key in pending) return false
        pending.add(key)
        return true
    }

    @Synchronized
    private fun moveToShown(shown: LinkedHashSet<String>, pending: MutableSet<String>, key: String) {
        pending.remove(key)
        shown.add(key)
        // Trimming after the add keeps the history at MAX_HISTORY_SIZE. With 33 entries, the first
        // inserted one is dropped.
        trimToLimit(shown)
    }

    @Synchronized
    private fun markClosed(lotteryId: String) {
        if (lotteryId.isEmpty()) return
        closedLotteryIds.add(lotteryId)
        trimToLimit(closedLotteryIds)
    }

    /**
     * Called from the join listener with the id the dialog reports.
     */
    private fun closeLottery(lotteryId: String) {
        markClosed(lotteryId)
    }

    @Synchronized
    private fun releaseKey(pending: MutableSet<String>, key: String) {
        pending.remove(key)
    }

    /**
     * Not synchronized itself; every caller here is synchronized. For LinkedHashSet, firstOrNull
     * is the oldest insertion.
     */
    private fun trimToLimit(cache: MutableSet<String>) {
        while (cache.size > MAX_HISTORY_SIZE) {
            cache.firstOrNull()?.let(cache::remove) ?: break
        }
    }
}
