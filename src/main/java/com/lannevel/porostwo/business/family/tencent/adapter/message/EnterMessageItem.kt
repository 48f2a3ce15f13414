/*
 * Binds one chat-room "entered the room" message row. onBind sets the background by sender, loads
 * the sender avatar and the CP avatar views, then chains badges onto one SpanUtils builder, ending
 * in the coloured name text. The builder shows nothing until create() runs at the end.
 * bindCpAvatar must run before the unique-CP check, because that check reads ivOfficialCp's
 * visibility. Every badge reads its own field from getMsgExt(message).
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import app.ui.appendLevelBadge
import app.ui.appendRoleIconByCode
import app.ui.appendUserLevel
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomEnterMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.RelationListInfo
import com.lannevel.porostwo.business.dress.WinterDressManager
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.im.extension.RelationBadgeHelper
import com.lannevel.porostwo.utils.MessageExtensionHelper
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.isCpInfoEmpty
import com.lannevel.porostwo.utils.showAnnounceAvatar as loadAnnounceFrame
import com.lannevel.porostwo.utils.showAvatarFrame as loadAvatarFrameInfo
import com.lannevel.porostwo.utils.loadAdaptive as loadRoundedAvatar
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.utils.toAnnounceType as wrapAnnounceType
import com.lannevel.porostwo.widgets.setClickListener
import message.getMsgExt
import app.chat.message.toBaseAttach

class EnterMessageItem(context: Context) : FamilyMessageViewBaseHolder<FamilyItemChatroomEnterMsgBinding>(context) {

    /**
     * Returns true unconditionally, whatever the message.
     */
    fun isFullSpan(): Boolean = true

    override fun onBind() {
        binding.layout.setBackgroundResource(
            if (isSelf()) R.drawable.bg_family_chat_msg2 else R.drawable.bg_family_chat_msg_3
        )
        // Precondition: the message's attachment must be a FamilyActionAttach; the unchecked cast
        // throws for any other type or for null.
        val attach = (message.toBaseAttach() as FamilyActionAttach)
        binding.avatarIv.loadRoundedAvatar(senderAvatar)
        binding.avatarIv.setClickListener { onAvatarClick() }

        // Must stay before the unique-CP block, which shows its views only when this call left
        // ivOfficialCp hidden.
        bindCpAvatar()

        // 初始化独特CP信息的显示
        binding.ivUniqueCpTag.visibility = View.GONE
        // Both views are reset on every bind, so a reused row never keeps the previous message's
        // unique-CP views.
        binding.ivUniqueCpAvatar.visibility = View.GONE
        getMsgExt(message)?.only_cp_info?.let { onlyCpInfo ->
            // CP头像下没有显示时才显示（互斥显示逻辑）
            if (!binding.ivOfficialCp.isVisible && !onlyCpInfo.isCpInfoEmpty()) {
                binding.ivUniqueCpTag.visibility = View.VISIBLE
                binding.ivUniqueCpAvatar.visibility = View.VISIBLE
                binding.ivUniqueCpAvatar.loadRoundedAvatar(onlyCpInfo.avatar_url)
            }
        }


        val userName = senderNickName
        // Appends are shown in call order, so moving a block below changes where its badge appears
        // in the line.
        val contentBuilder = SpanUtils.with(binding.contentTv)


        // 胜利称号
        getMsgExt(message)?.rank_title?.let { rankTitle ->
            rankTitle.pk_publish_title?.takeIf { it.isNotEmpty() }?.let {
                // Each non-empty title adds its badge plus a 4dp gap. A null or empty title adds
                // nothing.
                contentBuilder.appendPublishTitle().appendSpace(SizeUtils.dp2px(4f))
            }
            rankTitle.pk_win_title?.takeIf { it.isNotEmpty() }?.let {
                contentBuilder.appendWinTitle().appendSpace(SizeUtils.dp2px(4f))
            }
        }


        // 显示性别
        contentBuilder.appendImage(
            if (getMsgExt(message)?.gender == "1") R.mipmap.icon_male else R.mipmap.icon_female, 2
        )

        // 显示亲属标签
        val relationListInfo = RelationListInfo.get()
        // Keeps the kin entries whose user_id matches the sender. An empty result becomes null, so
        // no tag is added, and only the first match is drawn.
        val familyGiftList = relationListInfo?.kin_list?.mapNotNull { relationItem ->
            if (relationItem.user_id == message.sender?.senderId) {
                relationItem
            } else null
        }?.takeIf { it.isNotEmpty() }

        familyGiftList?.let {
            RelationBadgeHelper.appendRelationTag(contentBuilder, it[0])
        }

        // The CP love title is added only while AccountUtil.cpSpaceMsgTag is non-empty.
        if (AccountUtil.cpSpaceMsgTag.isNotEmpty()) {
            MessageExtensionHelper.appendCpLoveTitle(
                getMsgExt(message)?.only_cp_info,
                contentBuilder,
                getMsgExt(message)
            )
        }

        // 显示用户等级
        if (getMsgExt(message)?.user_level.isNullOrEmpty().not()) {
            // Null, empty and "-1" levels are skipped; a value such as "12" is appended.
            if (getMsgExt(message)?.user_level != "-1") contentBuilder.appendUserLevel(
                getMsgExt(message)?.user_level ?: "",
                context
            )
        }

        // 显示用户魅力等级
        if (getMsgExt(message)?.user_charm.isNullOrEmpty().not()) {
            // The charm string is converted with parseIntOrZero before it is drawn.
            contentBuilder.appendLevelBadge(getMsgExt(message)?.user_charm.parseIntOrZero(), context)
        }

        // 展示公会名称
        if (getMsgExt(message)?.team_name.isNullOrEmpty().not()) {
            contentBuilder.appendTeamTitle()
        }

        // 显示家族职位标识
        if (getMsgExt(message)?.role_in_family.isNullOrEmpty().not()) {
            // Role "0" is skipped, like a missing role; any other code goes to
            // appendRoleIconByCode.
            if (getMsgExt(message)?.role_in_family != "0") contentBuilder.appendRoleIconByCode(
                getMsgExt(message)?.role_in_family ?: ""
            )
        }

        // 显示排名图标
        getMsgExt(message)?.rank_title?.let { rankTitle ->
            when (rankTitle.rich_week_rank) {
                // Only ranks 1, 2 and 3 map to the gold, silver and copper icons; any other rank
                // adds nothing.
                1 -> appendRankIcon(contentBuilder, R.mipmap.icon_gold)
                2 -> appendRankIcon(contentBuilder, R.mipmap.icon_silver)
                3 -> appendRankIcon(contentBuilder, R.mipmap.icon_copper)
            }
            when (rankTitle.love_week_rank) {
                // Love-week ranks 1 to 3 use their own icon set; other values add nothing.
                1 -> appendRankIcon(contentBuilder,
                    R.mipmap.icon_xq1
                )
                2 -> appendRankIcon(contentBuilder,
                    R.mipmap.icon_xq2
                )
                3 -> appendRankIcon(contentBuilder,
                    R.mipmap.icon_xq3
                )
            }
        }

        // 金虎标识
        if (getMsgExt(message)?.gold_tiger_level.isNullOrEmpty().not()) {
            // A level of "0" or an empty level shows no icon.
            if (getMsgExt(message)?.gold_tiger_level != "0") contentBuilder.appendGoldTigerIcon(
                getMsgExt(message)?.gold_tiger_level
            )
        }

        WinterDressManager.appendMetalIcon(contentBuilder, winterMetal)

        MessageExtensionHelper.applyExtensions(contentBuilder, getMsgExt(message))

        // The family name is bracketed and prefixed only when non-empty and is_visitor is true or
        // null. For example, "Abc" with a null flag gives "[Abc]Nick : 进入房间".
        val roleName = if (attach.family_name.isNullOrEmpty().not() && attach.is_visitor != false) "[${attach.family_name}]" else ""
        // setForegroundColor applies to the span just appended, so only this text is tinted; the
        // badges keep their own colours.
        contentBuilder.appendSpace(SizeUtils.dp2px(4f))
            .append("$roleName${userName.orEmpty()} : 进入房间")
            .setForegroundColor(Color.parseColor("#10d8c8"))

        // Writes the accumulated spans into contentTv.
        contentBuilder.create()
    }

    /**
     * Chooses between the advanced frame and the basic announce frame for ivOfficialCp. If neither
     * applies, both views stay hidden.
     */
    private fun bindCpAvatar() {
        // 先隐藏两个头像元素
        binding.ivOfficialCp.gone()
        binding.ivCpHead.gone()

        // 获取必要数据
        val defaultAvatar = getMsgExt(message)?.announce_cp?.avatar_url ?: ""
        val avatarFrameId = getMsgExt(message)?.avatarFrameInfo?.avatar_id ?: ""
        val frameInfo = getMsgExt(message)?.avatarFrameInfo

        // The advanced path needs both frame info and a non-empty avatar_id. Otherwise it falls
        // back to the basic announce avatar.
        if (frameInfo != null && avatarFrameId.isNotEmpty()) {
            // 使用高级头像框
            binding.ivOfficialCp.visible()
            frameInfo.let { info ->
                binding.ivOfficialCp.loadAvatarFrameInfo(info, defaultAvatar)
                // 在 loadAvatarFrameInfo 处理后显示 ivCpHead
                val shouldShowHead = info.announce_avatar && !info.dynamic
                // The inner head is shown only for an announce avatar on a frame that is not
                // dynamic.
                binding.ivCpHead.setVisibleOrGone(shouldShowHead)
                // 只有在需要显示基础头像时才加载
                if (binding.ivCpHead.isVisible) {
                    binding.ivCpHead.loadRoundedAvatar(
                        defaultAvatar,
                        radius = 0.5f,
                        strokeColor = Color.parseColor("#FD92FF")
                    )
                }
            }
        } else if (defaultAvatar.isNotEmpty()) {
            // 使用基础头像框
            val avatarFrame = getMsgExt(message)?.announce_cp?.type.wrapAnnounceType()
            // The basic frame is drawn only when the announce type maps to a non-null frame.
            if (avatarFrame != null) {
                binding.ivOfficialCp.visible()
                binding.ivOfficialCp.loadAnnounceFrame(avatarFrame, defaultAvatar)
                // Hides the inner head whenever AccountUtil reports a frame animation.
                val shouldShowHead = !AccountUtil.hasAvatarFrameAnim()
                binding.ivCpHead.setVisibleOrGone(shouldShowHead)
                // 只有在需要显示时才加载头像
                if (binding.ivCpHead.isVisible) {
                    binding.ivCpHead.loadRoundedAvatar(
                        defaultAvatar,
                        radius = 0.5f,
                        strokeColor = Color.parseColor("#FD92FF")
                    )
                }
            }
        }
    }

    private fun onAvatarClick() {
        // Forwards the tap to the base holder's avatar, so both avatars behave the same.
        baseBinding.avatar.performClick()
    }

    private fun SpanUtils.appendGoldTigerIcon(goldTigerLevel: String?): SpanUtils {
        // Levels "5", "6" and "7" have their own icons. Any other value, null included, uses
        // ic_gold_tiger_2, after a 4dp gap.
        return this.appendSpace(SizeUtils.dp2px(4f)).appendImage(
            when (goldTigerLevel) {
                "5" -> R.mipmap.ic_gold_tiger_5
                "6" -> R.mipmap.ic_gold_tiger_6
                "7" -> R.mipmap.ic_gold_tiger_7
                else -> R.mipmap.ic_gold_tiger_2
            }, 2
        )
    }

}
