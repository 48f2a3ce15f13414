/*
 * Asks for a second confirmation after BlockDialog's request returns, using the BlackSetBean,
 * reason and action type that BlockDialog passes in. Confirming calls removeBlock with the bean's
 * relatedId. When the observed result arrives, a short toast appears and the dialog closes.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.BlockSecondSureDialogLayoutBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.BlackSetBean
import com.lannevel.porostwo.bean.RemoveBlockBean
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils
import app.recharge2.BlockViewModel

class BlockSecondSureDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: BlockSecondSureDialogLayoutBinding

    val viewModel by AppUtils.lazyNone { createViewModel(BlockViewModel::class.java) }

    private var bean: BlackSetBean? = null
    /**
     * This value is used when setActionType isn't called.
     */
    private var actionType = 2
    var reason = ""

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        useShortLifeCycle()
        setContentView(R.layout.block_second_sure_dialog_layout)
    }

    override fun onShowing() {
        super.onShowing()
        binding.titleTv.text = context.resources.getString(R.string.dialog_desc)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        if (!this::binding.isInitialized) binding = BlockSecondSureDialogLayoutBinding.bind(contentView)
        initClickListeners()
        initObservers()
    }

    fun initClickListeners() {
        binding.cancel.setClickListener { dismiss() }
        // Does nothing when the bean or its relatedId is null, and the dialog stays open.
        binding.sure.setClickListener { bean?.relatedId?.let { id -> viewModel.removeBlock(id, reason, actionType) } }
    }

    fun initObservers() {
        viewModel.getRemoveBlockResult().observe(this, AppUtils.FunctionObserver {
            // The cast only checks the type and throws if the result is something else.
            it as RemoveBlockBean
            ToastUtils.showShort("拉黑成功")
            dismiss()
        })
    }

    /**
     * Must be called before confirm is tapped, or confirm sends no request.
     */
    fun setBean(b: BlackSetBean?) { bean = b }
    fun setActionType(action: Int) { actionType = action }
}
