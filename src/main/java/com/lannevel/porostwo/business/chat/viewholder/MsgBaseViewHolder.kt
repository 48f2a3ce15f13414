/*
 * Provides the shared row for custom chat messages: a base item with avatars, time label,
 * send-status views and a heart or voice animation, into which each subclass's own view binding is
 * inserted as content. The adapter sets imMessage, timeIds and the flags and listeners, then calls
 * bindCommon. bindCommon lays out the common parts by direction and status, and always ends by
 * calling the subclass's bindContent. System messages skip avatars, time, status and listeners and
 * go straight to bindContent. Avatar URLs come from leftAvatarUrl, the application user cache or
 * the logged-in account.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.chat.message.getSessionExt
import app.room.TimeTextFormatter
import app.showphoto.ShowPhotoManager
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.SessionMessageItemBaseBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.inflateBinding
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setClickListener
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.uinfo.model.UserInfo

/**
 * 自定义聊天消息样式基类
 */
abstract class MsgBaseViewHolder<T : ViewBinding>(
    @get:JvmName("contextValue")
    protected val context: Context,
    view: View = SessionMessageItemBaseBinding.inflate(LayoutInflater.from(context)).root,
) : RecyclerView.ViewHolder(view) {

    class FooterHolder

    companion object {
        /**
         * Compares the milliseconds since the account's register_time with buy_vip_time_limit
         * times 1000. A limit of 3600 makes this true once more than 3,600,000 ms have passed, and
         * an elapsed time of zero or less gives false. Throws if the account info or the base
         * config is null, because of the non-null assertions.
         */
        @JvmStatic
        fun isTimeout(): Boolean {
            val elapsed = System.currentTimeMillis() - AccountUtil.getUserInfo()!!.register_time
            return elapsed > 0 &&
                    elapsed > AppConfigManager.getBaseConfig()!!.buy_vip_time_limit * 1000
        }
    }

    /**
     * Bound to the same view that is passed to the superclass, so a custom view argument must have
     * the base item layout.
     */
    protected val binding: SessionMessageItemBaseBinding = SessionMessageItemBaseBinding.bind(view)
    /**
     * Built by inflateBinding from this holder's runtime class; init adds its root into the base
     * layout's content frame.
     */
    val contentBinding = inflateBinding<T>(javaClass, LayoutInflater.from(context))

    /**
     * Must be assigned before bindCommon or any property that reads it; only senderInfo checks
     * whether it is set.
     */
    lateinit var imMessage: JQIMMessage
    lateinit var mAdapterList: List<JQIMMessage>

    /**
     * Message IDs whose time label is shown; if this is null or lacks the ID, the label is hidden.
     */
    var timeIds: List<String>? = null

    /**
     * Only affects the last row when the message is outgoing; see bindCommon.
     */
    var showAnim = false

    var hideAvatar = false

    var hideBubble = false

    private val avatarOptions = RequestOptions().placeholder(R.mipmap.dy_nimsdk_ic_default)
        .transform(CircleCrop()).error(R.mipmap.dy_nimsdk_ic_default)

    var longClickListener: ((View, JQIMMessage) -> Unit)? = null

    var footerHolder: FooterHolder? = null

    var clickListener: ((JQIMMessage) -> Unit)? = null

    var resendListener: ((JQIMMessage) -> Unit)? = null

    /**
     * Uses bubbleLevelCompact only when it is above 6, else bubbleLevel, else 0. Compact 8 gives
     * 8, compact 3 with level 2 gives 2, and no session ext gives 0.
     */
    val bubbleLevel: Int get() = imMessage.getSessionExt()?.bubbleLevelCompact?.takeIf {
        it > 6
    } ?: imMessage.getSessionExt()?.bubbleLevel ?: 0

    val senderInfo: UserInfo? get() {
        // Returns null before a message is set, and also when the application cache is null.
        if (!this::imMessage.isInitialized) return null
        return PorosApplication.instance.getCache()
            ?.getUserInfo(imMessage.msgSender?.senderId)
    }

    var leftAvatarUrl: String? = null

    var h5Text: String? = null
    var anonymous: Boolean = false

    init {
        // Width matches the parent (-1) and height wraps content (-2); a RecyclerView item needs
        // RecyclerView.LayoutParams.
        binding.root.layoutParams = RecyclerView.LayoutParams(-1, -2)
        // FrameLayout params let subclasses position the content with setContentGravity.
        binding.content.addView(
            contentBinding.root, FrameLayout.LayoutParams(
                -2, -2
            )
        )
    }

    fun getContext(): Context {
        return context
    }

    open fun shouldHideTime(): Boolean {
        return false
    }

    open fun isSystemMessage(): Boolean {
        return false
    }

    val isIncoming: Boolean get() = imMessage.retryCount == MsgDirectionEnum.In.value

    private fun updateH5Tag() {
        if (h5Text.isNullOrEmpty().not()) {
            binding.h5Tag.setText(h5Text)
            binding.h5Tag.setVisible()
        } else {
            binding.h5Tag.setGone()
        }
    }

    /**
     * position and itemCount only decide whether this is the last row, and only the last row may
     * play the send animation.
     */
    fun bindCommon(position: Int, itemCount: Int) {
        if (isSystemMessage()) {
            binding.ivLeftHead.visibility = View.GONE
            binding.ivRightHead.visibility = View.GONE
            binding.tvMessageItemTime.visibility = View.GONE
            bindContent()
            return
        }

        // Both heads are shown first, and the direction branch then hides the one that is not
        // used.
        binding.ivLeftHead.visibility = View.VISIBLE
        binding.ivRightHead.visibility = View.VISIBLE
        if (isIncoming) {
            binding.ivLeftHead.visibility = View.VISIBLE
            binding.ivRightHead.visibility = View.GONE
            binding.spacerLeft.visibility = View.GONE
            binding.spacerRight.visibility = View.VISIBLE
            if (hideAvatar) {
                binding.ivLeftHead.visibility = View.GONE
            } else {
                binding.ivLeftHead.visibility = View.VISIBLE
                // The row's own leftAvatarUrl wins over the cached sender avatar;
                // resolvePhotoUrlIf also gets the anonymous flag and the sender ID.
                binding.ivLeftHead.loadAdaptive(
                    ShowPhotoManager.resolvePhotoUrlIf(
                        anonymous, imMessage.msgSender?.senderId,
                        leftAvatarUrl ?: senderInfo?.avatar
                    )
                )
                updateH5Tag()
            }
        } else {
            binding.ivLeftHead.visibility = View.GONE
            binding.spacerLeft.visibility = View.VISIBLE
            binding.spacerRight.visibility = View.GONE
            binding.h5Tag.setGone()
            if (hideAvatar) {
                binding.ivRightHead.visibility = View.GONE
            } else {
                binding.ivRightHead.visibility = View.VISIBLE
                binding.ivRightHead.loadAdaptive(
                    AccountUtil.getUserInfo()?.avatar_url
                )
            }
        }
        // The text is only rewritten for rows listed in timeIds; for other rows the visibility
        // below hides whatever text the recycled view still holds.
        if (timeIds?.contains(imMessage.messageId) == true) {
            binding.tvMessageItemTime.text =
                TimeTextFormatter.formatRelativeTime(imMessage.msgTimeStamp, false)
        }
        // Shown only when the subclass does not hide time and the ID is listed in timeIds.
        binding.tvMessageItemTime.visibility =
            if (shouldHideTime().not() && timeIds?.contains(imMessage.messageId) == true) View.VISIBLE else View.GONE

        if (position == itemCount - 1) {
            // Only an outgoing last row with showAnim plays the animation. Every other row resets
            // to a static frame and stays INVISIBLE, so it keeps its space.
            if (isIncoming || !showAnim) {
                binding.ivAnim.visibility = View.INVISIBLE
                binding.ivAnim.setImageResource(R.mipmap.anim_heart_00000)
            } else {
                // session_voice_play must load as an Animatable, or the cast below throws.
                binding.ivAnim.visibility = View.VISIBLE
                binding.ivAnim.setImageResource(R.drawable.session_voice_play)
                (binding.ivAnim.drawable as Animatable).start()
            }
        } else {
            binding.ivAnim.visibility = View.INVISIBLE
            binding.ivAnim.setImageResource(R.mipmap.anim_heart_00000)
        }
        updateStatusViews(
            imMessage,
            binding.tvMessageFail,
            binding.messageProgress,
            binding.ivMessageFail
        )
        binding.content.setOnLongClickListener {
            longClickListener?.invoke(it, imMessage)
            // Returning true consumes the long press.
            return@setOnLongClickListener true
        }
        binding.ivLeftHead.setClickListener {
            clickListener?.invoke(imMessage)
        }
        bindContent()
    }

    private fun updateStatusViews(
        msg: JQIMMessage,
        statusView: View?,
        statusProgress: ProgressBar?,
        statusStart: View?,
    ) {
        if (statusProgress == null || statusStart == null || statusView == null) return

        // Sending shows only the progress bar, fail shows only the fail text, draft shows only the
        // fail icon, and success shows none. Any other state hides the progress bar and the text
        // and leaves the icon as it was.
        when (MsgStatusEnum.statusOfValue(msg.msgStatus)) {
            MsgStatusEnum.sending -> {
                statusProgress.visibility = View.VISIBLE
                statusStart.visibility = View.GONE
                statusView.visibility = View.GONE
            }
            MsgStatusEnum.fail -> {
                statusProgress.visibility = View.GONE
                statusStart.visibility = View.GONE
                statusView.visibility = View.VISIBLE
            }
            MsgStatusEnum.draft -> {
                statusProgress.visibility = View.GONE
                statusStart.visibility = View.VISIBLE
                statusView.visibility = View.GONE
            }
            MsgStatusEnum.success -> {
                statusProgress.visibility = View.GONE
                statusStart.visibility = View.GONE
                statusView.visibility = View.GONE
            }
            else -> {
                statusProgress.visibility = View.GONE
                statusView.visibility = View.GONE
            }
        }
        // Tapping the fail text passes the message to resendListener. The listener is set for
        // every status, but the view is visible only on failure.
        statusView.setClickListener {
            resendListener?.invoke(msg)
        }
    }

    abstract fun bindContent()

    /**
     * Throws ClassCastException if the view's layout params are not FrameLayout.LayoutParams.
     */
    open fun setContentGravity(view: View, gravity: Int) {
        (view.layoutParams as FrameLayout.LayoutParams).gravity = gravity
    }

}
