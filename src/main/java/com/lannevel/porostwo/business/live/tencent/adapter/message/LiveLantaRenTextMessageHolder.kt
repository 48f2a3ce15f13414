/*
 * Builds one styled line of a live-room chat message for a RecyclerView row. bindData resolves the
 * sender's extension data and picks a couple badge label and colour. It also picks an optional
 * label image URL. appendExtras then appends spans in a fixed order and calls the subclass's
 * appendContent last. When a URL is present, the bitmap loads in a coroutine on the main
 * dispatcher and the spans are appended only after it returns. A new bind or clearBinding cancels
 * that pending work held in bindJob.
 */
package com.lannevel.porostwo.business.live.tencent.adapter.message

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.getMsgExt
import app.family.attach.RoomMessageUtil
import app.ui.appendImageSpan
import app.ui.appendTypeIcon
import app.ui.appendTypeIconAlt
import app.ui.appendUserLevel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.RelationListInfo
import com.lannevel.porostwo.business.dress.WinterDressManager
import com.lannevel.porostwo.business.live.party.PartyMedalManager
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.im.extension.RelationBadgeHelper
import com.lannevel.porostwo.utils.Placeholder as MarriageCardJoinViewModel
import com.lannevel.porostwo.utils.MessageExtensionHelper
import com.lannevel.porostwo.utils.buildAnnounceTagUrl
import com.lannevel.porostwo.utils.clearAvatarFrameTag
import com.lannevel.porostwo.utils.loadBitmapOrDefault as loadBitmap
import com.lannevel.porostwo.utils.toAnnounceType
import com.lannevel.porostwo.widgets.BackgroundImageSpan
import com.lannevel.porostwo.widgets.DimensionUtils
import lanvano.LanvaNoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.libpag.PAGImageView

/**
 * Subclasses must implement appendContent; the open hooks default to no gender icon, a leading
 * single space, no extra content and no PAG view.
 */
abstract class LiveLantaRenTextMessageHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Main.immediate runs launched work at once when already on the main thread, and SupervisorJob
     * keeps a failing bind job from cancelling the scope for later binds.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Set when the last bind launched a bitmap load; each new bind and clearBinding reset it to
     * null.
     */
    private var bindJob: Job? = null

    /**
     * Stored only; this class never invokes either listener, it just exposes them through the
     * getters.
     */
    private var messageListener: ((JQIMMessage) -> Unit)? = null
    private var viewMessageListener: ((View, JQIMMessage) -> Unit)? = null

    fun setMessageListener(d: ((JQIMMessage) -> Unit)?) {
        this.messageListener = d
    }

    fun setViewMessageListener(h: ((View, JQIMMessage) -> Unit)?) {
        this.viewMessageListener = h
    }

    fun getMessageListener(): ((JQIMMessage) -> Unit)? {
        return messageListener
    }

    fun getViewMessageListener(): ((View, JQIMMessage) -> Unit)? {
        return viewMessageListener
    }

    /**
     * Returns the sender's nickname, or null when the message has no sender.
     */
    protected fun getMessageSessionId(message: JQIMMessage): String? {
        return message.msgSender?.nickName
    }


    protected fun getMessageAccount(message: JQIMMessage): String? {
        return message.msgSender?.senderId
    }

    /**
     * Returns the sender's avatar field, or null when there is no sender.
     */
    protected fun getMessageRoomId(chatRoomMessage: JQIMMessage): String? {
        return chatRoomMessage.msgSender?.avatar
    }

    /**
     * When a subclass returns true, appendExtras puts a gender image first, with "1" used when the
     * message carries no gender.
     */
    open fun shouldAppendGender(): Boolean {
        return false
    }

    fun SpanUtils.appendName(
        name: String,
        isDesignGift: Boolean = false
    ): SpanUtils {
        // A 4dp gap precedes the name; design-gift names use translucent white instead of opaque
        // white, both at 14sp.
        return appendSpace(SizeUtils.dp2px(4f))
            .append(name)
            .setForegroundColor(Color.parseColor(if (isDesignGift) "#B3FFFFFF" else "#FFFFFF"))
            .setFontSize(14, true)
    }

    fun SpanUtils.appendHighlightText(
        text: String
    ): SpanUtils {
        // Accent colour for highlighted parts, at the same 14sp as the plain text helpers.
        return this
            .append(text)
            .setForegroundColor(Color.parseColor("#10D8C8"))
            .setFontSize(14, true)
    }

    /** Plain text in the message's white 14sp, beside appendHighlightText's colour. */
    fun SpanUtils.appendText(
        text: String
    ): SpanUtils {
        return this
            .append(text)
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .setFontSize(14, true)
    }

    open fun createSpanUtils(message: JQIMMessage): SpanUtils {
        // No TextView is attached, so the builder only accumulates spans; the single space gives
        // each line a gap before the first badge.
        val utils = SpanUtils.with(null)
            .append(" ")
        return utils
    }

    /**
     * Appends every badge in display order; each block is skipped when its field is missing, so a
     * message without extension data still reaches appendMessageContent and appendContent.
     */
    private fun appendExtras(
        msgExt: MsgExt?,
        utils: SpanUtils,
        message: JQIMMessage,
        cpLevelName: String,
        cpScBackGround: Int,
        bitmap: Bitmap?
    ) {
        if (shouldAppendGender()) {
            utils.appendImageSpan(getMsgExt(message)?.gender ?: "1")
        }
        appendMessageContent(utils, message)


        // The punish badge uses the sender's gender, defaulting to "1", to pick its background;
        // the win title maps to a fixed image through getRankTitleResId.
        if (msgExt?.rank_title?.pk_publish_title.isNullOrEmpty().not()) utils.appendPunishBadge(msgExt?.rank_title?.pk_publish_title.toString(),msgExt?.gender ?: "1")
        if (msgExt?.rank_title?.pk_win_title.isNullOrEmpty().not()) utils.appendTypeImage(msgExt?.rank_title?.pk_win_title.toString())

        // Relation tags come from the cached relation list; only the first entry whose user_id
        // equals the sender id is drawn.
        val relationItem = RelationListInfo.get()?.kin_list?.filter { it.user_id == message.msgSender?.senderId }
        if (relationItem.isNullOrEmpty().not()) {
            RelationBadgeHelper.appendRelationTag(utils, relationItem!![0])
        }

        // The CP love title depends on a global account flag, not on this message alone.
        if (AccountUtil.cpSpaceMsgTag.isNotEmpty()) {
            MessageExtensionHelper.appendCpLoveTitle(msgExt?.only_cp_info, utils,msgExt)
        }
        // Example: only_cp_nick_name "A" with cpLevelName "B" gives the badge text "A的B" on the
        // background chosen in bindData.
        if (msgExt?.show_only_cp == true && !msgExt.only_cp_nick_name.isNullOrEmpty() && !msgExt.hideCpLogo) {
            utils.appendBadge(
                "${msgExt.only_cp_nick_name}的${cpLevelName}",
                cpScBackGround
            )
        }
        // Both an empty value and "-1" skip the level icon.
        if (!msgExt?.user_level.isNullOrEmpty() && msgExt?.user_level != "-1") {
            utils.appendUserLevel(msgExt?.user_level.toString(), itemView.context)
        }
        // Exactly one role type icon is appended, in its alternate style when the lucky-leader
        // test flag is true.
        if (msgExt?.liveVoiceIsLuckyLeaderTest == true) {
            utils.appendTypeIconAlt(msgExt?.role_attr)
        } else {
            utils.appendTypeIcon(msgExt?.role_attr)

        }

        // Empty and "0" skip the icon; any other value goes to appendLevelIcon, which maps unknown
        // values to level 1.
        if (!msgExt?.gold_tiger_level.isNullOrEmpty() && msgExt?.gold_tiger_level != "0") {
            utils.appendLevelIcon(msgExt?.gold_tiger_level.toString())
        }

        // The bitmap comes from bindData's label URL and is null on the path without a URL.
        bitmap?.let {
            utils.appendSpace(SizeUtils.dp2px(4f))
                .appendImage(it, 2)
        }

        // 渲染用户勋章（按等级选背景，显示勋章名称）
        msgExt?.partyMedalListJson?.let { json ->
            PartyMedalManager.PartyMedalList::class.java
                .let { GsonUtils.fromJson(json, it) }
                ?.list?.forEach { medal ->
                    val level = medal.level ?: return@forEach
                    // Medals missing a level or a name are skipped; appendLevelBadge further drops
                    // levels outside 2 to 4.
                    val name  = medal.titleName ?: return@forEach
                    if (name.isNotEmpty()) utils.appendLevelBadge(level, name)
                }
        }

        // 渲染冬季金属 Tag
        WinterDressManager.appendMetalIcon(utils, msgExt?.winterMetal)
        // Extensions and then the subclass content come last, so appendContent runs after all
        // badges are in the builder.
        MessageExtensionHelper.applyExtensions(utils, msgExt)
        appendContent(message, utils)
    }

    /**
     * 消息内容
     */
    abstract fun appendContent(message: JQIMMessage, utils: SpanUtils)

    /**
     * Hook called right after the gender icon and before the badges; the default adds nothing.
     */
    open fun appendMessageContent(create: SpanUtils, message: JQIMMessage) {

    }

    /**
     * Each call builds a fresh SpanUtils, so spans never carry over between messages; the only
     * holder state it changes is bindJob.
     */
    fun bindData(message: JQIMMessage) {
        val utils = createSpanUtils(message)
        val cpLevelName: String
        val cpScBackGround: Int
        var msgExt = getMsgExt(message)
        // 没有扩展信息时从自定义消息体解析
        if (msgExt == null && message.imMessage is JQIMCustomMessage) {
            // Fallback when getMsgExt yields nothing: parse the custom payload and take its
            // msgExt; a failed parse leaves msgExt null.
            val attach = RoomMessageUtil.parseAttachOrNull((message.imMessage as JQIMCustomMessage).customData)
            if (attach != null) {
                msgExt = attach.msgExt
            }
        }
        // Either level name being non-empty enables the badge. only_cp_levelname wins whenever it
        // is non-null, even if empty: with "" and "X" this else branch runs but cpLevelName ends
        // up "".
        if (msgExt?.only_cp_levelname.isNullOrEmpty() && msgExt?.onl_cp_levename.isNullOrEmpty()) {
            cpLevelName = ""
            cpScBackGround = com.lannevel.im.kit.R.color.transparent
        } else {
            cpLevelName = msgExt
                ?.only_cp_levelname
                ?.toString()
                ?: msgExt?.onl_cp_levename?.toString()
                        ?: ""
            // The background resource depends on both the level name and cpMaintain.
            cpScBackGround = LanvaNoHelper.getCpBadgeRes(
                cpLevelName,
                msgExt?.cpMaintain
            )
        }

        val tagId = msgExt?.avatarFrameInfo?.tag_id ?: ""
        // A non-empty avatar frame tag wins. Otherwise a non-empty announce_cp_avatar_url only
        // gates the lookup, and the URL used is the label URL of the announce type's resource,
        // which can still be null.
        val avatarUrl = if (tagId.isNotEmpty()) {
            tagId.buildAnnounceTagUrl()
        } else {
            msgExt
                ?.announce_cp_avatar_url
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    msgExt?.announce_cp_type.toAnnounceType()
                        ?.getResource()
                        ?.labelResUrl
                }
        }

        // Cancelling first stops a load started for the previous message on this holder from
        // finishing after this bind.
        bindJob?.cancel()
        bindJob = null
        // Without a URL everything is appended synchronously with no image.
        if (avatarUrl.isNullOrEmpty()) {
            appendExtras(
                msgExt,
                utils,
                message,
                cpLevelName,
                cpScBackGround,
                null
            )
        } else {
            // loadBitmap suspends; appendExtras runs after it on the main dispatcher unless the
            // job was cancelled meanwhile.
            bindJob = scope.launch {
                val bitmap = loadBitmap(
                    itemView.context,
                    avatarUrl
                )
                appendExtras(
                    msgExt,
                    utils,
                    message,
                    cpLevelName,
                    cpScBackGround,
                    bitmap
                )
            }
        }
    }

    fun SpanUtils.appendPunishBadge(
        punish: String,
        gender:String,
    ): SpanUtils {
        // Trailing spaces widen the text so the background, offset by a 16dp left margin, has
        // room; gender "1" picks the male background, any other value the other one.
        return appendSpace(SizeUtils.dp2px(4f))
            .append(punish +"   ")
            .setFontSize(9, true)
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .setSpans(
               BackgroundImageSpan(

                   resId = if (gender == "1") R.drawable.punish_cen_bg_male else R.drawable.punish_cen_bg_grid,
                   drawable = ContextCompat.getDrawable(PorosApplication.context, if (gender == "1") R.drawable.punish_cen_bg_male else R.drawable.punish_cen_bg_grid)
               ).apply { setLeftMargin(
                   SizeUtils.dp2px(16f).toFloat(),
               ) }
            )
    }



    fun SpanUtils.appendBadge(
        content: String,
        drawableId:Int
    ): SpanUtils {
        // Same layout as the punish badge but at 11sp, with a caller-supplied background resource
        // and a 10dp left margin.
        return appendSpace(SizeUtils.dp2px(4f))
            .append(content +"  ")
            .setFontSize(11, true)
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .setSpans(
                BackgroundImageSpan(

                    resId = drawableId,
                    drawable = ContextCompat.getDrawable(PorosApplication.context, drawableId),
                    SizeUtils.dp2px(16f),
                ).apply { setLeftMargin(
                    SizeUtils.dp2px(10f).toFloat(),
                ) }
            )
    }


    fun SpanUtils.appendTypeImage(
        title: String?,
    ): SpanUtils {
        // A null or unknown title still draws an image, the default rank title.
        return appendSpace(SizeUtils.dp2px(4f))
            .appendImage(getRankTitleResId(title), 2)
    }

    fun getRankTitleResId(rankTitle: String?): Int {
        // Exact string match; any other title, including null, falls to the default drawable.
        return when (rankTitle) {
            "大杀四方" -> R.drawable.rank_title_big_sca
            "带头大哥" -> R.drawable.rank_title_dai
            "所向披靡" -> R.drawable.rank_title_suo
            "神挡杀神" -> R.drawable.rank_title_shen
            "小露身手" -> R.drawable.rank_title_xiao
            "中流砥柱" -> R.drawable.rank_title_zhong
            else -> R.drawable.rank_title_defaut
        }

    }


    fun SpanUtils.appendLevelBadge(
        level: Int,
        content: String
    ): SpanUtils {

        // Only levels 2, 3 and 4 have a background; any other level returns the builder unchanged,
        // so nothing, not even the gap, is appended.
        val bg = when (level) {
            2 -> R.drawable.medal_level_badge_2
            3 -> R.drawable.medal_level_badge_3
            4 -> R.drawable.medal_level_badge_4
            else -> return this // ← 关键：无效等级直接原样返回
        }

        return appendSpace(SizeUtils.dp2px(4f))
            .append("  $content  ")
            .setFontSize(11, true)
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .setSpans(
                BackgroundImageSpan(
                    bg,
                    ContextCompat.getDrawable(PorosApplication.context, bg),
                    SizeUtils.dp2px(16f),
                ).apply {
                    setVerticalPadding(DimensionUtils.dpToPxInt(4))
                }
            )
    }

    private fun SpanUtils.appendLevelIcon(level: String): SpanUtils {
        // Only "5", "6" and "7" have their own icons; for example "3" draws the level 1 icon.
        val resId = when (level) {
            "5" -> R.drawable.icon_level_5
            "6" -> R.drawable.icon_level_6
            "7" -> R.drawable.icon_level_7
            else -> R.drawable.icon_level_1
        }
        return appendSpace(SizeUtils.dp2px(4f))
            .appendImage(resId, 2)
    }

    /**
     * Always returns null and is not open, so subclasses cannot change it.
     */
    fun getOverlayInfo(): MarriageCardJoinViewModel? {
        return null
    }

    /**
     * Cancels any pending bitmap load, then resets the PAG view when a subclass supplies one.
     */
    fun clearBinding() {
        bindJob?.cancel()
        bindJob = null
        getPagView()?.let { pagView ->
            pagView.clearAvatarFrameTag()
            // runCatching discards any exception from pausing or clearing the composition, so
            // cleanup carries on.
            runCatching {
                pagView.pause()
                pagView.composition = null
            }
        }
    }

    /**
     * With the default null, the PAG steps in clearBinding, preparePagView and releasePagView do
     * nothing.
     */
    protected open fun getPagView(): PAGImageView? {
        return null
    }

    /** Clears the PAG view's last frame before a new frame is shown in it. */
    protected fun preparePagView() {
        // Unlike clearBinding it leaves bindJob running.
        getPagView()?.let { pagView ->
            pagView.clearAvatarFrameTag()
            runCatching {
                pagView.pause()
                pagView.composition = null
            }
        }
    }

    protected fun releasePagView() {
        // Same reset as clearBinding plus hiding the view with GONE so it takes no layout space;
        // bindJob is left as is.
        getPagView()?.let { pagView ->
            pagView.visibility = View.GONE
            pagView.clearAvatarFrameTag()
            runCatching {
                pagView.pause()
                pagView.composition = null
            }
        }
    }
}
