/*
 * Drives BasePagingSource.load through a small Source whose fetchPage answers from a lambda, and
 * checks the keys each load returns. A first load asks for the whole load size in one request and
 * puts the next key past the pages it covered. Later loads step one page either way. A page
 * shorter than the page size of 20, or an empty one, ends the list, and a non-zero code becomes an
 * Error carrying the server's message.
 */
package com.lannevel.porostwo.base.paging

import androidx.paging.PagingSource
import com.lannevel.poros.entity.BaseBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The page keys every paged list (union discover, member search, gift wall, ...) is loaded with. */
class BasePagingSourceTest {

    class Item : BaseBean()

    /** A source whose server answers [answer] for each page it is asked for. */
    private class Source(
        private val initialPage: Int,
        private val answer: (PageKey, Int) -> BasePagingSource.LoadResultEntity<Item>
    ) : BasePagingSource<PageKey, Item>(20) {
        /**
         * The key and size come from load, and the lambda both records them and decides the
         * answer.
         */
        override suspend fun fetchPage(key: PageKey, pageSize: Int) = answer(key, pageSize)
        override fun getInitialKey() = PageKey(initialPage)
    }

    private fun items(n: Int) = BasePagingSource.LoadResultEntity(List(n) { Item() })

    /**
     * runBlocking lets the suspending load be called from a plain test.
     */
    private fun load(source: Source, key: PageKey?, loadSize: Int) =
        runBlocking { source.load(PagingSource.LoadParams(key, loadSize)) }

    @Test
    fun firstLoadOfSeveralPagesGoesOnAfterThem() {
        var asked = 0
        val fromOne = Source(1) { _, size -> asked = size; items(size) }
        // A first load of 60 with pages of 20, starting at page 1, covers pages 1 to 3, so the
        // next key is 4. Starting at page 0, it covers pages 0 to 2 and the next key is 3. A first
        // load has no previous key.
        val page = load(fromOne, null, 60) as PagingSource.LoadResult.Page
        assertEquals(60, asked)
        assertNull(page.prevKey)
        assertEquals(4, (page.nextKey as PageKey).getKey())

        val fromZero = Source(0) { _, size -> items(size) }
        val zeroPage = load(fromZero, null, 60) as PagingSource.LoadResult.Page
        assertEquals(3, (zeroPage.nextKey as PageKey).getKey())
    }

    @Test
    fun laterPagesStepByOneAndAShortOrEmptyPageEnds() {
        val source = Source(1) { key, _ -> if (key.getKey() == 4) items(20) else items(5) }
        // Page 4 answers a full 20 items, so its keys are 3 and 5. Page 5 answers 5 items, fewer
        // than 20, so it has no next key.
        val full = load(source, PageKey(4), 20) as PagingSource.LoadResult.Page
        assertEquals(3, (full.prevKey as PageKey).getKey())
        assertEquals(5, (full.nextKey as PageKey).getKey())

        val short = load(source, PageKey(5), 20) as PagingSource.LoadResult.Page
        assertNull(short.nextKey)

        val empty = Source(1) { _, _ -> items(0) }
        // A first load that returns nothing has no next key either.
        assertNull((load(empty, null, 60) as PagingSource.LoadResult.Page).nextKey)
    }

    @Test
    fun aRefusedPageIsAnErrorWithTheServersMessage() {
        // Code 17039 with a msg turns the load into an Error whose throwable message is that msg.
        val source = Source(1) { _, _ -> items(0).apply { code = 17039; msg = "no more" } }
        val result = load(source, null, 60)
        assertTrue(result is PagingSource.LoadResult.Error)
        assertEquals("no more", (result as PagingSource.LoadResult.Error).throwable.message)
    }
}
