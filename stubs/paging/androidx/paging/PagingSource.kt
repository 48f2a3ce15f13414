// Stand-in for androidx.paging (Paging 3), which no registry here serves: the members the app
// calls. A PagingSource loads one page for a key; the adapter asks it for the first page when
// data is submitted and for the next one when a row near the end is bound.
package androidx.paging

abstract class PagingSource<Key : Any, Value : Any> {

    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?
        ) : LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?
}

/** The pages loaded so far, handed to getRefreshKey. */
class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val config: PagingConfig
)

class PagingConfig @JvmOverloads constructor(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = true,
    val initialLoadSize: Int = pageSize * 3,
    val maxSize: Int = Int.MAX_VALUE,
    val jumpThreshold: Int = Int.MIN_VALUE
)
