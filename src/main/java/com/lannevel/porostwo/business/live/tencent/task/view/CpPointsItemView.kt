/*
 * Fills one points-history row with an HTML-parsed description, a creation time and a signed
 * points amount. A side of exactly "IN" (case-sensitive) gets a plus sign and the incoming colour.
 * Any other side, including "in" or null, gets a minus sign and the outgoing colour.
 */
package com.lannevel.porostwo.business.live.tencent.task.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.CpItemsPointsDetailBinding
import com.lannevel.porostwo.bean.CpPointInfo
import com.lannevel.porostwo.utils.HtmlUtils

class CpPointsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        CpItemsPointsDetailBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(info: CpPointInfo.PointInfo) {
        binding.desDetail.text = HtmlUtils.toSpanned(info.desc)
        binding.time.text = info.create_time
        if (info.side.equals("IN", ignoreCase = false)) {
            // SpanUtils builds the text into binding.points, and setFontSize applies only to the
            // unit span, in sp. For example, point 20 gives "+20积分" with the unit at 12sp.
            SpanUtils.with(binding.points)
                .append("+" + info.point)
                .append("积分")
                .setFontSize(12, true)
                .create()
            binding.points.setTextColor(ColorUtils.getColor(R.color.color_points_in))
        } else {
            SpanUtils.with(binding.points)
                .append("-" + info.point)
                .append("积分")
                .setFontSize(12, true)
                .create()
            binding.points.setTextColor(ColorUtils.getColor(R.color.color_points_out))
        }
    }

}
