/*
 * Shows the CP zone privilege page. It fetches privilege data through an activity-scoped
 * CpPrivilegeViewModel and shows either the renewal view, for an active VIP, or the purchase view
 * with a floating enable button. observeViewModel wires three LiveData streams to the binding and
 * to the handling of enable results. Scroll direction is also passed to the app-wide
 * scrollUpState, so other UI can react to it.
 */
package com.lannevel.porostwo.business.mine.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FragmentCpZonePrivilegeBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CPZonePrivilegeBean
import com.lannevel.porostwo.business.mine.dialog.CPZonePrivilegeToast
import com.lannevel.porostwo.business.mine.dialog.EnablePrivilegeInstructionDialog
import com.lannevel.porostwo.business.mine.viewmodel.CpPrivilegeViewModel
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.hideLoading
import com.lannevel.porostwo.utils.loadAdaptive as ImageLoaderLoad
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisibleOrGone as visibleOrGone
import com.lannevel.porostwo.widgets.setClickListener as onClick
import common.appViewModel
import com.lannevel.base.ext.lazyNone

class CPZonePrivilegeFragment : BaseFragment<FragmentCpZonePrivilegeBinding>() {

    /**
     * The call sites use ?. and an early return, so when this is null both observing and fetching
     * are skipped.
     */
    private val viewModel by lazyNone { createViewModel() }

    override fun getPageName(): String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        refreshData()

        // This platform listener only reports scroll direction. The floating-button logic is
        // attached separately through setScrollViewListener in bindPrivilegeBean.
        binding.svContent.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            handleScrollDirection(scrollY, oldScrollY)
        })
        binding.tvPrivilge.onClick {
            showInstructionDialog(it)
        }
    }

    private fun refreshData() {
        viewModel?.fetchPrivilege()
    }

    private fun observeViewModel() {
        val viewModel = viewModel ?: return
        viewModel.getPrivilegeLiveData().observe(viewLifecycleOwner) { data ->
            bindPrivilegeBean(data)
        }
        viewModel.getVipTypeLiveData().observe(viewLifecycleOwner) { type ->
            binding.floatEnablePrivilegeButton.updateContent(type)
        }
        viewModel.getEnableResultLiveData().observe(viewLifecycleOwner) {
            handlePurchaseResult(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindPrivilegeBean(data: CPZonePrivilegeBean) {
        binding.ivAvatar.ImageLoaderLoad( data.userInfo?.avatarUrl)
        binding.tvLoveValue.text = "我的恩爱值：${data.userInfo?.loveScore}"
        // A non-null vipStatus counts as an enabled VIP. The !! below only runs when this flag is
        // true.
        val isEnableVip = data.vipStatus != null
        binding.continueView.visibleOrGone(isEnableVip)
        binding.privilegeView.visibleOrGone(!isEnableVip)
        // The floating button is hidden on every bind. In the enabled branch its scroll listener
        // is cleared, so it stays hidden. In the other branch it appears only once
        // privilegeView.checkVisibility() returns false while scrolling.
        binding.floatEnablePrivilegeButton.setGone()
        if (isEnableVip) {
            binding.continueView.setData(data.vipStatus!!, data.vipTypeList)
            binding.svContent.setScrollViewListener(null)
        } else {
            binding.privilegeView.setData(data.vipTypeList)
            // 开通按钮滚出可见区域时显示悬浮按钮
            binding.svContent.setScrollViewListener { _, _, _, _, _ ->
                binding.floatEnablePrivilegeButton.visibleOrGone(
                    !binding.privilegeView.checkVisibility()
                )
            }
        }
        binding.privilegeContentView.setData(data.vipContentList)
    }

    /**
     * Small moves are ignored. For example, with a touch slop of 8, scrolling from 100 to 120
     * gives a delta of 20 and posts false. A move from 100 to 95 gives -5 and posts nothing. A
     * move from 100 to 80 gives -20 and posts true.
     */
    private fun handleScrollDirection(scrollY: Int, oldScrollY: Int) {
        val delta = scrollY - oldScrollY
        if (delta > ViewConfiguration.get(requireContext()).scaledTouchSlop) {
            appViewModel.scrollUpState().postValue(false)
        }
        if (delta < -ViewConfiguration.get(requireContext()).scaledTouchSlop) {
            appViewModel.scrollUpState().postValue(true)
        }
    }

    private fun createViewModel() = (context as BaseActivity<*>)
        .getActivityViewModel(CpPrivilegeViewModel::class.java)

    private fun showInstructionDialog(it: View) {
        EnablePrivilegeInstructionDialog(requireContext()).showPopupWindow()
    }

    /**
     * The loading indicator is hidden before either outcome. On success, a toast is shown and
     * privilegeRefreshEvent is posted so that observers elsewhere reload. On failure, the server
     * message is shown, and the code 21012 also opens the recharge dialog.
     */
    private fun handlePurchaseResult(data: CpPrivilegeViewModel.EnablePrivilegeResult) {
        hideLoading(context)
        if (data.result.successful()) {
            // When the fragment is detached, context is null and the result toast is skipped, but
            // the refresh event is still posted.
            context?.let {
                CPZonePrivilegeToast.showResult(it, data)
            }
            appViewModel.privilegeRefreshEvent().postValue("")
        } else {
            ToastUtils.showShort(data.result.msg)
        }
        if (!data.result.successful() && data.result.code == 21012) {
            RechargeCoinDialog(requireContext()).showPopupWindow()
        }
    }
}
