/*
 * Lets the user write a reusable chat phrase and submit it to ChatRoomViewModel through
 * addQuickMsg, in a centred dialog that only closes from its close button or a valid submit. A
 * long press on the input opens a small popup above it that pastes clipboard text at the cursor,
 * and a text watcher keeps the tvNum counter in step with the input. When quickMsgLiveData emits,
 * the dialog shows a success toast and clears the input. mBinding is set only in onViewCreated, so
 * every click handler and the popup action rely on the content view already existing.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAddCommonUseMsgBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import app.gift.notice.ChatRoomViewModel

class AddCommonUseMsgDialog(context: Context) : BaseDialog(context) {
    lateinit var mBinding: DialogAddCommonUseMsgBinding

    /**
     * Created on first access, which is the observe call in onViewCreated.
     */
    val viewModel by lazy {
        createViewModel(ChatRoomViewModel::class.java)
    }

    /**
     * Built on the first long press that finds clipboard text, then reused; outside taps and back
     * press close it, and its one action inserts the clipboard text.
     */
    val popup by lazy {
        QuickPopupBuilder.with(this.context).contentView(R.layout.popup_insert_common_msg).config(
            QuickPopupConfig()
                .backgroundColor(Color.TRANSPARENT)
                .gravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                .backpressEnable(true)
                .outSideDismiss(true)
                .withClick(R.id.tv_insert_common_msg, { insertCommonText() }, true)
        ).build()
    }

    init {
        // With outside taps ignored, only ivClose or a submit with text closes the dialog.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_add_common_use_msg)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogAddCommonUseMsgBinding.bind(contentView)
        mBinding.tvSure.setDebouncedClick { submitMessage() }
        mBinding.ivClose.setDebouncedClick { dismiss() }
        // Returning true from showInsertPopup consumes the long press, so the input's default
        // long-press handling does not run.
        mBinding.etMsg.setOnLongClickListener { showInsertPopup() }

        mBinding.etMsg.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the input rather than s; for 12 characters the counter shows "12/50".
                mBinding.tvNum.text = mBinding.etMsg.text.length .toString() + "/50"
            }

        })
        // Tied to the dialog's lifecycle; every emission counts as a successful creation.
        viewModel.quickMsgLiveData.observe(this) {
            onCreateSuccess()
        }
    }

    private fun submitMessage() {
        // Trimming makes whitespace-only input such as "   " count as empty, so it only shows a
        // toast.
        val message = mBinding.etMsg.text?.toString()?.trim()
        if (message.isNullOrEmpty()) {
            ToastUtils.showShort("请输入需要的常用语～")
            return
        }
        dismiss()
        // Reads and trims the input again, giving the same value as message.
        viewModel.addQuickMsg(mBinding.etMsg.text.toString().trim())
    }

    // Offers to paste the clipboard text when there is any
    private fun showInsertPopup(): Boolean {
        val copyText = ClipboardUtils.getText()
        // The isShowing check stops repeated long presses from reopening the popup; a null or
        // empty clipboard shows nothing.
        if (!copyText.isNullOrEmpty() && !popup.isShowing) {
            popup.showPopupWindow(mBinding.etMsg)
        }
        return true
    }

    private fun insertCommonText() {
        popup.dismiss()
        val sBeforeExtendFood = ClipboardUtils.getText()
        // Inserts at the cursor, or at the start of any selected range.
        val index = mBinding.etMsg.selectionStart
        val editable = mBinding.etMsg.editableText
        editable.insert(index, sBeforeExtendFood)
        // Clearing the clipboard means the next long press shows no popup until something new is
        // copied.
        ClipboardUtils.clear()
    }

    private fun onCreateSuccess() {
        ToastUtils.showShort("创建成功")
        // Clearing the text also fires the watcher, resetting the counter to "0/50".
        mBinding.etMsg.setText(null)
    }
}
