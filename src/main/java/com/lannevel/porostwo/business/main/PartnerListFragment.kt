/*
 * Hosts the same paged mate list as a fragment, with the same wrapper, invite and search flow.
 * Setup happens in onViewCreated, and the event observers are tied to viewLifecycleOwner. There is
 * no back button or status-bar handling. The view model is created lazily on first use, which is
 * either the wrapper's first page load or an invite.
 */
package com.lannevel.porostwo.business.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentPartnerListBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.MateInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.live.fastmatch.MatchingLevelViewModel
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.PageLoadWrapper
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.base.ext.lazyNone

class PartnerListFragment : BaseFragment<FragmentPartnerListBinding>() {
    /**
     * Built only when first accessed, through getFragmentViewModel in createViewModel.
     */
    private val viewModel: MatchingLevelViewModel by lazyNone { createViewModel() }
    private fun createViewModel(): MatchingLevelViewModel {
        return getFragmentViewModel(MatchingLevelViewModel::class.java)
    }

    private var pageLoadWrapper: PageLoadWrapper<MateInfo>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        observeViewModel()
        // initView must run first, because it creates the wrapper that this load call needs.
        pageLoadWrapper?.loadFirstPageData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads page one every time the fragment resumes.
        pageLoadWrapper?.loadFirstPageData()
    }

    private fun initListener() {
        binding.btnSearch.setClickListener { onSearchClicked() }
    }


    private fun onSearchClicked() {
        startPartnerMatch()
    }

    private fun observeViewModel() {
        // Using viewLifecycleOwner removes these observers when the view is destroyed, so a
        // recreated view does not end up with duplicate observers.
        getAppViewModel().partnerInviteEvent()
            .observe(viewLifecycleOwner) { onInviteClicked(it) }
        getAppViewModel().partnerListRefreshEvent().observe(viewLifecycleOwner) { onRefresh(it) }
    }

    private fun onInviteClicked(mate: MateInfo) {
        // When this is true, a toast is shown and no match request is sent.
        if (AvKitManager.isInTalteTor()) {
            ToastUtils.showShort("\u5f53\u524d\u6b63\u5728\u4e0a\u9ea6\u4e2d\uff01")
            return
        }
        // On success, the room id from the result is used to navigate into that room with guide
        // enabled.
        viewModel.loadMateMatch(mate.userId) {
            ToastUtils.showShort("\u5df2\u53d1\u9001\u9080\u8bf7\uff01")
            AppRouter.navigateToRoom(
                roomId = it.roomId,
                guide = true
            )
        }
    }

    /**
     * Any refresh event, whatever its value, reloads from the first page.
     */
    private fun onRefresh(tag: Int) {
        pageLoadWrapper?.loadFirstPageData()
    }

    private fun startPartnerMatch() {
        // The source is set on the shared static before routing, so the match flow records this
        // list as its origin.
        PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.PARTNER_LIST_ONE_CLICK_MATCH
        AppRouter.navigateToPartnerMatch()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.partnerListView.mBinding.emptyIcon.setImageResource(R.drawable.icon_match_empty)
        binding.partnerListView.mBinding.emptyText.text = ""
        // Only the page number is forwarded to getMateList, and the reload calls above all go
        // through this wrapper.
        pageLoadWrapper = PageLoadWrapper(
            binding.refreshLayout,
            binding.partnerListView,
            1
        ) { page, limit, pageList -> viewModel.getMateList(page) }
            .apply { setLifecycleOwner(this@PartnerListFragment) }
    }

    companion object
}
