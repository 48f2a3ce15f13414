/*
 * Sealed base of the paging keys; each subclass gives its value through getKey.
 */
package com.lannevel.porostwo.base.paging

sealed class PagingKey {
    abstract fun getKey(): Any?
}
