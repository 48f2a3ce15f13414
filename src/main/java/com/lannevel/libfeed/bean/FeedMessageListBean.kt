/*
 * Response model whose results list holds feed message entries, possibly null.
 */
package com.lannevel.libfeed.bean

import com.lannevel.base.http.BaseBean

class FeedMessageListBean(
    val results: List<FeedMessageBean>? = null,
) : BaseBean()
