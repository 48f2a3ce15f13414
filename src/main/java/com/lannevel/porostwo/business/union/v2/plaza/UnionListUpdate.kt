/*
 * Carries one page of plaza union results along with refresh, has-more and error flags.
 */
package com.lannevel.porostwo.business.union.v2.plaza

import com.lannevel.porostwo.bean.UnionDiscoverInfoBean

data class UnionListUpdate(
    val list: List<UnionDiscoverInfoBean>,
    val isRefresh: Boolean,
    val hasMore: Boolean,
    val error: Boolean = false
)
