/*
 * Shows a centred popup from the convene-about layout. It stays open on outside taps and closes
 * only when its confirm view is clicked. The constructor sets up the popup, and the binding is
 * attached later.
 */
package com.lannevel.porostwo.business.live.tencent.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogConveneAboutBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class AboutConveneDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding:DialogConveneAboutBinding

    init {
        setOutSideTouchable(false)
        // 禁止点击外部关闭弹窗（后面指定点击某个按钮关闭弹窗的，就设置为false）
        setOutSideDismiss(false)
        // 设置弹窗居中
        setPopupGravity(Gravity.CENTER)
        // 设置弹窗的样子
        setContentView(R.layout.dialog_convene_about)
    }

    override fun onShowing() {
        super.onShowing()

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The binding exists only after this callback runs, so nothing may read binding before the
        // content view is created.
        binding = DialogConveneAboutBinding.bind(contentView)
        binding.tvConfirm.setClickListener { dismiss() }
    }

}
