/*
 * A paging key that wraps a page number and returns it unchanged as an Int.
 */
package com.lannevel.porostwo.base.paging

class PageKey(private val page: Int) : PagingKey() {
    override fun getKey(): Int {
        return page
    }
}
