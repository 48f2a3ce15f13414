/*
 * Renders a chat-room text message with emoji and @-mention spans, and handles its touches by
 * hand. A release within the long-press timeout is treated as a tap: the code finds the
 * ClickableSpan under the finger and fires it. Holding longer runs a posted runnable that performs
 * the long click, which copies the text. A mention tap maps the span start back to the message's
 * mention list and passes that bean to aitClickListener, unless it is the current user.
 */
package com.lannevel.porostwo.business.live.message.jq

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.SparseArray
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import app.chat.message.getAitList
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomTxtMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.EmojiSpanUtils
import com.lannevel.porostwo.bean.AitBean

class JQRoomTextMessageItem(context: Context) : JQRoomMessageViewBaseHolder<FamilyItemChatroomTxtMsgBinding>(context) {
    /**
     * Wall-clock time in ms of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a
     * long press.
     */
    private var lastTouchDownTime = 0L

    /**
     * Receives the tapped mention. While it is null, mention taps do nothing.
     */
    private var aitClickListener: ((AitBean) -> Unit)? = null

    /**
     * Posted on ACTION_DOWN and removed on ACTION_UP or ACTION_CANCEL, so it runs only if the
     * finger stays down for the whole timeout.
     */
    private val longPressRunnable = Runnable {
        binding.messageContent.performLongClick()
    }

    /**
     * Keys each mention's start offset to its end offset. A repeated start keeps the last end, and
     * the result is empty when there is no mention list.
     */
    fun getAitRanges(): SparseArray<Int> {
        val aitRanges = SparseArray<Int>()
        imMessage.getAitList()?.forEach {
            aitRanges.put(it.start, it.end)
        }
        return aitRanges
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindContent() {
        binding.messageContent.setBackgroundResource(R.drawable.family_chatroom_msg_content_txt)
        binding.messageContent.setTextColor(Color.parseColor("#ffffff"))
        // Returning true consumes every event, so the view's own touch handling never sees them.
        // That is why span clicks and long presses are detected here instead.
        binding.messageContent.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchDownTime = System.currentTimeMillis()
                    v.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
                }

                MotionEvent.ACTION_UP -> {
                    // 手指抬起，取消长按检测
                    binding.messageContent.removeCallbacks(longPressRunnable)

                    // With a 500 ms timeout, a release at 300 ms counts as a tap. A release at 600
                    // ms clicks no span, because the runnable has already fired.
                    if (System.currentTimeMillis() - lastTouchDownTime < ViewConfiguration.getLongPressTimeout()) {
                        (v as TextView).let { textView ->
                            val text = textView.text
                            // Text that is not a SpannableString has no spans to hit, so the tap
                            // is ignored.
                            val spanStr = text as? SpannableString ?: return@let
                            val x = event.x.toInt()
                            val y = event.y.toInt()
                            // Maps view coordinates to layout coordinates. For example, x=50 with
                            // 12 px left padding and no scroll gives 38.
                            val xInTextView = x - textView.totalPaddingLeft
                            val yInTextView = y - textView.totalPaddingTop
                            val finalX = xInTextView + textView.scrollX
                            val finalY = yInTextView + textView.scrollY
                            // 获取触摸事件发生的位置的 clickSpan
                            val layout = textView.layout
                            val line = layout.getLineForVertical(finalY)
                            val offset = layout.getOffsetForHorizontal(line, finalX.toFloat())
                            // With equal start and end, this returns the spans covering that
                            // offset. Only the first one is clicked.
                            val clickSpan = spanStr.getSpans(
                                offset, offset,
                                ClickableSpan::class.java
                            )
                            if (clickSpan.isNotEmpty()) {
                                // 触发点击事件
                                clickSpan[0].onClick(textView)
                            }
                        }
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    // 事件取消时，取消长按检测
                    binding.messageContent.removeCallbacks(longPressRunnable)
                }

                else -> {}
            }
            true
        }

        // Mention ranges are passed only when msgExt has ait entries. The callback receives a span
        // start and looks it up in the mention list.
        EmojiSpanUtils.setEmojiTextWithClicks(
            context,
            binding.messageContent,
            ((imMessage.imMessage) as JQIMTextMessage).text,
            0,
            if (msgExt?.ait.isNullOrEmpty()) null else getAitRanges(),
            { start ->
                imMessage.getAitList()?.let {
                    val aitBean = it[start] ?: return@let
                    if (aitBean.userId != AccountUtil.getUserIdOrEmpty()) {
                        aitClickListener?.invoke(aitBean)
                    }
                }
            }
        )
        binding.messageContent.movementMethod = LinkMovementMethod.getInstance()
        // Copies the TextView's current text to the clipboard.
        binding.messageContent.setOnLongClickListener {
            ClipboardUtils.copyText(binding.messageContent.text)
            ToastUtils.showShort("复制成功")
            true
        }
    }
}
