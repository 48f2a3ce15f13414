/*
 * Floating entry view that inflates its layout into itself and opens the HelpMakeCpDialog popup
 * when tapped.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.media.utils.AppUtils
import com.lannevel.poros.databinding.LayoutHelpMakeCpEntranceViewBinding
import com.lannevel.porostwo.business.live.dialog.HelpMakeCpDialog
import com.lannevel.porostwo.widgets.BaseFloatView
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 求助配CP的入口View
 */
class HelpMakeCpFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFloatView(context, attrs, defStyleAttr) {

    private var binding: LayoutHelpMakeCpEntranceViewBinding? = null

    /**
     * Created on the first tap and reused for every later tap, so this view only ever holds one
     * dialog.
     */
    private val helpMakeCpDialog by AppUtils.lazyNone { createHelpDialog(context) }

    init {
        val binding = LayoutHelpMakeCpEntranceViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        this.binding = binding
        setupClickListener()
    }

    private fun setupClickListener() {
        // The listener goes on the inflated root, so a tap anywhere on the layout opens the
        // dialog.
        binding?.root?.setClickListener {
            showHelpDialog()
        }
    }

    private fun createHelpDialog(context: Context): HelpMakeCpDialog {
        return HelpMakeCpDialog(context)
    }

    private fun showHelpDialog() {
        helpMakeCpDialog.showPopupWindow()
    }
}
