/*
 * Shows a centered completion popup whose text comes from a string resource formatted with one
 * integer. It closes through a debounced confirm button, outside taps do not dismiss it, and back
 * press has its own handler that returns true.
 */
package com.lannevel.porostwo.business.live.tencent.task.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogOnlyCpTaskCompleteBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 任务弹窗
 */
class OnlyCpTaskCompleteDialog constructor(
    context: Context
) : BaseDialog(context) {

    private lateinit var mBinding: DialogOnlyCpTaskCompleteBinding
    private var outsideDismiss = false

    init {
        // 弹窗不允许点击外部消失
        setOutSideDismiss(outsideDismiss)
        setBackground(ColorDrawable(Color.TRANSPARENT))
        setBackgroundColor(Color.parseColor("#8f000000"))
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_only_cp_task_complete)
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    private fun dismissDialog(v: TextView) {
        dismiss()
    }

    /**
     * Needs onViewCreated to have run, because mBinding is lateinit. src is the single format
     * argument of only_cp_task_desc, and a null context sets the text to null.
     */
    fun setContent(src: Int) {
        mBinding.tvContent.text = context?.getString(R.string.only_cp_task_desc, src)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogOnlyCpTaskCompleteBinding.bind(contentView)

        mBinding.tvConfirm.setDebouncedClick {
            dismissDialog(it)
        }
    }

}
