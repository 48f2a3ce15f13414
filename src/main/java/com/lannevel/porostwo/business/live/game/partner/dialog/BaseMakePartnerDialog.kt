/*
 * Provides a centered dialog base that inflates a shared layout, closes itself from the close icon
 * and paints the title text with a horizontal two-color gradient. Subclasses reach the bound views
 * through mBinding, which is assigned only in onViewCreated, so it must not be read before the
 * content view exists.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBaseMakePartnerBinding
import com.lannevel.porostwo.base.BaseDialog

abstract class BaseMakePartnerDialog(
    context: Context
) : BaseDialog(context) {
    protected lateinit var mBinding: DialogBaseMakePartnerBinding

    init {
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()
        setContentView(R.layout.dialog_base_make_partner)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogBaseMakePartnerBinding.bind(contentView)

        //关闭按钮点击关闭弹窗
        mBinding.ivClose.setClickListenerGuarded {
            dismiss()
        }

        //切割渐变字体
        applyGradientWhenLaidOut(mBinding.tvTitle)
    }

    /**
     * 使用 post 等待布局完成再应用渐变。
     */
    private fun applyGradientWhenLaidOut(tv: TextView) {
        // Posting defers the work until after layout, so tv.width is the measured width; run
        // immediately, the width could still be 0 and the gradient would collapse to a single
        // point.
        tv.post {
            applyGradient(tv)
        }
    }

    private fun applyGradient(tv: TextView) {
        // 渐变色
        val gradientColors = intArrayOf(
            Color.parseColor("#EC8CFF"),   // 渐变起始色
            Color.parseColor("#B366FF")    // 渐变终止色
        )
        // The gradient spans x from 0 to the view width, so a 300 px title maps color stop 0 to
        // x=0 and stop 1 to x=300; CLAMP repeats the end colors past either edge.
        val gradient =
            LinearGradient(
                0f,
                0f,
                tv.width.toFloat(),
                0f,
                gradientColors,
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        // A shader on the text paint colors every glyph drawn with it, and invalidate is needed
        // because changing the paint alone does not trigger a redraw.
        tv.paint.shader = gradient
        tv.invalidate()
    }
}
