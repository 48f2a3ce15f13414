/*
 * Provides the shared row layout for quick-match chat messages: left and right avatars with
 * spacers around a content container. Subclasses supply the message body through inflateContent.
 * setData stores the message, adds the body once and reuses it on later binds, then arranges the
 * row and loads the avatar. The position defaults to Left for messages from others and Right for
 * the current user's own. Subclasses may override it to Center, which hides both avatars.
 */
package com.lannevel.porostwo.business.quickmatch.message

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.base.ext.lazyNone
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.QuickMatchMessageItemBaseBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible

abstract class BaseMessageItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class ContentPosition {
        Left,
        Right,
        Center
    }

    /**
     * Inflated and attached to this view on first access.
     */
    protected val baseBinding: QuickMatchMessageItemBaseBinding by lazyNone {
        QuickMatchMessageItemBaseBinding.inflate(layoutInflater, this, true)
    }

    /**
     * Null until the first setData. After that the same view is reused, so rebinding only updates
     * its contents.
     */
    protected var contentView: View? = null

    protected var imMessage: JQIMMessage? = null

    abstract fun inflateContent(): View

    /**
     * Loads only into the avatar that updateShowLocation makes visible; Center loads none.
     */
    private fun updateAvatar() {
        when (getShowPosition()) {
            ContentPosition.Left -> {
                baseBinding.ivLeftHead.apply {
                    loadAvatar(getAvatar())
                }
            }
            ContentPosition.Right -> {
                baseBinding.ivRightHead.apply {
                    loadAvatar(getAvatar())
                }
            }
            ContentPosition.Center -> {
            }
        }
    }

    /**
     * The spacer on the side opposite the avatar pushes the content toward the sender's side.
     * Center shows both spacers so the content sits in the middle.
     */
    private fun updateShowLocation() {
        when (getShowPosition()) {
            ContentPosition.Left -> {
                baseBinding.ivLeftHead.setVisible()
                baseBinding.ivRightHead.setGone()
                baseBinding.spacerLeft.setGone()
                baseBinding.spacerRight.setVisible()
                baseBinding.content.gravity = Gravity.START
            }

            ContentPosition.Right -> {
                baseBinding.ivLeftHead.setGone()
                baseBinding.ivRightHead.setVisible()
                baseBinding.spacerLeft.setVisible()
                baseBinding.spacerRight.setGone()
                baseBinding.content.gravity = Gravity.END
            }

            ContentPosition.Center -> {
                baseBinding.ivLeftHead.setGone()
                baseBinding.ivRightHead.setGone()
                baseBinding.spacerLeft.setVisible()
                baseBinding.spacerRight.setVisible()
                baseBinding.content.gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    /**
     * Prefers the sender's own avatar and falls back to the cached user info for the sender id.
     * Returns null when no message is set.
     */
    fun getAvatar(): String? {
        return imMessage?.let {
            it.msgSender?.avatar ?: PorosApplication.instance.getCache()?.getUserInfo(imMessage!!.msgSender?.senderId)?.avatar
        }
    }

    open fun getShowPosition(): ContentPosition {
        return if (isReceiveMsg()) ContentPosition.Left else ContentPosition.Right
    }

    /**
     * A null message or sender also counts as received, because null never equals the current user
     * id.
     */
    fun isReceiveMsg() : Boolean {
        return imMessage?.msgSender?.senderId != AccountUtil.getUserIdOrEmpty()
    }

    /**
     * imMessage must be set first, because the position and the avatar both read it.
     */
    open fun setData(data: JQIMMessage) {
        imMessage = data
        if (contentView == null) {
            contentView = inflateContent()
            baseBinding.content.addView(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        updateShowLocation()
        updateAvatar()
    }

}
