/*
 * Handles copy and recall picks from a TipView action menu for one JQIMMessage shown in an
 * MCSimpleFamilyFragment. Copy writes a text message's content to the clipboard and shows a toast.
 * Recall opens a CommonDialog whose confirm callback hands the message to recallMessage, which
 * calls the fragment's view model. Other actions and dismiss do nothing.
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

class SimpleMessageActionListener(
    private val message: JQIMMessage?,
    private val fragment: MCSimpleFamilyFragment
) : TipView.TipActionListener {
    /**
     * Closing the menu triggers no work here.
     */
    override fun dismiss() {
    }

    override fun onItemAction(str: String, action: MessageAction?) {
        when (action) {
            MessageAction.COPY -> {
                // The cast to JQIMTextMessage is guarded by the MSG_TEXT check; a null message or
                // another type only gets a toast.
                if (message != null && message.msgType == JQMsgType.MSG_TEXT) {
                    ClipboardUtils.copyText((message.imMessage as JQIMTextMessage).text)
                    ToastUtils.showShort("已经复制到粘贴板")
                    return
                } else {
                    ToastUtils.showShort("不支持当前消息")
                    return
                }
            }
            MessageAction.RECALL -> {
                CommonDialog.Builder(fragment.requireContext())
                    .setTitle("确定撤回该信息？")
                    .setDesc("撤回后将无法恢复")
                    .setConfirmCallback {
                        // The recall request is sent only after the user confirms.
                        recallMessage(fragment, message)
                    }
                    .create()
                    .showPopupWindow()
                return
            }
            else -> return
        }
    }

    private fun recallMessage(fragment: MCSimpleFamilyFragment, message: JQIMMessage?) {
        // message may be null, so its id, sender segment and timestamp may reach the view model as
        // null, alongside the fragment's SDK type value and room id.
        val viewModel = MCSimpleFamilyFragment.getViewModel(fragment)
        viewModel.recallMessage(
            message?.msgId,
            fragment.getSdkType().value,
            fragment.getRoomId(),
            message?.msgSender?.msgSeg,
            message?.msgTimeStamp
        )
    }
}
