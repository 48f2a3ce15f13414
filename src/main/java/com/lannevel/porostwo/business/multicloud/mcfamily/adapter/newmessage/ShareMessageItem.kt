/*
 * Renders a shared family team message as a card. The message attachment is read as
 * FamilyShareAttach, and its fields fill the title, subtitle and join button. An exposure event is
 * reported every time bindCard runs. A click on either the join button or the card root passes the
 * attachment to clickCallback and reports a click event. Both events carry the same room_id,
 * game_type and version parameters. cardImageUrl reads the attachment separately with a safe cast,
 * so a foreign attachment only changes the cover lookup, while bindCard casts hard.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import app.chat.message.toBaseAttach
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.attach.FamilyShareAttach
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setGuardedClickListener

/**
 * 家族车队分享
 *
 */
class ShareMessageItem(context: Context) : McFamilyCardMsgBaseItem<ItemMsgCardViewBinding>(context) {
    override val avatarUrl3: String = ""  // 不显示头像3

    override val isAvatarVisible: Boolean = false

    // 点击回调:可以拿到 attach
    var clickCallback: ((FamilyShareAttach) -> Unit)? = null

    override val cardImageUrl: String? get() {
        val attach = imMessage.toBaseAttach() as? FamilyShareAttach
        // A non-blank gameCover wins. An empty or all-space gameCover falls back to the per-game
        // cover for game_type, which is passed as null when the attachment is not a
        // FamilyShareAttach.
        return attach?.gameCover?.takeIf { it.isNotBlank() } ?: FamilyLantaRenInfo.getCardMsgCoverUrl(attach?.game_type)
    }

    override fun bindCard() {
        // The hard cast throws ClassCastException if the attachment is any other type.
        val attach = imMessage.toBaseAttach() as FamilyShareAttach
        // A missing game_type is checked as 0. In the game-channel branch, newlines are removed
        // from the content so the title stays on one line, and the subtitle shows the team count,
        // for example teamCnt 3 gives "3人已参加".
        if (FamilyLantaRenInfo.isGameChannel(attach.game_type ?: 0, attach.version)) {
            contentBinding.textTitle.text = attach.content?.replace("\n", "")
            contentBinding.textSubtitle.text = "${attach.teamCnt}人已参加"
        } else {
            // Otherwise the title is the team name in 【】 brackets, and the subtitle is the raw
            // content, newlines kept.
            contentBinding.textTitle.text = "【${attach.familyTeamName}】"
            contentBinding.textSubtitle.text = attach.content
        }
        contentBinding.btnJoin.background = ResourceUtils.getDrawable(R.drawable.bg_chat_item_msg_card_view_14)
        contentBinding.btnJoin.text = StringUtils.getString(R.string.chat_family_card_msg_car_go_on)
        // The button goes through the guarded listener with the isLiveChat flag, and the card root
        // below uses a debounced click. Both run the callback first and then report.
        contentBinding.btnJoin.setGuardedClickListener(isLiveChat) {
            clickCallback?.invoke(attach)
            // 点击上报
            trackShareClick(attach)
        }
        contentBinding.root.setDebouncedClick { clickCallback?.invoke(attach);trackShareClick(attach) }
        // 车队分享曝光上报
        trackShareExposure(attach)
    }

    private fun trackShareClick(attach: FamilyShareAttach) {
        val param = mutableMapOf<String, String>().apply {
            // A null familyTeamId is sent as an empty string. game_type and version are
            // interpolated, so a null value becomes the text "null".
            put("room_id", attach.familyTeamId ?: "")
            put("game_type", "${attach.game_type}")
            put("version", "${attach.version}")
        }
        StatisticsUtils.trackClick("all_car_hall_room_share_card_click", param)
    }

    private fun trackShareExposure(attach: FamilyShareAttach) {
        val param = mutableMapOf<String, String>().apply {
            put("room_id", attach.familyTeamId ?: "")
            put("game_type", "${attach.game_type}")
            put("version", "${attach.version}")
        }
        // Uses the same parameters as the click report but sends them through trackEvent instead
        // of trackClick.
        StatisticsUtils.trackEvent("all_car_hall_room_share_card_exposure", param)
    }
}
