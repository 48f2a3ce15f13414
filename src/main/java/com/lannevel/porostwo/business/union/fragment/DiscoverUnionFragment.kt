/*
 * Shows a paged list of unions to discover in a RecyclerView and reloads it from a paging source
 * when the tab is resumed, shown again, or told to refresh by event-bus events. Every trigger goes
 * through initData, which waits 100 ms before calling loadPagingData. That method restarts a Pager
 * collection in the view model's scope and feeds each PagingData into the adapter. The join and
 * create events instead strip placeholder items from the list already shown. onDestroyView stops
 * the collection.
 */
package com.lannevel.porostwo.business.union.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.media.utils.AppUtils
import app.union.data.UnionDiscoverPagingSource
import app.union.data.UnionViewModel
import com.lannevel.poros.databinding.FragmentUnionDiscoverBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.base.paging.SimpleLoadListener
import com.lannevel.porostwo.business.union.adapter.DiscoverUnionAdapter
import com.lannevel.porostwo.business.union.rv.NoUnion
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DiscoverUnionFragment : BaseFragment<FragmentUnionDiscoverBinding>() {
    /**
     * Set from outside through updateUserVisible; while false, initData does nothing, so resumes
     * and events cause no load.
     */
    private var userVisible = false
    /**
     * Becomes true in onPagingLoaded and stays true for the fragment's lifetime; after that,
     * stateChangedEvent no longer triggers a reload.
     */
    private var pagingLoaded = false
    private val viewModel: UnionViewModel? by AppUtils.lazyNone {
        AppUtils.getViewModel(activity, UnionViewModel::class.java) as UnionViewModel?
    }
    private val adapter: DiscoverUnionAdapter by AppUtils.lazyNone { DiscoverUnionAdapter(requireContext()) }
    /**
     * Kept as one instance so removeCallbacks in initData can find and drop a pending post of it.
     */
    private val initDataTask = Runnable { loadPagingData() }
    private var loadingView: View? = null
    private var pagingJob: Job? = null
    override fun getPageName(): String = "home_union_discover"

    override fun onDestroyView() {
        super.onDestroyView()
        // The paging job runs in the view model's scope, so it must be cancelled here or it would
        // keep submitting to the adapter after the view is gone.
        adapter.detachLoadStateListener()
        pagingJob?.cancel()
        pagingJob = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeUnionEvents()
        initListener()
    }

    fun updateUserVisible(visible: Boolean) {
        userVisible = visible
    }

    // Reloads after a short delay, only while the view exists and the tab is visible
    fun initData() {
        if (!isViewReleased() && userVisible) {
            // Dropping the pending task before posting merges calls that come close together:
            // calls at 0 ms and 50 ms give a single load at 150 ms.
            binding.root.removeCallbacks(initDataTask)
            binding.root.postDelayed(initDataTask, 100L)
        }
    }

    private fun initListener() {
        adapter.setOnLoadListener(object : SimpleLoadListener() {
            // The adapter reports a load in progress as success, so this is not called by it.
            fun onLoading() {
                loadingView?.let { it.setVisible() }
            }

            override fun onSuccess() {
                loadingView?.let { it.setGone() }
            }
        })
    }

    private fun observeUnionEvents() {
        AppUtils.eventBus().stateChangedEvent().observe(viewLifecycleOwner) { _: Boolean ->
            if (!pagingLoaded) {
                initData()
            }
        }
        AppUtils.eventBus().refreshUnionEvent().observe(viewLifecycleOwner) { _: Int ->
            initData()
        }
        AppUtils.eventBus().unionJoinedEvent().observe(viewLifecycleOwner) { _: Int ->
            removeNoneUnion()
        }
        AppUtils.eventBus().unionCreatedEvent().observe(viewLifecycleOwner) { _: Int ->
            removeNoneUnion()
        }
    }

    // Drops the "no union" placeholder items from the current list
    private fun removeNoneUnion() {
        // submitData is a suspend function, so it is run in a coroutine.
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val items = adapter.snapshot().items.toMutableList() as MutableList<BaseBean>
            items.removeAll { it is NoUnion }
            // The list is replaced by static PagingData built from the loaded snapshot, so it
            // holds only items that were already loaded.
            adapter.submitData(PagingData.from(items))
        }
    }

    private fun setupRecyclerView() {
        // Span count 1 with 10 dp spacing between items.
        binding.rvDiscoverUnion.addItemDecoration(
            GridSpacingItemDecoration3(
                1,
                DensityUtils.dpToPxInt(10)
            )
        )
        binding.rvDiscoverUnion.adapter = adapter
    }

    private fun loadPagingData() {
        // A new source is built on each load, so every reload starts from the first page.
        val pagingSource = UnionDiscoverPagingSource(20)
        // Pages hold 20 items, and the next page is requested once the user is within 10 items of
        // the end.
        val config = PagingConfig(pageSize = 20, prefetchDistance = 10, initialLoadSize = 20)
        viewModel?.let {
            // Cancels the previous collection first, so only one Pager flow submits to the adapter
            // at a time.
            pagingJob?.cancel()
            pagingJob = it.viewModelScope.launch {
                // The factory returns the same source instance each time it is called.
                Pager(config, null) { pagingSource }.flow
                    .cachedIn(this)
                    .collectLatest { pagingData ->
                        adapter.submitData(pagingData)
                        onPagingLoaded(pagingData)
                    }
            }
        }

    }

    private fun onPagingLoaded(pagingData: PagingData<BaseBean>) {
        pagingLoaded = true
    }
}
