/*
 * A card message inviting the user to a CP relationship satisfaction questionnaire. The title is
 * fixed, the subtitle is hidden, and there is no avatar. The icon comes from the cover manager
 * under "card_dcwj". A click reports an analytics event with cp_id, then opens the questionnaire
 * unless status is 1.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.CPReviewAttach
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import app.chat.message.getJQAttachment

class CPReviewItem(context: Context) :
    CardMsgBaseItem<ItemMsgCardViewBinding>(context) {

    override fun bindCardContent() {
        val customAttach = imMessage.getJQAttachment() as CPReviewAttach
        contentBinding.textTitle.text = "CP关系满意度调查问卷"
        // The base class shows a bold, centered subtitle whenever showAvatar is false. This card
        // hides the subtitle entirely, which works because bindCardContent runs after that shared
        // setup.
        contentBinding.textSubtitle.visibility = View.GONE
        contentBinding.btnJoin.text = "去填写"
        contentBinding.btnJoin.setClickListener {
            onJoinClick(customAttach)
        }
    }

    private fun onJoinClick(customAttach: CPReviewAttach) {
        // The event is reported before the status check, so it fires on every click, including
        // ones that end in the toast.
        val map = mutableMapOf<String, String>()
        map["primary_id"] = customAttach.cp_id.orEmpty()
        EventReporter.reportEventWithUser("b_message_cp_remove_questionnaire_click", map)

        // Only status 1 blocks the route with a short toast. Any other value, including an unset
        // one, opens the questionnaire for cp_id.
        if (customAttach.status != 1) {
            AppRouter.routeToCpCancelQuestion(customAttach.cp_id)
        } else {
            ToastUtils.showShort("您已经吐槽过了")
        }
    }

    /**
     * Returning false makes the base class hide iconAvatar and never call getAvatarUrl.
     */
    override fun showAvatar(): Boolean {
        return false
    }

    override fun getCardIconUrl(): String? {
        return CardMsgCoverManager.getCoverUrl("card_dcwj")
    }

    override fun getAvatarUrl(): String? {
        return null
    }
}
