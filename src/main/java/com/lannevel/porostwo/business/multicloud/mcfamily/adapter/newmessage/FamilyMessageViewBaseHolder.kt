/*
 * Renders one family chat-room row: a shared frame holding the avatar, CP avatar labels, a
 * nickname line with many badge icons, and a content area that each subclass fills with its own
 * view binding. The list assigns imMessage and the style flags, then calls refresh(). refresh()
 * caches the message extension in msgExt, picks a tip, system or normal layout, and calls
 * bindContent() last. In the normal layout, updateAvatarLayout() sets the avatar and CP labels,
 * then initNameAndTags() builds the name line, possibly twice if an optional tag bitmap loads on a
 * coroutine. The job for that load is cancelled at the start of each refresh so that a recycled
 * holder does not receive a stale image.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomBaseBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.RelationListInfo
import com.lannevel.porostwo.business.dress.WinterDressManager
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.business.squareroom.CommunityType
import com.lannevel.porostwo.im.extension.RelationBadgeHelper
import com.lannevel.porostwo.utils.MessageExtensionHelper
import com.lannevel.porostwo.utils.NickNameGradientHelper
import com.lannevel.porostwo.utils.PreloadLayoutManager
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.porostwo.utils.buildAnnounceTagUrl
import com.lannevel.porostwo.utils.clearAvatarFrameTag as clearTag
import com.lannevel.porostwo.utils.getGenericBindingClass
import com.lannevel.porostwo.utils.inflateBinding
import com.lannevel.porostwo.utils.isCpInfoEmpty
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadBitmapOrDefault as loadBitmap
import com.lannevel.porostwo.utils.loadCircleImage
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setTopMargin
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.showAnnounceAvatar
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.utils.toAnnounceType as wrapAnnounceType
import com.lannevel.porostwo.widgets.BackgroundImageSpan
import com.lannevel.porostwo.widgets.appendBadges
import com.lannevel.base.ext.dp2px as dp2pxDimension
import app.cloud.log.Reporter
import message.getMsgExt
import app.ui.appendImageSpan as appendGenderLevel
import app.ui.appendLevelBadge
import app.ui.appendRoleIconByCode
import app.ui.appendUserLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The default root view comes from PreloadLayoutManager's cache when it has a base binding, and is
 * inflated otherwise. T is the subclass's content binding, which is resolved by reflection in
 * init.
 */
