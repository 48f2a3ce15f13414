/*
 * Fills a 220dp-wide chat-room card for an avatar gift attachment as one styled line: setData
 * builds the gift text, trims the receiver's name and joins them into a span. It then calls
 * applyCardStyle, whose 37dp height replaces the WRAP_CONTENT height set just before, so that call
 * must stay after the sizing lines. Both methods write into existing layout params, so the root
 * needs params before setData runs.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemChatroomGiftMsgContentCardBinding
import com.lannevel.porostwo.nim.attachmentv2.group.AvatarDressBuyOrLotteryAttachment
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadResourceTransformed

class AvatarGiftMessageContentCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ItemChatroomGiftMsgContentCardBinding
    private val color2 = Color.parseColor("#FF387B")
    private val color3 = Color.parseColor("#FFFDB3")
    /**
     * Keeps the first maxLength characters and adds three dots; text of exactly maxLength
     * characters is returned unchanged, e.g. ("Alexander", 6) gives "Alexan..." while ("Alexan",
     * 6) stays "Alexan".
     */
    fun truncateWithEllipsis(text: String, maxLength: Int): String {
        return if (text.length > maxLength) {
            text.subSequence(0, maxLength).toString() + "..."
        } else {
            text
        }
    }

    private fun applyCardStyle() {
        binding.viewBg.setBackgroundResource(R.drawable.shape_room_msg_regular)
        binding.root.layoutParams.height = SizeUtils.dp2px(37f)
        binding.giftIconFrame.loadResourceTransformed(R.drawable.ic_room_msg_gift_square)
        binding.giftIconFrame.layoutParams.width = SizeUtils.dp2px(29f)
        binding.giftIconFrame.layoutParams.height = SizeUtils.dp2px(29f)
        binding.giftIconIv.layoutParams.width = SizeUtils.dp2px(23f)
        binding.giftIconIv.layoutParams.height = SizeUtils.dp2px(23f)
        binding.tvContent.maxLines = 1
    }

    init {
        binding = ItemChatroomGiftMsgContentCardBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(giftBean: AvatarDressBuyOrLotteryAttachment) {
        binding.root.layoutParams.width = SizeUtils.dp2px(220f)
        binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val userName = giftBean.toUserInfo?.userName
        val icon = giftBean.resultInfo?.icon
        val isLaunchLottery = giftBean.isLaunchLottery()
        var p2=""
        // A lottery shows a fixed resource string with the total count; otherwise only the first
        // entry of the result list is shown, and a null or empty list leaves the gift text empty.
        if (isLaunchLottery) {
            p2+="${context.getString(R.string.setting_self_awake_desc)} x ${giftBean.resultInfo?.count}"
        }else{
            val resultList = giftBean.resultInfo?.avatarGiftResultList
            if(resultList != null && resultList.isNotEmpty()){
                val info = giftBean.resultInfo?.avatarGiftResultList?.get(0)
                p2+="${info?.name} x ${info?.count}"
            }
        }
        binding.giftIconIv.loadImage(icon)
        binding.tvContent.ellipsize = TextUtils.TruncateAt.END
        val ellipsize = SpanUtils.with(null)
        binding.tvContent.setTextColor(
            ContextCompat.getColor(
                context, R.color.color_chat_room_msg_normal
            )
        )

        // Shorten the receiver's name more when the gift text is the longer part
        val maxLength = if (p2.length >= (userName?.length ?: 0)) {
            // A null name counts as length 0, so it always lands here; e.g. gift text "Hat x 1" (7
            // chars) against "Alexander" (9) takes the 6 branch instead and shows "Alexan...".
            4
        } else {
            6
        }
        // In SpanUtils a style setter applies to the segment appended just before it, so color2
        // tints only the name; the prefix and the gift text keep the normal color set on the
        // TextView above.
        ellipsize.append("送给 ").append(userName?.let {
            truncateWithEllipsis(it, maxLength)
        } ?: "").setForegroundColor(color2).append(p2)

        applyCardStyle()
        binding.tvContent.text = ellipsize.create()
    }
}
