package app.gift.notice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.endpoints.ApiUrls
import app.http.ApiClient
import com.lannevel.base.ext.lazyNone
import app.net.request.postWithToken
import schedulers.SchedulerProvider as ResponseExtensions
import com.lannevel.poros.entity.GetedGiftOfBoxNoticeInfo
import com.lannevel.poros.http.observer.ObjectObserver

class GiftBoxNoticeViewModel : ViewModel() {
    /**
     * Created on first access of getNoticeData, so the LiveData exists only once something reads
     * it or a request succeeds.
     */
    private val noticeDataInternal: Lazy<MutableLiveData<GetedGiftOfBoxNoticeInfo>> = lazyNone {
        MutableLiveData()
    }

    @JvmName("getNoticeData")
    fun getNoticeData(): MutableLiveData<GetedGiftOfBoxNoticeInfo> {
        return noticeDataInternal.value
    }

    fun requestNotice(recordType: String) {
        ApiClient.Api.service(
            ApiUrls.instance.recordUrl()
        ).addParam("record_type", recordType).postWithToken()
            .compose(ResponseExtensions.toMain_T())
            .subscribe(object : ObjectObserver<GetedGiftOfBoxNoticeInfo>() {
                override fun success(result: GetedGiftOfBoxNoticeInfo) {
                    // postValue can be called from any thread; several posts before the main
                    // thread runs deliver only the last result.
                    getNoticeData().postValue(result)
                }

                // A failure posts nothing, so observers keep the previous notice.
                override fun failed(result: GetedGiftOfBoxNoticeInfo) {

                }
            })

    }

    companion object
}
