/*
 * Renders a chat card that invites the reader to join a car team and passes on the reader's
 * answer. onRefresh reads the InviteAddCarTeamAttachment from the current message and shows
 * buttons based on two things: whether the signed-in account sent the message, and the invite
 * status. The Boolean tag on each button marks whether it still accepts clicks. The click handlers
 * pass "refuse" or "accept" with the attachment to the callback set through setCallback, then log
 * a click event, and every refresh logs an exposure event. setCallback has to be called before a
 * click for the answer to be passed on.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import androidx.core.view.isVisible
import com.lannevel.im.kit.custom.InviteAddCarTeamAttachment
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.widgets.clickNoRepeat
import messaging.attachment
import lang.UnitValue
import functions.BiCallback

class InviteAddCarTeamItem(cx: Context) : CardMsgBaseItem<ItemMsgCardViewBinding>(cx) {
    /**
     * Receives the attachment and an action string, "refuse" or "accept". It stays null until
     * setCallback is called, and while null, clicks only log events.
     */
    private var callback: BiCallback<in InviteAddCarTeamAttachment, in String, UnitValue>? = null

    fun setCallback( callback: BiCallback<in InviteAddCarTeamAttachment
            , in String, UnitValue>?) {
        this.callback = callback
    }

    override fun getCover(): String {
        return CardMsgCoverManager.getCover("card_sq")
    }

    override fun getIsRight(): Boolean {
        return false
    }

    override fun getSummary(): String? {
        return null
    }

    override fun onRefresh() {
        // The message must carry an InviteAddCarTeamAttachment, because any other attachment type
        // makes this cast throw.
        val attachment = getImMessage().attachment as InviteAddCarTeamAttachment
        val viewBinding = getBinding()
        // A missing sender gives null, which never equals the string from getUserIdOrEmpty, so the
        // card is then shown as received.
        val isSelf = getImMessage().getFromUser()?.getAccountId() == AccountUtil.getUserIdOrEmpty()

        viewBinding.textTitle.text = "邀请你加入车队\n一起玩游戏和打比赛"
        viewBinding.textSubtitle.isVisible = false

        // The sender sees only a status label on btnJoin, tagged false so it never fires the
        // callback. A status matching none of the three cases leaves whatever text the button
        // already had.
        if (isSelf) {
            viewBinding.btnCancel.isVisible = false
            viewBinding.btnJoin.isVisible = true
            viewBinding.btnJoin.tag = false
            when (attachment.status) {
                InviteAddCarTeamAttachment.STATUS_INVITE -> {
                    viewBinding.btnJoin.text = "等待对方同意"
                }
                InviteAddCarTeamAttachment.STATUS_ACCEPT -> {
                    viewBinding.btnJoin.text = "对方已同意"
                }
                InviteAddCarTeamAttachment.STATUS_REFUSE-> {
                    viewBinding.btnJoin.text = "对方已拒绝"
                }
            }
        } else {
            // Both buttons start out clickable. An accepted or refused status then turns btnCancel
            // into a locked label and hides btnJoin.
            viewBinding.btnJoin.tag = true
            viewBinding.btnCancel.tag = true
            when (attachment.status) {
                InviteAddCarTeamAttachment.STATUS_INVITE -> {
                    viewBinding.btnCancel.text = "拒绝"
                    viewBinding.btnJoin.text = "加入"
                    viewBinding.btnJoin.isVisible = true
                    viewBinding.btnCancel.isVisible = true
                }
                InviteAddCarTeamAttachment.STATUS_ACCEPT -> {
                    viewBinding.btnCancel.text = "已加入"
                    viewBinding.btnCancel.tag = false
                    viewBinding.btnCancel.isVisible = true
                    viewBinding.btnJoin.isVisible = false
                }
                InviteAddCarTeamAttachment.STATUS_REFUSE -> {
                    viewBinding.btnCancel.text = "已拒绝"
                    viewBinding.btnCancel.tag = false
                    viewBinding.btnCancel.isVisible = true
                    viewBinding.btnJoin.isVisible = false
                }
            }
        }

        // a button tagged false shows a final state and ignores clicks
        viewBinding.btnCancel.clickNoRepeat {
            if (viewBinding.btnCancel.tag == false) return@clickNoRepeat
            callback?.invoke(attachment,"refuse")
            // Logged after the callback runs, and a missing sender is logged with an empty id.
            trackClick(getImMessage().getFromUser()?.getAccountId() ?: "", "refuse")
        }

        viewBinding.btnJoin.clickNoRepeat {
            if (viewBinding.btnJoin.tag == false) return@clickNoRepeat
            callback?.invoke(attachment, "accept")
            // The callback receives "accept", but the tracked click position is "join".
            trackClick(getImMessage().getFromUser()?.getAccountId() ?: "", "join")
        }

        // Runs on every refresh, so binding the same message again logs another exposure.
        trackExposure(getImMessage().getFromUser()?.getAccountId() ?: "")

    }

    /**
     * Every click event carries card_type "common_user", the sender id and the position of the
     * pressed button.
     */
    private fun trackClick(fromUserId:String, clickPosition:String) {
        val map = mutableMapOf<String, String>()
        map["card_type"] = "common_user"
        map["from_user_id"] = fromUserId
        map["click_position"] = clickPosition
        EventTracker.onEvent("all_p2p_car_team_share_card_click", map)
    }

    private fun trackExposure(fromUserId:String){
        val map = mutableMapOf<String, String>()
        map["card_type"] = "common_user"
        map["from_user_id"] = fromUserId
        EventTracker.onEvent("all_p2p_car_team_share_card_exposure", map)
    }

}
