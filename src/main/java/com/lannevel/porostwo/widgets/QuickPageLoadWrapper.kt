/*
 * Connects a SmartRefreshLayout to a BindingRecyclerView for paged loading. A refresh reloads from
 * firstPage and replaces the items, while a load-more asks for the next page and appends it. Each
 * load runs onLoadData on the IO dispatcher and applies its result on Main. currentPage and
 * loadMoreJob are shared by both paths, and a refresh cancels any pending load-more.
 */
package com.lannevel.porostwo.widgets

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lannevel.poros.entity.BaseBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuickPageLoadWrapper<DATA : BaseBean>(
    private val smartRefreshLayout: SmartRefreshLayout,
    private val quickRv: BindingRecyclerView<DATA, *>,
    private val firstPage: Int = 1,
    private val pageSize: Int = 20,
    private val onLoadData: suspend (page: Int, count: Int, list: List<DATA>) -> List<DATA>?,
) {
    /**
     * The view's context must be a LifecycleOwner, or this cast throws; setLifecycleOwner only
     * affects launches made after it.
     */
    private var scope = (quickRv.recyclerView.context as LifecycleOwner).lifecycleScope
    private var currentPage = firstPage
    private var loadMoreJob: Job? = null

    init {
        smartRefreshLayout.setOnRefreshListener { loadFirstPageData() }
        smartRefreshLayout.setOnLoadMoreListener { loadMorePageData() }
    }

    private fun updateLoadMoreState(list: List<DATA>) {
        // A short page means the end: with pageSize 20, a result of 13 items or null sets
        // no-more-data.
        val hasMoreData = list.size >= pageSize
        smartRefreshLayout.setNoMoreData(!hasMoreData)
    }

    private fun loadMorePageData(){
        // The page is pre-incremented, so from firstPage 1 the first load-more requests page 2.
        val page = ++currentPage
        loadMoreJob = scope.launch(Dispatchers.IO) {
            val list = onLoadData(page, pageSize, quickRv.items)
            withContext(Dispatchers.Main) {
                quickRv.addItems(list)
                smartRefreshLayout.finishLoadMore()
                updateLoadMoreState(list ?: emptyList())
            }
        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner){
        scope = lifecycleOwner.lifecycleScope
    }

    fun loadFirstPageData(){
        // Cancelling here keeps a stale load-more from appending to the fresh list.
        loadMoreJob?.cancel()
        smartRefreshLayout.finishLoadMore()
        currentPage = firstPage
        scope.launch(Dispatchers.IO) {
            val list = onLoadData(firstPage, pageSize, listOf())
            withContext(Dispatchers.Main) {
                quickRv.setItems(list)
                smartRefreshLayout.finishRefresh()
                updateLoadMoreState(list ?: emptyList())
            }
        }
    }

}
