/*
 * A ViewModel loads a family team's banquet records and one banquet's rank, kin and journal lists
 * over token-authenticated GET requests. It exposes the results as LiveData for UI observers. Each
 * request passes through SchedulerProvider.applySchedulers before subscribing. Results are written
 * with postValue, so they can be set from any thread. Failures only show a toast and leave the
 * earlier LiveData values as they were.
 */
package pelremex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import endpoints.ApiUrls
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.PelreMexLiveEntity
import com.lannevel.poros.entity.PelreMexLiveJournalBean
import com.lannevel.poros.entity.PelreMexLiveKinBean
import com.lannevel.poros.entity.PelreMexLiveRankBean
import com.lannevel.poros.entity.PelreMexRecordBean
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import schedulers.SchedulerProvider

/**
 * 家族酒局数据
 */
class PelreMexViewModel : ViewModel() {

    /**
     * 酒局记录
     */
    val records = MutableLiveData<List<PelreMexRecordBean>>()
    fun loadRecords(teamId: String) {
        // The team is sent as the family_team_id query parameter.
        RequestExtensions.getWithToken(ApiClient.newRequest(ApiUrls.pelreMexRecordUrl()).addParam("family_team_id", teamId))
            .compose(SchedulerProvider.applySchedulers()).subscribe(object : ListObjectObserver<PelreMexRecordBean>() {
                override fun onListSuccess(
                    resultList: List<PelreMexRecordBean>,
                    msg: String
                ) {
                    // Each success replaces the whole list, so an empty result clears what is
                    // shown.
                    records.postValue(resultList)
                }

                // On failure only the server message is toasted, and records keeps its last value.
                override fun onListFailed(list: List<PelreMexRecordBean>?, errorCode: Int, msg: String) {
                    ToastUtils.showShort(msg)
                }
            })
    }

    /**
     * 排行榜
     */
    val ranks = MutableLiveData<List<PelreMexLiveRankBean>>()
    /**
     * 圈层
     */
    val kins = MutableLiveData<List<PelreMexLiveKinBean>>()
    /**
     * 流水
     */
    val journals = MutableLiveData<List<PelreMexLiveJournalBean>>()

    /**
     * 酒局信息
     */
    fun loadBanquetData(familyTeamId: String, banquetId: String) {
        // Both the banquet id and the team id go into the request.
        RequestExtensions.getWithToken(
            ApiClient.newRequest(ApiUrls.pelreMexLiveUrl())
                .addParam("banquet_id", banquetId)
                .addParam("family_team_id", familyTeamId)
        ).compose(SchedulerProvider.applySchedulers()
        ).subscribe(object: ObjectObserver<PelreMexLiveEntity>() {
            override fun failed(result: PelreMexLiveEntity) {
                // The failure message is read from the response entity itself.
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: PelreMexLiveEntity) {
                // One response feeds three LiveData fields through separate posts, so observers
                // may see the updates at slightly different moments.
                ranks.postValue(result.rankList)

                kins.postValue(result.kinList)

                journals.postValue(result.runWater)
            }
        })
    }


}
