/*
 * Response model holding a nullable list of feed details under results.
 */
package com.lannevel.libfeed.bean

import com.lannevel.base.http.BaseBean

class FeedListBean(
    val results: List<FeedDetailBean>? = null,
) : BaseBean()
