/*
 * Drives paged loading for a SmartRefreshLayout and a SimpleRecyclerView. Pull-to-refresh reloads
 * from startPage and replaces the list, while load-more fetches the next page and appends it. Each
 * load calls onLoadData on the IO dispatcher, then applies the result on Main and finishes the
 * refresh or load-more state. A null result, or one shorter than pageSize, marks that no more data
 * remains.
 */
package com.lannevel.porostwo.widgets

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lannevel.poros.entity.BaseBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PageLoadWrapper<DATA : BaseBean>(private val smartRefreshLayout: SmartRefreshLayout,
                                       private val recyclerView: SimpleRecyclerView<DATA, *>,
                                       private val startPage: Int = 1,
                                       private val pageSize: Int = 20,
                                       private val onLoadData: suspend (page: Int, pageSize: Int, currentData: List<DATA>) -> List<DATA>?) {

    /**
     * The recyclerView's context must be a LifecycleOwner, or this cast throws during
     * construction; setLifecycleOwner can replace the scope later.
     */
    private var lifecycleScope: CoroutineScope = (recyclerView.context as LifecycleOwner).lifecycleScope
    private var page = startPage

    init {
        smartRefreshLayout.setOnRefreshListener { loadFirstPageData() }
        smartRefreshLayout.setOnLoadMoreListener { loadMorePageData() }
    }

    // 返回条数不足一页时标记为没有更多数据
    private fun updateLoadMoreState(list: List<DATA>) {
        // With pageSize 20, a page of 15 items gives hasMore false.
        val hasMore = list.size >= pageSize
        smartRefreshLayout.setNoMoreData(!hasMore)
    }

    /** 替换加载数据所用的lifecycleScope（默认取自recyclerView的context） */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        lifecycleScope = lifecycleOwner.lifecycleScope
    }

    fun loadFirstPageData() {
        lifecycleScope.launch(Dispatchers.IO) {
            page = startPage
            val list = onLoadData(page, pageSize, emptyList())
            withContext(Dispatchers.Main) {
                recyclerView.setData(list)
                smartRefreshLayout.finishRefresh()
                updateLoadMoreState(list ?: emptyList())
            }
        }
    }

    private fun loadMorePageData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // page is incremented before loading, so the first load-more after a refresh from 1
            // requests page 2.
            page++
            val list = onLoadData(page, pageSize, recyclerView.mData)
            withContext(Dispatchers.Main) {
                recyclerView.appendData(list)
                smartRefreshLayout.finishLoadMore()
                updateLoadMoreState(list ?: emptyList())
            }
        }
    }

}
