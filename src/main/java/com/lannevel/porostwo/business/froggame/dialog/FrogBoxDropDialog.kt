/*
 * Shows a full-screen popup for a dropped box described by a FrogBoxDropAttachment. The box type
 * picks the title and fallback icon, a light PAG animation plays behind it, and an optional
 * countdown closes the popup when the box expires. Tapping open passes boxId to
 * FrogGameCoroutine.openBox, whose callback dismisses this popup and shows a
 * FrogBoxOpenRewardDialog with the response. The timer and PAG view are kept in fields so
 * onDismiss can cancel and release them.
 */
package com.lannevel.porostwo.business.froggame.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.porostwo.R
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.froggame.bean.FrogOpenBoxResp
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.FrogBoxDropAttachment
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener as onClick

import froggame.FrogGameCoroutine

import org.libpag.PAGFile
import org.libpag.PAGView

class FrogBoxDropDialog(
    context: Context,
    private val attachment: FrogBoxDropAttachment
) : BaseDialog(context) {

    private var lightView: PAGView? = null
    private var expireTimer: CountDownTimer? = null

    init {
        setContentView(R.layout.frog_dialog_box_drop)
        setWidth(ScreenUtils.getScreenWidth())
        setHeight(ScreenUtils.getScreenHeight())
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
        // Outside taps do nothing, so the box stays until it is closed, opened, backed out of or
        // expired.
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        lightView = contentView.findViewById(R.id.pag_light)
        val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
        val ivIcon = contentView.findViewById<ImageView>(R.id.iv_icon)
        val ivOpen = contentView.findViewById<ImageView>(R.id.iv_open)
        val ivClose = contentView.findViewById<ImageView>(R.id.iv_close)
        val tvTimer = contentView.findViewById<TextView>(R.id.tv_timer)

        // Types 1 to 3 each get their own title and drawable; any other value, such as 0, gets the
        // generic title with the pond drawable.
        val (name, fallbackRes) = when (attachment.boxType) {
            1 -> "池塘木盒" to R.drawable.frog_box_pond
            2 -> "深水铁盒" to R.drawable.frog_box_iron
            3 -> "黄金宝箱" to R.drawable.frog_box_gold
            else -> "神秘宝箱" to R.drawable.frog_box_pond
        }
        tvTitle.text = "【$name】"
        // A remote icon wins; the drawable is used only when boxIcon is null or empty.
        if (!attachment.boxIcon.isNullOrEmpty()) {
            ivIcon.loadImage(attachment.boxIcon)
        } else {
            ivIcon.setImageResource(fallbackRes)
        }

        try {
            val pagFile = PAGFile.Load(context.assets, "pag/frog_travel_return_light.pag")
            if (pagFile != null) {
                lightView?.setComposition(pagFile)
                lightView?.setRepeatCount(-1)
                lightView?.play()
            }
        } catch (e: Exception) {
            // A failed load hides the light layer rather than crashing; a null file just leaves it
            // unplayed.
            lightView?.setVisibility(View.INVISIBLE)
        }

        val expireSeconds = attachment.expireSeconds
        // For example, expireSeconds 30 runs a 30,000 ms countdown; zero or less hides the timer
        // row instead.
        if (expireSeconds > 0) {
            expireTimer = DropCountdownTimer(tvTimer, this, expireSeconds * 1000L).start()
        } else {
            contentView.findViewById<View>(R.id.layout_timer).visibility = View.GONE
        }

        ivClose.onClick { dismiss() }

        ivOpen.onClick {
            // With a null boxId the tap does nothing.
            attachment.boxId?.let { boxId ->
                FrogGameCoroutine.openBox(boxId) { resp ->
                    dismiss()
                    val frogBoxOpenRewardDialog = FrogBoxOpenRewardDialog(context, resp)
                    frogBoxOpenRewardDialog.showPopupWindow()
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling stops a later onFinish from calling dismiss again on a closed popup.
        expireTimer?.cancel()
        expireTimer = null
        try {
            lightView?.stop()
            lightView?.freeCache()
        } catch (_: Exception) {}
        lightView = null
    }

    private class DropCountdownTimer(
        private val timerText: TextView,
        private val dialog: FrogBoxDropDialog,
        millis: Long
    ) : CountDownTimer(millis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors, so 29,400 ms left shows 29s.
            val seconds = millisUntilFinished / 1000
            timerText.text = "${seconds}s"
        }
        override fun onFinish() {
            dialog.dismiss()
        }
    }
}
