/*
 * Wraps two server calls for a question-answering room. submitAnswer sends a question id and posts
 * the server's reply to baseResultLiveData whether the call succeeds or fails. fetchAnswerRoom
 * loads the room with type 1 and posts only successful results to answerRoomLiveData. Both
 * requests go through ApiClient, using getWithToken imported under the name toCall, and their
 * results arrive asynchronously through postValue.
 */
package app.obvinex

import androidx.lifecycle.ViewModel
import com.lannevel.base.ext.lazyNone
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.enqueue
import app.net.request.getWithToken as toCall
import livedata.MutableLiveData2
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.AnswerRoomBean

class AnswerRoomViewModel : ViewModel() {

    /**
     * Created lazily on first access and exposed below under a public name.
     */
    private val mutableBaseResult by lazyNone { MutableLiveData2<BaseBean>() }
    /**
     * Exposes the mutable type itself, so other code can post to it as well as observe it.
     */
    val baseResultLiveData: MutableLiveData2<BaseBean>
        get() = mutableBaseResult

    private val mutableAnswerRoom by lazyNone { MutableLiveData2<AnswerRoomBean>() }
    val answerRoomLiveData: MutableLiveData2<AnswerRoomBean>
        get() = mutableAnswerRoom


    /**
     * 提交问题
     */
    fun submitAnswer(mQuestionsId: String?) {
        ApiClient.request(ApiEndpoints.submitAnswerUrl)
            .addParam("question_id", mQuestionsId)
            .toCall().enqueue(object : ObjectObserver<BaseBean>() {
            // Both outcomes post the reply, letting the UI read the server's result either way.
            override fun success(t: BaseBean) {
                baseResultLiveData.postValue(t)
            }

            override fun failed(t: BaseBean) {
                baseResultLiveData.postValue(t)
            }
        })
    }


    /**
     * 加载安全知识问题
     */
    fun fetchAnswerRoom() {
        ApiClient.request(ApiEndpoints.getAnswerRoomUrl)
            .addParam("type", 1)
            .toCall().enqueue(object : ObjectObserver<AnswerRoomBean>() {
            override fun success(t: AnswerRoomBean) {
                answerRoomLiveData.postValue(t)
            }

            // Failures are ignored, so answerRoomLiveData keeps whatever value it last held.
            override fun failed(t: AnswerRoomBean) {
            }

        })
    }


}
