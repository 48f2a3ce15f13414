/*
 * Renders a game card chat message. bindContent casts the message's attachment to
 * GameCardAttachment, fixes the card's width, fills the icon and text fields, and wires two
 * buttons to listener fields. Those listeners are set from outside through the two setters and are
 * read only when a button is tapped, so they may be set before or after binding. Which buttons
 * appear depends on isIncoming and on add_friends_course.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lannevel.im.kit.custom.GameCardAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MessageItemGameCardBinding
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.getJQAttachment

class GameCardItem(context: Context) :
    MsgBaseViewHolder<MessageItemGameCardBinding>(context) {

    /**
     * Lambda with the attachment as receiver, run when the copy button is tapped; while null, taps
     * do nothing.
     */
    private var copyClickListener: (GameCardAttachment.() -> Unit)? = null
    private var addFriendClickListener: (GameCardAttachment.() -> Unit)? = null

    override fun bindContent() {
        // The hard cast throws ClassCastException for any other attachment type, so this holder
        // must only bind game card messages.
        val attachment = getJQAttachment(imMessage) as GameCardAttachment
        attachment.run {
            contentBinding.root.apply {
                val layoutParams = layoutParams as FrameLayout.LayoutParams
                // The card is always 261 dp wide, and its height wraps the content.
                layoutParams.width = DimensionUtils.dpToPxInt(261)
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.layoutParams = layoutParams // 请确保你调用了这个方法
            }

            contentBinding.run {
                ivGameIcon.loadWithPlaceholder(icon_url, R.drawable.icon_user_loading_default_bg)
                tvGameName.text = game_nick_name
                tvPlatform.text = platform
                tvZone.text = zone
                tvRank.text = rank
                tvRank.text = rank

                tvGameNameCopy.setClickListener {
                    // Passes the attachment captured in this bind, so a recycled holder always
                    // reports the card it last bound.
                    copyClickListener?.invoke(attachment)
                }

                tvAddFriendDec.setClickListener {
                    addFriendClickListener?.invoke(attachment)
                }

                // Incoming cards always show the copy button, and show the divider and add-friend
                // row only when add_friends_course is not blank; outgoing cards hide all three.
                if (isIncoming) {
                    if (StringUtils.isBlank(attachment.add_friends_course)) {
                        ivBottomDiv.visibility = View.GONE
                        tvAddFriendDec.visibility = View.GONE

                    } else {
                        ivBottomDiv.visibility = View.VISIBLE
                        tvAddFriendDec.visibility = View.VISIBLE
                    }

                    tvGameNameCopy.visibility = View.VISIBLE
                } else {
                    ivBottomDiv.visibility = View.GONE
                    tvAddFriendDec.visibility = View.GONE
                    tvGameNameCopy.visibility = View.GONE
                }
            }
        }


    }


    fun setCopyClickListener(listener: (GameCardAttachment.() -> Unit)?) {
        copyClickListener = listener
    }


    fun setAddFriendClickListener(listener: (GameCardAttachment.() -> Unit)?) {
        addFriendClickListener = listener
    }
}
