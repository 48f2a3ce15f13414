/*
 * Centered chat item showing a notification built from colored text segments. setData takes the
 * ColorNotifyMsgAttachment contents and appends each segment into one span. A segment is colored
 * when its color string is present. The TextView is built in a lazyNone block and returned by
 * inflateContent, with 12sp white text, padding and a minimum height.
 */
package com.lannevel.porostwo.business.quickmatch.message

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.lannevel.im.kit.custom.ColorNotifyMsgAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.utils.setPaddingOptional
import com.lannevel.base.ext.dpToPxInt
import adapter2.ItemViewBinder
import com.lannevel.base.ext.lazyNone
import app.chat.message.getJQAttachment

class SystemMessageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMessageItemView(context, attrs, defStyleAttr), ItemViewBinder<JQIMMessage> {

    // 居中
    override fun getShowPosition(): ContentPosition = ContentPosition.Center

    /**
     * Created by this block and returned as the item's content by inflateContent.
     */
    private val textView by lazyNone {
        val tv = TextView(context)
        tv.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        tv.textSize = 12.0f
        tv.setPaddingOptional(dpToPxInt(10), dpToPxInt(4))
        tv.minHeight = dpToPxInt(25)
        tv.setTextColor(Color.WHITE)
        tv.setBackgroundResource(2131230992)
        tv
    }

    override fun inflateContent(): View {
        return textView
    }

    override fun setData(data: JQIMMessage) {
        super.setData(data)
        // Null when the attachment is not a ColorNotifyMsgAttachment; then nothing is appended,
        // and the text ends up as an empty span.
        val att = (imMessage?.getJQAttachment() as? ColorNotifyMsgAttachment)?.contents

        SpanUtils().also { spannedContent ->
            att?.forEach {
                // Each segment's msg must be non-null; a null msg throws here.
                spannedContent.append(it.msg!!)
                if (!it.color.isNullOrEmpty()) {
                    // The color applies to the segment just appended. Color.parseColor throws
                    // IllegalArgumentException for strings it does not recognize.
                    spannedContent.setForegroundColor(Color.parseColor(it.color))
                }
            }
        }.also {
            // 要给 TextView 设置该属性才可以点击
            textView.movementMethod = LinkMovementMethod.getInstance()
            // The built span is appended into a SpanUtils bound to textView, and create() puts it
            // on the view.
            SpanUtils.with(textView).append(it.create()).create()
        }

    }


}
