/*
 * Shows a card announcing that two users did "贴贴", with no avatar, a fixed cover and one button.
 * bindContent reads a CpTaskTouchFaceAttach from the message and builds the title from both names.
 * A button click checks the user id and whether the current user has CP info before requesting the
 * CP space endpoint. Only a successful response opens UserCpZoneDialog for the current user, and a
 * failure shows the server's message as a toast.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import app.chat.message.toBaseAttach
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions as HttpManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.CpTaskTouchFaceAttach
import com.lannevel.porostwo.business.mine.UserCpZoneDialog
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.utils.observeIoToMain
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.poros.databinding.ItemMsgCardViewBinding

/**
 * 贴贴场景消息
 */
class TouchFaceMessageItem(context: Context): TencentFamilyCardMsgBaseItem<ItemMsgCardViewBinding>(context) {

    override fun getAvatarUrl(): String? {
        return null
    }

    override fun isAvatarVisible(): Boolean {
        return false
    }

    override fun getCoverUrl(): String? {
        return CardMsgCoverManager.getCoverUrl("card_tietie")
    }

    override fun bindContent() {
        // A message whose attachment is not a CpTaskTouchFaceAttach leaves the card unbound
        // instead of throwing.
        val attach = message.toBaseAttach() as? CpTaskTouchFaceAttach ?: return
        binding.textSubtitle.isVisible = false
        binding.btnJoin.text = context.getString(R.string.msg_card_title_tiatia)
        // A missing name shows as empty brackets: fromName "A" with toName null gives
        // "【A】和【】已贴贴，恩爱值增加了。".
        SpanUtils.with(binding.textTitle)
                .append("【")
                .append(attach.fromName ?: "")
                .append("】")
                .append("和")
                .append("【")
                .append(attach.toName ?: "")
                .append("】")
                .append("已贴贴，恩爱值增加了。")
                .create()
        binding.btnJoin.setClickListener {
            onJoinButtonClick(it)
        }
    }

    private fun onJoinButtonClick(view: View) {
        // With an empty user id the click does nothing, without any toast.
        if (AccountUtil.getUserIdOrEmpty().isEmpty()) {
            return
        }
        val user = AccountUtil.getUserInfo()
        // A user with no only_cp_info gets a toast, and no request is sent.
        if (user?.only_cp_info == null) {
            ToastUtils.showShort("你暂无cp，不能贴贴呢～")
        } else {
            showCpZoneDialog()
        }
    }

    private fun showCpZoneDialog() {
        HttpManager.getWithToken(ApiClient.Api.newRequest(ApiEndpoints.cpSpace))
            .observeIoToMain()
            .subscribe(object : ObjectObserver<BaseBean>() {
                // The response body is not read here; success only decides whether the dialog
                // opens.
                override fun success(result: BaseBean) {
                    // The height is 90% of the value ScreenUtils.getScreenHeight() returns.
                    UserCpZoneDialog(context, AccountUtil.getUserIdOrEmpty())
                        .setHeight((ScreenUtils.getScreenHeight() * 0.9).toInt()).showPopupWindow()
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

}
