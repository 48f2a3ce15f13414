/*
 * A centered notice dialog that shows the fixed title "提示" above text set by the caller, and
 * closes on a debounced confirm tap. Each time it shows, it refreshes the two text views and sends
 * an exposure event. That event carries the room, target user, notice type, num, and a "game" or
 * "voice" label derived from gameType.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.InteractionValueScheduleDetailDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import analytics.EventReporter

class InteractionValueScheduleDetailDialog(
    context: Context,
    private val targetUserId: String,
    private val roomId: String,
    private val noticeType: String,
    private val gameType: Int,
    private val num: Int,
) : BaseDialog(context) {

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.interaction_value_schedule_detail_dialog)
    }

    private lateinit var binding: InteractionValueScheduleDetailDialogBinding
    private var title = "提示"
    private var content: String? = null

    /**
     * Must be called before the dialog is shown, because updateViews reads content in onShowing.
     */
    fun setContent(content: String?) {
        this.content = content
    }

    override fun onShowing() {
        super.onShowing()
        // Relies on binding having been assigned in onViewCreated; the lateinit property throws if
        // it is read before then.
        updateViews()
        // Sent on every showing, so showing the same dialog twice reports twice.
        ExposureReporter.report(roomId, targetUserId, noticeType, num, getTypeLabel(gameType))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = InteractionValueScheduleDetailDialogBinding.bind(contentView)
        binding.confirmTv.setDebouncedClick {
            dismiss()
        }
    }

    private fun updateViews() {
        binding.titleTv.text = title
        // title is never reassigned from "提示", so titleTv stays visible.
        binding.titleTv.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.contentTv.text = content
        // Both null and "" hide the content view.
        binding.contentTv.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun getTypeLabel(type: Int): String {
        // Example: gameType 2 gives "game"; 0 or any negative value gives "voice".
        return if (type > 0) "game" else "voice"
    }

    object ExposureReporter {
        fun report(
            roomId: String,
            targetUserId: String,
            source: String,
            num: Int,
            type: String,
        ) {
            // Every parameter is sent as a string: num 5 becomes "5", and noticeType goes under
            // the key notice_type.
            EventReporter.reportEventWithParams(
                "all_interactive_num_popup_exposure",
                mapOf(
                    "room_id" to roomId,
                    "target_user_id" to targetUserId,
                    "notice_type" to source,
                    "num" to num.toString(),
                    "type" to type,
                )
            )
        }
    }
}
