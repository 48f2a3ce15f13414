/*
 * Shows a centered tip popup that hosts a FamilyListCpHomeItemView. onViewCreated binds the layout
 * and then calls initContentView. That method creates the item view, adds its itemView to the
 * content container and makes a tap anywhere on the root close the dialog. Taps outside also close
 * it.
 */
package com.lannevel.porostwo.business.family.cphome

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyListCpHomeTipBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.family.view.FamilyListCpHomeItemView
import com.lannevel.porostwo.utils.setDebouncedClick

class FamilyListCPHomeTipDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogFamilyListCpHomeTipBinding

    private lateinit var cpHomeInfoView: FamilyListCpHomeItemView

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(true)
        setBackground(0)
        setContentView(
            R.layout.dialog_family_list_cp_home_tip)
    }

    /**
     * Must run after binding is assigned, since it adds into binding.contentView. Each call
     * creates and adds a new item view.
     */
    private fun initContentView() {
        cpHomeInfoView = FamilyListCpHomeItemView(context)
        binding.contentView.addView(cpHomeInfoView.itemView)
        binding.root.setDebouncedClick {
            dismiss()
        }
    }

    /**
     * Only forwards to the base class, as onShowing does.
     */
    override fun onBeforeShow(): Boolean {
        return super.onBeforeShow()
    }

    override fun onShowing() {
        super.onShowing()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding =
            DialogFamilyListCpHomeTipBinding.bind(contentView)
        initContentView()
    }
}
