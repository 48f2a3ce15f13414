/*
 * Adapts a subclass's fetchPage to Paging 3. load uses the initial key when Paging passes none and
 * fetches loadSize items. It wraps the list with computed previous and next keys, or returns Error
 * on an unsuccessful response or an exception. PageKey keys are computed here; other key types go
 * to the overridable Specify hooks.
 */
package com.lannevel.porostwo.base.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lannevel.poros.entity.BaseBean

/**
 * 分页数据源基类，子类实现 fetchPage 与 getInitialKey
 */
abstract class BasePagingSource< Key : PagingKey, T : BaseBean>(private val pageSize: Int) :
    PagingSource<Key, T>() {
    abstract suspend fun fetchPage(key: Key, pageSize: Int): LoadResultEntity<T>
    abstract fun getInitialKey(): Key
    open fun isEndReached() = false
    class LoadResultEntity<T>(val list: List<T>) : BaseBean()
    //如果是默认Page类型的请求完全不需要重写。其余的情况，如需要使用其他key的时候，需要重写getNextSpecifyKey
    open fun getNextSpecifyKey(size: Int, loadSize: Int, pageKey: Key, bean: T?): EmptyPagingKey {
        throw Error("SpecifyKey please override getNextSpecifyKey")
    }

    open fun getNextKey(size: Int, loadSize: Int, pageKey: Key, bean: T?): Key? {
        if (size == 0) {
            return null
        }
        // A page shorter than pageSize ends paging, unless isEndReached returns true.
        val endReach = size < pageSize && !isEndReached()
        if (pageKey is PageKey) {
            val it: PageKey? = if (pageKey.getKey() == getInitialKey().getKey()) {
                // 当前为初始页时，按已加载数量推算下一页
                if (!endReach) {
                    // From the initial page, the loaded count gives the pages covered: with
                    // pageSize 20 and loadSize 60, a 1-based source continues at 4, a 0-based one
                    // at 3.
                    return if (getInitialKey().getKey() == 1) PageKey((loadSize / pageSize) + 1) as Key else PageKey(
                        (loadSize / pageSize)
                    ) as Key
                }
                null
            } else {
                return if (!endReach) PageKey(pageKey.getKey() + 1) as Key else null
            }
            return if (it != null) it as Key else null
        } else {
            // Non-PageKey keys need getNextSpecifyKey overridden, since the default throws.
            return getNextSpecifyKey(size, loadSize, pageKey, bean) as Key
        }
        return null
    }

    open fun getPrevSpecifyKey(pageKey: Key): EmptyPagingKey? {
        return null
    }

    internal fun getPrevKey(pageKey: Key): Key? {
        return if (pageKey is PageKey) {
            // Stepping back stops at the initial key, so no page before it is requested.
            if (pageKey.getKey() != getInitialKey().getKey()) {
                PageKey((pageKey.getKey() - 1) as Int) as Key
            } else {
                null
            }
        } else {
            getPrevSpecifyKey(pageKey) as Key?
        }
    }

    /**
     * Null makes a refresh restart from getInitialKey.
     */
    override fun getRefreshKey(state: PagingState<Key, T>): Key? = null

    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, T> {
        return try {
            val currentKey: Key = if (params.key == null) {
                //params.key==null(表示首次加载)
                getInitialKey()
            } else {
                params.key!!
            }
            val loadSize: Int = params.loadSize  // 每页数目
            // fetchPage receives Paging's loadSize, not the constructor's pageSize, which only
            // judges short pages.
            val response = fetchPage(currentKey, loadSize)
            val value = response.list.lastOrNull()
            if (response.successful()) {
                LoadResult.Page(
                    data = response.list,
                    prevKey = getPrevKey(currentKey),
                    nextKey = getNextKey(response.list.size, loadSize, currentKey, value)
                )
            } else {
                // An unsuccessful response surfaces its msg as the error.
                LoadResult.Error(Throwable(response.msg))
            }
        } catch (e: Exception) {
            // 发生异常, 返回 Error 对象对数据进行封装
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }
}
