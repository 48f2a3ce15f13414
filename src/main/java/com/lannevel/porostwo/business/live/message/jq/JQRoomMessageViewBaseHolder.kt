/*
 * A RecyclerView holder base for chat-room messages. It inflates a shared frame that holds an
 * avatar, a name-and-tags line and a content container, then places the subclass's own binding
 * inside that container. bind stores the message, extracts its extension data, cancels any pending
 * tag-image load, and either hides the tip group or fills the avatar and name line. It then hands
 * off to the subclass's bindContent. The name line is one span built in a fixed order, and when a
 * tag image is needed the span is finished only after that image has loaded in a main-thread
 * coroutine.
 */
package com.lannevel.porostwo.business.live.message.jq

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.family.attach.RoomMessageUtil
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MsgItemChatroomBaseBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.dress.WinterDressManager
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.utils.MessageExtensionHelper
import com.lannevel.porostwo.utils.buildAnnounceTagUrl
import com.lannevel.porostwo.utils.inflateBinding
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadBitmapOrDefault
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.toAnnounceType
import com.lannevel.base.ext.toIntOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import message.getMsgExt
import app.ui.appendImageSpan
import app.ui.appendLevelBadge
import app.ui.appendRoleIconByCode
import app.ui.appendUserLevel

/**
 * T is the binding for the subclass's content area, and view defaults to a freshly inflated base
 * frame.
 */
