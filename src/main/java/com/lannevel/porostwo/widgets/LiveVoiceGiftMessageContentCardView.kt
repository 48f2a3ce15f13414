/*
 * Shows one gift message card in a voice chatroom, with layout and wording chosen by the gift's
 * price. bind fixes the width at 200dp with wrap-content height, builds a coloured string with
 * SpanUtils for one of three price tiers, then calls the matching apply*Style method. That method
 * replaces the height with a fixed value and sizes the icon frame and icon. The text and gift icon
 * are set last, so each bind fully replaces the previous card's content.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.R
import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.poros.databinding.ItemChatroomLiveVoiceGiftMsgContentCardBinding
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadResourceTransformed

class LiveVoiceGiftMessageContentCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated into this view at construction, so every child exists before the first bind call.
     */
    private val binding: ItemChatroomLiveVoiceGiftMsgContentCardBinding =
        ItemChatroomLiveVoiceGiftMsgContentCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Style for the top price tier: a 70dp card whose icon frame is 10dp and icon 16dp smaller
     * than the card, with up to three text lines for giver, receiver and gift.
     */
    private fun applyLargeStyle() {
        val size = 70f
        binding.viewBg.setBackgroundResource(R.drawable.bg_voice_chatroom_gift_message_large)
        binding.root.layoutParams.height = SizeUtils.dp2px(size)
        binding.giftIconFrame.loadResourceTransformed(R.drawable.bg_voice_chatroom_gift_large_icon_frame)
        binding.giftIconFrame.layoutParams.apply {
            width = SizeUtils.dp2px(size - 10) // 60dp
            height = SizeUtils.dp2px(size - 10) // 60dp
        }
        binding.giftIconIv.layoutParams.apply {
            width = SizeUtils.dp2px(size - 16) // 54dp
            height = SizeUtils.dp2px(size - 16) // 54dp
        }
        binding.tvContent.maxLines = 3
    }

    /**
     * Same dimensions as the large style; only the background, the frame drawable and a two-line
     * text limit differ.
     */
    private fun applyMediumStyle() {
        val size = 70f
        binding.viewBg.setBackgroundResource(R.drawable.bg_voice_chatroom_gift_message_medium)
        binding.root.layoutParams.height = SizeUtils.dp2px(size)
        binding.giftIconFrame.loadResourceTransformed(R.drawable.bg_voice_chatroom_gift_medium_icon_frame)
        binding.giftIconFrame.layoutParams.apply {
            width = SizeUtils.dp2px(size - 10) // 60dp
            height = SizeUtils.dp2px(size - 10) // 60dp
        }
        binding.giftIconIv.layoutParams.apply {
            width = SizeUtils.dp2px(size - 16) // 54dp
            height = SizeUtils.dp2px(size - 16) // 54dp
        }
        binding.tvContent.maxLines = 2
    }

    /**
     * Style for the lowest tier: a 37dp single-line card that reuses the medium frame drawable at
     * a smaller size.
     */
    private fun applySmallStyle() {
        val size = 37f
        binding.viewBg.setBackgroundResource(R.drawable.bg_voice_chatroom_gift_message_small)
        binding.root.layoutParams.height = SizeUtils.dp2px(size)
        binding.giftIconFrame.loadResourceTransformed(R.drawable.bg_voice_chatroom_gift_medium_icon_frame)
        binding.giftIconFrame.layoutParams.apply {
            width = SizeUtils.dp2px(size - 8) // 29dp
            height = SizeUtils.dp2px(size - 8) // 29dp
        }
        binding.giftIconIv.layoutParams.apply {
            width = SizeUtils.dp2px(size - 14) // 23dp
            height = SizeUtils.dp2px(size - 14) // 23dp
        }
        binding.tvContent.maxLines = 1
    }

    /**
     * highlightColor marks the receiver name in the small and medium tiers; contentColor marks
     * both names in the large tier.
     */
    private val highlightColor = Color.parseColor("#FF387B")
    private val contentColor = Color.parseColor("#FFFDB3")

    /**
     * Keeps the first length characters and adds three dots only if the string is longer, so the
     * result can be length + 3 characters: "Alexander".truncate(4) gives "Alex...", while
     * "Ann".truncate(4) stays "Ann".
     */
    fun String.truncate(length: Int): String {
        return if (this.length > length) {
            val subSequence = this.subSequence(0, length)
            "$subSequence..." // 超过 4、6、8 个字时追加 "..."
        } else {
            this
        }
    }

    fun bind(gift: GiftBean?, sendDetail: FamilySendDetailBean?) {
        binding.root.layoutParams.width = SizeUtils.dp2px(200f)
        binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val giverNickName = sendDetail?.giver_nickname
        binding.tvContent.ellipsize = TextUtils.TruncateAt.END
        // SpanUtils applies each setForegroundColor call to the segment appended just before it,
        // so only the names get the highlight colours.
        val sb = SpanUtils.with(null)
        Log.e("GiftCardView", "price is ${gift?.price}")
        // Tiers by price: 0 to 52 small, 53 to 4999 medium, and any other value, negative prices
        // included, large.
        when (gift?.price) {
            in 0..52 -> { // 小额礼物，一行文案
                binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.voice_chatroom_gift_message_secondary_green))
                // The receiver name gets the tighter limit when the gift name is at least as long
                // as it, keeping the single line short. With gift "Rose" and receiver "Alexander",
                // 4 < 9 gives "Alexan..."; a 16-character gift name gives "Alex...".
                val giftSubString = if ((gift?.name?.length ?: 0) >= sendDetail?.target_user_nickname.orEmpty().length) {
                    sendDetail?.target_user_nickname.orEmpty().truncate(4)
                } else {
                    sendDetail?.target_user_nickname.orEmpty().truncate(6)
                }
                sb.append("送给 ")
                    .append("${giftSubString}")
                    .setForegroundColor(highlightColor)
                    .append(" ${gift?.name} ")
                    .append("x${sendDetail?.num}")
                applySmallStyle()
            }
            in 53..4999 -> {
                binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.voice_chatroom_gift_message_secondary_green))
                sb.append("送给 ")
                .append(sendDetail?.target_user_nickname.orEmpty())
                    .setForegroundColor(highlightColor)
                    .append("\n")
                    .append(gift?.name.toString())
                    .append(" x${sendDetail?.num}")
                applyMediumStyle()
            }
            else -> {
                binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.white))
                sb.append(giverNickName?.truncate(8) ?: "")  // 送礼人最多八个字
                    .setForegroundColor(contentColor)
                    .append("\n")
                    .append("送给 ")
                    .append(sendDetail?.target_user_nickname.orEmpty().truncate(8)) // 收礼人最多八个字
                    .setForegroundColor(contentColor)
                    .append("\n")
                    .append(gift?.name.toString())
                    .append(" x${sendDetail?.num}")
                applyLargeStyle()
            }
        }
        binding.tvContent.text = sb.create()
        binding.giftIconIv.loadImage(gift?.icon)
    }
}
