/*
 * Builds the shared frame for a family chat list row: the sender's avatar, CP decorations and a
 * name line of badges, with the row's own content binding placed inside the frame. The list calls
 * bind, which stores the message and runs bindMessage. bindMessage cancels any pending tag load
 * and picks a hidden, system-notice or normal layout, then hands off to onBindContent for the
 * row's content. For normal rows, bindAvatar draws the avatar, runs bindOfficialCpLabel, shows the
 * unique-CP pair and finally calls initNameAndTags, which may load a tag image on a main-thread
 * coroutine and rebuild the name line when the image arrives. Every helper reads the same
 * imMessage, so it must be set before any of them run.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import message.getMsgExt
import app.cloud.log.Reporter
import app.ui.appendImageSpan
import app.ui.appendLevelBadge
import app.ui.appendRoleIconByCode
import app.ui.appendUserLevel
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomBaseBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.RelationListInfo
import com.lannevel.porostwo.business.dress.WinterDressManager
import com.lannevel.porostwo.im.extension.RelationBadgeHelper
import com.lannevel.porostwo.utils.buildAnnounceTagUrl
import com.lannevel.porostwo.utils.clearAvatarFrameTag
import com.lannevel.porostwo.utils.inflateBinding
import com.lannevel.porostwo.utils.isCpInfoEmpty
import com.lannevel.porostwo.utils.loadBitmapOrDefault
import com.lannevel.porostwo.utils.showAnnounceAvatar
import com.lannevel.porostwo.utils.showAvatarFrame
import com.lannevel.porostwo.utils.toAnnounceType
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.MessageExtensionHelper
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.BackgroundImageSpan
import com.lannevel.porostwo.widgets.appendBadges
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Subclasses supply their binding type T. The base inflates the shared frame from context unless a
 * view is passed, and adds T's root to the frame's content container.
 */
