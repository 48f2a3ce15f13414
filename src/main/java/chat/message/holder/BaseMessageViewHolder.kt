/*
 * Provides the shared frame for chat message rows: left and right avatars, a timestamp and a
 * content slot that holds a binding of the subclass's VB type. Construction inflates the frame,
 * inflates VB and adds its root into the content slot. imMessage is lateinit and must be set
 * before updatePortraits, bindTime or isFromOtherUser are called. updatePortraits picks a side by
 * sender, shows that avatar, moves the content next to it and then calls bindContent, where the
 * subclass fills binding. linkHandler is a LinkInterceptor that handles message links in-app and
 * reports every URL as handled.
 */
package chat.message.holder

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemSessionMsgBaseBinding
import com.lannevel.poros.entity.MessageInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.isHttpUrl
import com.lannevel.porostwo.utils.inflateBinding
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setVisibleOrGone
import link.LinkInterceptor
import app.message.CustomerServiceHelper

abstract class BaseMessageViewHolder<VB : ViewBinding>(val context: Context, view: View = ItemSessionMsgBaseBinding.inflate(LayoutInflater.from(context)).root) : RecyclerView.ViewHolder(view) {

    /**
     * Created once in init and reused across rebinds.
     */
    val linkHandler: LinkInterceptor
    var binding: VB
        private set
    private var baseBinding: ItemSessionMsgBaseBinding = ItemSessionMsgBaseBinding.bind(view)

    lateinit var imMessage: MessageInfo
    var listener: ((MessageInfo) -> Unit)? = null

    init {
        val businessLp = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        baseBinding.root.layoutParams = businessLp
        // Inflation is keyed on javaClass, the concrete subclass, because VB is erased at runtime.
        val inflate: VB = javaClass.inflateBinding<VB>(LayoutInflater.from(context))
        binding = inflate
        baseBinding.content.addView(inflate.root)
        this.linkHandler = LinkHandler()
    }

    /**
     * Anchors the content just after the left portrait and clears the end anchor, so it is not
     * also tied to the right portrait. This needs ConstraintLayout params, and the cast throws
     * otherwise.
     */
    private fun alignContentToStart(view: View) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.startToEnd = R.id.message_item_portrait_left
        layoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
        view.layoutParams = layoutParams
    }

    /**
     * This is the mirror of alignContentToStart: it clears the start anchor and anchors the
     * content's end to the right portrait.
     */
    private fun alignContentToEnd(view: View) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
        layoutParams.endToStart = R.id.message_item_portrait_right
        view.layoutParams = layoutParams
    }

    /**
     * 是否是其他人消息
     */
    fun isFromOtherUser(): Boolean = imMessage.fromUserId != AccountUtil.getUserIdOrEmpty()

    /**
     * Routes links from message content: "assistant" scheme actions or plain http links.
     */
    private class LinkHandler : LinkInterceptor {
        // Returns true on every path, including null or empty input, parse errors and URLs that
        // are not http.
        override fun handleUrl(url: String?): Boolean {
            if (url.isNullOrEmpty()) {
                return true
            }
            // Only when scheme_type equals "assistant" is target_activity, which may be null,
            // forwarded to CustomerServiceHelper. Other query values are ignored.
            if (url.contains("jinquan")) {
                try {
                    val uri = Uri.parse(url)
                    val scheme_type = uri.getQueryParameter("scheme_type")
                    if (scheme_type == "assistant") {
                        val target_activity = uri.getQueryParameter("target_activity")
                        CustomerServiceHelper.handleAction(target_activity)
                    }
                } catch (e: Exception) {
                    // Parsing or handling errors are printed and swallowed, and the URL still
                    // counts as handled.
                    e.printStackTrace()
                }
                return true
            }
            // Any other URL is navigated to only if isHttpUrl accepts it; otherwise it is dropped.
            if (isHttpUrl(url)) {
                AppRouter.navigate(url)
            }
            return true
        }
    }

    /**
     * Both portraits' visibility is set on every call, because a recycled holder may have shown
     * the other side before. Another user's message uses accountHead, with an empty string for
     * null. An own message uses the logged-in user's avatar_url.
     */
    fun updatePortraits() {
        if (isFromOtherUser()) {
            baseBinding.messageItemPortraitRight.visibility = View.GONE
            alignContentToStart(baseBinding.content)
            baseBinding.messageItemPortraitLeft.visibility = View.VISIBLE
            baseBinding.messageItemPortraitLeft.loadImage(imMessage.accountHead ?: "")
        } else {
            baseBinding.messageItemPortraitLeft.visibility = View.GONE
            alignContentToEnd(baseBinding.content)
            baseBinding.messageItemPortraitRight.visibility = View.VISIBLE
            baseBinding.messageItemPortraitRight.loadImage(AccountUtil.getUserInfo()?.avatar_url)
        }
        // This runs last, so bindContent sees the message and the final alignment.
        bindContent()
    }

    /**
     * Subclasses fill binding from imMessage here.
     */
    abstract fun bindContent()

    /**
     * Open so subclasses can change how the timestamp is shown. The text is always set, even when
     * the view is hidden.
     */
    open fun bindTime(isShowTime: Boolean) {
        val timeView = baseBinding.messageItemTime
        timeView.text = imMessage.msgDataTime
        timeView.setVisibleOrGone(isShowTime)
    }
}
