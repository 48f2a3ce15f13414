/*
 * Shows a one-button notice dialog with a fixed title and accept text around the given message,
 * and does nothing when the context is null or the message is null or empty; title and content
 * only read and write two private fields.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.porostwo.widgets.NewCommonDialog

/**
 * 通知弹框辅助类
 */
object NoticePopupHelper {

    private var pendingTitle: String? = null
    private var pendingContent: String? = null

    var title: String?
        get() = pendingTitle
        set(value) { pendingTitle = value }

    var content: String?
        get() = pendingContent
        set(value) {pendingContent= value}


    // 显示加入通知弹框
    fun showNoticePopup(context: Context?, content: String?) {
        if (context == null) return
        if (content.isNullOrEmpty()) return

        val builder = NewCommonDialog.Builder(context)
        // Title and button texts come from the application context, not the context passed in.
        builder.setTitle(PorosApplication.context.getString(R.string.dialog_title))
        builder.setShowCloseIcon(false)
        builder.setConfirmText(PorosApplication.context.getString(R.string.accept))
        builder.setMessageText(content)
        val dialog = builder.create()

        dialog.showPopupWindow()
    }
}
