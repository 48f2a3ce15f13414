/*
 * Centered dialog whose layout is set in init. In onViewCreated, the close view is wired through
 * setDebouncedClick to dismiss the dialog, and no other view in the layout gets a handler here.
 */
package com.lannevel.porostwo.business.union.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogUnionContributeOfflineBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.lazyNone as layoutBinding

class UnionContributeOfflineDialog(context: Context) : BaseDialog(context) {

    /**
     * Built from contentView on its first read, which happens in onViewCreated below.
     */
    val binding: DialogUnionContributeOfflineBinding by layoutBinding {
        DialogUnionContributeOfflineBinding.bind(contentView)
    }

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_union_contribute_offline)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding.closeTv.setDebouncedClick {
            dismiss()
        }
    }
}
