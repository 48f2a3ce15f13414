/*
 * Provides a centered dialog shell that a subclass fills with its own content. Outside touches and
 * the back key do not close it. The base layout is set in init and its binding is kept once the
 * view is created. On each showing, the content area is rebuilt and the close icon is wired to
 * dismiss and then call onClosed.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNewCpWelfareBaseBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

abstract class AbsWelfareDialog(context: Context) : BaseDialog(context) {

    private var binding: DialogNewCpWelfareBaseBinding? = null

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setKeyboardAdaptive(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_new_cp_welfare_base)
    }

    abstract fun createContentView(): View

    open fun onClosed() {}

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogNewCpWelfareBaseBinding.bind(contentView)
    }

    override fun onShowing() {
        super.onShowing()
        binding?.apply {
            // The content area is emptied first so repeated showings do not stack views.
            // createContentView is called again on every showing, and Android will not add a view
            // that already has a parent.
            flContent.removeAllViews()
            flContent.addView(createContentView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ivClose.setDebouncedClick {
                dismiss()
                onClosed()
            }
        }
    }
}
