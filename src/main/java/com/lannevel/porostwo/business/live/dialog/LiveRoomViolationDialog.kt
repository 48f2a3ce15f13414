/*
 * Shows a blocking violation notice for a live room and picks the text, punishment line and
 * confirm button from the current user's role: the violator, the anchor, or a bystander. Call
 * setViolationData before showing, because onShowing reads the stored info to fill the views and
 * to report exposure. The confirm button opens a web page chosen by role, and the close icon runs
 * onCloseCallback and dismisses. Events go through ViolationReporter, and only when penalize_id is
 * non-empty and the current user is the violator.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import analytics.EventReporter
import callback.Callback2
import com.lannevel.im.kit.bean.RoomViolationInfo
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LiveRoomViolationDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.isCurrentUser
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * The dialog cannot be dismissed by back press or an outside tap, so the close icon is the only
 * way out.
 */
class LiveRoomViolationDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: LiveRoomViolationDialogBinding
    private var violationInfo: RoomViolationInfo? = null
    /**
     * When true, the violator branch wins whatever the current user's role is.
     */
    private var forceViolation = false

    init {
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setBackgroundColor(Color.parseColor("#9c000000"))
        popupGravity = Gravity.CENTER
        setContentView(R.layout.live_room_violation_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = LiveRoomViolationDialogBinding.bind(contentView)
        binding.confirmTv.setDebouncedClick {
            openViolationPage()
        }
        binding.closeIv.setDebouncedClick {
            // The callback runs before dismiss, so it still sees the dialog as showing.
            onCloseCallback?.invoke()
            dismiss()
        }
    }

    private fun bindViolationInfo() {
        // With no info set, the views keep their layout defaults.
        val info = violationInfo ?: return
        when {
            // Branches are tried in order, so a user who is both violator and anchor gets the
            // anchor view unless forceViolation is set.
            forceViolation || (info.violation_id.isCurrentUser() && !info.anchor_id.isCurrentUser()) -> {
                showViolationReason(info)
            }

            info.anchor_id.isCurrentUser() -> {
                showAnchorViolation(info)
            }

            else -> {
                showOtherViolation(info)
            }
        }
    }

    /**
     * With confirmTv hidden, bystanders can never reach openViolationPage.
     */
    private fun showOtherViolation(info: RoomViolationInfo) {
        binding.descTv.text = info.other_reason
        binding.scopeTv.visibility = View.GONE
        binding.confirmTv.visibility = View.GONE
    }

    private fun showAnchorViolation(info: RoomViolationInfo) {
        binding.descTv.text = info.anchor_reason
        binding.scopeTv.visibility = View.VISIBLE
        binding.scopeTv.text = info.anchor_punishment
        binding.confirmTv.visibility = View.VISIBLE
    }

    private fun showViolationReason(info: RoomViolationInfo) {
        binding.descTv.text = info.violation_reason
        binding.scopeTv.visibility = View.VISIBLE
        binding.scopeTv.text = info.violation_punishment
        binding.confirmTv.visibility = View.VISIBLE
    }

    override fun onShowing() {
        super.onShowing()
        bindViolationInfo()
        val penalizeId = violationInfo?.penalize_id
        // This runs on every show, so reopening the same dialog reports exposure again.
        if (!penalizeId.isNullOrEmpty() && (violationInfo?.violation_id).isCurrentUser()) {
            ViolationReporter.reportPopExposure(penalizeId, roomId)
        }
    }

    private fun openViolationPage() {
        val info = violationInfo
        // An anchor always gets anchor_url, even when forceViolation showed the violator text.
        val url = if ((info?.anchor_id).isCurrentUser()) {
            info?.anchor_url
        } else {
            info?.violation_url
        }
        // An empty or missing URL stops both navigation and the click report.
        if (url.isNullOrEmpty()) return
        AppRouter.routeToWebView(url)
        val penalizeId = info?.penalize_id
        if (!penalizeId.isNullOrEmpty() && (info?.violation_id).isCurrentUser()) {
            ViolationReporter.reportPopClick(penalizeId, roomId)
        }
    }

    /**
     * The room id is kept only for the analytics events.
     */
    fun setViolationData(
        attach: RoomViolationInfo,
        state: Boolean,
        roomId: String
    ) {
        this.violationInfo = attach
        this.forceViolation = state
        this.roomId = roomId
    }

    /**
     * Stays empty until setViolationData runs, so reports sent earlier carry an empty room id.
     */
    private var roomId: String = ""

    var onCloseCallback: Callback2<Unit>? = null

    object ViolationReporter {
        fun reportPopExposure(penalizeId: String, roomId: String) {
            EventReporter.reportEventWithParams(
                "all_violate_rule_pop_exposure",
                mapOf("penalize_id" to penalizeId, "room_id" to roomId)
            )
        }

        fun reportPopClick(penalizeId: String, roomId: String) {
            EventReporter.reportEventWithUser(
                "all_violate_rule_pop_click",
                mapOf("penalize_id" to penalizeId, "room_id" to roomId)
            )
        }
    }
}
