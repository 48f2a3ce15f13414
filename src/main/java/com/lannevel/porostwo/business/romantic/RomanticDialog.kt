/*
 * Bottom-end popup whose content view holds a `romanticView`. When the view is created, the
 * binding is attached once, the dialog's ids are copied into the view, default entries are shown
 * and reward progress is loaded. A gift click in the view is forwarded to the dialog's callback
 * and then closes the dialog.
 */
package com.lannevel.porostwo.business.romantic

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.RomanticDialogLayoutBinding
import com.lannevel.porostwo.base.BaseDialog

class RomanticDialog(context: Context): BaseDialog(context) {

    /**
     * Renames the generated setter so it does not clash on the JVM with the explicit
     * `setOnSendGiftClick(cb)` method.
     */
    @set:JvmName("assignOnSendGiftClick")
    var onSendGiftClick: ((Int) -> Unit)? = null
    private var anchorId: String? = null
    private var familyId: String? = null
    private var familyTeamId: String? = null
    private lateinit var romanticDialogLayoutBinding: RomanticDialogLayoutBinding
    init {
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        useShortLifeCycle()
        setContentView(R.layout.romantic_dialog_layout)
    }

    fun setupRomanticView() {
        with(romanticDialogLayoutBinding.romanticView) {
            this.familyId = this@RomanticDialog.familyId
            this.anchorId = this@RomanticDialog.anchorId
            this.familyTeamId = this@RomanticDialog.familyTeamId
            showDefaultEntries()
            // Reads the dialog's callback at click time, so a callback assigned after setup still
            // fires. The dialog is dismissed whether or not a callback is set.
            this.onSendGiftClick = {
                this@RomanticDialog.onSendGiftClick?.invoke(it)
                dismiss()
            }
        }
    }

    /**
     * Needs the binding, which is only set in `onViewCreated`. Calling this earlier throws
     * `UninitializedPropertyAccessException`.
     */
    fun setOnCheckCpLevelDetail(block: (() -> Unit)?) {
        romanticDialogLayoutBinding.romanticView.onCheckCpLevelDetail = block
    }

    fun setOnSendGiftClick(cb: ((Int) -> Unit)?) {
        onSendGiftClick = cb
    }

    override fun onShowing() {
        super.onShowing()

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Binds only once, so a repeated `onViewCreated` keeps the first binding.
        if (!this::romanticDialogLayoutBinding.isInitialized) {
            romanticDialogLayoutBinding = RomanticDialogLayoutBinding.bind(contentView)
        }
        setupRomanticView()
        romanticDialogLayoutBinding.romanticView.loadRewardProgress()
    }
}
