/*
 * Renders a message whose attachment carries a description and, for the refund-order jump type, a
 * tappable details link that opens a coin record detail page. bindContent builds the spannable
 * text, installs custom touch and long-click listeners, and applies the chat bubble and padding.
 * The touch listener consumes every event, so handleTouch handles both gestures itself. A down
 * event schedules longPressRunnable, and an up event before the system long-press timeout is
 * passed to the clickable span under the finger. A long click reaches the shared longClickListener
 * through handleLongClick.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import app.chat.message.getJQAttachment
import bubble.BubbleManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.JumpToPageAttachment
import com.lannevel.poros.databinding.SessionMessageItemTextBinding
import com.lannevel.porostwo.bean.CoinRecordBean
import com.lannevel.porostwo.business.mine.bubble.RoomType
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.DimensionUtils

class JumpToPageItem(context: Context) : MsgBaseViewHolder<SessionMessageItemTextBinding>(context) {
    
    private val paddingVertical = DimensionUtils.dpToPxInt(10)
    private val paddingHorizontal = DimensionUtils.dpToPxInt(15)
    /**
     * Timestamp of the latest ACTION_DOWN, compared on ACTION_UP to tell a tap from a hold.
     */
    private var pressStartTime: Long = 0
    
    /**
     * Posted on ACTION_DOWN; if it runs before being removed on up or cancel, it fires the view's
     * long-click listener, which is handleLongClick.
     */
    private val longPressRunnable = Runnable {
        contentBinding.messageItemContent.performLongClick()
    }
    
    // Short taps are forwarded to the clickable span under the finger; holding triggers a long click.
    private fun handleTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressStartTime = System.currentTimeMillis()
                v.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_UP -> {
                // Removing the pending runnable first keeps a release before the timeout from also
                // firing a long click.
                contentBinding.messageItemContent.removeCallbacks(longPressRunnable)
                if (System.currentTimeMillis() - pressStartTime < ViewConfiguration.getLongPressTimeout()) {
                    val textView = v as TextView
                    val spanned = textView.text
                    if (spanned is SpannableString) {
                        // Converts the touch point into text layout space by subtracting padding
                        // and adding scroll; a touch at x=60 with 30px total left padding and no
                        // scroll maps to x=30.
                        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
                        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
                        val layout = textView.layout
                        val line = layout.getLineForVertical(y)
                        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
                        // A zero-length range returns the spans covering that character offset,
                        // and only the first one found is clicked.
                        val spans = spanned.getSpans(offset, offset, ClickableSpan::class.java)
                        if (spans.isNotEmpty()) {
                            spans[0].onClick(textView)
                        }
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                contentBinding.messageItemContent.removeCallbacks(longPressRunnable)
            }
        }
        // Returning true consumes every event, so the TextView's own click and link handling never
        // runs, which is why taps and holds are handled manually above.
        return true
    }
    
    private fun handleLongClick(v: View): Boolean {
        longClickListener?.invoke(v, imMessage)
        return true
    }
    
    private fun jumpToPage(attachment: JumpToPageAttachment) {
        // When hideAvatar is set, the item does not navigate and only shows a short toast.
        if (hideAvatar) {
            ToastUtils.showShort("请到[消息]tab页查看该消息")
            return
        }
        AppRouter.routeToCoinRecordDetails(CoinRecordBean().apply {
            fromUserId = attachment.senderUid
            relateId = attachment.relateId
        }, "message")
    }
    
    private fun onDetailClick(attachment: JumpToPageAttachment, v: View) {
        jumpToPage(attachment)
    }
    
    override fun bindContent() {
        val attachment = getJQAttachment(imMessage) as JumpToPageAttachment
        contentBinding.messageItemContent.apply {
            val spanBuilder = SpanUtils.with(this)
                .append(attachment.desc ?: "")
            // Only the refund-order jump type gets a link; any other type shows the description
            // alone, or an empty string when desc is null.
            when (attachment.jumpType) {
                "REFUND_ORDER_INFO" -> {
                    spanBuilder.append("点击查看详情").setClickSpan(Color.parseColor("#10BCFF"), false) {
                        onDetailClick(attachment, it)
                    }
                }
            }
            // Because SpanUtils was started with this view, create also sets the built text on it.
            spanBuilder.create()
            
            setOnTouchListener { v, event -> handleTouch(v, event) }
            
            // The bubble style follows message direction and bubbleLevel, and hideBubble selects
            // the family-hall room type instead of chat.
            BubbleManager.applyBubble(this, isIncoming, bubbleLevel, if (hideBubble) RoomType.FamilyHall else RoomType.Chat)
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            setOnLongClickListener { v -> handleLongClick(v) }
        }
    }
}
