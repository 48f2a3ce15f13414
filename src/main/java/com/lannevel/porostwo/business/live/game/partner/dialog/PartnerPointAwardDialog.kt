/*
 * Centered high-priority popup announcing a point award. setScore writes the number, and the title
 * is painted with a vertical white-to-yellow gradient once the view is bound. onShowing schedules
 * an automatic close two seconds later, and a tap anywhere on the root closes it sooner.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPartnerPointAwardBinding
import com.lannevel.porostwo.base.BaseDialog
import razerdp.basepopup.BasePopupWindow

class PartnerPointAwardDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogPartnerPointAwardBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setPriority(BasePopupWindow.Priority.HIGH)
        useShortLifeCycle()
        setContentView(R.layout.dialog_partner_point_award)
    }

    /**
     * This needs mBinding, which is set in onViewCreated.
     */
    fun setScore(score: Int) {
        mBinding.tvScoreNum.text = score.toString()
    }

    private fun applyGradientText(tag: TextView) {
        // 创建线性渐变 Shader
        val tagHeight = tag.textSize
        val shader = LinearGradient(
            0f,
            0f,
            0f,
            tagHeight, // 渐变方向：从顶部到底部
            intArrayOf(
                Color.parseColor("#FFFFFF"), // 起始颜色（顶部）
                Color.parseColor("#FFE680")  // 结束颜色（底部）
            ),
            null,
            Shader.TileMode.CLAMP
        )

        // 设置文本画笔的 Shader
        tag.paint.shader = shader
        // 刷新 TextView
        tag.invalidate()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogPartnerPointAwardBinding.bind(contentView)
        mBinding.root.setClickListenerGuarded { onRootClick(it) }
        applyGradientText(mBinding.tvTitle)
    }

    override fun onShowing() {
        super.onShowing()
        // The isShowing check means the delayed call does nothing when the dialog has already been
        // closed by a tap.
        ThreadUtils.runOnUiThreadDelayed(
            { if (isShowing) dismiss() },
            2000L
        )
    }

    companion object {
        private fun PartnerPointAwardDialog.onRootClick(view: View) {
            dismiss()
        }
    }
}