abstract class FamilyMessageViewBaseHolder<T : ViewBinding>(
    val context: Context,
    view: View = FamilyItemChatroomBaseBinding.inflate(LayoutInflater.from(context)).root
) : RecyclerView.ViewHolder(view) {

    /**
     * Binds the shared frame to whatever view was passed, so a caller-supplied view must carry the
     * frame layout's ids.
     */
    val baseBinding = FamilyItemChatroomBaseBinding.bind(view)

    /**
     * Assigned once in init from the subclass's generic type and never replaced, so subclasses can
     * use it from any bind hook.
     */
    var binding: T
        private set

    /** 协程作用域：使用 SupervisorJob 确保子协程失败不影响其他子任务 */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /** 初始化任务引用：用于取消未完成的异步任务 */
    private var initJob: Job? = null

    var onItemClick: ((View, JQIMMessage) -> Unit)? = null
    var onMessageClick: ((JQIMMessage) -> Unit)? = null
    /**
     * Invoked by the avatar's debounced click in init with the message bound at click time.
     */
    var onAvatarClick: ((JQIMMessage) -> Unit)? = null
    /**
     * Read in bindNameAndTags: the dark theme prefixes the family name and uses a translucent
     * white for other senders' names.
     */
    var isDarkTheme = false
    /**
     * Set before bind. In live chat the avatar is squeezed to 1 px wide, the CP label is cleared
     * and the unique-CP pair is not shown.
     */
    var isLiveChat = false  // 是否直播间聊天
    /**
     * Set by bind and read by every helper and by the avatar click, so using any of them before
     * the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var imMessage: JQIMMessage

    init {
        // Inflating without a parent leaves the root with no layout params, so they are set here
        // to fill the list's width.
        baseBinding.root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // content is the layout container for child message views
        @Suppress("UNCHECKED_CAST")
        binding = inflateBinding<ViewBinding>(javaClass, LayoutInflater.from(context)) as T

        // isFullWidth is read here, during base construction and before subclass property
        // initializers run, so an override must return a value that needs no subclass state.
        baseBinding.content.addView(
            binding.root,
            ConstraintLayout.LayoutParams(
                if (isFullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        // Reads imMessage when the click happens, so the callback gets the message bound most
        // recently.
        baseBinding.avatar.setDebouncedClick() { v ->
            onAvatarClick?.invoke(imMessage)
        }
    }

    /** 从 avatarFrameInfo / announce_cp 推导出 tag 图片 URL */
    private fun resolveAvatarTag(): String? {
        // Precedence: a non-empty frame tag_id wins and is turned into a URL. Otherwise a
        // non-empty announce_cp avatar_url selects the label URL configured for the announce type.
        // Otherwise null is returned, meaning no tag image.
        val avatarFrameInfo = imMessage.getMsgExt()?.avatarFrameInfo
        val tagUrl = avatarFrameInfo?.tag_id ?: ""
        if (tagUrl.isNotEmpty()) {
            return tagUrl.buildAnnounceTagUrl()
        }
        val announceCp = imMessage.getMsgExt()?.announce_cp
        val cpUrl = announceCp?.avatar_url
        if (!cpUrl.isNullOrEmpty()) {
            // If the type maps to no announce type or has no resource, this yields null even
            // though a CP avatar exists, and the row renders without a tag.
            val wrapType = (imMessage.getMsgExt()?.announce_cp?.type).toAnnounceType()
            val configTagUrl = wrapType?.getResource()?.labelResUrl
            return configTagUrl
        }
        return null
    }

    /**
     * Builds the whole name line in one pass and replaces the view's content, so it can run twice
     * per bind (first without, then with the tag bitmap) without duplicating spans. Span order is
     * fixed: name, PK titles, gender, dynamic badges, relation tag, CP love title, user level,
     * charm, family role, weekly ranks, gold tiger, tag image, winter metal, then extensions.
     */
    private fun bindNameAndTags(tagBitmap: Bitmap?) {
        val nickName = senderNickName
            // The name text is the bracketed family name (dark theme only) followed by the
            // nickname. For example, dark theme with family A and nickname B gives [A]B, while the
            // light theme gives just B.
            val nameAndTags = SpanUtils.with(null)
                .append(
                            (if (isDarkTheme) {
                                familyNameText()  // 暗色模式：显示家族名
                            } else {
                                ""
                            })+ (if (nickName.isNullOrEmpty()) {
                        ""
                    } else {
                      nickName
                    } )
                )

                .setLineHeight(SizeUtils.dp2px(2f))
                .setForegroundColor(Color.parseColor(
                    if (senderIsCurrentMessage) {
                        "#10BCFF"  // 自己的消息用蓝色
                    } else if (isDarkTheme) {
                        "#b3ffffff"
                    } else {
                        "#A4A9B3"
                    }
                ))
                .appendSpace(SizeUtils.dp2px(4f))

            // PK 称号
            imMessage.getMsgExt()?.rank_title?.let { rankTitle ->
                if (!rankTitle.pk_publish_title.isNullOrEmpty()) {
                    // When both titles are set, both are appended, publish title first.
                    nameAndTags.appendPublishTitle().appendSpace(SizeUtils.dp2px(4f))
                }
                if (!rankTitle.pk_win_title.isNullOrEmpty()) {
                    nameAndTags.appendWinTitle().appendSpace(SizeUtils.dp2px(4f))
                }
            }
            // Sender id 1 gets no gender icon; a null sender still gets one.
            if(imMessage.msgSender?.senderId!="1"){
                nameAndTags.appendImageSpan(imMessage.getMsgExt()?.gender ?: "")
            }

            nameAndTags.appendBadges(imMessage.getMsgExt()?.dynamicBadges())

             // Only the first kin-list entry matching this sender adds a relation tag; further
             // matches are ignored.
             val removeAt = RelationListInfo.get()?.kin_list?.filter { it.user_id == imMessage.msgSender?.senderId }
             if (!removeAt.isNullOrEmpty()) RelationBadgeHelper.appendRelationTag(nameAndTags, removeAt[0])

            // The CP love title depends on a global account flag, not on the message alone.
            if (AccountUtil.cpSpaceMsgTag.isNotEmpty()) {
                MessageExtensionHelper.appendCpLoveTitle(imMessage.getMsgExt()?.only_cp_info,nameAndTags,imMessage.getMsgExt())
            }
            // An empty or -1 level adds no level badge; any other string is passed on as it is.
            if (imMessage.getMsgExt()?.user_level.isNullOrEmpty().not()) {
                if (imMessage.getMsgExt()?.user_level != "-1") {
                    nameAndTags.appendUserLevel(imMessage.getMsgExt()?.user_level ?: "", context)
                }
            }

            // Charm is shown whenever the field is non-empty, and is converted to an int first.
            if (imMessage.getMsgExt()?.user_charm.isNullOrEmpty().not()) {
                nameAndTags.appendLevelBadge(
                    (imMessage.getMsgExt()?.user_charm).parseIntOrZero(),
                    context
                )
            }

            if (imMessage.getMsgExt()?.role_in_family.isNullOrEmpty().not()) {
                // Role 0 counts as no role and gets no icon.
                if (imMessage.getMsgExt()?.role_in_family != "0") {
                    nameAndTags.appendRoleIconByCode(imMessage.getMsgExt()?.role_in_family ?: "")
                }
            }
            // Rich and love week ranks each add an icon only for places 1 to 3, and both can
            // appear on the same line.
            imMessage.getMsgExt()?.rank_title?.let { rankTitle ->
                when (rankTitle.rich_week_rank) {
                    1 -> appendRankIcon(nameAndTags, R.drawable.f_now_rich_week_rank_1)
                    2 -> appendRankIcon(nameAndTags, R.drawable.f_now_rich_week_rank_2)
                    3 -> appendRankIcon(nameAndTags, R.drawable.f_now_rich_week_rank_3)
                }
                when (rankTitle.love_week_rank) {
                    1 -> appendRankIcon(nameAndTags, R.drawable.f_now_love_week_rank_1)
                    2 -> appendRankIcon(nameAndTags, R.drawable.f_now_love_week_rank_2)
                    3 -> appendRankIcon(nameAndTags, R.drawable.f_now_love_week_rank_3)
                }
            }
            //显示金虎豪气标签
           if(imMessage.getMsgExt()?.gold_tiger_level.isNullOrEmpty().not() && imMessage.getMsgExt()?.gold_tiger_level != "0"){
                // Added only for a non-empty level other than 0; buildGoldTigerBadge picks the
                // image for each level.
                nameAndTags.append(buildGoldTigerBadge())
           }
           // The bitmap comes from initNameAndTags and is null on the first, untagged pass.
           if(tagBitmap!=null){
               nameAndTags.appendSpace(SizeUtils.dp2px(4f)).appendImage(tagBitmap, 2)
           }

          WinterDressManager.appendMetalIcon(nameAndTags, winterMetal)
            MessageExtensionHelper.applyExtensions(nameAndTags, imMessage.getMsgExt())

            // Replacing the content here lets a later call for the same bind overwrite an earlier
            // one.
            baseBinding.nameAndTags.setTagsContent(nameAndTags.create())

    }
    /**
     * An empty or null family name yields an empty prefix; otherwise the name is wrapped in square
     * brackets.
     */
    private fun familyNameText(): String {
        return if (imMessage.getMsgExt()?.family_name.isNullOrEmpty()) "" else
            "[${imMessage.getMsgExt()?.family_name}]"
    }

    /**
     * Maps the PK win title text to its image. Any title not listed, including null, falls back to
     * the same image as one of the listed titles.
     */
    private fun getPkWinImageRes(winTitle: String?): Int = when(winTitle){
        "中流砥柱" ->R.drawable.f_zlzz
        "围观锦鲤" ->R.drawable.f_wglh
        "大杀四方" ->R.drawable.f_dsfs
        "小露身手" ->R.drawable.f_xlsh
        "带头大哥" ->R.drawable.f_ddddg
        "所向披靡" ->R.drawable.f_sxpm
        "神挡杀神" ->R.drawable.f_sdsh
        else ->R.drawable.f_wglh
    }

    /**
     * With no tag URL the line renders at once without a tag. Otherwise the load starts, and if it
     * has not already bound the line, the line is rendered once without the tag so the name never
     * waits on the image.
     */
    private fun initNameAndTags() {
        val tagUrl = resolveAvatarTag()
        if (tagUrl.isNullOrEmpty()) {
            bindNameAndTags(null)
            return
        }
        var renderedWithTag = false
        // Dispatchers.Main.immediate runs the block at once when called on the main thread, up to
        // its first suspension. If the load completes without suspending, renderedWithTag is
        // already true when launch returns and the fallback render is skipped.
        initJob = scope.launch {
            val tagBitmap = loadBitmapOrDefault(context, tagUrl)
            renderedWithTag = true
            // bindMessage cancels this job through cancelInitJob before binding another message
            // into this holder.
            bindNameAndTags(tagBitmap)
        }
        // 未能立即取得标签图时先不带标签渲染
        if (!renderedWithTag) {
            bindNameAndTags(null)
        }
    }

    /**
     * A null sender compares null with a string and so counts as not self.
     */
    private val senderIsCurrentMessage: Boolean
        get() = imMessage.msgSender?.senderId == AccountUtil.getUserIdOrEmpty()

    /** 绑定普通cp官方身份 */
    private fun bindCpHead(url:String) {
        // Used as the announce-avatar callback. It hides the official label and shows the CP head
        // only for a non-empty URL, leaving the head untouched otherwise.
        baseBinding.ivOfficialCp.setGone()
        if (url.isNotEmpty()) {
            baseBinding.ivCpHead.setVisible()
            ImageLoader.loadAdaptive(
                baseBinding.ivCpHead, url, 0.5f,
                android.graphics.Color.parseColor("#FD92FF")
            )
        }
    }

    /**
     * Order matters: bindOfficialCpLabel must run before the unique-CP check, which reads the
     * label's visibility, and initNameAndTags runs last.
     */
    private fun bindAvatar() {
        // Own messages load with the 1.0f and blue arguments, matching the blue used for the own
        // name.
        if (senderIsCurrentMessage) {
            ImageLoader.loadAdaptive(
                baseBinding.avatar, senderAvatar, 1.0f,
                android.graphics.Color.parseColor("#10BCFF")
            )
        } else {
            ImageLoader.loadAdaptive(baseBinding.avatar, senderAvatar)
        }
        // Reset on each bind because holders are recycled; otherwise the unique-CP pair and
        // margins below would keep the previous message's state.
        baseBinding.ivUniqueCpTag.visibility = View.GONE
        baseBinding.ivUniqueCpAvatar.visibility = View.GONE
        val layoutParams = baseBinding.avatar.layoutParams as ConstraintLayout.LayoutParams
        // Default margins are 12dp and 0; bindOfficialCpLabel changes them to 10dp and 8dp when it
        // shows a label.
        layoutParams.marginStart = SizeUtils.dp2px(12f)
        layoutParams.topMargin = SizeUtils.dp2px(0f)
        // 官方CP身份
        bindOfficialCpLabel(layoutParams)
        // CP头像展示
        val onlyCpInfo = imMessage.getMsgExt()?.only_cp_info
        if (onlyCpInfo != null) {
            // Uses cp_avatar_url, falling back to avatar_url when it is null.
            val s = onlyCpInfo.cp_avatar_url ?: onlyCpInfo.avatar_url
            // The unique-CP pair is shown only outside live chat, when the official label is not
            // visible and the CP info is not empty, so the pair is skipped whenever a label is up.
            if (!isLiveChat && !baseBinding.ivOfficialCp.isVisible && !onlyCpInfo.isCpInfoEmpty()) {
                baseBinding.ivUniqueCpTag.visibility = View.VISIBLE
                baseBinding.ivUniqueCpAvatar.visibility = View.VISIBLE
                ImageLoader.loadAdaptive(baseBinding.ivUniqueCpAvatar, s)
                val cpAvatarTag = onlyCpInfo.cp_rank_url
                // With no rank URL the team tag drawable is used; otherwise that drawable also
                // serves as the placeholder while the URL loads.
                if (cpAvatarTag.isNullOrEmpty()) {
                    baseBinding.ivUniqueCpTag.setImageResource(R.drawable.ic_cp_team_tag)
                } else {
                    ImageLoader.loadWithPlaceholder(
                        baseBinding.ivUniqueCpTag, cpAvatarTag, R.drawable.ic_cp_team_tag
                    )
                }
            }
        }
        initNameAndTags()
    }

    /**
     * 绑定公告CP身份显示
     * announce_avatar 为真且 url 非空时显示CP头像
     */
    private fun bindAnnounceCpHead(avatarFrameInfo: AvatarFrameInfo, url: String) {
        // Called back from showAvatarFrame. The CP head is shown only when the frame asks for it
        // and the URL is non-empty.
        baseBinding.ivOfficialCp.setGone()
        val shouldShowCpHead = avatarFrameInfo.announce_avatar && url.isNotEmpty()
        if (shouldShowCpHead) {
            baseBinding.ivCpHead.setVisible()
            ImageLoader.loadAdaptive(
                baseBinding.ivCpHead, url, 0.5f,
                android.graphics.Color.parseColor("#FD92FF")
            )
        }
    }

    /**
     * Shows at most one of two official labels. An avatar frame is shown when the frame has an
     * avatar_id; otherwise an announce CP label is shown when an announce URL exists and its type
     * maps to an announce type. Both views start hidden so a recycled row shows nothing stale.
     */
    private fun bindOfficialCpLabel(layoutParams: ConstraintLayout.LayoutParams) {
        baseBinding.ivOfficialCp.setGone()
        baseBinding.ivCpHead.setGone()

        // 直播间聊天：隐藏 CP 标签
        if (isLiveChat) {
            // In live chat the label is cleared and the method returns before any margins are
            // changed.
            baseBinding.ivOfficialCp.clearAvatarFrameTag()
            Reporter.log("show officialCp label isLiveChat")
            return
        }

        var isShow = false
        var announceCpAvatarUrl: String = imMessage.getMsgExt()?.announce_cp?.avatar_url ?: ""
        var avatarId: String = imMessage.getMsgExt()?.avatarFrameInfo?.avatar_id ?: ""
        val avatarFrameInfo = imMessage.getMsgExt()?.avatarFrameInfo
        // The frame branch takes precedence over the announce CP even when an announce URL exists;
        // that URL is still used for the CP head.
        if (avatarFrameInfo != null && avatarId.length > 0) {
            baseBinding.ivOfficialCp.setVisible()
            val avatarFrameInfo = imMessage.getMsgExt()?.avatarFrameInfo ?: return
            // The CP head shows only for frames that request it and are not dynamic. For example,
            // announce_avatar true with dynamic true keeps it gone.
            val shouldShowCpHead = avatarFrameInfo.announce_avatar && !avatarFrameInfo.dynamic
            baseBinding.ivCpHead.setVisibleOrGone(shouldShowCpHead)
            // 显示实时 CP头像 + 处理公告CP头像挂件
            if (baseBinding.ivCpHead.isVisible) {
                ImageLoader.loadAdaptive(
                    baseBinding.ivCpHead, announceCpAvatarUrl, 0.5f,
                    android.graphics.Color.parseColor("#FD92FF")
                )
            }
            // The callback passed here binds the CP head through bindAnnounceCpHead whenever
            // showAvatarFrame invokes it.
            baseBinding.ivOfficialCp.showAvatarFrame(avatarFrameInfo, announceCpAvatarUrl
            ) {
                bindAnnounceCpHead(avatarFrameInfo, announceCpAvatarUrl)
            }
            layoutParams.setMarginStart(SizeUtils.dp2px(10f))
            layoutParams.topMargin = SizeUtils.dp2px(8f)
            isShow = true
        } else {
            // In the announce branch, an unknown type maps to null, which leaves the label hidden
            // and then cleared below.
            if (announceCpAvatarUrl.isNotEmpty()) {
                val cpTypeStr = imMessage.getMsgExt()?.announce_cp?.type

                Reporter.log("show officialCp label announce cp type = $cpTypeStr")
                val announceType = (cpTypeStr).toAnnounceType()
                if (announceType != null) {
                    baseBinding.ivOfficialCp.setVisible()
                    // The CP head is hidden when the account has an avatar frame animation.
                    baseBinding.ivCpHead.setVisibleOrGone(!AccountUtil.hasAvatarFrameAnim())
                    // 显示实时 CP头像 + 处理公告CP头像挂件
                    if (baseBinding.ivCpHead.isVisible) {
                        ImageLoader.loadAdaptive(
                            baseBinding.ivCpHead, announceCpAvatarUrl, 0.5f,
                            android.graphics.Color.parseColor("#FD92FF")
                        )
                    }
                    baseBinding.ivOfficialCp.showAnnounceAvatar(announceType, announceCpAvatarUrl
                    ) {
                        bindCpHead(announceCpAvatarUrl)
                    }
                    layoutParams.setMarginStart(SizeUtils.dp2px(10f))
                    layoutParams.topMargin = SizeUtils.dp2px(8f)
                    isShow = true
                }
            }

        }
        // Any path that showed no label, including an empty announce URL or an unmapped type,
        // clears the tag image.
        if(isShow.not()){
            baseBinding.ivOfficialCp.clearAvatarFrameTag()
        }

    }

    /**
     * Levels 4 to 7 pick images 1 to 4; any other value, such as 3 or 8, gets the first image.
     */
    private fun buildGoldTigerBadge(): SpannableStringBuilder {
       return SpanUtils.with(null).appendSpace(SizeUtils.dp2px(4f)).appendImage(when(imMessage.getMsgExt()?.gold_tiger_level){
           "4" ->R.drawable.ic_haoxia_level_1
           "5" ->R.drawable.ic_haoxia_level_2
           "6" ->R.drawable.ic_haoxia_level_3
           "7" ->R.drawable.ic_haoxia_level_4
            else ->R.drawable.ic_haoxia_level_1
        }, 2).create()
    }

    /**
     * Draws the publish title on a gender background: gender 1 uses the male background, and any
     * other value, including null, uses the female one. The text carries three trailing spaces,
     * and the background span has a 16dp left margin.
     */
    fun SpanUtils.appendPublishTitle(): SpanUtils = this.appendSpace(SizeUtils.dp2px(4f))
        .append("${imMessage.getMsgExt()?.rank_title?.pk_publish_title}   ")
        .setFontSize(9, true)
        .setForegroundColor(Color.parseColor("#FFFFFF"))
        .setSpans( if(imMessage.getMsgExt()?.gender == "1") {
            BackgroundImageSpan(
                R.drawable.f_male_short, ContextCompat.getDrawable(context,R.drawable.f_male_short)
            ).apply {
                setLeftMargin(SizeUtils.dp2px(16f).toFloat())
            }
        } else {
            BackgroundImageSpan(
                R.drawable.f_female_short,
                ContextCompat.getDrawable(context,R.drawable.f_female_short)
            ).apply {
                setLeftMargin(SizeUtils.dp2px(16f).toFloat())
            }
        })


    /**
     * Appends the image that getPkWinImageRes picks for the message's win title.
     */
    fun SpanUtils.appendWinTitle(): SpanUtils = this.appendSpace(SizeUtils.dp2px(4f))
        .appendImage(getPkWinImageRes(imMessage.getMsgExt()?.rank_title?.pk_win_title), 2)

    /**
     * Null when the message has no sender.
     */
    val senderAvatar: String? get() = imMessage.msgSender?.avatar
    val senderNickName: String? get() = imMessage.msgSender?.nickName
    /**
     * The rows spell their content hook several ways (bindData, bindView, onBind,
     * bindMessageContent, or this one); bindMessage calls this, which calls each of the others.
     */
    open fun onBindContent() {
        // All four hooks run in this order on every bind. An override of onBindContent skips them
        // unless it calls super.
        bindData()
        bindView()
        onBind()
        bindMessageContent()
    }
    open fun bindData() {}
    open fun bindView() {}
    open fun onBind() {}
    open fun bindMessageContent() {}

    /** Whether the row shows the sender's avatar. */
    open fun shouldShowAvatar(): Boolean = true
    /** A row whose content spans the row's width. */
    open val isFullWidth: Boolean get() = false
    /** Whether the row's bubble is hidden. */
    open fun isBubbleHidden(): Boolean = false

    /** The names the rows use for the bound message, their content binding and context. */
    val message: JQIMMessage get() = imMessage
    /** A long press on a row's content, with the pressed view. */
    var longClickCallback: ((View, JQIMMessage) -> Unit)? = null
    private var clickDisabled = false
    private var extraFlag = false
    /**
     * Stays -1 until setPosition is called; bind passes the stored value, so setPosition must come
     * first.
     */
    private var boundPosition = -1

    /** The list binds a row with its message, then hands it the click state, its extra flag and position. */
    fun bind(message: JQIMMessage) {
        // The message must be stored before bindMessage runs, since every step of it reads the
        // message.
        imMessage = message
        bindMessage(boundPosition)
    }
    fun setClickDisabled(disabled: Boolean) { clickDisabled = disabled }
    fun isClickGuarded(): Boolean = clickDisabled
    /** The list's extra flag: the rows of the union hall (not a family hall) are bound with it set. */
    fun setExtraFlag(flag: Boolean) { extraFlag = flag }
    fun isUnionHall(): Boolean = extraFlag
    fun setPosition(position: Int) { boundPosition = position }
    /** The family chat list's retry of a failed row and its select mode, which it hands each row it binds. */
    private var retryClick: ((JQIMMessage) -> Unit)? = null
    private var selectMode = false
    fun setOnRetryClick(listener: ((JQIMMessage) -> Unit)?) { retryClick = listener }
    fun setSelectMode(mode: Boolean) { selectMode = mode }
    val viewBinding: T get() = binding
    val itemContext: Context get() = context
    fun isSelf(): Boolean = senderIsCurrentMessage

    /**
     * A 4dp gap followed by the drawable, using the same alignment value 2 as the other image
     * badges.
     */
    protected fun appendRankIcon(append: SpanUtils, drawable: Int): SpanUtils = append.appendSpace(SizeUtils.dp2px(4F))
        .appendImage(drawable, 2)

    val bubbleLevel: Int
        get() {
            // bubbleLevelCompact 大于 6 时优先使用
            val bubbleLevelCompact = imMessage.getMsgExt()?.bubbleLevelCompact ?: 0
            // The compact field wins only above 6. For example, compact 8 gives 8, compact 5 with
            // bubble_level 3 gives 3, and neither field set gives 0.
            if (bubbleLevelCompact > 6) {
                return bubbleLevelCompact
            }
            // 回退到原字段
            return imMessage.getMsgExt()?.bubble_level ?: 0
        }
    /**
     * bindMessage checks this after isHiddenMessage, so a row that is both is treated as hidden.
     */
    open val isSystemNotice: Boolean get() = false
    open val isHiddenMessage: Boolean get() = false
    /**
     * Same shape as the publish title, but on the team background with a 14dp left margin.
     */
    fun SpanUtils.appendTeamTitle(): SpanUtils = this.appendSpace(SizeUtils.dp2px(4f))
        .append("${imMessage.getMsgExt()?.team_name}  ")
        .setFontSize(9, true)
        .setForegroundColor(Color.parseColor("#FFFFFF"))
        .setSpans(BackgroundImageSpan(
            R.drawable.f_team_title_bg, context.resources.getDrawable(R.drawable.f_team_title_bg)
        ).apply {
            setLeftMargin(SizeUtils.dp2px(14f).toFloat())
        })
    // 获取冬日装扮金属配饰
    val winterMetal: Int get() = imMessage.getMsgExt()?.winterMetal ?: 0

    /** 取消初始化任务 */
    fun cancelInitJob() {
        // With no job this does nothing. Clearing the reference lets the next initNameAndTags
        // store a fresh job.
        initJob?.cancel()
        initJob = null
    }

    fun bindMessage(position: Int) {
        // Cancels a tag load started for the message this holder showed before, since holders are
        // reused.
        cancelInitJob()
        if (isLiveChat) {
            val layoutParams = baseBinding.avatar.layoutParams as ConstraintLayout.LayoutParams
            // In live chat the avatar is collapsed to 1 px wide before the layout is chosen.
            layoutParams.width = 1
            baseBinding.avatar.layoutParams = layoutParams
        }
        // Any exception while baseBinding is printed and dropped, so one bad message does not break
        // the list; the row may be left partly bound.
        try {
            // Exactly one of three layouts applies: hidden, system notice, or normal with the full
            // avatar and CP binding.
            when {
                // Hidden messages hide the tip group and label and skip avatar and name baseBinding,
                // but onBindContent still runs.
                isHiddenMessage -> {
                    baseBinding.showTipGp.visibility = View.GONE
                    baseBinding.ivOfficialCp.visibility = View.GONE
                    baseBinding.ivOfficialCp.clearAvatarFrameTag()
                }
                isSystemNotice -> {
                    baseBinding.showTipGp.visibility = View.VISIBLE
                    baseBinding.ivOfficialCp.visibility = View.GONE
                    baseBinding.ivOfficialCp.clearAvatarFrameTag()
                    // System notices show the sender's avatar and a fixed grey name with no
                    // badges.
                    ImageLoader.loadAdaptive(baseBinding.avatar, senderAvatar)
                    baseBinding.nameAndTags.setText(
                        SpanUtils.with(null)
                            .append("系统")
                            .setForegroundColor(Color.parseColor("#A4A9B3"))
                            .create()
                    )
                }
                else -> {
                    baseBinding.showTipGp.visibility = View.VISIBLE
                    // Made visible here, then reset by bindOfficialCpLabel inside bindAvatar,
                    // which sets the final state.
                    baseBinding.ivOfficialCp.visibility = View.VISIBLE
                    bindAvatar()
                }
            }
            // Applied after the layouts, so shouldShowAvatar overrides whatever avatar visibility
            // they set.
            baseBinding.avatar.visibility = if (shouldShowAvatar()) View.VISIBLE else View.GONE
            onBindContent()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
