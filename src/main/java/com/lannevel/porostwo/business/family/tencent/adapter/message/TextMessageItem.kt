/*
 * Renders a chat text message inside a bubble, turns @-mention ranges into clickable spans, and
 * handles taps and long presses itself through a touch listener. bindMessageContent applies the
 * bubble and padding and installs handleTouch. It then passes the text and a map of mention ranges
 * to EmojiSpanUtils, which reports clicks by list index to onAitClicked. handleTouch uses
 * touchDownTime and longPressRunnable across DOWN, UP and CANCEL: DOWN starts the long-press
 * timer, and UP or CANCEL removes it. An UP that comes before the timeout runs the ClickableSpan
 * under the finger. Mention clicks go to the callback set with setAitClickCallback, and long
 * presses go to longClickCallback.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import bubble.BubbleManager
import app.chat.message.getAitList
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.databinding.FamilyItemChatroomTxtMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.EmojiSpanUtils
import com.lannevel.porostwo.bean.AitBean
import com.lannevel.porostwo.business.mine.bubble.RoomType
import com.lannevel.porostwo.utils.setPaddingOptional
import com.lannevel.porostwo.widgets.DimensionUtils

/**
 * 文本消息
 */
class TextMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomTxtMsgBinding>(context) {

    /**
     * Set on ACTION_DOWN and compared on ACTION_UP to tell a tap from a long press.
     */
    private var touchDownTime = 0L
    /**
     * Posted on ACTION_DOWN. If nothing removes it before the long-press timeout, it fires the
     * content view's long-click listener, which is onContentLongClick.
     */
    private val longPressRunnable = Runnable { this.performLongClick() }
    private val horizontalPadding = DimensionUtils.dpToPxInt(15)
    private val verticalPadding = DimensionUtils.dpToPxInt(10)
    private var aitClickCallback: ((AitBean) -> Unit)? = null

    /**
     * Keys are mention start offsets and values are end offsets. If two mentions share a start,
     * only the last end is kept.
     */
    private fun buildAitSpanMap(): SparseArray<Int> {
        val spanMap = SparseArray<Int>()
        message.getAitList()?.forEach {
            spanMap.put(it.start, it.end)
        }
        return spanMap
    }

    private fun performLongClick() {
        binding.messageContent.performLongClick()
    }

    /**
     * 自定义处理点击事件
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                binding.messageContent.removeCallbacks(longPressRunnable)
                // Only a release within the long-press timeout counts as a tap. With a 500 ms
                // timeout, for example, a 300 ms press checks for spans and a 600 ms press does
                // nothing here.
                if (System.currentTimeMillis() - touchDownTime < ViewConfiguration.getLongPressTimeout()) {
                    val textView = view as TextView
                    val spannable = textView.text
                    if (spannable is SpannableString) {
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        // Removes padding and adds scroll so the touch point is in text-layout
                        // coordinates and maps to the right character offset.
                        val newX = x - textView.totalPaddingLeft + textView.scrollX
                        val newY = y - textView.totalPaddingTop + textView.scrollY
                        val lay = textView.layout
                        val line = lay.getLineForVertical(newY)
                        val off = lay.getOffsetForHorizontal(line, newX.toFloat())
                        // A zero-width range at off returns the spans that cover that character,
                        // and only the first of them is clicked.
                        val links = spannable.getSpans(off, off, ClickableSpan::class.java)
                        if (links.isNotEmpty()) {
                            links[0].onClick(view)
                        }
                    }
                }
            }

            MotionEvent.ACTION_DOWN -> {
                touchDownTime = System.currentTimeMillis()
                view.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
            }

            MotionEvent.ACTION_CANCEL -> {
                binding.messageContent.removeCallbacks(longPressRunnable)
            }
        }
        // Every event is consumed, so the view's own click and long-click detection never runs;
        // long presses come only from longPressRunnable.
        return true
    }

    /**
     * 文本消息的长按处理
     */
    private fun onContentLongClick(v: View): Boolean {
        longClickCallback?.invoke(binding.messageContent, message)
        return true
    }

    private fun onAitClicked(index: Int) {
        val aitBean = message.getAitList()?.get(index)
        // index is a position in getAitList, and mentions of the current user are ignored.
        if (aitBean != null && aitBean.userId != AccountUtil.getUserIdOrEmpty()) {
            aitClickCallback?.invoke(aitBean)
        }
    }

    fun setAitClickCallback(callback: ((AitBean) -> Unit)?) {
        aitClickCallback = callback
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindMessageContent() {
        BubbleManager.applyBubble(binding.messageContent, true, bubbleLevel,
            if (isUnionHall()) RoomType.UnionHall else RoomType.FamilyHall)
        binding.messageContent.setPaddingOptional(horizontalPadding, verticalPadding)
        binding.messageContent.setOnTouchListener { v, event -> handleTouch(v, event) }
        val content = (message.imMessage as JQIMTextMessage).text
        val aitIndexList = message.getAitList()
        // null when there are no mentions, so no mention spans are built.
        val atMap = if (aitIndexList.isNullOrEmpty()) null else buildAitSpanMap()
        EmojiSpanUtils.setEmojiTextWithClicks(context, binding.messageContent, content, 0, atMap) {
            onAitClicked(it)
        }
        binding.messageContent.movementMethod = LinkMovementMethod.getInstance()
        binding.messageContent.setOnLongClickListener { v -> onContentLongClick(v) }
    }

}