abstract class FamilyMessageViewBaseHolder<T : ViewBinding>(
    val context: Context,
    view: View = PreloadLayoutManager.obtainBinding<FamilyItemChatroomBaseBinding>(
        context,
        FamilyItemChatroomBaseBinding::class.java
    )?.root ?: FamilyItemChatroomBaseBinding.inflate(LayoutInflater.from(context)).root
) : RecyclerView.ViewHolder(view) {

    /**
     * Must be assigned before refresh() or any click, because the click handlers and most getters
     * read it directly.
     */
    lateinit var imMessage: JQIMMessage
    /**
     * Re-read from imMessage at each refresh(), so helpers that read msgExt see the message of the
     * latest refresh.
     */
    protected var msgExt: MsgExt? = null
        private set
    /**
     * When true, the name gets the bracketed family-name prefix and, unless an earlier rule wins,
     * a translucent white color.
     */
    var isSelfMessage = false
    var isLiveChat = false
    var isLargeStyle = false
    private var isHighlighted = false
    /**
     * SupervisorJob keeps the scope usable after one failed load. Main.immediate lets launched
     * code start at once on the main thread, and initNameAndTags depends on that.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var itemClickListener: ((JQIMMessage) -> Unit)? = null
    /**
     * Public and not invoked in this class; subclasses or the adapter may fire it.
     */
    var viewListener: ((View, JQIMMessage) -> Unit)? = null
    private var avatarClickListener: ((JQIMMessage) -> Unit)? = null

    var binding: FamilyItemChatroomBaseBinding
        private set
    private var job: Job? = null
    private var communityType: CommunityType = CommunityType.FAMILY
    var contentBinding: T
        private set

    init {
        // The view is bound as the base layout, so a custom view passed in must have the base
        // item's structure.
        binding = FamilyItemChatroomBaseBinding.bind(view)
        // An inflated root has no parent params. These RecyclerView params make the later cast in
        // refresh() (large style) valid and make the row fill the list width.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // Resolves the concrete ViewBinding class from the subclass's generic argument. The cast
        // to T is unchecked, so the subclass's T must match that resolved class.
        val viewBindingClass = getGenericBindingClass(this.javaClass) as Class<ViewBinding>
        val cachedBinding = PreloadLayoutManager.obtainBinding<ViewBinding>(context, viewBindingClass)
        contentBinding = (cachedBinding
            ?: inflateBinding<ViewBinding>(
                javaClass,
                LayoutInflater.from(context)
            )) as T
        // The content view is nested inside the base layout's content container, sized to wrap its
        // own content.
        binding.content.addView(
            contentBinding.root,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        )

        // Each listener reads imMessage when the click happens, so it always reports the message
        // bound at the last refresh, not the one bound when the holder was created.
        binding.avatar.setDebouncedClick {
            avatarClickListener?.invoke(imMessage)
        }
        binding.root.setDebouncedClick {
            itemClickListener?.invoke(imMessage)
        }
    }

    /**
     * Picks the image for the name line. An avatar-frame tag id wins. Otherwise, if an announced
     * CP has an avatar, the label URL of its announce type is used. Otherwise it returns null, and
     * no image is loaded.
     */
    private fun getFrameOrLabelUrl(): String? {
        val tagId = msgExt?.avatarFrameInfo?.tag_id ?: ""
        if (tagId.isNotEmpty()) return tagId.buildAnnounceTagUrl()
        val cpAvatarUrl = msgExt?.announce_cp?.avatar_url
        if (!cpAvatarUrl.isNullOrEmpty()) {
            return msgExt?.announce_cp?.type.wrapAnnounceType()?.getResource()?.labelResUrl
        }
        return null
    }

    /**
     * Builds the whole nickname line in a fixed order: name, PK titles, gender/level, badges,
     * relation tag, CP love title, user level, charm, family role, weekly rank icons, gold tiger
     * badge, the optional bitmap, winter metal icon, and then extensions. Changing the order
     * changes where the icons sit on screen.
     */
    private fun bindNameAndTags(bitmap: Bitmap?) {
        val nickName = getNickName()
        val familyPrefix = if (isSelfMessage) buildFamilyNameTag() else ""
        val displayText = "$familyPrefix${nickName ?: ""}"
        val builder = SpanUtils.with(null)
            .append(displayText)
            .setLineHeight(SizeUtils.dp2px(2f))
            .setForegroundColor(getNameColor())
            .apply {
                // A gradient for the nickname color, when present, is added as extra spans on top
                // of the flat foreground color.
                val gradient = NickNameGradientHelper.buildGradientForName(
                    displayText,
                    msgExt?.nickNameColor
                )
                if (gradient != null) {
                    setSpans(gradient)
                }
            }
            .appendSpace(SizeUtils.dp2px(4f))

        msgExt?.rank_title?.let { rankTitle ->
            if (!rankTitle.pk_publish_title.isNullOrEmpty()) {
                builder.appendPkTitleAndGender().appendSpace(SizeUtils.dp2px(4f))
            }
            if (!rankTitle.pk_win_title.isNullOrEmpty()) {
                builder.appendPkWinImage().appendSpace(SizeUtils.dp2px(4f))
            }
        }
        builder.appendGenderLevel(msgExt?.gender ?: "")
        builder.appendBadges(msgExt?.dynamicBadges())

        // Only the first kin relation whose user id matches the sender is shown. A null relation
        // list or no match adds nothing.
        RelationListInfo.get()?.kin_list?.filter { relation ->
            relation.user_id == imMessage.msgSender?.senderId
        }.let { relations ->
            if (!relations.isNullOrEmpty()) {
                RelationBadgeHelper.appendRelationTag(builder, relations[0])
            }
        }

        // CP love titles appear only while the account has a non-empty cpSpaceMsgTag.
        if (AccountUtil.cpSpaceMsgTag.isNotEmpty()) {
            MessageExtensionHelper.appendCpLoveTitle(
                msgExt?.only_cp_info,
                builder,
                msgExt
            )
        }
        // "-1" means no level to show. For example, "-1" or an empty string skips the icon, while
        // "5" appends it.
        if (!msgExt?.user_level.isNullOrEmpty() && msgExt?.user_level != "-1") {
            appendUserLevel(builder, msgExt?.user_level ?: "", context)
        }
        if (!msgExt?.user_charm.isNullOrEmpty()) {
            // Charm is parsed leniently, so a non-numeric value becomes 0 instead of throwing.
            appendLevelBadge(builder, (msgExt?.user_charm).parseIntOrZero(), context)
        }
        if (!msgExt?.role_in_family.isNullOrEmpty() && msgExt?.role_in_family != "0") {
            appendRoleIconByCode(builder, msgExt?.role_in_family ?: "")
        }

        // Only ranks 1 to 3 of each weekly list get an icon. Any other rank, such as 4 or 0, adds
        // nothing.
        msgExt?.rank_title?.let { rankTitle ->
            when (rankTitle.rich_week_rank) {
                1 -> appendImageSpan(builder, R.drawable.bg_rank_1)
                2 -> appendImageSpan(builder, R.drawable.bg_rank_2)
                3 -> appendImageSpan(builder, R.drawable.bg_rank_3)
            }
            when (rankTitle.love_week_rank) {
                1 -> appendImageSpan(builder, R.drawable.icon_gaikong_1)
                2 -> appendImageSpan(builder, R.drawable.icon_gaikong_2)
                3 -> appendImageSpan(builder, R.drawable.icon_gaikong_3)
            }
        }
        if (!msgExt?.gold_tiger_level.isNullOrEmpty() && msgExt?.gold_tiger_level != "0") {
            builder.append(buildGoldTigerBadge())
        }

        // The tag or label bitmap from initNameAndTags goes after the rank and gold tiger icons,
        // following a 4dp gap.
        if (bitmap != null) {
            builder.appendSpace(SizeUtils.dp2px(4f))
                .appendImage(bitmap, 2)
        }

        WinterDressManager.appendMetalIcon(builder, getWinterMetalLevel())
        MessageExtensionHelper.applyExtensions(builder, msgExt)

        binding.nameAndTags.setTagsContent(builder.create())
    }

    private fun buildFamilyNameTag(): String {
        return if (msgExt?.family_name.isNullOrEmpty()) {
            ""
        } else {
            "[${msgExt?.family_name}]"
        }
    }

    /**
     * Rules are checked top to bottom, so large style beats highlight, highlight beats current
     * user, and current user beats self message. For example, a highlighted message from the
     * current user is white.
     */
    private fun getNameColor(): Int {
        return when {
            isLargeStyle -> Color.WHITE
            isHighlighted -> Color.parseColor("#ffffff")
            isCurrentUser() -> Color.parseColor("#10BCFF")
            isSelfMessage -> Color.parseColor("#b3ffffff")
            else -> Color.parseColor("#A4A9B3")
        }
    }

    /**
     * Maps a PK win title to a family theme icon. Any title not listed, including null, falls back
     * to the same icon as the first entry.
     */
    private fun getCpTypeIconResLocal(wrapCpType: String?): Int {
        return when (wrapCpType) {
            "围观锦鲤" -> R.drawable.icon_theme_family_lv_10
            "小露身手" -> R.drawable.icon_theme_family_lv_9
            "中流砥柱" -> R.drawable.icon_theme_family_lv_11
            "大杀四方" -> R.drawable.icon_theme_family_lv_4
            "所向披靡" -> R.drawable.icon_theme_family_lv_6
            "神挡杀神" -> R.drawable.icon_theme_family_lv_7
            "带头大哥" -> R.drawable.icon_theme_family_lv_8
            else -> R.drawable.icon_theme_family_lv_10
        }
    }

    /**
     * Without a URL the line is bound once, synchronously. With a URL it is bound either once with
     * the bitmap, if loading finished without suspending, or twice: first without the image, then
     * again when the bitmap arrives.
     */
    private fun initNameAndTags() {
        val url = getFrameOrLabelUrl()
        if (url.isNullOrEmpty()) {
            bindNameAndTags(null)
            return
        }

        var fallbackTriggered = false
        // The job is kept so that cancelJob() in the next refresh stops a pending load from
        // re-binding the line with an old bitmap.
        job = scope.launch {
            val bitmap = loadBitmap(context, url)
            fallbackTriggered = true
            bindNameAndTags(bitmap)
        }

        // The launch runs on Main.immediate; if it suspended, render without the tag image for now.
        if (!fallbackTriggered) {
            bindNameAndTags(null)
        }
    }

    private fun isCurrentUser(): Boolean {
        return imMessage.msgSender?.senderId == AccountUtil.getUserIdOrEmpty()
    }

    /**
     * Resets the CP views and avatar margins to their defaults (12dp start, 0 top) before
     * applyCpLabel, because recycled holders may still carry a previous row's label layout. The
     * avatar's existing params object is mutated in place.
     */
    private fun updateAvatarLayout() {
        if (isCurrentUser()) {
            // The current user's avatar is drawn with a 1f border in a fixed color. Other avatars
            // use the default loadAdaptive styling.
            binding.avatar.loadAdaptive(getAvatarUrl(), 1f, Color.parseColor("#10BCFF"))
        } else {
            binding.avatar.loadAdaptive(getAvatarUrl())
        }

        binding.ivUniqueCpTag.visibility = View.GONE
        binding.ivUniqueCpAvatar.visibility = View.GONE
        val layoutParams = binding.avatar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginStart = SizeUtils.dp2px(12f)
        layoutParams.topMargin = SizeUtils.dp2px(0f)
        applyCpLabel(layoutParams)

        val cpInfo = msgExt?.only_cp_info
        if (cpInfo == null) {
            initNameAndTags()
            return
        }

        // Prefers the CP's own avatar URL and falls back to avatar_url only when cp_avatar_url is
        // null. An empty string is still used as is.
        val cpAvatarUrl = if (cpInfo.cp_avatar_url != null) {
            cpInfo.cp_avatar_url
        } else {
            cpInfo.avatar_url
        }

        // The unique-CP avatar and rank tag appear only outside live chat, only when applyCpLabel
        // did not show the official CP label, and only when the CP info is not empty. This must
        // run after applyCpLabel, whose visibility result it reads.
        if (!isLiveChat
            && binding.ivOfficialCp.visibility != View.VISIBLE
            && !cpInfo.isCpInfoEmpty()
        ) {
            binding.ivUniqueCpTag.visibility = View.VISIBLE
            binding.ivUniqueCpAvatar.visibility = View.VISIBLE
            binding.ivUniqueCpAvatar.loadCircleImage(cpAvatarUrl)
            // With no rank URL, the default rank drawable is shown. Otherwise that drawable is the
            // placeholder while the URL loads.
            if (cpInfo.cp_rank_url.isNullOrEmpty()) {
                binding.ivUniqueCpTag.setImageResource(R.drawable.icon_cp_head_rank)
            } else {
                binding.ivUniqueCpTag.loadWithPlaceholder(
                    cpInfo.cp_rank_url,
                    R.drawable.icon_cp_head_rank
                )
            }
        }

        initNameAndTags()
    }

    /**
     * Chooses between an avatar-frame label, an announced-CP label, or none. Either label moves
     * the avatar to 10dp start and 8dp top. When no label is chosen, the tag is cleared so that a
     * recycled view keeps no old frame.
     */
    private fun applyCpLabel(layoutParams: ConstraintLayout.LayoutParams) {
        binding.ivOfficialCp.setGone()
        binding.ivCpHead.setGone()
        if (isLiveChat) {
            binding.ivOfficialCp.clearTag()
            Reporter.log("show officialCp label isLiveChat")
            return
        }

        // Reads the extension from the message directly rather than the cached msgExt; both come
        // from the same getMsgExt() call on imMessage.
        val msgExtLocal = imMessage.getMsgExt()
        val cpAvatarUrl = msgExtLocal?.announce_cp?.avatar_url ?: ""
        val avatarId = msgExtLocal?.avatarFrameInfo?.avatar_id ?: ""
        val hasFrameInfo = msgExtLocal?.avatarFrameInfo != null && avatarId.isNotEmpty()

        val hasLabel = if (hasFrameInfo) {
            binding.ivOfficialCp.setVisible()
            val frameInfo = imMessage.getMsgExt()?.avatarFrameInfo ?: return
            // The small CP head shows with an avatar frame only for an announce avatar that is not
            // dynamic.
            binding.ivCpHead.setVisibleOrGone(
                frameInfo.announce_avatar && !frameInfo.dynamic
            )
            if (binding.ivCpHead.isVisible) {
                binding.ivCpHead.loadAdaptive(
                    cpAvatarUrl, 0.5f, Color.parseColor("#FD92FF")
                )
            }
            // showAnnounceCpHead is passed as a callback that hides the frame label and shows the
            // CP head instead.
            binding.ivOfficialCp.showAvatarFrame(
                frameInfo,
                cpAvatarUrl
            ) { showAnnounceCpHead(frameInfo, cpAvatarUrl) }
            layoutParams.marginStart = SizeUtils.dp2px(10f)
            layoutParams.topMargin = SizeUtils.dp2px(8f)
            true
        } else if (cpAvatarUrl.isNotEmpty()) {
            Reporter.log("show officialCp label announce cp type = ${imMessage.getMsgExt()?.announce_cp?.type}")
            // An announce type that wrapAnnounceType cannot map yields null, and no label is shown
            // for it.
            val cpType = imMessage.getMsgExt()?.announce_cp?.type.wrapAnnounceType()
            if (cpType != null) {
                binding.ivOfficialCp.setVisible()
                // The CP head is hidden here whenever the account reports avatar-frame animation.
                binding.ivCpHead.setVisibleOrGone(!AccountUtil.hasAvatarFrameAnim())
                if (binding.ivCpHead.isVisible) {
                    binding.ivCpHead.loadAdaptive(
                        cpAvatarUrl, 0.5f, Color.parseColor("#FD92FF")
                    )
                }
                binding.ivOfficialCp.showAnnounceAvatar(
                    cpType,
                    cpAvatarUrl
                ) { showCpHeadAvatar(cpAvatarUrl) }
                layoutParams.marginStart = SizeUtils.dp2px(10f)
                layoutParams.topMargin = SizeUtils.dp2px(8f)
                true
            } else {
                false
            }
        } else {
            false
        }

        if (!hasLabel) {
            binding.ivOfficialCp.clearTag()
        }
    }

    /**
     * Swaps the frame label for the plain CP head, but shows the head only for an announce avatar
     * with a non-empty URL.
     */
    private fun showAnnounceCpHead(announceFrameInfo: AvatarFrameInfo, cpAvatarUrl: String) {
        binding.ivOfficialCp.setGone()
        if (announceFrameInfo.announce_avatar && cpAvatarUrl.isNotEmpty()) {
            binding.ivCpHead.setVisible()
            binding.ivCpHead.loadAdaptive(cpAvatarUrl, 0.5f, Color.parseColor("#FD92FF"))
        }
    }

    private fun showCpHeadAvatar(cpAvatarUrl: String) {
        binding.ivOfficialCp.setGone()
        if (cpAvatarUrl.isNotEmpty()) {
            binding.ivCpHead.setVisible()
            binding.ivCpHead.loadAdaptive(cpAvatarUrl, 0.5f, Color.parseColor("#FD92FF"))
        }
    }

    /**
     * Levels "4" to "7" have their own drawables, and any other value uses the level-4 drawable.
     * For example, "9" shows rank 4. The caller already skips empty and "0".
     */
    private fun buildGoldTigerBadge(): SpannableStringBuilder {
        return SpanUtils.with(null)
            .appendSpace(SizeUtils.dp2px(4f))
            .appendImage(
                when (msgExt?.gold_tiger_level) {
                    "7" -> R.drawable.lottery_gold_tiger_rank_7
                    "6" -> R.drawable.lottery_gold_tiger_rank_6
                    "5" -> R.drawable.lottery_gold_tiger_rank_5
                    "4" -> R.drawable.lottery_gold_tiger_rank_4
                    else -> R.drawable.lottery_gold_tiger_rank_4
                },
                2
            )
            .create()
    }

    /**
     * Draws the PK publish title as 9sp white text over a gender background image. Gender "1"
     * selects the man icon, and any other value, including null, selects the woman icon.
     */
    fun SpanUtils.appendPkTitleAndGender(): SpanUtils {
        return this.appendSpace(SizeUtils.dp2px(4f))
            .append("${msgExt?.rank_title?.pk_publish_title}   ")
            .setFontSize(9, true)
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .setSpans(
                if (msgExt?.gender == "1") {
                    BackgroundImageSpan(
                        R.drawable.icon_gender_man,
                        ContextCompat.getDrawable(context, R.drawable.icon_gender_man)
                    )
                } else {
                    BackgroundImageSpan(
                        R.drawable.icon_gender_woman,
                        ContextCompat.getDrawable(context, R.drawable.icon_gender_woman)
                    )
                }
            )
    }

    fun SpanUtils.appendPkWinImage(): SpanUtils {
        return this.appendSpace(SizeUtils.dp2px(4f))
            .appendImage(
                getCpTypeIconResLocal(msgExt?.rank_title?.pk_win_title),
                2
            )
    }

    /**
     * Values from the message extension win, and the sender's profile is used only when the
     * extension value is null.
     */
    fun getAvatarUrl(): String? {
        return (imMessage.getMsgExt()?.avatarUrl
            ?: imMessage.msgSender?.avatar)
    }

    fun getNickName(): String? {
        return (imMessage.getMsgExt()?.nickName
            ?: imMessage.msgSender?.nickName)
    }

    /**
     * A compact level above 6 is used directly. Otherwise bubble_level is used. For example,
     * compact 8 gives 8, and compact 3 with bubble_level 5 gives 5. With no extension the result
     * is 0.
     */
    fun getBubbleLevel(): Int {
        val level = msgExt?.bubbleLevelCompact ?: 0
        return if (level <= 6) {
            msgExt?.bubble_level ?: 0
        } else {
            level
        }
    }

    fun getWinterMetalLevel(): Int = msgExt?.winterMetal ?: 0

    /**
     * Same shape as appendPkTitleAndGender, with the team name over the team background image.
     */
    fun SpanUtils.appendTeamName(): SpanUtils {
        return this
            .appendSpace(SizeUtils.dp2px(4f))
            .append("${msgExt?.team_name}  ")
            .setFontSize(9, true)
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .setSpans(
                BackgroundImageSpan(
                    R.drawable.img_team_bg,
                    context.resources.getDrawable(R.drawable.img_team_bg)
                )
            )
    }

    /**
     * Appends a 4dp gap and then the drawable, the spacing every badge icon in the name line uses.
     */
    protected fun appendImageSpan(builder: SpanUtils, @DrawableRes icon: Int): SpanUtils {
        return builder.appendSpace(SizeUtils.dp2px(4f)).appendImage(icon, 2)
    }

    /**
     * Fills contentBinding for the current message. Called at the end of refresh(), after msgExt
     * is set and the frame is laid out.
     */
    abstract fun bindContent()

    /**
     * When true, refresh() hides the tip group and the official CP label and skips the avatar and
     * name setup.
     */
    open fun shouldShowTip(): Boolean = false

    /**
     * Checked only when shouldShowTip() is false. It selects the system-style row with a fixed
     * name.
     */
    open fun showsTipStyle(): Boolean = false

    fun cancelJob() {
        job?.cancel()
        job = null
    }

    /**
     * Takes effect only at the next refresh(), where the name color is computed.
     */
    fun setHighlighted(highlighted: Boolean) {
        this.isHighlighted = highlighted
    }

    /** Whether the row is drawn highlighted, as the list sets it before refresh. */
    val isHighlightedFlag: Boolean get() = isHighlighted

    fun setCommunityType(type: CommunityType) {
        communityType = type
    }

    /**
     * Must be called after imMessage and the style flags are set. The live-chat and large-style
     * adjustments are only applied here, never undone in this method.
     */
    fun refresh() {
        cancelJob()
        if (isLiveChat) {
            val layoutParams = binding.avatar.layoutParams as ConstraintLayout.LayoutParams
            // A 1px width keeps the avatar in the layout for constraints while making it
            // practically invisible.
            layoutParams.width = 1
            binding.avatar.layoutParams = layoutParams
        }
        if (isLargeStyle) {
            val avatarParams = binding.avatar.layoutParams as ConstraintLayout.LayoutParams
            avatarParams.width = SizeUtils.dp2px(32f)
            avatarParams.height = SizeUtils.dp2px(32f)
            binding.avatar.layoutParams = avatarParams
            val rootParams = binding.root.layoutParams as RecyclerView.LayoutParams
            rootParams.topMargin = SizeUtils.dp2px(4f)
            rootParams.bottomMargin = SizeUtils.dp2px(4f)
            binding.root.layoutParams = rootParams
        }
        msgExt = imMessage.getMsgExt()
        // Any exception while binding is printed and swallowed, so that one bad message does not
        // crash the list. An exception before bindContent() also skips the content binding.
        try {
            if (shouldShowTip()) {
                binding.showTipGp.visibility = View.GONE
                binding.ivOfficialCp.visibility = View.GONE
                binding.ivOfficialCp.clearTag()
                binding.content.setTopMargin(0)
            } else {
                if (showsTipStyle()) {
                    binding.showTipGp.visibility = View.VISIBLE
                    binding.ivOfficialCp.visibility = View.GONE
                    binding.ivOfficialCp.clearTag()
                    binding.content.setTopMargin(0)
                    binding.avatar.loadAdaptive(getAvatarUrl())
                    // The system row uses a fixed name colored white when highlighted and gray
                    // otherwise, and never loads the badge line.
                    binding.nameAndTags.setText(
                        SpanUtils.with(null)
                            .append("系统")
                            .setForegroundColor(
                                if (isHighlighted) {
                                    Color.parseColor("#ffffff")
                                } else {
                                    Color.parseColor("#A4A9B3")
                                }
                            )
                            .create()
                    )
                } else {
                    binding.showTipGp.visibility = View.VISIBLE
                    binding.ivOfficialCp.visibility = View.VISIBLE
                    // The normal row leaves a gap above the content for the name line: 4dp in
                    // large style and 8dp otherwise.
                    binding.content.setTopMargin(
                        if (isLargeStyle) {
                            4.dp2pxDimension()
                        } else {
                            8.dp2pxDimension()
                        }
                    )
                    updateAvatarLayout()
                }
            }
            bindContent()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setItemClickListener(listener: ((JQIMMessage) -> Unit)?) {
        itemClickListener = listener
    }

    fun setAvatarClickListener(listener: ((JQIMMessage) -> Unit)?) {
        avatarClickListener = listener
    }
}
