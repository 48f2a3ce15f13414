/*
 * Base RecyclerView holder for chat messages. It builds a shared frame with avatars, a time label,
 * send-status views and an animation, and puts a content binding made for the subclass inside that
 * frame. The adapter fills the public fields, assigns imMessage, then calls setData. setData lays
 * out the row by message direction, loads avatars, shows the time and send status, sets listeners
 * and finally calls the subclass's bindContent. imMessage must be assigned before setData or
 * bubbleLevel, because neither checks that it is initialized.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.showphoto.ShowPhotoManager as AvatarResolver
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.SessionMessageItemBaseBinding
import app.room.TimeTextFormatter as TimeFormatter
import com.lannevel.poros.utils.AccountUtil as UserUtils
import app.chat.message.getSessionExt
import com.lannevel.porostwo.utils.ABConfigManager
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.inflateBinding
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setOnSafeClickListener
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.uinfo.model.UserInfo

/**
 * 所有消息ViewHolder的基类
 */
abstract class MsgViewBaseHolder<T : ViewBinding>(val context: Context, view: View =
    SessionMessageItemBaseBinding.inflate(LayoutInflater.from(context)).root
) : RecyclerView.ViewHolder(view)  {

    /**
     * The view given to the constructor must contain the base layout's views, because bind looks
     * them up by id.
     */
    private val baseBinding = SessionMessageItemBaseBinding.bind(view)

    /**
     * Assigned once in init from the holder's runtime class. Subclasses fill it in bindContent.
     */
    var contentBinding: T
        private set

    lateinit var imMessage: ImChatMessage

    /**
     * Holds the message IDs that show a time label. Null, or an ID not in the list, hides the
     * label.
     */
    var timeList: List<String> ?= null

    /**
     * Called with the content view on a long press. The press is consumed even when this is null.
     */
    var longClickListener: ((View:View, ImChatMessage)-> Unit)? = null

    lateinit var adapterList:List<ImChatMessage>

    // 最后一条自己发送的消息是否播放动画
    var animateLast:Boolean = false

    /**
     * Hides the avatar on the message's own side. For received messages it also skips loading the
     * avatar and updating the H5 tag.
     */
    var hideHead: Boolean = false

    /**
     * Called when the user taps the send-failure text.
     */
    var messageClickListener: ((ImChatMessage)-> Unit)? = null

    var selected: Boolean = false
        private set

    var extraConfig: ExtraConfig ?= null

    var avatarClickListener: ((ImChatMessage)-> Unit) ?= null

    // 对方头像地址，为空时使用用户资料中的头像
    var avatarUrl: String? = null

    var isRoom: Boolean = false

    private val requestOptions = RequestOptions()
        .placeholder(R.mipmap.img_default_avatar)
        .transform(CircleCrop()).error(
            R.mipmap.img_default_avatar)

    /**
     * The root is inflated without a parent, so it gets its layout params here: full width, height
     * wraps its content. The content is added with FrameLayout params, which setContentGravity
     * relies on.
     */
    init {
        baseBinding.run {
            root.setLayoutParams(
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            contentBinding = inflateBinding(this@MsgViewBaseHolder.javaClass, LayoutInflater.from(context))
            content.addView(contentBinding.root, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
    }

    /**
     * Returns null instead of throwing when imMessage is not yet assigned. Otherwise it looks up
     * the sender in the app cache.
     */
    val peerUserInfo: UserInfo?
        get() {
            return if(this::imMessage.isInitialized) {
                PorosApplication.instance.getCache()?.getUserInfo(imMessage.sender?.senderId)
            } else {
                null
            }
        }

    /**
     * bubbleLevelCompact wins only when it is above 6; otherwise bubbleLevel is used. For example,
     * compact 8 gives 8, compact 3 with bubbleLevel 2 gives 2, and both null give 0.
     */
    val bubbleLevel: Int
        get() {
            var level = getSessionExt(imMessage)?.bubbleLevelCompact
            if ((level ?: 0) > 6) {
                return level ?: 0
            }
            level = getSessionExt(imMessage)?.bubbleLevel
            return level ?: 0
        }


    // 对方头像旁显示的H5标签文字
    var h5Tag: String? = null
    /**
     * A null or empty tag hides the label. Only the received path with a visible avatar calls
     * this; the sent path hides the tag directly.
     */
    private fun updateH5Tag() {
        if (h5Tag?.isNotEmpty() == true) {
            baseBinding.h5Tag.text = h5Tag
            baseBinding.h5Tag.setVisible()
        } else {
            baseBinding.h5Tag.setGone()
        }
    }

    /**
     * Does nothing if any of the three views is null. Fail shows the failure text, sending shows
     * the progress bar, draft shows the failure icon, and success hides all three.
     */
    private fun updateMessageStatus(message: ImChatMessage, tvFail: View?, progressBar: ProgressBar?, ivFailIcon: View?) {
        if (progressBar == null || ivFailIcon == null || tvFail == null) return
        when (MsgStatusEnum.statusOfValue(message.msgStatus)) {
            MsgStatusEnum.fail -> {
                ivFailIcon.visibility = View.GONE
                progressBar.visibility = View.GONE
                tvFail.visibility = View.VISIBLE
            }

            MsgStatusEnum.sending -> {
                ivFailIcon.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                tvFail.visibility = View.GONE
            }

            MsgStatusEnum.draft -> {
                ivFailIcon.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                tvFail.visibility = View.GONE
            }

            MsgStatusEnum.success -> {
                ivFailIcon.visibility = View.GONE
                progressBar.visibility = View.GONE
                tvFail.visibility = View.GONE
            }


            else -> {
                progressBar.visibility = View.GONE
                tvFail.visibility = View.GONE
            }
        }

        // 点击发送失败提示
        tvFail.setOnSafeClickListener {
            // Set again on every bind, so the click reports the message bound now, not one from an
            // earlier use of this holder.
            messageClickListener?.invoke(message)
        }

    }

    // 是否是对方发来的消息，默认是自己发出的消息
    val isReceived: Boolean
        get() = imMessage.direction == MsgDirectionEnum.In.value

    // 是否居中显示，如通知消息，提示消息
    open fun isCenterAligned(): Boolean {
        return false
    }

    open fun shouldHideTime(): Boolean {
        return false
    }

    /**
     * position and maxPosition are used only to pick the last row for the animation. A
     * center-aligned row hides both avatars and the time, then binds its content and returns,
     * skipping status, listeners and animation.
     */
    fun setData(position: Int, maxPosition: Int) {
        if (isCenterAligned()) {
            baseBinding.ivLeftHead.setVisibility(View.GONE)
            baseBinding.ivRightHead.setVisibility(View.GONE)
            baseBinding.tvMessageItemTime.setVisibility(View.GONE)
            bindContent()
            return
        } else {
            baseBinding.ivLeftHead.setVisibility(View.VISIBLE)
            baseBinding.ivRightHead.setVisibility(View.VISIBLE)
        }

        // Spacers push the bubble to one side: received messages keep the right spacer and sit on
        // the left; sent messages do the reverse.
        if (isReceived) {
            baseBinding.ivLeftHead.visibility = View.VISIBLE
            baseBinding.ivRightHead.visibility = View.GONE
            baseBinding.spacerLeft.visibility = View.GONE
            baseBinding.spacerRight.visibility = View.VISIBLE
            if (hideHead) {
                baseBinding.ivLeftHead.visibility = View.GONE
            } else {
                baseBinding.ivLeftHead.visibility = View.VISIBLE
                // 设置对方头像
                ImageLoader.loadImage(baseBinding.ivLeftHead,
                    AvatarResolver.resolvePhotoUrlIf(isRoom,
                        imMessage.sender?.senderId,
                        avatarUrl ?: peerUserInfo?.avatar) )
                updateH5Tag()
            }
        } else {
            baseBinding.ivLeftHead.visibility = View.GONE
            baseBinding.spacerLeft.visibility = View.VISIBLE
            baseBinding.spacerRight.visibility = View.GONE
            baseBinding.h5Tag.setGone()
            if (hideHead) {
                baseBinding.ivRightHead.visibility = View.GONE
            } else {
                baseBinding.ivRightHead.visibility = View.VISIBLE
                // 设置当前用户头像
                val currentUser = UserUtils.getUserInfo()
                ImageLoader.loadImage(baseBinding.ivRightHead,  currentUser?.avatar_url)
            }
        }

        // The text is set only for listed IDs, and the next statement sets visibility by the same
        // check, so unlisted rows stay hidden.
        if(timeList?.contains(imMessage.messageId) == true) baseBinding.tvMessageItemTime.text =
            TimeFormatter.formatRelativeTime(imMessage.time, false);
        baseBinding.tvMessageItemTime.visibility =
            if (shouldHideTime() || timeList?.contains(imMessage.messageId) != true) View.GONE else View.VISIBLE;


        // Only the last row, a sent message, with animateLast on. With 10 items that row is
        // position 9.
        if (position == maxPosition - 1 && !isReceived && animateLast) {
            // 最后一条自己发送的消息播放动画
            baseBinding.ivAnim.visibility = View.VISIBLE
            baseBinding.ivAnim.setImageResource(R.drawable.animation_list_chat)
            val drawable: Animatable = baseBinding.ivAnim.drawable as Animatable
            drawable.start()
        } else {
            // INVISIBLE keeps the row's space. The static frame replaces the animation drawable
            // left by an earlier bind.
            baseBinding.ivAnim.visibility = View.INVISIBLE
            baseBinding.ivAnim.setImageResource(R.mipmap.frame3)
        }

        // 消息发送状态
        updateMessageStatus(imMessage, baseBinding.tvMessageFail, baseBinding.messageProgress, baseBinding.ivMessageFail)

        // 消息长按点击
        baseBinding.content.setOnLongClickListener {
            longClickListener?.invoke(it, imMessage)
            true
        }

        // Only the peer's avatar on the left responds to clicks.
        baseBinding.ivLeftHead.setOnSafeClickListener{
            avatarClickListener?.invoke(imMessage)
        }

        // Runs last, so subclasses see the frame already set up.
        bindContent()
    }

    /**
     * Casts to FrameLayout.LayoutParams, so the view must sit directly in a FrameLayout, as the
     * content root does.
     */
    open fun setContentGravity(view: View, gravity: Int) {
        (view.layoutParams as FrameLayout.LayoutParams).gravity = gravity
    }

    abstract fun bindContent()

    companion object {
        // Throws IllegalStateException if user info or the app config is missing. The time since
        // register_time, in milliseconds, is compared with buy_vip_time_limit times 1000, so the
        // limit is in seconds: a limit of 3600 returns true after 3,600,000 ms. A register time in
        // the future gives false.
        @JvmStatic
        fun isBuyVipExpired(): Boolean {
            val userInfo = checkNotNull(UserUtils.getUserInfo())
            val elapsed = System.currentTimeMillis() - userInfo.register_time
            return elapsed > 0 &&
                    elapsed > checkNotNull(ABConfigManager.getAppBaseConfig()).buy_vip_time_limit * 1000
        }
    }

    class ExtraConfig
}