abstract class JQRoomMessageViewBaseHolder<T : ViewBinding>(
    val context: Context,
    view: View = MsgItemChatroomBaseBinding.inflate(LayoutInflater.from(context)).root,
) : RecyclerView.ViewHolder(view) {

    var baseBinding: MsgItemChatroomBaseBinding
        private set
    var binding: T
        private set

    init {
        baseBinding = MsgItemChatroomBaseBinding.bind(view)
        baseBinding.root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // inflateBinding receives the concrete subclass's runtime class, so T is resolved from it
        // rather than passed in.
        binding = inflateBinding(javaClass, LayoutInflater.from(context))
        baseBinding.content.addView(
            binding.root,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        )
        // Both listeners read imMessage when the click happens, so bind must have run first or the
        // lateinit property is still unset.
        baseBinding.avatar.setDebouncedClick {
            avatarClickListener?.invoke(imMessage)
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        baseBinding.content.setOnLongClickListener {
            contentClickListener?.invoke(imMessage)
            true
        }
    }

    private var avatarClickListener: ((JQIMMessage) -> Unit)? = null
    private var contentClickListener: ((JQIMMessage) -> Unit)? = null
    private var tagLoadJob: Job? = null

    protected lateinit var imMessage: JQIMMessage
    private var tags: List<String>? = null
    protected var msgExt: MsgExt? = null
        private set
    /**
     * Without a sender, the logged-in user's avatar is used, and both non-null assertions require
     * that account info and its URL exist.
     */
    val avatarUrl: String get() = imMessage.msgSender?.avatar ?: AccountUtil.getUserInfo()!!.avatar_url!!
    val messageText: String? get() = imMessage.msgSender?.nickName

    /**
     * Prefers the message's own ext and falls back to parsing the custom payload only for
     * JQIMCustomMessage; otherwise it returns null.
     */
    private fun extractMsgExt(msg: JQIMMessage): MsgExt? {
        var ext = msg.getMsgExt()
        val imMsg = msg.imMessage
        if (ext == null && imMsg is JQIMCustomMessage) {
            ext = RoomMessageUtil.parseAttachOrNull(imMsg.customData)?.msgExt
        }
        return ext
    }

    private fun initNameAndTags() {
        val text = messageText
        val span = SpanUtils.with(null)
            .append(" ")
            .appendImageSpan(msgExt?.gender ?: "")

        // An avatar frame tag takes precedence over the announce label
        val tagId = msgExt?.avatarFrameInfo?.tag_id ?: ""
        // A non-empty tag_id wins even when announce_cp_avatar_url is also set. With tag_id empty
        // and that URL non-empty, the label URL comes from the announce type. With both empty, url
        // stays null.
        var url: String? = null
        if (tagId.isNotEmpty()) {
            url = tagId.buildAnnounceTagUrl()
        } else if (msgExt?.announce_cp_avatar_url?.isNotEmpty() == true) {
            url = msgExt?.announce_cp_type.toAnnounceType()?.getResource()?.labelResUrl
        }

        if (!url.isNullOrEmpty()) {
            // ensureActive runs after the load, so a job cancelled by a later bind stops before
            // writing stale tags into a recycled row.
            tagLoadJob = GlobalScope.launch(Dispatchers.Main) {
                val bitmap = loadBitmapOrDefault(itemView.context, url)
                ensureActive()
                buildNameAndTags(span, text, bitmap)
            }
        } else {
            // With no image to fetch, the line is built at once on the calling thread.
            buildNameAndTags(span, text, null)
        }
    }

    /**
     * Appends, in order: user level (skipped for "-1"), charm badge, family role (skipped for
     * "0"), weekly rank icons, the tag bitmap, family name and nickname, gold tiger badge, winter
     * metal icon and extensions. The result is then set on the nameAndTags view.
     */
    private fun buildNameAndTags(span: SpanUtils, text: String?, bitmap: Bitmap?) {
        // 用户等级
        if (!msgExt?.user_level.isNullOrEmpty() && msgExt?.user_level != "-1") {
            span.appendUserLevel(msgExt?.user_level ?: "", context)
        }
        // 用户魅力等级
        if (!msgExt?.user_charm.isNullOrEmpty()) {
            span.appendLevelBadge(msgExt?.user_charm?.toIntOrZero() ?: 0, context)
        }

        // 角色
        if (!msgExt?.role_in_family.isNullOrEmpty() && msgExt?.role_in_family != "0") {
            span.appendRoleIconByCode(msgExt?.role_in_family ?: "")
        }

        // 周榜
        msgExt?.rank_title?.let { rank ->
            when (rank.rich_week_rank) {
                // Only ranks 1 to 3 get an icon; any other value adds nothing.
                1 -> appendImage2(span, R.drawable.icon_rank_r_sm1)
                2 -> appendImage2(span, R.drawable.icon_rank_r_sm2)
                3 -> appendImage2(span, R.drawable.icon_rank_r_sm3)
            }
            when (rank.love_week_rank) {
                1 -> appendImage2(span, R.drawable.icon_rank_c_sm1)
                2 -> appendImage2(span, R.drawable.icon_rank_c_sm2)
                3 -> appendImage2(span, R.drawable.icon_rank_c_sm3)
            }
        }
        bitmap?.let { span.appendSpace(SizeUtils.dp2px(4.0F)).appendImage(it, SpanUtils.ALIGN_CENTER) }
        // For example, family "Wolves" and nickname "Amy" give "[Wolves]Amy" in white at alpha
        // 0xb3, after a 4dp space.
        val name = SpanUtils.with(null)
            .appendSpace(SizeUtils.dp2px(4.0F))
            .append((if (msgExt?.family_name.isNullOrEmpty()) "" else "[${msgExt?.family_name}]") + (if (text.isNullOrEmpty()) "" else text))
            .setForegroundColor(Color.parseColor("#b3ffffff"))
            .create()

        span.append(name)

        // Gold tiger level badge; any level other than 5, 6 or 7 uses the base badge
        if (!msgExt?.gold_tiger_level.isNullOrEmpty() && msgExt?.gold_tiger_level != "0") {
            // "5" maps to the level-5 icon, while "9" falls to the level-4 icon; empty or "0" adds
            // no badge.
            val imgRes = when (msgExt?.gold_tiger_level) {
                "5" -> R.mipmap.icon_tiger_level_5
                "6" -> R.mipmap.icon_tiger_level_6
                "7" -> R.mipmap.icon_tiger_level_7
                else -> R.mipmap.icon_tiger_level_4
            }
            val spannableString = buildImageSpan(imgRes)
            span.append(spannableString)
        }
        // This reads getMsgExt on the message directly, not the msgExt field, so the
        // custom-payload fallback is not consulted for the metal icon.
        val ext = imMessage.getMsgExt()
        WinterDressManager.appendMetalIcon(span, ext?.winterMetal)
        // 扩展展示
        MessageExtensionHelper.applyExtensions(span, msgExt)

        val nameAndTags = span.create()
        val nicknameTextView = baseBinding.nameAndTags
        nicknameTextView.setTagsContent(nameAndTags)
    }

    /**
     * Adds a 4dp gap, then the drawable centred on the text line.
     */
    protected fun appendImage2(append: SpanUtils, @DrawableRes id: Int): SpanUtils {
        return append.appendSpace(SizeUtils.dp2px(4.0F)).appendImage(id, SpanUtils.ALIGN_CENTER)
    }

    /**
     * The extension form compiles to the same JVM signature (SpanUtils, Int) as the function
     * above, so it needs a different JVM name.
     */
    @JvmName("appendImage2To")
    protected fun SpanUtils.appendImage2(@DrawableRes id: Int): SpanUtils = appendImage2(this, id)

    fun buildImageSpan(@DrawableRes id: Int): SpannableStringBuilder {
        return SpanUtils.with(null)
            .appendSpace(SizeUtils.dp2px(4.0F))
            .appendImage(id, SpanUtils.ALIGN_CENTER)
            .create()
    }

    private fun bindAvatar() {
        baseBinding.avatar.loadAdaptive(avatarUrl)
        initNameAndTags()
    }

    /**
     * When this returns true, bind hides the tip group and skips avatar and name-line building
     * entirely.
     */
    open fun shouldHideTip(): Boolean = false

    fun bind(imMessage: JQIMMessage, pos: Int) {
        this.imMessage = imMessage
        this.msgExt = extractMsgExt(imMessage)
        // Cancelling here stops a tag load left over from the previous message bound to this
        // recycled holder.
        tagLoadJob?.cancel()
        try {
            if (shouldHideTip()) {
                baseBinding.showTipGp.visibility = View.GONE
            } else {
                baseBinding.showTipGp.visibility = View.VISIBLE
                bindAvatar()
            }
            // bindContent runs even when the tip is hidden. Any exception from binding is caught
            // and printed, leaving the row partly bound instead of crashing.
            bindContent()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setAvatarClickListener(listener: ((JQIMMessage) -> Unit)?) {
        avatarClickListener = listener
    }

    fun setContentClickListener(listener: ((JQIMMessage) -> Unit)?) {
        contentClickListener = listener
    }

    fun setTags(list: List<String>?) {
        tags = list
    }

    abstract fun bindContent()
}
