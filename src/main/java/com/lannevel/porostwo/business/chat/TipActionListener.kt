/*
 * Handles the tip menu for one chat message on the session screen. Recall opens a confirmation
 * dialog and, on confirm, asks the session view model to recall that message in the current
 * session. Copy puts a text message's text on the system clipboard. Any other action, including
 * null, does nothing, and so does dismiss.
 */
package com.lannevel.porostwo.business.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.entity.MessageAction
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.TipView

/**
 * 提示操作监听器
 * 处理消息tip操作
 */
class TipActionListener(
    private val message: JQIMMessage,
    private val activity: SessionActivity
) : TipView.TipActionListener {

    override fun onItemAction(str: String, messageAction: MessageAction?) {
        when (messageAction) {
            MessageAction.RECALL -> {
                CommonDialog.Builder(activity).apply {
                    setTitle("确定撤回该信息？")
                    setDesc("撤回后将无法恢复")
                    // The recall request is sent only from this confirm callback, never when the
                    // dialog first opens.
                    setConfirmCallback { recallMessage(activity, message) }
                }.create().showPopupWindow()
            }
            MessageAction.COPY -> {
                // The JQIMTextMessage cast below depends on this type check. Non-text messages
                // only get a not-supported toast.
                if (message.msgType == JQMsgType.MSG_TEXT) {
                    val clipboardManager =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData =
                        ClipData.newPlainText(
                            "text",
                            (message.imMessage as JQIMTextMessage).text
                        )
                    clipboardManager.setPrimaryClip(clipData)
                    ToastUtils.showShort("已经复制到粘贴板")
                } else {
                    ToastUtils.showShort("不支持当前消息")
                }
            }

            else -> {}
        }
    }

    override fun dismiss() {}

    /**
     * 撤回消息
     * @param activity 当前Activity
     * @param message 要撤回的消息
     */
    private fun recallMessage(activity: SessionActivity, message: JQIMMessage) {
        // Passes the message id and the activity's session id.
        activity.sessionViewModel().recallMessage(message.messageId, activity.sessionId(), false)
    }
}
