/*
 * A bottom-anchored confirm/cancel prompt: the constructor sets placement, outside and back
 * dismissal and the layout, onViewCreated binds the views and applies app-wide button backgrounds,
 * and callers then fill in the title, body and confirm action. Both public setters use the
 * lateinit binding, so they must run after onViewCreated.
 */
package com.lannevel.libfeed.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import callback.Callback2
import com.lannevel.base.base.LiquidBaseDialog
import com.lannevel.libfeed.R
import com.lannevel.libfeed.databinding.DialogBottomCommentHintBinding
import app.core.CommonApp
import kotlin.Unit

class BottomHintDialog(context: Context) : LiquidBaseDialog(context) {

    private lateinit var mBinding: DialogBottomCommentHintBinding

    init {
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        //<editor-fold desc="设置基础属性">
        //显示位置
        setPopupGravity(Gravity.BOTTOM)
        //返回键开关
        setBackPressEnable(true)
        //</editor-fold>
        setContentView(R.layout.dialog_bottom_comment_hint)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogBottomCommentHintBinding.bind(contentView)
        // A null resource from the delegate leaves the layout's own background in place.
        CommonApp.delegate.confirmBackgroundRes()?.let { mBinding.tvConfirm.setBackgroundResource(it) }
        CommonApp.delegate.cancelBackgroundRes()?.let { mBinding.tvCancel.setBackgroundResource(it) }
        mBinding.tvCancel.setOnClickListener(this::onCancelClick)
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }


    /**
     * Confirm only runs the callback; unlike cancel, nothing here dismisses the dialog.
     */
    fun setOnConfirmClickListener(confirm: Callback2<Unit>) {
        mBinding.tvConfirm.setOnClickListener {
            confirm.invoke()
        }
    }


    fun setTitleAndText(title: String, text: String) {
        mBinding.tvTitle.text = title
        mBinding.tvContent.text = text
    }

}
