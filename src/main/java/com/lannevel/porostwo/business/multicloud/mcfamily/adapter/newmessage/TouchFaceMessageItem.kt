/*
 * Shows a touch-face card in the family chat and lets the viewer open their own CP zone from it.
 * bindCard reads the CpTaskTouchFaceAttach, writes the two names into the title and wires the join
 * button. onJoinClick checks that a user is logged in and has CP info before fetchCpInfo calls the
 * touch-face endpoint, which opens UserCpZoneDialog on success or toasts the server message on
 * failure.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.CpTaskTouchFaceAttach
import com.lannevel.porostwo.business.mine.UserCpZoneDialog
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.utils.observeIoToMain
import com.lannevel.porostwo.widgets.setClickListener
import app.http.ApiClient
import endpoints.ApiUrls
import app.net.request.RequestExtensions
import app.chat.message.toBaseAttach

/**
 * 贴贴卡片消息
 */
class TouchFaceMessageItem(context: Context) :
    McFamilyCardMsgBaseItem<ItemMsgCardViewBinding>(context) {

    /**
     * The avatar is hidden and the third avatar URL is null; the cover comes from
     * CardMsgCoverManager under the key card_tietie.
     */
    override val isAvatarVisible: Boolean get() = false

    override val cardImageUrl: String?
        get() = CardMsgCoverManager.getCoverUrl("card_tietie")

    override val avatarUrl3: String? get() = null

    override fun bindCard() {
        // Any other attachment type returns before the title or button are touched.
        val cpTaskTouchFaceAttach = imMessage.toBaseAttach() as? CpTaskTouchFaceAttach? ?: return
        contentBinding.textSubtitle.visibility = View.GONE
        contentBinding.btnJoin.text = context.getString(R.string.join_cp_zone)
        // Null names become empty strings, so the title still renders with empty brackets around
        // them.
        SpanUtils.with(contentBinding.textTitle)
            .append("【")
            .append(cpTaskTouchFaceAttach.fromName ?: "")
            .append("】")
            .append("和")
            .append("【")
            .append(cpTaskTouchFaceAttach.toName ?: "")
            .append("】")
            .append("已贴贴，恩爱值增加了。")
            .create()
        setClickListener(contentBinding.btnJoin) {
            onJoinClick(it)
        }
    }

    private fun onJoinClick(view: View?) {
        // With no user id the click does nothing and shows no toast.
        if (AccountUtil.getUserIdOrEmpty().isEmpty()) return
        if (AccountUtil.getUserInfo()?.only_cp_info == null) {
            ToastUtils.showShort("你暂无cp，不能贴贴呢～")
            return
        }
        fetchCpInfo()
    }

    private fun fetchCpInfo() {
        RequestExtensions.getWithToken(ApiClient.request(ApiUrls.getCpTouchFaceUrl()))
            .observeIoToMain()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                // The dialog opens for the current user's id, not for either name on the card.
                override fun success(result: BaseBean) {
                    val dialog = UserCpZoneDialog(
                        ActivityUtils.getTopActivity(), AccountUtil.getUserIdOrEmpty()
                    )
                    // The height is 90% of ScreenUtils.getScreenHeight(), e.g. 2000 gives 1800.
                    dialog.setHeight((ScreenUtils.getScreenHeight() * 0.9).toInt()).showPopupWindow()
                }
            })
    }
}
