/*
 * Shows a questionnaire message's text and a link button that opens its skip_url in the web view,
 * with the current user's ID filled in.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.QuestionnaireAttachment
import com.lannevel.poros.databinding.ItemSessionMsgQuestionnaireBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener

class QuestionnaireItem(context: Context) :
    MsgBaseViewHolder<ItemSessionMsgQuestionnaireBinding>(context) {

    override fun bindContent() {
        // The cast throws if the attachment is missing or of another type.
        val attachment = imMessage.getJQAttachment() as QuestionnaireAttachment
        contentBinding.run {
            nimMessageItemApplyAnchorTitle.text = attachment.text
            nimMessageItemOpenLive.text = attachment.skip_text
            nimMessageItemOpenLive.setClickListener {
                // Every literal "$userID" in the URL is replaced with the result of
                // getUserIdOrEmpty; a null skip_url makes the tap do nothing.
                attachment.skip_url?.replace("\$userID", AccountUtil.getUserIdOrEmpty())
                    ?.let { AppRouter.routeToWebView(it) }
            }
        }
    }
}
