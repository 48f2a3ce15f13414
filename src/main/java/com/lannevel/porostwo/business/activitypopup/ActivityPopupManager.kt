/*
 * Queues activity popups from P2P attachments and shows them one at a time. onAttachmentReceived
 * drops campaigns already shown or already queued, sorts the queue by priority and calls showNext.
 * showNext waits for a host that allows popups, claims the campaign and loads its image if it has
 * one. show then builds the dialog, whose listener marks the campaign shown, reports events and
 * moves on to the next popup. current holds the dialog on screen and retryIndex counts consecutive
 * retries; clearPopups resets both and empties the queue.
 */
package com.lannevel.porostwo.business.activitypopup

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lannevel.porostwo.business.activitypopup.bean.ActivityPopupData
import com.lannevel.porostwo.business.activitypopup.dialog.ActivityPopupDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.ActivityPopupAttachment
import app.glide.GlideApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Shows the activity popups that arrive as P2P attachments, one at a time and highest priority
 * first. Each campaign is claimed first (the server says whether it may be shown) and shown once
 * (PopupShownStore); while no host allows a popup (PopupActivityFilter) it is tried again after
 * PopupRetryDelays. Shown, clicked and closed are reported (ActivityPopupApi). clearPopups drops
 * everything (logout).
 */
object ActivityPopupManager {

    /**
     * The trace id travels with the popup so that every reported show, click and close carries it.
     */
    private class Pending(val data: ActivityPopupData, val traceId: String?)

    private val handler = Handler(Looper.getMainLooper())
    private val pending = ArrayList<Pending>()
    private var current: ActivityPopupDialog? = null
    /**
     * Index into the PopupRetryDelays list for the next retry. It is reset to 0 when a popup
     * leaves the queue or when the delays run out.
     */
    private var retryIndex = 0

    fun onAttachmentReceived(attachment: ActivityPopupAttachment) {
        val data = attachment.data ?: return
        // A popup with an empty campaign id could not be deduplicated or marked shown, so it is
        // dropped.
        if (data.campaignId.isEmpty()) return
        handler.post {
            if (PopupShownStore.isShown(data.campaignId)) return@post
            if (pending.any { it.data.campaignId == data.campaignId }) return@post
            pending.add(Pending(data, attachment.traceId))
            // The queue is sorted after each add, and sortByDescending is stable, so popups with
            // equal priority keep their arrival order.
            pending.sortByDescending { it.data.priority }
            showNext()
        }
    }

    fun clearPopups() {
        // Removing all callbacks cancels pending retries and queued posts. The listener is cleared
        // before dismiss so the dismissal does not report a close or call showNext.
        handler.removeCallbacksAndMessages(null)
        pending.clear()
        retryIndex = 0
        current?.let {
            it.suppress()
            it.setListener(null)
            it.dismiss()
        }
        current = null
    }

    private fun showNext() {
        // A dialog on screen blocks the queue until its onDismissed or onShowFailed clears
        // current.
        if (current != null) return
        val next = pending.firstOrNull() ?: return
        val host = PopupActivityFilter.getCurrentPopupHost()
        // With no host, or a host that forbids popups, the head stays queued and a retry is
        // scheduled.
        if (host == null || !PopupActivityFilter.canShowPopupOn(host)) {
            scheduleRetry()
            return
        }
        // The popup leaves the queue before the claim, so a refused claim or a failed image moves
        // straight on to the next popup.
        pending.remove(next)
        retryIndex = 0
        GlobalScope.launch(Dispatchers.Main) {
            val result = ActivityPopupApi.claim(next.data)
            if (!result.isSuccess || !result.data.canDisplay) {
                showNext()
                return@launch
            }
            val claimToken = result.data.claimToken
            if (next.data.hasImage) {
                GlideApp.with(host).load(next.data.imageUrl).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        show(next, resource, claimToken, result.data.endTime)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // An image that fails to load still shows a popup that has text; a popup
                        // with only an image is skipped.
                        if (next.data.hasText) show(next, null, claimToken, result.data.endTime) else showNext()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            } else {
                show(next, null, claimToken, result.data.endTime)
            }
        }
    }

    private fun show(next: Pending, image: Drawable?, claimToken: String, endTime: Long) {
        // The host is read again because the claim and the image load take time. With no host, the
        // popup goes back to the head of the queue.
        val host = PopupActivityFilter.getCurrentPopupHost() ?: run {
            pending.add(0, next)
            scheduleRetry()
            return
        }
        val data = next.data
        val link = data.link
        // A link counts only if it exists, its type isn't "none", and its url (or, failing that,
        // its value) is non-empty. For example, type "route" with url null and value "/x" counts
        // as a link.
        val hasLink = link != null && link.type != "none" && !(link.url ?: link.value).isNullOrEmpty()
        val dialog = ActivityPopupDialog(host, data, image, hasLink)
        current = dialog
        dialog.setListener(object : ActivityPopupDialog.Listener {
            override fun onShown() {
                // The claim's endTime is used when it is positive; otherwise the popup's own
                // endTime is stored with the campaign.
                PopupShownStore.markShown(data.campaignId, if (endTime > 0) endTime else data.endTime)
                ActivityPopupApi.reportEvent(data, "show", claimToken, next.traceId)
            }

            override fun onDismissed(reason: ActivityPopupDialog.DismissReason) {
                when (reason) {
                    ActivityPopupDialog.DismissReason.ACTION -> {
                        ActivityPopupApi.reportEvent(data, "click", claimToken, next.traceId)
                        openLink(data)
                    }
                    ActivityPopupDialog.DismissReason.USER_CLOSE ->
                        ActivityPopupApi.reportEvent(data, "close", claimToken, next.traceId)
                    else -> {}
                }
                // showNext is posted rather than called, so the next popup starts only after this
                // dismissal has finished.
                current = null
                handler.post { showNext() }
            }

            override fun onActionClicked() {}

            override fun onShowFailed() {
                current = null
                // The popup goes back to the head, even ahead of higher priorities queued since
                // then. Its retry passes through showNext, so it is claimed again.
                pending.add(0, next)
                scheduleRetry()
            }
        })
        dialog.showPopupWindow()
    }

    /** A web link opens the web page; any other link is an in-app route. */
    private fun openLink(data: ActivityPopupData) {
        val link = data.link ?: return
        val url = link.url
        if (!url.isNullOrEmpty() && url.startsWith("http")) {
            AppRouter.routeToWebView(url)
        } else {
            AppRouter.navigate(link.value ?: url)
        }
    }

    private fun scheduleRetry() {
        val delays = PopupRetryDelays.getDelays()
        // Once the delays are used up, the counter resets and no retry is posted. The queue then
        // waits for the next attachment or dismissal to call showNext.
        if (retryIndex >= delays.size) {
            retryIndex = 0
            return
        }
        // For example, with delays [a, b], the first retry waits a, the second waits b, and a
        // third attempt stops.
        val delay = delays[retryIndex++]
        handler.postDelayed({ showNext() }, delay)
    }
}
