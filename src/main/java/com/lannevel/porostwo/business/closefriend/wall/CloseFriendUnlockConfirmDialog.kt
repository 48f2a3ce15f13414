/*
 * A centered, dismiss-on-outside-touch confirm dialog with a message, a cancel button and a
 * confirm button. The init block sets up the window and content layout. onViewCreated binds the
 * views and wires both buttons, and setDialogContent supplies the texts and the confirm action.
 * Only confirm runs the stored callback, and it always dismisses first.
 */
package com.lannevel.porostwo.business.closefriend.wall

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCloseFriendUnlockConfirmBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 密友解锁确认对话框
 * 使用 BaseDialog 实现
 */
class CloseFriendUnlockConfirmDialog(context: Context) : BaseDialog(context) {
    /**
     * The binding is assigned only in onViewCreated, so setDialogContent must be called after that
     * has run, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogCloseFriendUnlockConfirmBinding
    private var confirmCallback: (() -> Unit)? = null
    
    init {
        // 设置 dialog 配置
        setBackgroundColor(Color.parseColor("#B3000000"))
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_close_friend_unlock_confirm)
    }
    
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCloseFriendUnlockConfirmBinding.bind(contentView)
        
        // 设置取消按钮点击事件
        binding.tvCancel.setClickListener { dismiss() }
        
        // 设置确定按钮点击事件
        setDebouncedClick(binding.tvConfirm) {
            // The dialog is dismissed before the callback runs, and cancel or an outside touch
            // closes it without calling the callback.
            dismiss()
            confirmCallback?.invoke()
        }
    }
    
    /**
     * 设置对话框内容
     */
    fun setDialogContent(
        message: String,
        cancelText: String,
        confirmText: String,
        callback: (() -> Unit)?
    ) {
        confirmCallback = callback
        
        // 更新文本内容
        binding.tvTips.text = message
        binding.tvCancel.text = cancelText
        binding.tvConfirm.text = confirmText
    }
}
