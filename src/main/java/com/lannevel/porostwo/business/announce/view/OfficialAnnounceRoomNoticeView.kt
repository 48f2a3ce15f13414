/*
 * A room notice bar that shows an announcement attach's text and posts hideRunnable to hide it
 * once the attach's remaining time runs out. currentEventId records which event is on screen, so a
 * later invalid copy of that same event can take it down. hideNotice clears both the id and any
 * pending hide.
 */
package com.lannevel.porostwo.business.announce.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.announce.OfficialAnnounceManager
import com.lannevel.poros.databinding.ViewOfficialAnnounceRoomNoticeBinding
import com.lannevel.porostwo.business.announce.attach.OfficialAnnounceRoomNoticeAttach
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible

/**
 * 房间内公告条。
 *
 * 展示 [OfficialAnnounceRoomNoticeAttach] 的文案，
 * 在其有效期后自动隐藏。
 */
class OfficialAnnounceRoomNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: ViewOfficialAnnounceRoomNoticeBinding by lazy {
        ViewOfficialAnnounceRoomNoticeBinding.inflate(LayoutInflater.from(context), this)
    }

    private var currentEventId: String = ""

    private val hideRunnable = Runnable { hideNotice() }

    init {
        // 访问绑定以立即加载布局
        mBinding.tvNotice
        setGone()
    }

    /**
     * 显示公告，并在剩余有效时长后自动隐藏。
     */
    fun showNotice(attach: OfficialAnnounceRoomNoticeAttach) {
        // When announcements are disabled the call is ignored, and a notice already on screen is
        // left as it is.
        if (!OfficialAnnounceManager.isAnnounceEnabled()) return

        if (!attach.isValidToShow()) {
            // 若该 eventId 已经在展示中，且现在它不再"有效"，则立即隐藏
            if (attach.eventId.isNotEmpty() && attach.eventId == currentEventId) {
                hideNotice()
            }
            return
        }

        currentEventId = attach.eventId
        mBinding.tvNotice.text = attach.text
        setVisible()

        // Cancels the previous notice's timer, so it cannot hide this newer notice early.
        removeCallbacks(hideRunnable)
        val remain = attach.remainMillis()
        // A remaining time of 0 or less leaves the notice showing with no automatic hide.
        if (remain > 0) {
            postDelayed(hideRunnable, remain)
        }
    }

    fun hideNotice() {
        removeCallbacks(hideRunnable)
        currentEventId = ""
        setGone()
    }

    override fun onDetachedFromWindow() {
        // Only the pending hide is dropped; the notice keeps its current visibility.
        removeCallbacks(hideRunnable)
        super.onDetachedFromWindow()
    }
}
