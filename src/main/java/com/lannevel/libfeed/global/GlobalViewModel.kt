/*
 * Creates the app-wide event holders lazily on first access and hands them out through matching
 * get-prefixed properties. This class never posts a value itself. Four holders carry a
 * FeedDetailBean or Boolean, while the publish holder carries an Int.
 */
package com.lannevel.libfeed.global

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.lannevel.base.ext.lazyNone
import com.lannevel.libfeed.bean.FeedDetailBean
import livedata.MutableLiveData2

/**
 * 全局页面间共享的状态
 */
class GlobalViewModel(application: Application) : AndroidViewModel(application) {

    // 点赞状态的变化
    private val feedLikedStatusChanged by lazyNone {
        MutableLiveData2<FeedDetailBean>()
    }
    /**
     * The getter returns the same lazily built instance on every read, so every observer and
     * poster share one holder.
     */
    val getFeedLikedStatusChanged get() = feedLikedStatusChanged
    // 删除动态
    private val feedDelLiveData by lazyNone { MutableLiveData2<FeedDetailBean>() }
    val getFeedDelLiveData get() = feedDelLiveData
    // 发布动态
    private val feedPublishLiveData by lazyNone { MutableLiveData2<Int>() }
    val getFeedPublishLiveData get() = feedPublishLiveData
    // 删除评论
    private val commentDelLiveData by lazyNone { MutableLiveData2<Boolean>() }
    val getCommentDelLiveData get() = commentDelLiveData
    // 评论状态更新
    private val commentUpdateStatusChanged by lazyNone {
        MutableLiveData2<FeedDetailBean>()
    }
    val getCommentUpdateStatusChanged get() = commentUpdateStatusChanged
}
