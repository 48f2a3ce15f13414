/*
 * A centered single-button hint dialog set up like the bottom variant: the layout is set in the
 * constructor, the binding is created in onViewCreated, and then the caller supplies the title,
 * button label and click action, which must wait until the lateinit binding exists.
 */
package com.lannevel.libfeed.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import callback.Callback2
import com.lannevel.base.base.LiquidBaseDialog
import com.lannevel.libfeed.R
import com.lannevel.libfeed.databinding.DialogCommentDelHintBinding
import kotlin.Unit

class HintDialog(context: Context) : LiquidBaseDialog(context) {

    private lateinit var mBinding: DialogCommentDelHintBinding

    init {
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        //<editor-fold desc="设置基础属性">
        //显示位置
        setPopupGravity(Gravity.CENTER)
        //返回键开关
        setBackPressEnable(true)
        //</editor-fold>
        setContentView(R.layout.dialog_comment_del_hint)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogCommentDelHintBinding.bind(contentView)
    }

    fun setOnButtonClickListener(function: Callback2<Unit>) {
        mBinding.btnText.setOnClickListener {
            function.invoke()
        }
    }

    /**
     * The text argument becomes the button's label, not a body text, while title goes to titleTv.
     */
    fun setTitleAndText(title: String, text: String) {
        mBinding.btnText.text = text
        mBinding.titleTv.text = title
    }

}
