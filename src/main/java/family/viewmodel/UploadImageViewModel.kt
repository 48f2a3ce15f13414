/*
 * Uploads one image file together with extra form fields and reports the outcome through a single
 * LiveData of pairs. The caller's dir flag comes back unchanged as the first value of the pair, so
 * an observer can tell which kind of upload finished. The second value is the UploadImage response
 * on both success and failure, so the observer has to judge the outcome from that object.
 */
package family.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiUrls
import app.http.ApiClient
import app.net.request.addImageWithParams
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.UploadImage
import com.lannevel.base.ext.lazyNone
import livedata.MutableLiveData2

class UploadImageViewModel : ViewModel() {

    private val stateLiveData by lazyNone { MutableLiveData2<Any>() }

    private val _uploadImageResult by lazyNone { MutableLiveData2<Pair<Boolean, UploadImage>>() }

    private val loadingLiveData by lazyNone { MutableLiveData2<Any>() }

    private val errorLiveData by lazyNone { MutableLiveData2<Any>() }

    private val messageLiveData by lazyNone { MutableLiveData2<Any>() }

    private val eventLiveData by lazyNone { MutableLiveData2<Any>() }

    private val refreshLiveData by lazyNone { MutableLiveData2<Any>() }

    private val progressLiveData by lazyNone { MutableLiveData2<Any>() }

    private val statusLiveData by lazyNone { MutableLiveData2<Any>() }

    fun getUploadImageResult(): MutableLiveData2<Pair<Boolean, UploadImage>> {
        return _uploadImageResult
    }

    fun uploadImage(path: String, map: Map<String, String>, dir: Boolean) {
        val uploadImage = ApiClient.Api.create<UploadImage>(ApiUrls.uploadImageUrl()).addImageWithParams(path, map)
        uploadImage.uploadFile().subscribe(object : ObjectObserver<UploadImage>() {

            override fun success(result: UploadImage) {
                // Success and failure post the same pair shape, so the observer cannot tell them
                // apart by which callback ran.
                getUploadImageResult().postValue(dir to result)
            }

            override fun failed(result: UploadImage) {
                getUploadImageResult().postValue(dir to result)
            }
        })
    }
}
