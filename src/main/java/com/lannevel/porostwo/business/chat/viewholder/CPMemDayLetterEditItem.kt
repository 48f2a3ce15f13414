package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.CpMemDayLetterEditAttach
import com.lannevel.poros.databinding.CpMemDayLetterEditViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.getJQAttachment

class CPMemDayLetterEditItem(context: Context) : MsgBaseViewHolder<CpMemDayLetterEditViewBinding>(context) {

    /**
     * A null errorDesc falls back to an empty string, so a reused view does not keep the previous
     * message's title.
     */
    override fun bindContent() {
        val customAttach = imMessage.getJQAttachment() as CpMemDayLetterEditAttach
        contentBinding.tvTitle.text = customAttach.errorDesc ?: ""
        contentBinding.btnNext.setClickListener {
            openCpProfile(customAttach)
        }

    }

    /**
     * The route is skipped with a toast when the current account has no CP id, the id is empty,
     * or it differs from the CP id stored in the message.
     */
    private fun openCpProfile(customAttach: CpMemDayLetterEditAttach) {
        var cpUserId = AccountUtil.getUserInfo()?.only_cp_info?.cp_user_id.orEmpty()
        if (cpUserId.isEmpty() || cpUserId != customAttach.cpUserId) {
            ToastUtils.showLong("对方已不是您的CP")
            return
        }
        AppRouter.routeToCpProfileActivity(customAttach.cpUserId.orEmpty())
    }
}
