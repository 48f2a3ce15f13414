/*
 * Binds one VipContent into a grid cell showing a rounded badge image, badge text, love score and
 * lock icon. As an ItemViewBinder it is created and fed by a BaseMixAdapter.
 */
package com.lannevel.porostwo.business.mine.view.privilege

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import adapter2.ItemViewBinder
import com.lannevel.poros.databinding.ItemCpZoneEnablePrivilegeContentBinding
import com.lannevel.porostwo.bean.CPZonePrivilegeBean
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setVisibleOrGone

class CPZoneEnablePrivilegeContentItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attributeSet, defStyleAttr
), ItemViewBinder<CPZonePrivilegeBean.VipContent> {
    private val binding =
        ItemCpZoneEnablePrivilegeContentBinding.inflate(getLayoutInflater(), this, true)

    override fun setData(data: CPZonePrivilegeBean.VipContent) {
        binding.ivContent.loadRounded(data.badge)
        binding.tvPrivilegeContentType.text = data.badgeText
        binding.tvLoveValue.text = data.loveScore.toString()
        // A null isLocked is treated as locked, so the lock icon shows unless the flag is
        // explicitly false.
        binding.ivLock.setVisibleOrGone(data.isLocked?:true)
    }
}
