/*
 * A paging key with no value: getKey always returns null.
 */
package com.lannevel.porostwo.base.paging

class EmptyPagingKey protected constructor() : PagingKey() {
    override fun getKey(): Any? {
        return null
    }
}
