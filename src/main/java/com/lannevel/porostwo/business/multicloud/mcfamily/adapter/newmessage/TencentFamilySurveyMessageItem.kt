/*
 * Shows the family survey card, with a fixed title and button text, a hidden subtitle and the
 * "card_dcwj" cover. The join button checks the survey deadline first. After the deadline it shows
 * a toast; before it, it passes the survey string to clickCallback.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import androidx.core.view.isVisible
import app.chat.message.toBaseAttach
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.business.family.tencent.attach.TencentFamilySurveyItemAttach
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 家族调研问卷
 */
class TencentFamilySurveyMessageItem(context: Context) :
    McFamilyCardMsgBaseItem<ItemMsgCardViewBinding>(context) {

    override val isAvatarVisible: Boolean = false

    override val avatarUrl3: String? = null

    override val cardImageUrl: String? get() = CardMsgCoverManager.getCoverUrl("card_dcwj")

    /**
     * Receives only the survey string, not the whole attachment.
     */
    var clickCallback: ((String) -> Unit)? = null

    override fun bindCard() {
        // For any other attachment type the method returns before touching the views, so no click
        // listener is set.
        val attach = imMessage.toBaseAttach() as? TencentFamilySurveyItemAttach ?: return
        contentBinding.btnJoin.text = "去填写"
        contentBinding.textTitle.text = "家族调研问卷"
        contentBinding.textSubtitle.isVisible = false
        contentBinding.btnJoin.setClickListener {
            // 如果超时间了
            if ((System.currentTimeMillis() / 1000) > attach.deadline) {
                ToastUtils.showShort("当前问卷已结束~")
                return@setClickListener
            }
            // A null survey is passed on as an empty string.
            clickCallback?.invoke(attach.survey ?: "")
        }
    }
}
