/*
 * Holds at most one pending gift in memory and decides when it is kept, dropped or handed back for
 * a retry. takePendingGift consumes the stored gift on every call, whether or not it returns it.
 * showRetryDialog builds the confirmation popup that offers to resend the gift.
 */
package welleria

import android.content.Context
import com.lannevel.porostwo.widgets.CommonDialog

class WelleRiaManager {

    private var pendingGift: WelleRiaPendingGift? = null

    fun clearPendingGift() {
        pendingGift = null
    }


    /**
     * Returns the gift only when requestId is positive, roomId is non-empty and matches, and the
     * gift is at most 30 minutes old (1,800,000 ms). For example, a gift created 31 minutes ago
     * yields null but is still cleared.
     */
    fun takePendingGift(requestId: Long, roomId: String?): WelleRiaPendingGift? {
        val gift = pendingGift ?: return null
        clearPendingGift()
        if (requestId <= 0 || roomId.isNullOrEmpty() || gift.roomId != roomId) {
            return null
        }
        if (System.currentTimeMillis() - gift.createTimeMillis > 30 * 60 * 1000) {
            return null
        }
        return gift
    }

    fun setPendingGift(pendingGift: WelleRiaPendingGift) {
        this.pendingGift = pendingGift
    }

    /**
     * Matches requestId against the gift's giftId.
     */
    fun clearPendingGiftById(requestId: Int) {
        if (pendingGift?.giftId == requestId) {
            clearPendingGift()
        }
    }

    fun handleDialogResult(requestId: Int, retry: Boolean = true) {
        // This result code keeps the pending gift when retry is requested
        if (requestId == KEEP_PENDING_CODE && retry) {
            return
        }
        clearPendingGift()
    }

    fun showRetryDialog(
        context: Context?,
        pendingGift: WelleRiaPendingGift,
        onConfirmRetry: () -> Unit,
        onCancelRetry: () -> Unit
    ) {
        // Without a context, no dialog is shown and neither callback runs.
        if (context == null) return
        val builder = CommonDialog.Builder(context)
        builder.setDesc("金币已到账\n继续赠送【${pendingGift.giftName}】给${pendingGift.targetNickName ?: ""}，双方即可领取牵手礼包奖励")
        builder.setCancelText("暂不赠送")
        builder.setConfirmText("继续赠送(${pendingGift.giftPrice}金币)")
        builder.setConfirmCallback(onConfirmRetry)
        builder.setCancelCallback(onCancelRetry)
        val dialog = builder.create()
        dialog.showPopupWindow()
    }

    companion object {
        private const val KEEP_PENDING_CODE = 17039
    }
}
