/*
 * Each action posts one JSON request through ApiClient and moves delivery with observeIoToMain. It
 * subscribes through subscribeWithViewModel with this ViewModel and writes a successful answer
 * into one of the LiveData fields the page observes. Most failures stay silent. Only a rescue
 * failure reaches a LiveData. Asking for votes and releasing a mic toast the server's message when
 * it is not blank.
 */
package pelvotro.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.PelvoTroContribu
import com.lannevel.porostwo.bean.PelvoTroOnlineUser
import com.lannevel.porostwo.bean.SaveFamilyUserInfo
import com.lannevel.porostwo.utils.observeIoToMain
import com.lannevel.porostwo.utils.subscribeWithViewModel
import livedata.MutableLiveData2

/**
 * A family PK's lists and actions: its online users and each side's contributors, the family
 * members a PK can rescue (and a search among them), the rescue itself, asking for votes and
 * releasing a PK mic.
 */
class PelvoTroViewModel : ViewModel() {

    /** The online users of a PK hall. */
    class OnlineUsers : BaseBean() {
        var users_info: List<PelvoTroOnlineUser> = emptyList()
    }

    val onlineUsers = MutableLiveData2<OnlineUsers>()
    val contributions = MutableLiveData2<List<PelvoTroContribu>>()
    val rescueList = MutableLiveData2<List<SaveFamilyUserInfo>>()
    val searchResults = MutableLiveData2<List<SaveFamilyUserInfo>>()
    /**
     * Rescue outcomes are kept apart: the success bean goes to rescueSuccess and the failure bean
     * to rescueFailure, so the page can react to each.
     */
    val rescueSuccess = MutableLiveData2<BaseBean>()
    val rescueFailure = MutableLiveData2<BaseBean>()
    /**
     * Only requestAskVotes sets this, and only on success.
     */
    val baseResult = MutableLiveData2<BaseBean>()

    fun loadOnlineUsers(familyId: String?, activeId: String?, userType: Int) {
        ApiClient.postJson(ApiEndpoints.pkOnlineUsersUrl())
            .addParam("family_id", familyId)
            .addParam("active_id", activeId)
            .addParam("type", userType)
            .execute().observeIoToMain()
            .subscribeWithViewModel(this, object : ObjectObserver<OnlineUsers>() {
                override fun success(result: OnlineUsers) = onlineUsers.setValue(result)

                // A failure leaves onlineUsers unchanged, so the page keeps whatever it last
                // received.
                override fun failed(result: OnlineUsers) {
                }
            })
    }

    /** One side's contributors: the left (own) side or the other. */
    fun loadContributions(familyId: String?, activeId: String?, isLeft: Boolean) {
        // Both sides write into the same contributions LiveData. If the left and right lists are
        // loaded together, the answer that arrives last is the one observers see.
        ApiClient.postJson(ApiEndpoints.pkContributionListUrl())
            .addParam("family_id", familyId)
            .addParam("active_id", activeId)
            .addParam("is_left", isLeft)
            .execute().observeIoToMain()
            .let { request -> subscribeWithViewModel<List<PelvoTroContribu>>(request, this, listObserver { contributions.setValue(it) }) }
    }

    fun fetchFamilyList(pkId: String) {
        // The full rescue list and the search use the same endpoint and differ only in the keyword
        // param. They write to separate LiveData, so a search never replaces the full list.
        ApiClient.postJson(ApiEndpoints.pkRescueListUrl())
            .addParam("pk_id", pkId)
            .execute().observeIoToMain()
            .let { request -> subscribeWithViewModel<List<SaveFamilyUserInfo>>(request, this, listObserver { rescueList.setValue(it) }) }
    }

    fun searchUsers(pkId: String, keyword: String) {
        // A search failure is dropped by listObserver, so searchResults keeps the previous
        // search's list.
        ApiClient.postJson(ApiEndpoints.pkRescueListUrl())
            .addParam("pk_id", pkId)
            .addParam("keyword", keyword)
            .execute().observeIoToMain()
            .let { request -> subscribeWithViewModel<List<SaveFamilyUserInfo>>(request, this, listObserver { searchResults.setValue(it) }) }
    }

    /** Rescues the members whose ids are given, separated by commas. */
    fun rescueFamily(pkId: String, userIds: String) {
        ApiClient.postJson(ApiEndpoints.pkRescueUrl())
            .addParam("pk_id", pkId)
            .addParam("user_ids", userIds)
            .execute().observeIoToMain()
            .subscribeWithViewModel(this, object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) = rescueSuccess.setValue(result)

                // No toast is shown here; the page decides what to show from the failure bean.
                override fun failed(result: BaseBean) = rescueFailure.setValue(result)
            })
    }

    fun requestAskVotes(familyId: String, pkId: String, type: Int) {
        ApiClient.postJson(ApiEndpoints.pkAskVotesUrl())
            .addParam("family_id", familyId)
            .addParam("pk_id", pkId)
            .addParam("type", type)
            .execute().observeIoToMain()
            .subscribeWithViewModel(this, object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) = baseResult.setValue(result)

                override fun failed(result: BaseBean) {
                    // A null or blank message shows no toast, and nothing is posted to any
                    // LiveData on failure.
                    if (!result.msg.isNullOrBlank()) com.blankj.utilcode.util.ToastUtils.showShort(result.msg)
                }
            })
    }

    /** Takes the user off the PK mic at that position. */
    fun releaseMicTarget(targetId: String?, micPosition: Int?, groupId: String?) {
        ApiClient.postJson(ApiEndpoints.pkReleaseMicUrl())
            .addParam("target_user_id", targetId)
            .addParam("position", micPosition)
            .addParam("group_id", groupId)
            .execute().observeIoToMain()
            .subscribeWithViewModel(this, object : ObjectObserver<BaseBean>() {
                // A successful release updates no LiveData here.
                override fun success(result: BaseBean) {
                }

                override fun failed(result: BaseBean) {
                    if (!result.msg.isNullOrBlank()) com.blankj.utilcode.util.ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * Used by the three list loads. A list success is handed to onList, and a list failure is
     * dropped, so the target LiveData keeps its previous list. onList is crossinline because it is
     * called from inside the anonymous observer rather than directly in this function.
     */
    private inline fun <reified T> listObserver(crossinline onList: (List<T>) -> Unit) = object : ListObjectObserver<T>() {
        override fun onListSuccess(t: List<T>, msg: String) = onList(t)

        override fun onListFailed(t: List<T>?, code: Int, msg: String) {
        }
    }
}
