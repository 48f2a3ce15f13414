/*
 * Sends three token-carrying POST requests for one sprite flow, launch, info and finish, and
 * publishes the parsed replies through four MutableLiveData2 holders. Each request builds its
 * parameters the same way: rec_id and elves_id always, cp_user_id only when non-empty,
 * relation_type only when positive. What reaches observers differs: launch success goes to
 * tigerResult but launch failure to baseResult, info posts only on success, and finish posts to
 * endResult on both outcomes.
 */
package app.tiger

import androidx.lifecycle.ViewModel
import app.http.Api
import livedata.MutableLiveData2
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.http.BaseBean
import com.lannevel.base.http.utils.bodyWithToken
import com.lannevel.base.http.utils.observableWithToken
import com.lannevel.libsprite.bean.LauncherEndResult
import com.lannevel.libsprite.bean.LauncherTigerNext
import com.lannevel.libsprite.bean.LauncherTigerResult
import com.lannevel.logger.LoganLogger
import observer.ObjectObserver

class TigerViewModel : ViewModel() {

    /**
     * Each public getter below reads .value of its lazyNone holder, which is built by the matching
     * create function.
     */
    private val tigerResultData = lazyNone() { createTigerLiveData() }

    val tigerResult: MutableLiveData2<LauncherTigerResult>
        get() {
            return tigerResultData.value
        }
    private val baseResultData = lazyNone() { createBaseLiveData() }
    /**
     * Receives launch failures only; the posted value is the LauncherTigerResult from the failed
     * call.
     */
    val baseResult: MutableLiveData2<BaseBean> get() = baseResultData.value
    private val nextResultData = lazyNone() { createNextLiveData() }
    val nextResult: MutableLiveData2<LauncherTigerNext> get() = nextResultData.value
    private val endResultData = lazyNone() { createEndResultLiveData() }
    val endResult: MutableLiveData2<LauncherEndResult> get() = endResultData.value

    private fun createEndResultLiveData(): MutableLiveData2<LauncherEndResult> {
        return MutableLiveData2<LauncherEndResult>()
    }

    private fun createBaseLiveData(): MutableLiveData2<BaseBean> {
        return MutableLiveData2<BaseBean>()
    }

    private fun createNextLiveData(): MutableLiveData2<LauncherTigerNext> {
        return MutableLiveData2<LauncherTigerNext>()
    }

    private fun createTigerLiveData(): MutableLiveData2<LauncherTigerResult> {
        return MutableLiveData2<LauncherTigerResult>()
    }

    /**
     * 结束启动接口
     */
    fun requestLauncherFinish(
        rec_id: String?,
        timeout: Boolean = false,
        elves_id: String?,
        cp_user_id: String? = null,
        relationType: Int? = null,
    ) {
        // elves_id?.toLong() throws NumberFormatException for a non-numeric id before anything is
        // subscribed; a null id stays null.
        val request = Api.post(UrlConfig.finishUrl)
            .addParam("rec_id", rec_id)
            .addParam("timeout", timeout)
            .addParam("elves_id", elves_id?.toLong())
            .apply {
                if (!cp_user_id.isNullOrEmpty()) {
                    addParam("cp_user_id", cp_user_id)
                }
            }
            .apply {
                // relation_type is omitted for null, zero or negative values, so 0 and an absent
                // value are sent identically.
                if (relationType != null && relationType > 0) {
                    addParam("relation_type", relationType)
                }
            }
        request
            .observableWithToken()
            .subscribe(object : ObjectObserver<LauncherEndResult>() {
                // Failures are posted to endResult just like successes, so observers must read
                // code and msg to tell them apart.
                override fun onFailure(result: LauncherEndResult) {
                    endResult?.postValue(result)
                    LoganLogger.ChannelLog.logWarn(
                        "OpenLuckyTigerDialog",
                        "launcherTigerFinish failed, code=" + result.code + " msg=" + result.msg
                    )
                }

                override fun onSuccess(result: LauncherEndResult) {
                    endResult?.postValue(result)
                    LoganLogger.ChannelLog.logWarn(
                        "OpenLuckyTigerDialog",
                        "launcherTigerFinish success, " + Gson().toJson(result)
                    )
                }
            })
    }

