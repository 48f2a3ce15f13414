/*
 * Loads profile data for a target user. loadInstalledGames chains two requests. It fetches the
 * supported game package list, filters it to packages installed on the device, and uploads those
 * names with the user and room. A successful user-center result is then posted to
 * userCenterLiveData; any other result shows its message as a toast. fetchMedalInfo posts every
 * medal response, success or failure, to medalLiveData and also reports failures. loadUserInfo
 * only shows failures. The user-center LiveData is created on first access and the medal LiveData
 * at construction.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.base.ext.lazyNone
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.getWithToken
import app.net.request.postWithToken
import app.report.ReportLogger
import reactive.ApiCall
import reactive.ApiEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe as ApiOnSubscribe
import reactive.ApiSource
import io.reactivex.rxjava3.functions.Function as MapFunction
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.SupportGamePkgListBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.MedalInfoBean
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.login.register.game.GameViewModel
import com.lannevel.porostwo.utils.emitOnce
import com.lannevel.porostwo.utils.subscribeNext
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback

class UserProfileViewModel : ViewModel() {

    private val medalLiveData = MutableLiveData2<MedalInfoBean>()

    @get:JvmName("userCenterLiveDataValue")
    private val userCenterLiveData by lazyNone { createLiveData() }

    fun loadUserInfo(targetUserId: String?, roomId: String?) {
        val builder = ApiClient.builder(ApiEndpoints.userInfoUrl()).addParam("target_user_id", targetUserId)
        // room_id is added only when it is non-null and non-blank.
        if (roomId.isNullOrBlank().not()) builder.addParam("room_id", roomId)
        // Only a failure has an effect here: its msg goes to ToastUtils.showShort. A success is not
        // posted to any LiveData.
        builder.getWithToken().subscribe(BaseToastObserver())
    }

    private fun onUserCenterLoaded(result: UserCenterInfoV3) {
        // Observers only ever receive successful results; a failure shows result.msg and leaves
        // the LiveData unchanged.
        if (result.successful()) getUserCenterLiveData().postValue(result) else ToastUtils.showShort(result.msg)
    }

    fun loadInstalledGames(targetUserId: String?, roomId: String? = null) {
        val call = ApiClient.builder(ApiEndpoints.supportGamePkgUrl()).postWithToken()
        // 把请求结果转成可继续 map/flatMap 的流
        val pkgListCall = ApiCall.create(object : ApiOnSubscribe<SupportGamePkgListBean> {
            override fun subscribe(emitter: ApiEmitter<SupportGamePkgListBean>) {
                subscribeWithViewModelCallback(call, null, object : ObjectObserver<SupportGamePkgListBean>() {
                    override fun failed(result: SupportGamePkgListBean) {
                        emitOnce(emitter, result)
                    }

                    override fun success(result: SupportGamePkgListBean) {
                        emitOnce(emitter, result)
                    }
                })
            }
        })
        // flatMap starts the upload request only after the package list has been emitted and
        // filtered. Its result then goes to onUserCenterLoaded, which decides between posting and
        // a toast.
        pkgListCall.map(SupportGamePkgMapper()).flatMap(InstalledPkgMapper(targetUserId, roomId)).subscribeNext { onUserCenterLoaded(it) }
    }

    fun getUserCenterLiveData(): MutableLiveData2<UserCenterInfoV3> {
        return userCenterLiveData
    }

    private fun createLiveData(): MutableLiveData2<UserCenterInfoV3> {
        return MutableLiveData2()
    }

    fun fetchMedalInfo(targetUserId: String?) {
        ApiClient.builder(ApiEndpoints.medalInfoListUrl()).addParam("target_user_id", targetUserId)
            .getWithToken()
            .subscribe(object : ObjectObserver<MedalInfoBean>() {
                // Failures are posted as well, so observers must check the result's code
                // themselves; the code and msg are also logged.
                override fun failed(result: MedalInfoBean) {
                    getMedalLiveData().postValue(result)
                    ReportLogger.report("getMedalInfoList, code=${result.code} msg=${result.msg}")
                }

                override fun success(result: MedalInfoBean) {
                    getMedalLiveData().postValue(result)
                }
            })
    }

    fun getMedalLiveData(): MutableLiveData2<MedalInfoBean> {
        return medalLiveData
    }

    private class SupportGamePkgMapper : MapFunction<SupportGamePkgListBean, List<String>> {
        override fun apply(bean: SupportGamePkgListBean): List<String> {
            return GameViewModel.filterInstalledPkgs(bean)
        }
    }

    /**
     * Carries the user and room ids from loadInstalledGames into the second request. room_id is
     * added here whatever its value, whereas loadUserInfo skips a blank one.
     */
    private class InstalledPkgMapper(val targetUserId: String?, val roomId: String?) : MapFunction<List<String>, ApiSource<out UserCenterInfoV3>> {
        override fun apply(pkgNames: List<String>): ApiSource<out UserCenterInfoV3> {
            return requestUserInfo(pkgNames)
        }

        private fun requestUserInfo(pkgNames: List<String>): ApiCall<UserCenterInfoV3> {
            val call = ApiClient.builder(ApiEndpoints.uploadInstalledPkgUrl()).addParam("target_user_id", targetUserId).addParam("installed_pk_name_list", pkgNames).addParam("room_id", roomId).getWithToken()
            return ApiCall.create(object : ApiOnSubscribe<UserCenterInfoV3> {
                override fun subscribe(emitter: ApiEmitter<UserCenterInfoV3>) {
                    subscribeWithViewModelCallback(call, null, UserInfoObserver(emitter))
                }
            })
        }

        /**
         * Emits both outcomes unchanged; the success check happens later in onUserCenterLoaded.
         */
        private class UserInfoObserver(private val emitter: ApiEmitter<UserCenterInfoV3>) : ObjectObserver<UserCenterInfoV3>() {
            override fun failed(result: UserCenterInfoV3) {
                emitOnce(emitter, result)
            }

            override fun success(result: UserCenterInfoV3) {
                emitOnce(emitter, result)
            }
        }
    }

    private class BaseToastObserver : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg)
        }

        override fun success(result: BaseBean) {
        }
    }
}
