/*
 * Fills a cash-task card from a CashTaskBean: titles, descriptions, formatted money, a progress
 * section, a warning text and a receive button whose label, enabled state and visibility follow
 * the bean's settle state. Tapping the description opens a numbered tips dialog, the withdraw text
 * routes to account details, and the button passes the drawable amount to the caller. Each
 * bindTask call also reports an exposure event.
 */
package com.lannevel.porostwo.business.live.tencent.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LayoutCashTaskItemBinding
import com.lannevel.porostwo.bean.CashTaskBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.widgets.NewCommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import com.lannevel.base.ext.lazyNone

class CashTaskItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access, attached to this view.
     */
    private val mBinding: LayoutCashTaskItemBinding by lazyNone { inflateBinding(context, this) }

    private fun showTipsDialog(bean: CashTaskBean) {
        // Numbers tips from 1, one per line with a blank line between; tips "a" and "b" give
        // newline, "1. a", two newlines, "2. b", newline. Null tips leave the message empty.
        val builder = StringBuilder()
        bean.tips?.forEachIndexed { i, s ->
            builder.append("\n").append(i + 1).append(". ").append(s).append("\n")
        }
        val dialog = NewCommonDialog.Builder(context).apply {
            setTitle(context?.getString(R.string.cashTaskHowTitle))
            setMessageText(builder.toString())
            setMessageTextAlignment(Gravity.START)
            setConfirmTextSize(14)
            setConfirmText("我知道了")
            setShowCloseIcon(false)
        }.create()
        dialog.showPopupWindow()
    }

    private fun trackExposure() {
        EventReporter.reportEventNoParams("B_new_female_task_expose")
    }

    fun bindTask(cashTaskBean: CashTaskBean, onWithDrawClick: (Int) -> Unit) {
        trackExposure()

        // Read once; the button label and click handler both use this value until bindTask runs
        // again.
        val drawMoney = cashTaskBean.getDrawMoney()
        mBinding.cashPriceTitleView.taskTitleView.text = cashTaskBean.title
        mBinding.totalPriceTips.text = cashTaskBean.subTitle
        SpanUtils.with(mBinding.textProgressTip)
            .append(HtmlUtils.toSpanned(cashTaskBean.description))
            .appendImage(R.mipmap.ic_wenhao, 2)
            .create()

        mBinding.textTodayInteractive.text = cashTaskBean.subDescription
        // Hidden when the sub-description is null or empty.
        mBinding.textTodayInteractive.isVisible = !cashTaskBean.subDescription.isNullOrEmpty()

        mBinding.totalPrice.text = cashTaskBean.getFormatMoney()
        mBinding.layoutProgress.updateProgress(cashTaskBean.qaType, cashTaskBean.tasks, cashTaskBean.today)

        mBinding.textWarningTip.text = cashTaskBean.waringText
        mBinding.textWarningTip.isVisible = true
        mBinding.textWithdraw.setClickListener {
            EventReporter.reportEvent("B_new_female_task_withdraw_click")
            AppRouter.routeToAccountDetail()
        }
        mBinding.textProgressTip.setClickListener {
            showTipsDialog(cashTaskBean)
        }
        // When every task is settled the button shows cashTaskAwardAlready, is disabled and half
        // transparent; otherwise it shows the amount. It appears only when canManualSettle is
        // true.
        val btnStr =
            if (cashTaskBean.allSettled()) context.getString(R.string.cashTaskAwardAlready) else context.getString(R.string.cashTaskAwardReceive, drawMoney)
        mBinding.btnReceive.text = btnStr
        mBinding.btnReceive.isEnabled = !cashTaskBean.allSettled()
        mBinding.btnReceive.alpha = if (cashTaskBean.allSettled()) 0.5f else 1f
        mBinding.btnReceive.isVisible = cashTaskBean.canManualSettle()
        mBinding.btnReceive.setClickListener {
            EventReporter.reportEvent("B_new_female_task_get_click")
            // A zero or negative amount shows a toast instead of calling onWithDrawClick.
            if (drawMoney <= 0) {
                ToastUtils.showShort(context.getString(R.string.cashTaskAwardNone))
            } else {
                onWithDrawClick(drawMoney)
            }
        }

    }

    companion object {
        /**
         * Uses the two-argument inflate, attaching the layout to this view.
         */
        private fun inflateBinding(context: Context, container: CashTaskItemView): LayoutCashTaskItemBinding =
            LayoutCashTaskItemBinding.inflate(LayoutInflater.from(context), container)
    }
}
