package com.lannevel.porostwo.business.union.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.utils.AppUtils
import app.union.data.UnionViewModel
import com.lannevel.im.kit.custom.P2pActionAttachment
import com.lannevel.poros.databinding.FragmentUnionDetailBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.union.adapter.UnionAdapter
import com.lannevel.porostwo.business.union.rv.UnionEntranceBean
import com.lannevel.porostwo.business.union.rv.UnionTotalInfo
import com.lannevel.porostwo.business.union.viewmodel.UnionDetailViewModel

/**
 * The union page's side list of one union (arguments "union_id", "is_guest"): the list with its
 * pull to refresh, the union's detail view model, and the list controller.
 * Subclasses add their own views and observers in initView and observeViewModels, and load in
 * initData.
 */
abstract class BaseDetailFragment : BaseFragment<FragmentUnionDetailBinding>() {

    val unionId: String? get() = arguments?.getString("union_id")

    val isGuest: Boolean get() = arguments?.getBoolean("is_guest") ?: false

    protected val detailViewModel: UnionDetailViewModel by lazy {
        ViewModelProvider(this)[UnionDetailViewModel::class.java]
    }

    /** The union page's view model, shared through the activity; null once detached. */
    protected val sharedViewModel: UnionViewModel?
        get() = activity?.let { ViewModelProvider(it)[UnionViewModel::class.java] }

    private val listAdapter by lazy { UnionAdapter() }

    protected val unionController by lazy { UnionListController(listAdapter) }

    /** Subclasses name no binding type of their own, so the base's lookup by type argument finds none. */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUnionDetailBinding =
        FragmentUnionDetailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModels()
        initData(false)
    }

    open fun initView() {
        binding.rvMyUnion.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMyUnion.adapter = listAdapter
        binding.refreshLayout.setOnRefreshListener { initData(true) }
    }

    abstract fun initData(refresh: Boolean)

    open fun observeViewModels() {
        detailViewModel.getTotalInfo().observe(viewLifecycleOwner) { info ->
            binding.refreshLayout.finishRefresh()
            if (info.unionId == null || info.unionId == unionId) applyTotalInfo(info)
        }
        detailViewModel.getErrorData().observe(viewLifecycleOwner) { error ->
            binding.refreshLayout.finishRefresh()
            AppUtils.toastIfFailed(error)
        }
        sharedViewModel?.sectionTitle?.observe(viewLifecycleOwner) { unionController.toggleSection(it) }
        sharedViewModel?.subSectionTitle?.observe(viewLifecycleOwner) { unionController.toggleSubSection(it) }
        AppUtils.getAppViewModel().getHintInfo().observe(viewLifecycleOwner) { info ->
            if (info.union_id == unionId) applyHintInfo(info)
        }
    }

    /** A whole load of the union: the list is laid out again and the union page hears of it. */
    open fun applyTotalInfo(info: UnionTotalInfo) {
        unionController.applyTotalInfo(info)
        info.unionDetail?.let { binding.unionTitle.setData(it) }
        sharedViewModel?.totalInfo?.postValue(info)
    }

    /** New messages in the union: the list is loaded again to show them. */
    open fun applyHintInfo(info: P2pActionAttachment.HintInfo?) {
        info ?: return
        initData(true)
    }

    fun refresh() {
        if (view != null) initData(true)
    }

    fun findEntrance(communityId: String): UnionEntranceBean? = unionController.findEntranceBean(communityId)

    /** The page drops this list: its rows are let go. */
    fun release() {
        if (view != null) unionController.clear()
    }
}
