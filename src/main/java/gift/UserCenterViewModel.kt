/*
 * Exposes LiveData for a user profile screen and fills it from token-authenticated HTTP requests,
 * showing a toast for most failures. The profile load is a two-step RxJava chain: a game package
 * list request is wrapped in Observable.create, mapped to a list of package-name strings, and then
 * flat-mapped into a user center request that carries that list. The other methods each send one
 * request and either post the result to their LiveData or show the response message. The nested
 * emitter and observer classes adapt the callback-style ObjectObserver to RxJava emitters so the
 * two requests can be chained.
 */
package gift

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.entity.SupportGamePkgListBean
import com.lannevel.poros.entity.UserCenterGameCareerBean
import com.lannevel.poros.entity.UserPhotoInfoV2
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.LeaderCheckBean
import com.lannevel.porostwo.bean.RoomDetailsInfoV2
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.login.register.game.GameViewModel
import com.lannevel.porostwo.utils.emitOnce
import com.lannevel.porostwo.utils.subscribeNext
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback
import livedata.MutableLiveData2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class UserCenterViewModel : ViewModel() {

    /**
     * Posted only by handleUserCenterResult, and only when the response reports success.
     */
    val userCenterLiveData: MutableLiveData2<UserCenterInfoV3> by lazy { MutableLiveData2() }
    private val pendingLiveData: MutableLiveData2<Any> by lazy { MutableLiveData2() }
    val userPhotoLiveData: MutableLiveData2<UserPhotoInfoV2> by lazy { MutableLiveData2() }
    private val pendingAltLiveData: MutableLiveData2<Any> by lazy { MutableLiveData2() }
    val feedLikeLiveData: MutableLiveData2<BaseBean> by lazy { MutableLiveData2() }
    val roomDetailsLiveData: MutableLiveData2<RoomDetailsInfoV2> by lazy { MutableLiveData2() }
    val feedActionLiveData: MutableLiveData2<BaseBean> by lazy { MutableLiveData2() }
    val leaderCheckLiveData: MutableLiveData2<LeaderCheckBean> by lazy { MutableLiveData2() }
    private val userInfoLiveData = MutableLiveData2<PorosUserInfo>()
    private val gameCareerLiveData = MutableLiveData2<UserCenterGameCareerBean>()

    // Loads the supported game package list first, then requests the user center info with it.
    fun loadUserCenterInfo(userId: String?, roomId: String? = null) {
        // The request is only built here; it is not subscribed until the chain below is subscribed
        // by subscribeNext.
        val request = RequestExtensions.postWithToken(
            ApiEndpoints.Urls.supportGamePkgList()
                .let { ApiClient.Api.create(it) }
        )
        // Data path: the package-list bean goes to GamePkgListMapper, which produces a List of
        // Strings, and UserCenterFlatMapper turns that list into the user center request. The
        // package-list emitter emits on failure as well, so a failed list response still reaches
        // the mapper and the second request.
        val gamePkgList = Observable.create(GamePkgListEmitter(request, null))
            .map(GamePkgListMapper)
            .flatMap(UserCenterFlatMapper(userId, roomId))
        // A failed user center response is also emitted, which is why the handler checks
        // successful().
        gamePkgList.subscribeNext { info -> handleUserCenterResult(info) }
    }

    private fun handleUserCenterResult(it: UserCenterInfoV3) {
        // On success the info is posted; otherwise the server's msg is toasted and the LiveData
        // keeps its previous value.
        if (it.successful()) {
            userCenterLiveData.postValue(it)
        } else {
            ToastUtils.showShort(it.msg)
        }
    }

    /**
     * Requests only the first page (page 0) with a fixed page size of 20; userId may be null and
     * is passed through as is.
     */
    fun loadUserPhotos(userId: String?) {
        RequestExtensions.getWithToken(
            ApiClient.Api.create(ApiEndpoints.Urls.userPhotos())
                .addParam("target_user_id", userId)
                .addParam("page", 0)
                .addParam("page_size", 20)
        )
            .subscribe(object : ObjectObserver<UserPhotoInfoV2>() {
                override fun success(result: UserPhotoInfoV2) {
                    userPhotoLiveData.postValue(result)
                }

                // Failures are toasted only, so userPhotoLiveData is not updated.
                override fun failed(result: UserPhotoInfoV2) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * Unlike the other requests, both outcomes are posted to leaderCheckLiveData, so observers
     * must check the bean's own status.
     */
    fun checkLeader() {
        RequestExtensions.postWithToken(ApiClient.Api.create(ApiEndpoints.Urls.leaderCheck()))
            .subscribe(object : ObjectObserver<LeaderCheckBean>() {
                override fun success(result: LeaderCheckBean) {
                    leaderCheckLiveData.postValue(result)
                }

                override fun failed(result: LeaderCheckBean) {
                    leaderCheckLiveData.postValue(result)
                }
            })
    }

    /**
     * isLike and source are sent unchanged as query parameters; only successful results reach
     * feedLikeLiveData.
     */
    fun likeFeed(feedId: String, isLike: Int, source: String) {
        RequestExtensions.getWithToken(
            ApiClient.Api.create(ApiEndpoints.Urls.feedLike())
                .addParam("feed_id", feedId)
                .addParam("is_like", isLike)
                .addParam("source", source)
        )
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    feedLikeLiveData.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showLong(result.msg)
                }
            })
    }

    /**
     * Mirrors likeFeed against the feed action endpoint, with action in place of is_like.
     */
    fun reportFeedAction(feedId: String, action: Int, source: String) {
        RequestExtensions.getWithToken(
            ApiClient.Api.create(ApiEndpoints.Urls.feedAction())
                .addParam("feed_id", feedId)
                .addParam("action", action)
                .addParam("source", source)
        )
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    feedActionLiveData.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showLong(result.msg)
                }
            })
    }

    /**
     * is_shielding is always true here, so this method only blocks and never unblocks; the outcome
     * is shown as a toast and no LiveData is posted.
     */
    fun blockUser(userId: String?) {
        RequestExtensions.getWithToken(
            ApiClient.Api.create(ApiEndpoints.Urls.shieldUser())
                .addParam("is_shielding", true)
                .addParam("target_user_id", userId)
        )
            .subscribe(BlacklistObserver())
    }

    /**
     * Shows a fixed success text, or the server msg on failure; it holds no reference to the view
     * model.
     */
    class BlacklistObserver : ObjectObserver<BaseBean>() {
        override fun success(result: BaseBean) {
            ToastUtils.showShort("拉黑成功")
        }

        override fun failed(result: BaseBean) {
            ToastUtils.showShort(result.msg)
        }
    }

    class GamePkgListEmitter(
        private val request: Observable<*>,
        private val viewModel: ViewModel?
    ) : ObservableOnSubscribe<SupportGamePkgListBean> {
        /**
         * Runs once for each subscription, so each subscriber triggers its own request; viewModel
         * is passed as null by loadUserCenterInfo.
         */
        override fun subscribe(emitter: ObservableEmitter<SupportGamePkgListBean>) {
            subscribeWithViewModelCallback(
                request,
                viewModel,
                GamePkgListObserver(emitter)
            )
        }

        /**
         * Both callbacks emit the same way, so downstream cannot tell success from failure except
         * through the bean itself.
         */
        class GamePkgListObserver(
            private val emitter: ObservableEmitter<SupportGamePkgListBean>
        ) : ObjectObserver<SupportGamePkgListBean>() {
            override fun success(result: SupportGamePkgListBean) {
                emitOnce(emitter, result)
            }

            override fun failed(result: SupportGamePkgListBean) {
                emitOnce(emitter, result)
            }
        }
    }

    /**
     * Converts the package-list bean into a string list through GameViewModel.filterInstalledPkgs,
     * and that list becomes installed_pk_name_list.
     */
    private object GamePkgListMapper : Function<SupportGamePkgListBean, List<String>> {
        override fun apply(it: SupportGamePkgListBean): List<String> {
            return GameViewModel.filterInstalledPkgs(it)
        }
    }

    private class UserCenterFlatMapper(
        private val userId: String?,
        private val roomId: String?
    ) : Function<List<String>, ObservableSource<out UserCenterInfoV3>> {
        /**
         * The list is added as a single parameter alongside target_user_id and room_id; roomId
         * defaults to null when loadUserCenterInfo is called without it.
         */
        override fun apply(it: List<String>): ObservableSource<out UserCenterInfoV3> {
            val request = RequestExtensions.getWithToken(
                ApiClient.Api.create(ApiEndpoints.Urls.userCenterInfo())
                    .addParam("target_user_id", userId)
                    .addParam("installed_pk_name_list", it)
                    .addParam("room_id", roomId)
            )
            // Wrapping the request in another emitter lets flatMap subscribe to it only after the
            // package list has arrived.
            return Observable.create(UserCenterEmitter(request, null))
        }

        class UserCenterEmitter(
            private val request: Observable<*>,
            private val viewModel: ViewModel?
        ) : ObservableOnSubscribe<UserCenterInfoV3> {
            /**
             * Same adapter pattern as GamePkgListEmitter, typed for UserCenterInfoV3.
             */
            override fun subscribe(emitter: ObservableEmitter<UserCenterInfoV3>) {
                subscribeWithViewModelCallback(
                    request,
                    viewModel,
                    UserCenterObserver(emitter)
                )
            }

            /**
             * Emits the result on both success and failure, and handleUserCenterResult later
             * chooses between posting it and toasting its message.
             */
            class UserCenterObserver(
                private val emitter: ObservableEmitter<UserCenterInfoV3>
            ) : ObjectObserver<UserCenterInfoV3>() {
                override fun success(result: UserCenterInfoV3) {
                    emitOnce(emitter, result)
                }

                override fun failed(result: UserCenterInfoV3) {
                    emitOnce(emitter, result)
                }
            }
        }
    }
}
