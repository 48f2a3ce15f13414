/*
 * Renders a family chatroom "entered the room" row: a background chosen by highlight or sender
 * state, the sender avatar, CP avatar overlays, an exclusive-CP tag, and one spanned text line of
 * badges that ends with family name, nickname and the entry text. bindContent drives everything.
 * It calls bindCpAvatars first, because the exclusive-CP block checks whether ivOfficialCp became
 * visible. All text pieces are appended to one SpanUtils and are only applied at create(), so the
 * on-screen badge order is the order of the append calls. Data comes from imMessage's msgExt, the
 * FamilyActionAttach, RelationListInfo and AccountUtil.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.graphics.Color
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomEnterMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.CpOnlyInfo
import com.lannevel.porostwo.bean.RelationListInfo
import com.lannevel.porostwo.business.dress.WinterDressManager
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.im.extension.RelationBadgeHelper
import com.lannevel.porostwo.utils.MessageExtensionHelper
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.showAnnounceAvatar as loadAnnounceTypeFrame
import com.lannevel.porostwo.utils.showAvatarFrame as loadAvatarFrameInfo
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.isCpInfoEmpty
import com.lannevel.porostwo.utils.toAnnounceType as wrapAnnounceType
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.msgExt
import app.chat.message.toBaseAttach
import app.ui.appendLevelBadge
import app.ui.appendRoleIconByCode
import app.ui.appendUserLevel

class EnterMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomEnterMsgBinding>(context) {

    override fun shouldShowTip() = true

    /**
     * Hides both CP views first so a previous bind's visibility doesn't linger. A frame info with
     * a non-empty avatar_id takes priority; otherwise a non-empty announce_cp avatar URL is used;
     * if neither applies, both views stay gone.
     */
    private fun bindCpAvatars() {
        contentBinding.ivOfficialCp.setGone()
        contentBinding.ivCpHead.setGone()
        val ext = imMessage.msgExt
        val avatarId: String = ext?.announce_cp?.avatar_url ?: ""

        val ext2 = imMessage.msgExt
        val avatarFrameId: CharSequence = ext2?.avatarFrameInfo?.avatar_id ?: ""
        val ext3 = imMessage.msgExt
        val avatarFrameInfo: AvatarFrameInfo? = ext3?.avatarFrameInfo

        // Example: avatarFrameInfo is present but avatar_id is "", so this branch is skipped and
        // the announce_cp branch is tried instead.
        if (avatarFrameInfo != null && avatarFrameId.isNotEmpty()) {
            contentBinding.ivOfficialCp.setVisible()
            val ext3 = imMessage.msgExt
            val avatarFrameInfo: AvatarFrameInfo = ext3?.avatarFrameInfo ?: return
            contentBinding.ivOfficialCp.loadAvatarFrameInfo(
                avatarFrameInfo, avatarId
            )
            // The inner head shows only for an announce avatar whose frame is not dynamic;
            // announce_avatar=true with dynamic=true leaves the head gone.
            val withoutAvatarFrame = avatarFrameInfo.announce_avatar && !avatarFrameInfo.dynamic
            contentBinding.ivCpHead.setVisibleOrGone(withoutAvatarFrame)
            // isVisible reflects the setVisibleOrGone call just above. In this branch avatarId can
            // still be empty, because only the frame id was checked.
            if (contentBinding.ivCpHead.isVisible) {
                contentBinding.ivCpHead.loadAdaptive(
                    avatarId,
                    0.5f,
                    Color.parseColor("#FD92FF")
                )
            }
        } else if (avatarId.isNotEmpty()) {
            val ext3 = imMessage.msgExt
            val type: Int? = ext3?.announce_cp?.type
            // When the type maps to null, the method returns here with both views still gone from
            // the reset at the top.
            val announceType = type.wrapAnnounceType() ?: return
            contentBinding.ivOfficialCp.setVisible()
            contentBinding.ivOfficialCp.loadAnnounceTypeFrame(
                announceType, avatarId
            )
            // Here the inner head depends only on whether the current account has avatar frame
            // animation.
            val withoutAvatarFrame = !AccountUtil.hasAvatarFrameAnim()
            contentBinding.ivCpHead.setVisibleOrGone(withoutAvatarFrame)
            if (contentBinding.ivCpHead.isVisible) {
                contentBinding.ivCpHead.loadAdaptive(
                    avatarId,
                    0.5f,
                    Color.parseColor("#FD92FF")
                )
            }
        }
    }

    override fun bindContent() {
        if (isHighlightedFlag) {
            //高亮展示
            contentBinding.layout.setBackgroundResource(R.mipmap.ic_super_family_highlighted_msg)
        } else {
            // Without highlight, the bubble differs for the user's own messages and others'
            // messages.
            contentBinding.layout.setBackgroundResource(if (isSelfMessage) R.drawable.family_msg_level_self else R.drawable.family_msg_level_other)
        }

        // The message's attachment must be a FamilyActionAttach; the cast throws otherwise.
        val attach = imMessage.toBaseAttach() as FamilyActionAttach
        //头像处理
        contentBinding.avatarIv.loadAdaptive(getAvatarUrl())
        contentBinding.avatarIv.setClickListener {
            // Tapping the content avatar reuses whatever click handling binding.avatar has.
            binding.avatar.performClick()
        }
        //cp相关
        bindCpAvatars()

        //CP专属相关
        contentBinding.ivUniqueCpTag.isVisible = false
        // Both exclusive-CP views are reset hidden on every bind and only re-shown below.
        contentBinding.ivUniqueCpAvatar.isVisible = false
        val ext9 = msgExt
        val onlyCpInfo: CpOnlyInfo? = ext9?.only_cp_info
        // The exclusive-CP tag never appears together with the official CP overlay, so this check
        // depends on bindCpAvatars having run just before.
        if (onlyCpInfo != null && !contentBinding.ivOfficialCp.isVisible && !onlyCpInfo.isCpInfoEmpty()) {
            contentBinding.ivUniqueCpTag.isVisible = true
            contentBinding.ivUniqueCpAvatar.isVisible = true
            contentBinding.ivUniqueCpAvatar.loadAdaptive(onlyCpInfo.avatar_url)
            // A null or empty rank URL uses the local image directly; otherwise that same image
            // serves as the placeholder while loading.
            if (onlyCpInfo.cp_rank_url.isNullOrEmpty()) {
                contentBinding.ivUniqueCpTag.setImageResource(R.mipmap.card_family_online_status)
            } else {
                contentBinding.ivUniqueCpTag.loadWithPlaceholder(
                    onlyCpInfo.cp_rank_url,
                    R.mipmap.card_family_online_status
                )
            }
        }


        //昵称
        val s = getNickName()
        //内容
        val utils = SpanUtils.with(contentBinding.contentTv)

        msgExt?.rank_title?.let { rankTitle ->
            if (!rankTitle.pk_publish_title.isNullOrEmpty()) {
                // PK titles go first in the line, before the gender icon.
                utils.appendPkTitleAndGender().appendSpace(SizeUtils.dp2px(4f))
            }
            if (!rankTitle.pk_win_title.isNullOrEmpty()) {
                utils.appendPkWinImage().appendSpace(SizeUtils.dp2px(4f))
            }
        }

        // A gender of "1" means male; null or empty falls back to attach.gender == 1; any other
        // string means female. For example, "2" gives female even when attach.gender is 1.
        val showMale = if (msgExt?.gender == "1") {
            true
        } else if (msgExt?.gender.isNullOrEmpty()) {
            attach.gender == 1
        } else false
        utils.appendImage(if (showMale) R.mipmap.ic_male else R.mipmap.ic_female, 2)

        val relationInfo = RelationListInfo.get()
        val senderId = imMessage.sender?.senderId
        val relation =
            relationInfo?.kin_list?.filter { it.user_id == senderId }
        // Only the first kin_list entry matching the sender gets a tag; no relation list or no
        // match adds nothing.
        if (!relation.isNullOrEmpty()) {
            RelationBadgeHelper.appendRelationTag(utils, relation[0])
        }

        // The CP love title is added only while AccountUtil.cpSpaceMsgTag is non-empty.
        if (AccountUtil.cpSpaceMsgTag.isNotEmpty()) {
            MessageExtensionHelper.appendCpLoveTitle(
                msgExt?.only_cp_info,
                utils,
                msgExt
            )
        }

        // A null, empty or "-1" user level adds no level badge.
        if (!msgExt?.user_level.isNullOrEmpty() && msgExt?.user_level != "-1") {
            appendUserLevel(utils, msgExt?.user_level ?: "", context)
        }
        if (!msgExt?.user_charm.isNullOrEmpty()) {
            appendLevelBadge(utils, (msgExt?.user_charm).parseIntOrZero(), context)
        }

        //游戏战队名字
        if (!msgExt?.team_name.isNullOrEmpty()) {
            utils.appendTeamName()
        }

        // A null, empty or "0" role adds no role icon.
        if (!msgExt?.role_in_family.isNullOrEmpty() && msgExt?.role_in_family != "0") {
            appendRoleIconByCode(utils, msgExt?.role_in_family ?: "")
        }
        // Weekly rich and love ranks of 1 to 3 each add an image; any other value adds nothing.
        msgExt?.rank_title?.let { rankTitle ->
            when (rankTitle.rich_week_rank) {
                1 -> appendImageSpan(utils, R.drawable.super_family_msg_rich_num1)
                2 -> appendImageSpan(utils, R.drawable.super_family_msg_rich_num2)
                3 -> appendImageSpan(utils, R.drawable.super_family_msg_rich_num3)
                else -> {}
            }
            when (rankTitle.love_week_rank) {
                1 -> appendImageSpan(utils, R.drawable.super_family_msg_loveness_num1)
                2 -> appendImageSpan(utils, R.drawable.super_family_msg_loveness_num2)
                3 -> appendImageSpan(utils, R.drawable.super_family_msg_loveness_num3)
                else -> {}
            }
        }
        // A null, empty or "0" tiger level adds no icon.
        if (msgExt?.gold_tiger_level.isNullOrEmpty().not()
            && msgExt?.gold_tiger_level != "0"
        ) {
            appendTigerIcon(utils, msgExt?.gold_tiger_level)
        }
        // The medal icon and message extensions are the last badges, placed just before the name
        // text.
        WinterDressManager.appendMetalIcon(utils, getWinterMetalLevel())
        MessageExtensionHelper.applyExtensions(utils, msgExt)

        //家族名、昵称与进入房间文字
        utils
            .appendSpace(SizeUtils.dp2px(4f))
            .append(
                "${if (attach.family_name.isNullOrEmpty() || attach.is_visitor == false) "" else "${"[${attach.family_name}]"}"}${
                    if (s.isNullOrEmpty()) "" else s
                } : 进入房间"
            )
            .setForegroundColor(if (isHighlightedFlag) Color.WHITE else Color.parseColor("#10d8c8"))
        // create() writes the spans into contentTv. In the final segment, "[family_name]" shows
        // only when the name is non-empty and is_visitor is not false, so null counts as shown.
        // Example: family_name "A", is_visitor null, nickname "B" gives "[A]B : 进入房间".
        utils.create()
    }

    /**
     * Adds a 4dp gap and then one tiger icon. Levels "7", "6" and "5" get their own images; every
     * other value, including null, gets the created image. The same SpanUtils is returned for
     * chaining.
     */
    private fun appendTigerIcon(utils: SpanUtils, level: String?): SpanUtils {
        utils.appendSpace(SizeUtils.dp2px(4f))
        val res = when (level) {
            "7" -> R.mipmap.ic_goldentiger_onstage
            "6" -> R.mipmap.ic_goldentiger_inchair
            "5" -> R.mipmap.ic_goldentiger_group
            else -> R.mipmap.ic_goldentiger_created
        }
        utils.appendImage(res, 2)
        return utils
    }
}
