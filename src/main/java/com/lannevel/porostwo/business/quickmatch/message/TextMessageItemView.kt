/*
 * Shows a text chat message as a list item: the base message view hosts the lazily built TextView
 * returned by inflateContent, and setData fills it. After the base class handles the message, the
 * TextView's selected state is set from the message direction, and the custom message's customData
 * is set as emoji-aware text.
 */
package com.lannevel.porostwo.business.quickmatch.message

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import adapter2.ItemViewBinder
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.utils.EmojiSpanUtils
import com.lannevel.porostwo.R
import com.lannevel.porostwo.utils.setPaddingOptional
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.base.ext.lazyNone

class TextMessageItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    BaseMessageItemView(context, attr, defStyleAttr), ItemViewBinder<JQIMMessage> {

    /**
     * Built once, on first access, so every later call to inflateContent or setData works on the
     * same TextView instance.
     */
    private val textView by lazyNone {
        TextView(context).apply {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            textSize = 12f
            // Padding and minimum height are given in dp and converted to pixels, so the bubble's
            // size scales with screen density.
            setPaddingOptional(DensityUtils.dpToPxInt(11), DensityUtils.dpToPxInt(6))
            minHeight = DensityUtils.dpToPxInt(29)
            setTextColor(ContextCompat.getColorStateList(context, R.color.color_FFFFFF))
            setBackgroundResource(R.drawable.selector_quick_match_message_item_text_bg)
        }
    }

    override fun inflateContent(): View {
        return textView
    }

    override fun setData(data: JQIMMessage) {
        super.setData(data)
        // The selector background reads this selected state, so received and sent bubbles are
        // drawn differently.
        textView.isSelected = isReceiveMsg()
        EmojiSpanUtils.setEmojiText(
            context,
            textView,
            (imMessage?.imMessage as? JQIMCustomMessage)?.customData,
            0
        )
    }

}
