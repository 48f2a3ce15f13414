/*
 * Shows the plaza union list. The pull-to-refresh layout and each view creation call
 * PlazaViewModel.refresh, and a scroll listener calls loadMore near the end of the list. Results
 * arrive through the getPlazaResult observer, which replaces the adapter's rows on a refresh and
 * appends them otherwise. Tapping a row reports a click and opens that union's detail page.
 */
package com.lannevel.porostwo.business.union.v2.plaza

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.utils.AppUtils
import app.union.track.UnionStatReporter
import com.lannevel.poros.databinding.FragmentUnionV2PlazaBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.UnionDiscoverInfoBean
import com.lannevel.porostwo.business.router.AppRouter

class UnionPlazaTabFragment : BaseFragment<FragmentUnionV2PlazaBinding>() {

    /**
     * Scoped to this fragment, so paging state survives the view being recreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[PlazaViewModel::class.java]
    }
    private val plazaAdapter by lazy {
        UnionPlazaAdapter(::onPlazaItemAction)
    }

    override fun getPageName(): String = "union_v2_plaza_tab"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshListener {
            refreshPlaza()
        }
        setupRecyclerView()
        observeViewModel()
        viewModel.refresh()
        UnionStatReporter.trackPlazaTabExposure()
        // 全局状态变化时重绘列表项
        AppUtils.getAppViewModel().getBooleanStateLiveData().observe(viewLifecycleOwner) {
            plazaAdapter.notifyDataSetChanged()
        }
        AppUtils.getAppViewModel().getIntStateLiveData().observe(viewLifecycleOwner) {
            plazaAdapter.notifyDataSetChanged()
        }
    }

    private fun setupRecyclerView() {
        binding.rvPlazaList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPlazaList.adapter = plazaAdapter
        binding.rvPlazaList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger load-more.
                if (dy <= 0) {
                    return
                }
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val itemCount = layoutManager.itemCount
                // Example: with 20 rows, a last visible position from 17 to 19 triggers it.
                // Repeated scroll events do no harm because loadMore returns while a request is in
                // flight.
                if (layoutManager.findLastVisibleItemPosition() >= itemCount - PlazaViewModel.LOAD_MORE_THRESHOLD) {
                    viewModel.loadMore()
                }
            }
        })
    }

    private fun observeViewModel() {
        // finishRefresh runs for every result, including load-more and failures, so the refresh
        // indicator always stops.
        viewModel.getPlazaResult().observe(viewLifecycleOwner) { result ->
            binding.smartRefreshLayout.finishRefresh()
            // A failed load keeps the rows already shown.
            if (result.error) return@observe
            if (result.isRefresh) {
                plazaAdapter.setItems(result.list)
            } else {
                plazaAdapter.appendItems(result.list)
            }
        }
    }

    private fun onPlazaItemAction(item: UnionDiscoverInfoBean) {
        // Rows without an id are ignored, and a missing name is passed as an empty string.
        val alliance = item.id ?: return
        UnionStatReporter.trackPlazaUnionClick(alliance)
        AppRouter.routeToUnionOtherDetail(alliance, item.name.orEmpty())
    }

    /**
     * 刷新列表。
     */
    fun refreshPlaza() {
        viewModel.refresh()
    }
}
