/*
 * Centered reward popup that shows a ticket's title, subtitle, button text and icon. The companion
 * show() creates an instance, stores the data and callbacks, then calls showPopupWindow.
 * onViewCreated binds the views and click handlers, and onShowing copies the stored data into
 * them. Outside taps do not dismiss it, so only the close and confirm buttons close it. A dismiss
 * listener, when given, fires after either button.
 */
package com.lannevel.porostwo.business.union.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyTreasureHuntTicketObtainBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadOverridden
import com.lannevel.porostwo.utils.setDebouncedClick
import razerdp.basepopup.BasePopupWindow

/**
 * 寻宝券获取弹窗
 * 用于展示获得寻宝券的奖励信息
 */
class FamilyTreasureHuntTicketObtainDialog(context: Context) : BaseDialog(context) {

    /**
     * Assigned in onViewCreated; bindTicket reads it, so the views must exist before onShowing
     * binds data.
     */
    private lateinit var mBinding: DialogFamilyTreasureHuntTicketObtainBinding

    /**
     * If this is still null when the popup shows, nothing is bound and the layout keeps its
     * default content; show() sets it before showPopupWindow.
     */
    private var ticketData: TicketObtainData? = null
    private var onConfirm: (() -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        useShortLifeCycle()
        setContentView(R.layout.dialog_family_treasure_hunt_ticket_obtain)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyTreasureHuntTicketObtainBinding.bind(contentView)
        mBinding.ivClose.setDebouncedClick { onCloseClicked(it) }
        mBinding.tvConfirm.setDebouncedClick { onConfirmClicked(it) }
    }

    override fun onShowing() {
        super.onShowing()
        // Data set after the popup is already showing is not applied until the next onShowing.
        ticketData?.let { bindTicket(it) }
    }

    private fun bindTicket(ticket: TicketObtainData) {
        mBinding.tvTitle.text = ticket.title
        applyGradientWhenLaidOut(mBinding.tvTitle)
        mBinding.tvSubtitle.text = ticket.subtitle
        mBinding.tvConfirm.text = ticket.buttonText
        loadTicketIcon(ticket)
    }

    private fun applyGradientWhenLaidOut(view: TextView) {
        // Deferred with post so the shader is applied after the current layout pass rather than
        // during binding.
        view.post { applyGradient(view) }
    }

    private fun applyGradient(view: TextView) {
        // Vertical gradient from y=0 to y=textSize, white at the top to #FFE5B7. For example, with
        // textSize 48px, pixels below 48px stay #FFE5B7 because of CLAMP.
        val shader = LinearGradient(
            0f, 0f,
            0f, view.textSize,
            intArrayOf(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFE5B7")
            ),
            null,
            Shader.TileMode.CLAMP
        )
        view.paint.shader = shader
        view.invalidate()
    }

    private fun loadTicketIcon(ticket: TicketObtainData) {
        // Icon priority: a non-empty URL wins, then a non-zero resource id, then the default frog
        // drawable. For example, url "" with res 0 falls through to the default.
        when {
            !ticket.ticketIconUrl.isNullOrEmpty() -> {
                mBinding.ivTicketIcon.loadOverridden(ticket.ticketIconUrl, R.drawable.ic_treasure_ticket_frog)
            }
            ticket.ticketIconRes != 0 -> {
                mBinding.ivTicketIcon.setImageResource(ticket.ticketIconRes)
            }
            else -> {
                mBinding.ivTicketIcon.setImageResource(R.drawable.ic_treasure_ticket_frog)
            }
        }
    }

    private fun onCloseClicked(view: ImageView) {
        dismiss()
    }

    private fun onConfirmClicked(view: TextView) {
        // The confirm callback runs before dismiss, so a dismiss listener fires after it.
        onConfirm?.invoke()
        dismiss()
    }

    /**
     * 设置寻宝券数据
     */
    fun setTicketData(data: TicketObtainData) {
        ticketData = data
    }

    /**
     * 寻宝券获取数据
     */
    data class TicketObtainData(
        val title: String,                // 标题
        val subtitle: String,             // 副标题
        val buttonText: String,           // 按钮文字
        val ticketIconUrl: String? = null,// 寻宝券图标URL
        @DrawableRes val ticketIconRes: Int = 0  // 寻宝券图标资源
    )

    companion object {
        /**
         * 显示寻宝券获取弹窗
         * @param context 上下文
         * @param data 寻宝券数据
         * @param onConfirm 确定回调
         * @param onDismiss 关闭回调
         */
        fun show(
            context: Context,
            data: TicketObtainData,
            onConfirm: (() -> Unit)? = null,
            onDismiss: (() -> Unit)? = null
        ) {
            FamilyTreasureHuntTicketObtainDialog(context).apply {
                setTicketData(data)
                this.onConfirm = onConfirm
                // With no onDismiss, no listener is attached; when given, it runs on every
                // dismissal, whether from close or confirm.
                onDismiss?.let {
                    setOnDismissListener(DismissCallback(it))
                }
            }.showPopupWindow()
        }

        /**
         * Adapts a plain lambda to the popup library's OnDismissListener class.
         */
        private class DismissCallback(
            private val callback: () -> Unit
        ) : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                callback.invoke()
            }
        }
    }
}
