/*
 * Handles the copy and recall items of a TipView action menu for one JQIMMessage in an
 * MCPelvoTroFragment. Copy puts a text message's content on the clipboard. Recall first asks for
 * confirmation through a CommonDialog, and only its confirm callback reaches the fragment's view
 * model through recallMessage. dismiss and other actions do nothing.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.entity.MessageAction
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.TipView

/**
 * 消息操作监听器
 */
class MessageActionListener(
    private val message: JQIMMessage?,
    private val fragment: MCPelvoTroFragment
) : TipView.TipActionListener {
    override fun dismiss() {
        // 空实现
    }

    override fun onItemAction(str: String, action: MessageAction?) {
        when (action) {
            MessageAction.COPY -> {
                // Only MSG_TEXT messages are copied; the cast to JQIMTextMessage relies on this
                // type check, and a null message or another type gets a toast instead.
                if (message != null && message.msgType == JQMsgType.MSG_TEXT) {
                    ClipboardUtils.copyText((message.imMessage as JQIMTextMessage).text)
                    ToastUtils.showShort("已经复制到粘贴板")
                } else {
                    ToastUtils.showShort("不支持当前消息")
                }
            }
            MessageAction.RECALL -> {
                CommonDialog.Builder(fragment.requireContext())
                    .setTitle("确定撤回该信息？")
                    .setDesc("撤回后将无法恢复")
                    .setConfirmCallback {
                        // The recall request is sent only from this confirm callback.
                        recallMessage(fragment, message)
                    }
                    .create()
                    .showPopupWindow()
            }
            else -> {}
        }
    }
    
    /**
     * 撤回消息
     */
    private fun recallMessage(fragment: MCPelvoTroFragment, message: JQIMMessage?) {
        // message may be null, so its id, sender segment and timestamp may each reach the view
        // model as null, alongside the fragment's SDK type value and room id.
        val viewModel = MCPelvoTroFragment.getViewModel(fragment)
        viewModel.recallMessage(
            message?.msgId,
            fragment.getSdkType().value,
            fragment.getRoomId(),
            message?.msgSender?.msgSeg,
            message?.msgTimeStamp
        )
    }
}
