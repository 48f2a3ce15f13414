/*
 * Fills one win-record row with the time of day, nickname, description, a ticket-usage line with
 * the count highlighted, and a rounded avatar. The bean's position type chooses the background and
 * padding. First and last rows get shaped backgrounds with the larger padding on their outer edge,
 * and middle rows get plain white. Any other type gets a standalone shape padded at both ends.
 */
package com.lannevel.porostwo.business.cp.lottery.viewholder

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.R
import com.lannevel.poros.databinding.ItemCpLanvaNorBinding
import com.lannevel.porostwo.business.cp.lottery.model.CpWinLanvaNorBean
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.loadAdaptive as loadRoundedWithOptions
import app.viewholder.BindingViewHolder
import java.lang.reflect.InvocationTargetException

class LanvaNorViewHolder @Throws(IllegalAccessException::class, InvocationTargetException::class) constructor(context: Context) :
        BindingViewHolder<ItemCpLanvaNorBinding, CpWinLanvaNorBean>(
                context,
                ItemCpLanvaNorBinding::class.java
        ) {

    /**
     * Both paddings are converted from dp once per holder. 16dp goes on the outer edge of a group
     * and 12dp on every other side.
     */
    private val smallPadding = SizeUtils.dp2px(12.0f)
    private val largePadding = SizeUtils.dp2px(16.0f)

    override fun bind(data: CpWinLanvaNorBean) {
        // createTime is a numeric string, multiplied by 1000 before formatting; for example "60"
        // becomes 60000. A non-numeric string makes toLong throw.
        binding.textTime.text = DateUtils.formatTime(data.createTime.toLong() * 1000, "HH:mm")
        binding.textUser.text = data.nickName
        binding.textContent.text = data.desc
        // setForegroundColor styles only the span appended just before it, so only the count is
        // pink and the surrounding words keep the default color.
        binding.textUseCount.text = SpanUtils.with(null).append("消耗 ").append(data.usedTicketCnt.toString())
                .setForegroundColor(Color.parseColor("#FD5794")).append(" 抽奖券").create()
        binding.imgAvatar.loadRoundedWithOptions(data.avatarUrl)
        when (data.getPosType()) {
            CpWinLanvaNorBean.TYPE_FIRST -> {
                binding.root.setBackgroundResource(R.drawable.background_gift_seat_first)
                binding.root.setPadding(smallPadding, largePadding, smallPadding, smallPadding)
            }
            CpWinLanvaNorBean.TYPE_MIDDLE -> {
                binding.root.setBackgroundResource(R.color.white)
                binding.root.setPadding(smallPadding, smallPadding, smallPadding, smallPadding)
            }
            CpWinLanvaNorBean.TYPE_LAST -> {
                binding.root.setBackgroundResource(R.drawable.background_gift_seat_last)
                binding.root.setPadding(smallPadding, smallPadding, smallPadding, largePadding)
            }
            else -> {
                binding.root.setBackgroundResource(R.drawable.background_gift_seat_only)
                binding.root.setPadding(smallPadding, largePadding, smallPadding, largePadding)
            }
        }
    }
}
