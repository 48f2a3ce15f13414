// Stand-in for androidx.paging (see PagingSource.kt): a RecyclerView adapter over the pages a
// PagingSource loads. submitData loads the first page; binding a row within prefetchDistance of
// the end loads the next one; refresh starts again from a new source, retry repeats a failed load.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Unlike androidx, which diffs updates through the callback and keeps collecting, this stub
 * ignores diffCallback and mainDispatcher, redraws the whole list with notifyDataSetChanged on
 * each submit or refresh, and returns from submitData once the first page is in, rather than
 * suspending while the data stays current. It never loads before the first page, so prevKey goes
 * unused and prepend always reads as end reached. Refresh starts a new source at the pager's
 * initialKey without asking getRefreshKey, and pages are never dropped for maxSize.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<T>,
    @Suppress("unused") private val mainDispatcher: kotlin.coroutines.CoroutineContext = Dispatchers.Main
) : RecyclerView.Adapter<VH>() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val items = ArrayList<T>()
    private val listeners = ArrayList<(CombinedLoadStates) -> Unit>()
    private var pager: Pager<Any, T>? = null
    private var source: PagingSource<Any, T>? = null
    private val pages = ArrayList<PagingSource.LoadResult.Page<Any, T>>()
    private var nextKey: Any? = null
    private var refreshState: LoadState = LoadState.NotLoading(false)
    private var appendState: LoadState = LoadState.NotLoading(false)
    private var appendJob: Job? = null
    private var generation = 0

    suspend fun submitData(pagingData: PagingData<T>) {
        generation++
        appendJob?.cancel()
        pages.clear()
        nextKey = null
        pager = pagingData.pager
        val fixed = pagingData.items
        if (fixed != null) {
            source = null
            replaceItems(fixed)
            refreshState = LoadState.NotLoading(false)
            appendState = LoadState.NotLoading(true)
            dispatchStates()
            return
        }
        loadFirst()
    }

    private suspend fun loadFirst() {
        val pager = pager ?: return
        val current = generation
        val source = pager.pagingSourceFactory().also { this.source = it }
        refreshState = LoadState.Loading
        dispatchStates()
        val result = source.load(PagingSource.LoadParams(pager.initialKey, pager.config.initialLoadSize))
        if (current != generation) return
        when (result) {
            is PagingSource.LoadResult.Page -> {
                pages.add(result)
                nextKey = result.nextKey
                replaceItems(result.data)
                refreshState = LoadState.NotLoading(false)
                appendState = LoadState.NotLoading(result.nextKey == null)
            }
            is PagingSource.LoadResult.Error -> {
                replaceItems(emptyList())
                refreshState = LoadState.Error(result.throwable)
            }
        }
        dispatchStates()
    }

    private fun replaceItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    private fun loadNext() {
        val pager = pager ?: return
        val source = source ?: return
        val key = nextKey ?: return
        if (appendJob?.isActive == true || appendState is LoadState.Error) return
        val current = generation
        appendJob = scope.launch {
            appendState = LoadState.Loading
            dispatchStates()
            val result = source.load(PagingSource.LoadParams(key, pager.config.pageSize))
            if (current != generation) return@launch
            when (result) {
                is PagingSource.LoadResult.Page -> {
                    pages.add(result)
                    nextKey = result.nextKey
                    val start = items.size
                    items.addAll(result.data)
                    notifyItemRangeInserted(start, result.data.size)
                    appendState = LoadState.NotLoading(result.nextKey == null)
                }
                is PagingSource.LoadResult.Error -> appendState = LoadState.Error(result.throwable)
            }
            dispatchStates()
        }
    }

    /** The row at a position; asking for one near the end loads the next page. */
    protected fun getItem(position: Int): T? {
        val pager = pager
        if (pager != null && position >= items.size - 1 - pager.config.prefetchDistance) loadNext()
        return items.getOrNull(position)
    }

    fun peek(index: Int): T? = items.getOrNull(index)

    fun snapshot(): ItemSnapshotList<T> = ItemSnapshotList(ArrayList(items))

    override fun getItemCount(): Int = items.size

    fun refresh() {
        if (pager == null) return
        generation++
        appendJob?.cancel()
        pages.clear()
        nextKey = null
        scope.launch { loadFirst() }
    }

    fun retry() {
        if (refreshState is LoadState.Error) {
            refresh()
        } else if (appendState is LoadState.Error) {
            appendState = LoadState.NotLoading(false)
            loadNext()
        }
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
        listener(states())
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.remove(listener)
    }

    private fun states(): CombinedLoadStates {
        val prepend = LoadState.NotLoading(true)
        return CombinedLoadStates(
            refreshState, prepend, appendState, LoadStates(refreshState, prepend, appendState)
        )
    }

    private fun dispatchStates() {
        val states = states()
        for (listener in ArrayList(listeners)) listener(states)
    }
}
