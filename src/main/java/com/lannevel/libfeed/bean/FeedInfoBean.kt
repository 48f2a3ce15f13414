package com.lannevel.libfeed.bean

import com.lannevel.base.http.BaseBean

/**
 * Answer of the friend-circle info endpoint; the feed screens only check that it arrived.
 */
class FeedInfoBean : BaseBean()
