/*
 * Shows a centred frog-game sign-in popup with an optional seat image and three buttons. Back
 * press closes it, but taps outside do not. The close and wait buttons only dismiss it. The jump
 * button dismisses it, then routes to jumpUrl, or to AppConfig.SIGN_IN_URL when jumpUrl is null or
 * empty.
 */
package com.lannevel.porostwo.business.froggame.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lannevel.porostwo.R
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener as setOnSingleClick
import config.AppConfig

/**
 * 青蛙 - 签到弹窗
 */
class FrogSignInDialog(
    context: Context,
    private val seatIconUrl: String?,
    private val jumpUrl: String?
) : BaseDialog(context) {

    init {
        setContentView(R.layout.dialog_frog_sign_in)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
        // Because outside taps are ignored, the user must press back or tap a button to leave.
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        val ivSeat = contentView.findViewById<ImageView>(R.id.iv_seat)
        val ivClose = contentView.findViewById<ImageView>(R.id.iv_close)
        val tvJump = contentView.findViewById<TextView>(R.id.tv_jump)
        val tvWait = contentView.findViewById<TextView>(R.id.tv_wait)

        // A null or empty URL skips loading, so the view keeps whatever image the layout gives it.
        if (!seatIconUrl.isNullOrEmpty()) {
            ivSeat.loadImage(seatIconUrl)
        }

        ivClose.setOnSingleClick(::onCloseClick)
        tvWait.setOnSingleClick(::onDismissClick)
        tvJump.setOnSingleClick(::onJumpClick)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onDismissClick(v: View) {
        dismiss()
    }

    private fun onJumpClick(v: View) {
        // The popup is dismissed before routing, so it is already closing when the target page
        // opens.
        dismiss()
        // 没有可用的跳转地址时使用默认地址
        val url = jumpUrl?.takeIf { it.isNotEmpty() } ?: AppConfig.SIGN_IN_URL
        AppRouter.navigate(url)
    }
}
