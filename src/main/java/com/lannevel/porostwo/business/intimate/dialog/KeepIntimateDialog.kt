/*
 * A centred, closable popup listing the intimacy levels. A caller sets levelItems, and the list is
 * pushed into rvLevels each time the dialog starts showing. levelItems therefore has to be
 * assigned before the dialog is shown.
 */
package com.lannevel.porostwo.business.intimate.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogKeepIntimateBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.IntimateLevelItem
import com.lannevel.porostwo.widgets.setClickListener
import java.util.ArrayList

class KeepIntimateDialog(context: Context) : BaseDialog(context) {
    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_keep_intimate)
    }

    private lateinit var binding: DialogKeepIntimateBinding
    var levelItems:ArrayList<IntimateLevelItem>?=null
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogKeepIntimateBinding.bind(contentView)
        binding.icClose.setClickListener {
            dismiss()
        }
    }

    /**
     * Because setData runs on every show, changes made to levelItems between shows appear the next
     * time the dialog opens.
     */
    override fun onShowing() {
        super.onShowing()
        binding.rvLevels.setData(levelItems)
    }
}
