/*
 * Sends the current user's answer to a family team invite and publishes the server reply through
 * one shared LiveData. The LiveData is created on first access. Success and failure both post the
 * same BaseBean type, so observers must inspect it to tell them apart.
 */
package family

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import livedata.MutableLiveData2

class FamilyInviteViewModel : ViewModel() {
    // Lazy property: call will return the lazily initialized result LiveData
    private val resultLiveDataHolder = lazy {
        createResultLiveData()
    }

    val resultLiveData: MutableLiveData2<BaseBean>
        get() = resultLiveDataHolder.value

    private fun createResultLiveData() = MutableLiveData2<BaseBean>()

    fun respondInvite(familyTeamId: String?, accept: Boolean, toUserId: String?) {
        // A true accept sends reaction "accept" and false sends "accompany"; the two ids are
        // passed to addParam unchanged, even when null.
        ApiClient.Api
            .create(ApiEndpoints.instance.familyBaseUrl)
            .addParam("family_team_id", familyTeamId)
            .addParam("reaction", if (accept) "accept" else "accompany")
            .addParam("to_user_id", toUserId)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    resultLiveData.postValue(result)
                }

                override fun success(result: BaseBean) {
                    resultLiveData.postValue(result)
                }
            })
    }
}
