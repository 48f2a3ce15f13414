/*
 * Shows a family chat text message and turns raw touches on its TextView into span clicks and long
 * presses. bindContent styles the view, installs handleTouch, and passes the text and an @-mention
 * start→end map to EmojiSpanUtils, with onAitClicked as the mention callback. A press held past
 * the long-press timeout fires performLongClick, which reaches onLongClick and then viewListener;
 * a shorter press clicks the span under the finger.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomTxtMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.EmojiSpanUtils
import com.lannevel.porostwo.bean.AitBean
import com.lannevel.porostwo.business.mine.bubble.RoomType
import com.lannevel.porostwo.utils.setPaddingOptional
import com.lannevel.porostwo.widgets.DimensionUtils
import app.chat.message.getAitList
import bubble.BubbleManager

/**
 * 文本消息
 */
class TextMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomTxtMsgBinding>(context) {
    /**
     * Set through setAitClickListener; while null, mention clicks are dropped.
     */
    private var onAitClick: ((AitBean) -> Unit)? = null
    /**
     * Wall-clock time of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a long
     * press.
     */
    private var pressTime: Long = 0L

    private fun longClickContent() {
        contentBinding.messageContent.performLongClick()
    }

    /**
     * Posted on ACTION_DOWN and removed on UP or CANCEL, so it runs only when the finger stays
     * down for the full long-press timeout.
     */
    private val longPressRunnable: Runnable = Runnable {
        longClickContent()
    }

    private val horizontalPadding = DimensionUtils.dpToPxInt(15)
    private val verticalPadding = DimensionUtils.dpToPxInt(10)

    /**
     * 构造EmojiSpanUtils需要的aitSpans参数（起始位置→结束位置的映射）
     */
    private fun buildAitMap(): SparseArray<Int> {
        // If two mentions share a start, the later one replaces the earlier, since SparseArray.put
        // overwrites by key; e.g. a mention over characters 0 to 5 gives the entry 0→5.
        val aitMap = SparseArray<Int>()
        imMessage.getAitList()?.forEach { ait ->
            aitMap.put(ait.start, ait.end)
        }
        return aitMap
    }

    /**
     * Returning true for every action means the TextView's own onTouchEvent never sees these
     * events, so span clicks and long presses come only from this method.
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // 起点
            MotionEvent.ACTION_DOWN -> {
                // 记录按下时间
                pressTime = System.currentTimeMillis()
                // 延迟触发长按，抬起或取消时移除
                view.postDelayed(
                    longPressRunnable,
                    ViewConfiguration.getLongPressTimeout().toLong(),
                )
            }
            // 点击
            MotionEvent.ACTION_UP -> {
                contentBinding.messageContent.removeCallbacks(longPressRunnable)
                // Example: with a 400 ms timeout, a release after 300 ms counts as a tap; a
                // release after 600 ms is skipped because the runnable has already long-clicked.
                if (System.currentTimeMillis() - pressTime <
                    ViewConfiguration.getLongPressTimeout()
                ) {
                    // Only SpannableString text is searched; any other text type skips the span
                    // lookup.
                    val textView = view as TextView
                    (textView.text as? SpannableString)?.apply {
                        val x1 = event.x.toInt()
                        val y1 = event.y.toInt()
                        // Touch points are shifted into layout space: e.g. x 100 with 30 px of
                        // total left padding and no scroll gives 70, which getLineForVertical and
                        // getOffsetForHorizontal turn into a character offset.
                        val x = x1 - textView.totalPaddingLeft
                        val y = y1 - textView.totalPaddingTop
                        val absoluteX = x + textView.scrollX
                        val absoluteY = y + textView.scrollY
                        val layout = textView.layout
                        val line = layout.getLineForVertical(absoluteY)
                        val offset = layout.getOffsetForHorizontal(line, absoluteX.toFloat())
                        // Only the first ClickableSpan covering that offset is clicked.
                        val clickableSpans =
                            getSpans(offset, offset, ClickableSpan::class.java)
                        clickableSpans.firstOrNull()?.onClick(textView)
                    }
                }
            }
            // 终点
            MotionEvent.ACTION_CANCEL -> {
                contentBinding.messageContent.removeCallbacks(longPressRunnable)
            }
        }
        return true
    }

    /**
     * spanIndex indexes the list from getAitList; a null entry or a mention of the current user is
     * ignored.
     */
    private fun onAitClicked(spanIndex: Int) {
        imMessage.getAitList()?.let {
            val aitBean = it[spanIndex]
            if (aitBean != null && aitBean.userId != AccountUtil.getUserIdOrEmpty()) {
                onAitClick?.invoke(aitBean)
            }
        }
    }

    /**
     * Returning true marks the long click as handled.
     */
    private fun onLongClick(v: View?): Boolean {
        viewListener?.invoke(contentBinding.messageContent, imMessage)
        return true
    }

    /**
     * 绑定实际content
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bindContent() {
        // Highlighted messages get the tip background, white text and 12 by 6 dp padding instead
        // of a level bubble.
        if (isHighlightedFlag) {
            contentBinding.messageContent.setBackgroundResource(R.drawable.shape_family_user_tip_bg)
            contentBinding.messageContent.setTextColor(Color.WHITE)
            contentBinding.messageContent.setPaddingOptional(
                horizontal = DimensionUtils.dpToPxInt(12),
                vertical = DimensionUtils.dpToPxInt(6)
            )
        } else {
            // Self messages pick the bubble with UnionHall, all others with FamilyHall.
            BubbleManager.applyBubble(
                contentBinding.messageContent,
                true,
                getBubbleLevel(),
                if (isSelfMessage) RoomType.UnionHall else RoomType.FamilyHall
            )
            contentBinding.messageContent.setPaddingOptional(horizontalPadding, verticalPadding)
        }
        // Installed on every bind; the handler reads imMessage when the event arrives, so it
        // follows the message bound at that moment.
        contentBinding.messageContent.setOnTouchListener { v: View, event: MotionEvent ->
            this.handleTouch(v, event)
        }
        // Throws ClassCastException if the bound message is not a JQIMTextMessage.
        val textMessage = imMessage.imMessage as JQIMTextMessage
        // 设置用户名点击回调（仅当有@用户时）
        val aitMap = if (!imMessage.getAitList().isNullOrEmpty()) buildAitMap() else null
        EmojiSpanUtils.setEmojiTextWithClicks(
            context,
            contentBinding.messageContent,
            textMessage.text,
            0,
            aitMap,
            ::onAitClicked
        )

        // Enable link clicks
        contentBinding.messageContent.movementMethod = LinkMovementMethod.getInstance()
        // Long clicks reach this listener through longPressRunnable, since handleTouch consumes
        // the raw events.
        contentBinding.messageContent.setOnLongClickListener(this::onLongClick)
    }

    fun setAitClickListener(listener: ((AitBean) -> Unit)?) {
        this.onAitClick = listener
    }
}
