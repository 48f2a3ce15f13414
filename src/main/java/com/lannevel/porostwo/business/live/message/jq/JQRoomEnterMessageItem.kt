/*
 * Renders a chat-room message that announces a user entering the room, as an avatar and one styled
 * line of text. bindContent sets the background and avatar, then starts the span with a space and
 * a gender icon. It then looks for an optional tag image URL. If there is one, a main-thread
 * coroutine loads the bitmap before buildNameAndTags appends the level, charm, family role,
 * weekly-rank, tag and gold-tiger badges and the coloured entry text, then applies them all.
 * tagJob holds that coroutine so that a rebind cancels a pending load before starting another.
 */
package com.lannevel.porostwo.business.live.message.jq

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomEnterMsgBinding
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.porostwo.utils.UserBadgeUtils
import com.lannevel.porostwo.utils.buildAnnounceTagUrl
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.loadBitmapOrDefault
import com.lannevel.porostwo.utils.toAnnounceType
import com.lannevel.porostwo.widgets.setClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.ui.appendLevelBadge
import app.ui.appendRoleIconByCode
import app.ui.appendUserLevel

class JQRoomEnterMessageItem(context: Context) : JQRoomMessageViewBaseHolder<FamilyItemChatroomEnterMsgBinding>(context) {

    /**
     * Holds the tag-image load for the current bind; it is cancelled at the start of every
     * bindContent so a reused holder does not receive a stale result.
     */
    private var tagJob: Job? = null

    companion object {
        /**
         * Lets the coroutine in bindContent call the private builder on this item.
         */
        private fun appendItem(item: JQRoomEnterMessageItem, spanUtils: SpanUtils, name: String?, bitmap: Bitmap?) {
            item.buildNameAndTags(spanUtils, name, bitmap)
        }

        /**
         * Routes a tap on the message avatar to the base binding's avatar so both share one click
         * handler.
         */
        private fun onAvatarClick(item: JQRoomEnterMessageItem, v: View) {
            item.baseBinding.avatar.performClick()
        }
    }
    private fun buildNameAndTags(spanUtils: SpanUtils, name: String?, bitmap: Bitmap?) {
        // An empty level and the value "-1" both add no level badge.
        if (!msgExt?.user_level.isNullOrEmpty()) {
            if (msgExt?.user_level != "-1") {
                spanUtils.appendUserLevel(msgExt?.user_level ?: "", context)
            }
        }
        if (!msgExt?.user_charm.isNullOrEmpty()) {
            spanUtils.appendLevelBadge((msgExt?.user_charm).parseIntOrZero(), context)
        }
        if (!msgExt?.role_in_family.isNullOrEmpty()) {
            // A family role of "0" adds no role icon.
            if (msgExt?.role_in_family != "0") {
                spanUtils.appendRoleIconByCode(msgExt?.role_in_family ?: "")
            }
        }

        msgExt?.rank_title?.let {
            // Only ranks 1 to 3 get a gold icon and only ranks 1 to 3 get a love icon; any other
            // value adds nothing.
            when (it.rich_week_rank) {
                1 -> {
                    spanUtils.appendImage2(R.drawable.family_rank_gold1)
                }
                2 -> {
                    spanUtils.appendImage2(R.drawable.family_rank_gold2)
                }
                3 -> {
                    spanUtils.appendImage2(R.drawable.family_rank_gold3)
                }
            }
            when (it.love_week_rank) {
                1 -> {
                    spanUtils.appendImage2(R.drawable.family_rank_love1)
                }
                2 -> {
                    spanUtils.appendImage2(R.drawable.family_rank_love2)
                }
                3 -> {
                    spanUtils.appendImage2(R.drawable.family_rank_love3)
                }
            }
        }
        // The tag bitmap follows the rank icons after a 4dp gap; it is null when no tag URL was
        // found.
        if (bitmap != null) {
            spanUtils.appendSpace(SizeUtils.dp2px(4.0f)).appendImage(bitmap, 2)
        }
        if (!msgExt?.gold_tiger_level.isNullOrEmpty()) {
            if (msgExt?.gold_tiger_level != "0") {
                // For example, "5" maps to family_rank_lv3, while any other non-empty value except
                // "0", such as "2" or "9", falls back to the same lv2 icon as "4".
                when (msgExt?.gold_tiger_level) {
                    "4" -> {
                        spanUtils.appendImage2(R.mipmap.family_rank_lv2)
                    }
                    "5" -> {
                        spanUtils.appendImage2(R.mipmap.family_rank_lv3)
                    }
                    "6" -> {
                        spanUtils.appendImage2(R.mipmap.family_rank_lv4)
                    }
                    "7" -> {
                        spanUtils.appendImage2(R.mipmap.family_rank_lv5)
                    }
                    else -> {
                        spanUtils.appendImage2(R.mipmap.family_rank_lv2)
                    }
                }
            }
        }
        // For family_name "Stars" and name "Ann", this gives "[Stars]Ann : 进入房间"; an empty family
        // name or name drops its part. The colour applies to this last appended segment.
        spanUtils.appendSpace(SizeUtils.dp2px(4.0f)).append(
            "${if (msgExt?.family_name.isNullOrEmpty()) "" else "[${msgExt?.family_name}]"}${if (name.isNullOrEmpty()) "" else name} : 进入房间").setForegroundColor(Color.parseColor("#10d8c8"))
        // Because the builder was created with contentTv, create() writes the finished text into
        // that view.
        spanUtils.create()
    }

    override fun bindContent() {
        binding.layout.setBackgroundResource(R.drawable.chatroom_message_other_bg)
        binding.avatarIv.loadAdaptivePlaceholder(avatarUrl)
        setClickListener(binding.avatarIv) { v ->
            onAvatarClick(this, v)
        }
        // The message text is used as the display name in the entry line.
        val name = messageText
        val spanUtils = SpanUtils.with(binding.contentTv).append(" ")
        //性别
        spanUtils.appendImage(
            UserBadgeUtils.genderIconRes(msgExt?.gender),
            2
        )

        // 本地 tag_id 映射 tag_url
        val tagId = msgExt?.avatarFrameInfo?.tag_id ?: ""
        // A tag_id takes priority. Otherwise the CP branch runs only when announce_cp_avatar_url
        // is non-empty, yet takes its label from announce_cp_type, and it yields null when no
        // announce type resolves.
        val tagUrl = if (tagId.isNotEmpty()) {
            tagId.buildAnnounceTagUrl()
        } else {
            val cpType =  msgExt?.announce_cp_avatar_url
            if (!cpType.isNullOrEmpty()) {
                msgExt?.announce_cp_type.toAnnounceType()?.getResource()?.labelResUrl
            } else {
                null
            }
        }
        // Cancels any load left over from the previous message before this bind decides whether it
        // needs a new one.
        tagJob?.cancel()
        tagJob = null
        if (!tagUrl.isNullOrEmpty()) {
            tagJob = GlobalScope.launch(Dispatchers.Main) {
                val bitmap = loadBitmapOrDefault(itemView.context, tagUrl)
                // Skips the append if a later bind cancelled this job while the bitmap was
                // loading.
                if (!isActive) return@launch
                appendItem(this@JQRoomEnterMessageItem, spanUtils, name, bitmap)
            }
        } else {
            // With no tag, the line is built at once, with no coroutine.
            buildNameAndTags(spanUtils, name, null)
        }
    }
    // 进入房间类型，不添加 tip
    override fun shouldHideTip(): Boolean = true
}
