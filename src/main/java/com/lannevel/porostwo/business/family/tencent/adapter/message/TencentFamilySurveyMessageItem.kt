/*
 * Shows a family survey invitation as a card with fixed title and button text, a hidden subtitle,
 * no avatar and a cover from a fixed key. Tapping the button checks the attach's deadline against
 * the current time. It then either toasts that the survey has ended or passes the survey string to
 * the listener.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import androidx.core.view.isVisible
import app.chat.message.toBaseAttach
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.business.family.tencent.attach.TencentFamilySurveyItemAttach
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.widgets.setClickListener as setOnClick

class TencentFamilySurveyMessageItem(context: Context) : TencentFamilyCardMsgBaseItem<ItemMsgCardViewBinding>(context) {

    override fun bindContent() {
        // Safe cast with early return, so a mismatched attach leaves the title, button and click
        // handling untouched.
        val attach = (message.toBaseAttach() as? TencentFamilySurveyItemAttach) ?: return
        binding.btnJoin.text = "去填写"
        binding.textTitle.text = "家族调研问卷"
        // The base bindView has already styled the subtitle; hiding it here takes effect because
        // bindContent runs last.
        binding.textSubtitle.isVisible = false
        binding.btnJoin.setOnClick {
            // The deadline is compared in whole seconds, e.g. 1_700_000_000_000 ms becomes
            // 1_700_000_000. A tap past it toasts and never reaches the listener.
            if (System.currentTimeMillis() / 1000 > attach.deadline) {
                ToastUtils.showShort("当前问卷已结束~")
                return@setOnClick
            }
            // A null survey is passed as an empty string, so the listener receives a non-null
            // value.
            clickListener?.invoke(attach.survey.orEmpty())
        }
    }

    override fun isAvatarVisible() = false

    override fun getAvatarUrl(): String? = null

    override fun getCoverUrl() = CardMsgCoverManager.getCoverUrl("card_dcwj")

    private var clickListener: ((String) -> Unit)? = null

    fun setClickListener(d: ((String) -> Unit)?) {
        this.clickListener = d
    }
}
