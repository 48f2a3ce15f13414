/*
 * Holds five observable values for a feed detail screen: three carrying a FeedDetailBean, one an
 * Int count and one a Boolean flag. Each is built on first access through lazyNone, using its own
 * private factory, and each factory returns a new empty MutableLiveData2 with no initial value.
 * Observers and writers share whichever instance the first access created.
 */
package app.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.lannevel.base.ext.lazyNone
import com.lannevel.libfeed.bean.FeedDetailBean
import livedata.MutableLiveData2

class FeedDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each of the five properties defers creation to its factory below, so a value that is never
     * read is never created.
     */
    val feedDetail: MutableLiveData2<FeedDetailBean> by lazyNone {
        createDetailData()
    }
    val feedDetailResult: MutableLiveData2<FeedDetailBean> by lazyNone {
        createResultData()
    }
    val countResult: MutableLiveData2<Int> by lazyNone {
        createCountData()
    }
    val flagResult: MutableLiveData2<Boolean> by lazyNone {
        createFlagData()
    }
    val feedDetailTemp: MutableLiveData2<FeedDetailBean> by lazyNone {
        createTempData()
    }

    private fun createTempData(): MutableLiveData2<FeedDetailBean> {
        return MutableLiveData2<FeedDetailBean>()
    }

    private fun createFlagData(): MutableLiveData2<Boolean> {
        return MutableLiveData2<Boolean>()
    }

    private fun createResultData(): MutableLiveData2<FeedDetailBean> {
        return MutableLiveData2<FeedDetailBean>()
    }

    private fun createCountData(): MutableLiveData2<Int> {
        return MutableLiveData2<Int>()
    }

    private fun createDetailData(): MutableLiveData2<FeedDetailBean> {
        return MutableLiveData2<FeedDetailBean>()
    }
}