    /**
     * 获取下一个资源信息
     */
    fun requestLauncherInfo(
        rec_id: String? = null,
        elves_id: String?,
        cp_user_id: String? = null,
        relationType: Int? = null,
    ) {
        // Built with the same optional-parameter rules as the finish request, without timeout, but
        // sent through bodyWithToken.
        val request = Api.post(UrlConfig.infoUrl)
            .addParam("rec_id", rec_id)
            .addParam("elves_id", elves_id?.toLong())
            .apply {
                if (!cp_user_id.isNullOrEmpty()) {
                    addParam("cp_user_id", cp_user_id)
                }
            }
            .apply {
                if (relationType != null && relationType > 0) {
                    addParam("relation_type", relationType)
                }
            }
        request
            .bodyWithToken()
            .subscribe(object : ObjectObserver<LauncherTigerNext>() {
                // Nothing is posted on failure; observers of nextResult hear nothing and the user
                // sees only a toast with the server msg.
                override fun onFailure(result: LauncherTigerNext) {
                    LoganLogger.ChannelLog.logWarn(
                        "OpenLuckyTigerDialog",
                        " launcherTigerInfo failed, code=" + result.code + " msg=" + result.msg
                    )
                    ToastUtils.showShort(result.msg)
                }

                override fun onSuccess(result: LauncherTigerNext) {
                    LoganLogger.ChannelLog.logWarn(
                        "OpenLuckyTigerDialog",
                        " launcherTigerInfo success, " + Gson().toJson(result)
                    )
                    nextResult?.postValue(result)
                }
            })
    }

    /**
     * 请求开始资源
     * @param elvesId 资源精灵id
     */
    fun requestLauncherTiger(
        recId: String?,
        elvesId: String?,
        roomId: String?,
        cpUserId: String?,
        relationType: Int?,
    ) {
        // Logs the click with an empty tag before the request is built.
        LoganLogger.ChannelLog.logWarn(
            "",
            "OpenTiger click launcherTiger recId:$recId cpUserId:$cpUserId relationType:$relationType start"
        )
        // The same elves_id conversion applies here: a non-numeric id throws before the request is
        // sent.
        val request = Api.post(UrlConfig.launchUrl)
            .addParam("rec_id", recId)
            .addParam("elves_id", elvesId?.toLong()) //精灵id
            .apply {
                // room_type is 0 and room_id is left out when roomId is null or empty; any other
                // roomId sends room_id with room_type 1.
                if (roomId.isNullOrEmpty()) {
                    addParam("room_type", 0) // 0:个人 1:房间
                } else {
                    addParam("room_id", roomId) // 房间 Id
                    addParam("room_type", 1) // 0:个人 1:房间
                }
            }
            .apply {
                if (!cpUserId.isNullOrEmpty()) {
                    addParam("cp_user_id", cpUserId)
                }
            }
            .apply {
                if (relationType != null && relationType > 0) {
                    addParam("relation_type", relationType)
                }
            }
        request
            .observableWithToken()
            .subscribe(object : ObjectObserver<LauncherTigerResult>() {
                // The failure goes to baseResult, not tigerResult, so observers of tigerResult see
                // only successful launches from this method.
                override fun onFailure(result: LauncherTigerResult) {
                    ToastUtils.showShort(result.msg)
                    baseResult?.postValue(result)
                    LoganLogger.ChannelLog.logWarn(
                        "",
                        "OpenTiger click launcherTiger recId:$recId failed"
                    )
                }

                override fun onSuccess(result: LauncherTigerResult) {
                    tigerResult?.postValue(result)
                    LoganLogger.ChannelLog.logWarn(
                        "",
                        "OpenTiger click launcherTiger recId:$recId success"
                    )
                }
            })
    }
}
