/*
 * Centered confirmation popup for joining a union that closes on an outside tap and is set to
 * auto-destroy. Confirm invokes the listener from setOnConfirmListener and then dismisses, while
 * cancel only dismisses.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import callback.Callback2
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogJoinUnionBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class JoinUnionDialog(context: Context) : BaseDialog(context) {

    private var onConfirmListener: Callback2<Unit>? = null

    private lateinit var mBinding: DialogJoinUnionBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(true)
        setAutoDestroy(true)
        setContentView(R.layout.dialog_join_union)
    }

    fun setOnConfirmListener(listener: Callback2<Unit>?) {
        onConfirmListener = listener
    }

    override fun onShowing() {
        super.onShowing()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogJoinUnionBinding.bind(contentView)
        mBinding.confirm.setClickListener {
            // The listener runs before dismiss here, the reverse of the golden tiger hint popup;
            // with a null listener, confirm acts like cancel.
            onConfirmListener?.invoke()
            dismiss()
        }
        mBinding.cancel.setClickListener {
            dismiss()
        }
    }
}
