/*
 * Renders a gift-sent message as a card whose look depends on the gift price. bindGift builds
 * styled text with SpanUtils and picks one of three tiers by price. It then calls the matching
 * apply*Style method, which sets the background, a fixed height, the icon frame size and the line
 * limit. Prices 0..52 get the one-line small card and 53..4999 the two-line medium card. Any other
 * value, including a missing gift or price, gets the three-line large card.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.R
import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.poros.databinding.ItemChatroomGiftMsgContentCardBinding
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadResourceTransformed as loadImageRes

class GiftMessageContentCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemChatroomGiftMsgContentCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Colours the target nickname in the small and medium tiers; the surrounding segments keep the
     * tier's text colour.
     */
    private val highlightColor = Color.parseColor("#FF387B")
    /**
     * Colours both the giver and target nicknames in the large tier, over white body text.
     */
    private val accentColor = Color.parseColor("#FFFDB3")

    /**
     * 应用大尺寸样式（100dp）
     */
    private fun applyLargeStyle() {
        binding.viewBg.setBackgroundResource(R.drawable.ic_gift_bg_1)

        // This fixed height replaces the WRAP_CONTENT that bindGift sets just before. In every
        // size the icon view is 6dp smaller than its frame (90/84, 60/54, 29/23).
        binding.root.layoutParams.height = SizeUtils.dp2px(100f)
        binding.giftIconFrame.loadImageRes(R.drawable.ic_gift_icon_bg_1)
        binding.giftIconFrame.layoutParams.width = SizeUtils.dp2px(90f)
        binding.giftIconFrame.layoutParams.height =SizeUtils.dp2px(90f)
        binding.giftIconIv.layoutParams.width = SizeUtils.dp2px(84f)
        binding.giftIconIv.layoutParams.height =SizeUtils.dp2px(84f)
        binding.tvContent.maxLines = 3 // 大尺寸显示3行
    }

    /**
     * 应用中等尺寸样式（70dp）
     */
    private fun applyMediumStyle() {
        binding.viewBg.setBackgroundResource(R.drawable.ic_gift_bg_2)

        binding.root.layoutParams.height = SizeUtils.dp2px(70f)
        // The medium and small tiers share this frame drawable; only the large tier uses its own.
        binding.giftIconFrame.loadImageRes(R.drawable.shape_chatroom_gift_icon_blue_bg)
        binding.giftIconFrame.layoutParams.width = SizeUtils.dp2px(60f)
        binding.giftIconFrame.layoutParams.height =SizeUtils.dp2px(60f)
        binding.giftIconIv.layoutParams.width = SizeUtils.dp2px(54f)
        binding.giftIconIv.layoutParams.height =SizeUtils.dp2px(54f)
        binding.tvContent.maxLines = 2 // 中等尺寸显示2行
    }

    /**
     * 应用小尺寸样式（37dp）
     */
    private fun applySmallStyle() {
        binding.viewBg.setBackgroundResource(R.drawable.ic_gift_bg_3)

        binding.root.layoutParams.height = SizeUtils.dp2px(37f)
        binding.giftIconFrame.loadImageRes(R.drawable.shape_chatroom_gift_icon_blue_bg)

        binding.giftIconFrame.layoutParams.width = SizeUtils.dp2px(29f)
        binding.giftIconFrame.layoutParams.height =SizeUtils.dp2px(29f)
        binding.giftIconIv.layoutParams.width = SizeUtils.dp2px(23f)
        binding.giftIconIv.layoutParams.height =SizeUtils.dp2px(23f)
        binding.tvContent.maxLines = 1 // 小尺寸显示1行
    }

    /**
     * Keeps the first maxLength characters and adds three dots, so the result can be maxLength + 3
     * characters long. For example, "Alexandra".truncateText(4) gives "Alex...", while a string of
     * 4 or fewer characters comes back unchanged.
     */
    fun String.truncateText(maxLength: Int): String {
        if (this.length <= maxLength) {
            return this
        }
        return this.substring(0, maxLength) + "..."
    }

    fun bindGift(gift: GiftBean?, detailBean: FamilySendDetailBean?) {

        // The width is the same for all tiers; whichever apply*Style method runs below replaces
        // this height with a fixed value.
        binding.root.layoutParams.width = SizeUtils.dp2px(220f)
        binding.root.layoutParams.height = LayoutParams.WRAP_CONTENT

        val nickName=detailBean?.giver_nickname
        // Works with each tier's maxLines so that text past the line limit ends in an ellipsis.
        binding.tvContent.ellipsize= TextUtils.TruncateAt.END
        // A SpanUtils colour setter applies to the segment appended just before it, so each
        // setForegroundColor below colours only the nickname.
        val sb = SpanUtils.with(null)

        Log.e("GiftCardView",  "price is "+gift?.price)
        //0-52
        if (gift?.price in 0..52) {
            // Small tier: a single line, with the target nickname shortened so the nickname and
            // gift name fit together.
            binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_FFC5D8))

            // 根据gift.name和target_user_nickname的长度选择不同的截取长度
            val nameLength = gift?.name?.length ?: 0
            val targetNicknameLength = detailBean?.target_user_nickname?.length ?: 0

            // The shorter the gift name is compared with the nickname, the more of the nickname is
            // kept. Gift "Rose" (4) with nickname "Moonlight" (9) keeps 6 characters, giving
            // "Moonli...". Gift "Rosebush" (8) with nickname "Mooncat" (7) keeps 4, giving
            // "Moon...".
            val targetNickname = if (nameLength >= targetNicknameLength) {
                // name长度 >= target_user_nickname长度，截取前4个字符
                detailBean?.target_user_nickname?.truncateText(4)
            } else {
                // name长度 < target_user_nickname长度，截取前6个字符
                detailBean?.target_user_nickname?.truncateText(6)
            }

            // Produces one line such as "送给 Moonli... Rose x3"; the spaces around the gift name
            // separate it from the nickname and the count.
            sb.append("送给 ")
                .append(targetNickname.orEmpty()).setForegroundColor(highlightColor)
                .append(" ${gift?.name} ")
                .append("x" + detailBean?.num)

            applySmallStyle()

        } else if (gift?.price in 53..4999) {
            // Medium tier: same text colour as the small tier, but the nickname is not shortened
            // and the gift moves to a second line, which maxLines 2 keeps visible.
            binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_FFC5D8))

            sb.append("送给 ")
                .append(detailBean?.target_user_nickname ?: "")
                .setForegroundColor(highlightColor)
                .append("\n")
                .append(gift?.name.toString())
                .append(" x" + detailBean?.num)
            applyMediumStyle()
        } else {
            // Large tier: white text on three lines (giver, target, then gift and count), with
            // both names cut to 8 characters plus dots.
            binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.white))
            sb.append(nickName?.truncateText(8) ?: "").setForegroundColor(accentColor)
                .append("\n").append("送给 ")
                .append(detailBean?.target_user_nickname?.truncateText(8) ?: "").setForegroundColor(accentColor)
                .append("\n")
                .append(gift?.name.toString())
                .append(" x" + detailBean?.num)

            applyLargeStyle()
        }

        // The text is assigned after the style call, so this tier's maxLines is already in place
        // when it is laid out.
        binding.tvContent.text = sb.create()

        // The icon goes into the inner view sized above; the frame only shows its background
        // drawable.
        binding.giftIconIv.loadImage(gift?.icon)
    }
}
