/*
 * Fills one plan card from a VipType. The card shows the month count with a 个月 suffix and the
 * monthly price, plus a daily price and an original price, both prefixed with ￥. A null plan
 * leaves the card's current text untouched.
 */
package com.lannevel.porostwo.business.mine.view.privilege

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewCpZoneEnablePrivilegeItemBinding
import com.lannevel.porostwo.bean.CPZonePrivilegeBean
import com.lannevel.porostwo.utils.getLayoutInflater

/**
 * 权益 view
 */
class CPZoneEnablePrivilegeItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewCpZoneEnablePrivilegeItemBinding =
        ViewCpZoneEnablePrivilegeItemBinding.inflate(getLayoutInflater(), this, true)

    /**
     * 设置数据
     */
    fun setData(vipType: CPZonePrivilegeBean.VipType?) {
        // A null plan returns early, which lets the parent pass getOrNull results for cards that
        // have no matching plan.
        when (vipType) {
            null -> return
        }
        // For example, month 3 is shown as "3个月".
        binding.tvPrivilegeType.text = "${vipType.month}个月"
        binding.tvPrivilegePrice.text = vipType.monthPrice
        binding.tvPrivilegeAveragePrice.text = "低至￥${vipType.dayPrice}/日"
        binding.tvPrivilegeOriPrice.text = "原价￥${vipType.oriPrice}"
    }
}
