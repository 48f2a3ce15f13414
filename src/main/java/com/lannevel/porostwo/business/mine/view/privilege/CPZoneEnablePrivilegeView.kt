/*
 * Shows a row of plan cards and tracks which one is selected. setData binds each child of
 * llPrivilegeTypeContainer to the list entry at the same index and gives it a click handler. It
 * then selects index 0. selectType marks only the chosen child as selected, refreshes buttonView
 * with that plan, and posts the plan to the CpPrivilegeViewModel obtained lazily from the context,
 * so other observers can see the choice.
 */
package com.lannevel.porostwo.business.mine.view.privilege

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewCpZoneEnalbePrivilegeBinding
import com.lannevel.porostwo.bean.CPZonePrivilegeBean
import com.lannevel.porostwo.business.mine.viewmodel.CpPrivilegeViewModel
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.isVisibleInWindow as isViewVisible
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.getViewModelOrNew
import com.lannevel.base.ext.lazyNone

/**
 * 权益 view
 */
class CPZoneEnablePrivilegeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewCpZoneEnalbePrivilegeBinding =
        ViewCpZoneEnalbePrivilegeBinding.inflate(getLayoutInflater(), this, true)

    private val privilegeViewModelLazy = lazyNone { context.getViewModelOrNew(CpPrivilegeViewModel::class.java) }

    private var selectedVipType: CPZonePrivilegeBean.VipType? = null
    /**
     * -1 means nothing is selected yet, so the first selectType(0) gets past the same-index guard.
     */
    private var selectedIndex = -1

    init {
        initViews()
    }

    fun initViews() {}

    fun checkVisibility(): Boolean {
        return isViewVisible()
    }

    /**
     * 设置数据
     */
    fun setData(vipTypeList: List<CPZonePrivilegeBean.VipType>?) {
        when (vipTypeList) {
            null -> return
        }
        binding.llPrivilegeTypeContainer.run {
            for (index in 0 until childCount) {
                val itemView = getChildAt(index)
                // Cards past the end of the list receive null. They keep their old text, but
                // clicking one still selects a null plan.
                val vipType = vipTypeList.getOrNull(index)
                (itemView as CPZoneEnablePrivilegeItemView).setData(vipType)
                itemView.setClickListener {
                    selectType(index, vipType)
                }
            }
        }
        // If index 0 is already selected, the guard in selectType skips this call. The button and
        // view model then keep the plan from the earlier list.
        selectType(0, vipTypeList.getOrNull(0))
    }

    /**
     * 选择会员类型
     */
    private fun selectType(index: Int, vipType: CPZonePrivilegeBean.VipType?) {
        if(selectedIndex == index) return
        selectedIndex = index
        selectedVipType = vipType
        binding.llPrivilegeTypeContainer.let { container ->
            for (i in 0 until container.childCount) {
                container.getChildAt(i).isSelected = index == i
            }
        }
        binding.buttonView.updateContent(selectedVipType)
        // postValue delivers the value to observers asynchronously on the main thread, and nothing
        // is posted when the view model is null.
        getPrivilegeViewModel()?.getVipTypeLiveData()?.postValue(selectedVipType)
    }

    // 获取会员viewModel
    private fun getPrivilegeViewModel() = privilegeViewModelLazy.value
}
