/*
 * Collects the user's chosen games and attribute values, puts each game's chosen values into that
 * game's own order without duplicates, posts them to the server and publishes the reply through
 * liveResult. The companion object runs a separate chain. It fetches the supported package list,
 * keeps only the installed apps that appear in it, sends those names to the server, and stores a
 * successful reply in the app-wide view model's installedGameData. On both network paths, failed
 * and successful replies are handled alike, so consumers must inspect the bean itself.
 */
package com.lannevel.porostwo.business.login.register.game

import android.os.Build
import androidx.lifecycle.ViewModel
import analytics.EventReporter
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.PermissionUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.SupportGamePkgListBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.bean.GameDataBean
import com.lannevel.porostwo.bean.GameListResultBean
import com.lannevel.porostwo.utils.emitOnce
import com.lannevel.porostwo.utils.isNotEmpty
import com.lannevel.porostwo.utils.subscribeNext
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback
import app.media.utils.AppUtils.getAppViewModel
import app.media.utils.AppUtils.getFilteredAppList
import com.lannevel.base.ext.lazyNone
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.postWithToken as postForObservable
import app.net.request.postWithToken
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observable

class GameViewModel : ViewModel() {
    private val saveResult by lazyNone { createSaveResult() }
    val liveResult by lazyNone { createLiveResult() }

    private fun createSaveResult() = MutableLiveData2<BaseBean>()
    private fun createLiveResult() = MutableLiveData2<BaseBean>()

    /**
     * Turns each SelectedGame into a SelectGameInfo. Only attribute wrappers whose gameId matches
     * the game are kept, and they are grouped by attrId; for example (A, v1), (A, v2), (B, v3)
     * become A -> [v1, v2] and B -> [v3]. A null value id becomes an empty string, and a null
     * selectAttrList gives a null attrList.
     */
    fun submitGameList(gameList: List<SelectedGame>) {
        val selectGames = gameList.map { selected ->
            GameListResultBean.SelectGameInfo().apply {
                gameId = selected.game.id
                attrList = selected.selectAttrList?.filter { it.gameId == selected.game.id }?.groupBy { it.attrId }?.map {
                    GameListResultBean.SelectGameAttr().apply {
                        attrId = it.key
                        valueList = it.value.map { attr -> attr.value.id.orEmpty() }
                    }
                }
            }
        }

        val gameBeans = gameList.map { it.game }

        saveGameList(selectGames, gameBeans)
    }

    /**
     * Changes the passed selections in place before posting. A selection is only reordered and
     * deduplicated when its game is found in list by id and its attribute is found in that game.
     * Anything else, including a null list, is sent as given.
     */
    fun saveGameList(gameList: List<GameListResultBean.SelectGameInfo>, list: List<GameListResultBean.GameBean>?) {
        gameList.forEach { select ->
            list?.firstOrNull { it.id == select.gameId }?.also { game ->
                select.attrList?.forEach { it ->
                    game.attrList?.firstOrNull { at ->
                        at.id == it.attrId
                    }?.also { attr ->
                        attr.valueList?.also { list ->
                            // Order the chosen values as the game lists them, then drop duplicates.
                            it.valueList = it.valueList?.sortedWith(AttrValueComparator(list))
                            it.valueList = it.valueList?.distinct()
                        }
                    }
                }
            }
        }
        // Both callbacks post the raw BaseBean to liveResult, so observers cannot tell failure
        // from success by the callback alone.
        postWithToken(ApiClient.factory.newRequest(ApiEndpoints.gameListUrl()).param("game_list", gameList))
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    liveResult.postValue(result)
                }

                override fun success(result: BaseBean) {
                    liveResult.postValue(result)
                }
            })
    }

    class SelectedGame(
        val game: GameListResultBean.GameBean,
        var select: Boolean = false,
        var selectAttrList: List<AttrValueWrapper>? = null
    )

    /**
     * Equality and hash use value, gameId and attrId but ignore selected, so toggling selected
     * does not change how a wrapper matches in sets, maps or distinct.
     */
    class AttrValueWrapper(
        val value: GameListResultBean.AttrValue,
        val gameId: String?,
        val attrId: String?,
        var selected: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != AttrValueWrapper::class.java) return false
            other as AttrValueWrapper
            if (value != other.value) return false
            if (gameId != other.gameId) return false
            if (attrId != other.attrId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + (gameId?.hashCode() ?: 0)
            result = 31 * result + (attrId?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Orders value ids by their index in list. An id not in list gets -1 and sorts before every
     * known id; for example, with list [x, y, z], values [z, q, x] sort to [q, x, z]. Because
     * sortedWith is stable, unknown ids keep their relative order.
     */
    class AttrValueComparator(private val list: List<GameListResultBean.AttrValue>) : Comparator<String> {
        override fun compare(s1: String, s2: String): Int {
            val index1 = list.indexOfFirst { it.id == s1 }
            val index2 = list.indexOfFirst { it.id == s2 }
            return index1.compareTo(index2)
        }
    }

    companion object GameRepository {

        /**
         * Sends the installed package names tagged with the game source and passes the reply to
         * the emitter through GameDataObserver.
         */
        private fun requestInstalledPkgs(list: List<String>, emitter: ObservableEmitter<GameDataBean>) {
            postWithToken(
                ApiClient.factory.newRequest(ApiEndpoints.installedPkgListUrl())
                    .param("installed_pk_name_list", list)
                    .param("source", UserInfoSource.GameTag.source)
            ).subscribe(GameDataObserver(emitter))
        }

        /**
         * Hands both failed and successful replies to the emitter, so the downstream chain
         * continues either way.
         */
        private class GameDataObserver(
            private val emitter: ObservableEmitter<GameDataBean>
        ) : ObjectObserver<GameDataBean>() {
            override fun failed(result: GameDataBean) {
                emitter.emitOnce(result)
            }

            override fun success(result: GameDataBean) {
                emitter.emitOnce(result)
            }
        }

        /**
         * Wraps an already built request Observable so that each subscription runs it through
         * subscribeWithViewModelCallback with the given model and passes the BaseBean reply on as
         * T.
         */
        private class GameDataSubscriber<T : Any>(
            private val call: Observable<*>,
            private val model: ViewModel?
        ) : ObservableOnSubscribe<T> {
            override fun subscribe(emitter: ObservableEmitter<T>) {
                call.subscribeWithViewModelCallback(model, BaseBeanObserver(emitter))
            }

            /**
             * The reply is cast to T without a check. loadGameData uses T as Any and casts again
             * in its map step.
             */
            @Suppress("UNCHECKED_CAST")
            private class BaseBeanObserver<T : Any>(private val emitter: ObservableEmitter<T>) : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    emitter.emitOnce(result as T)
                }

                override fun success(result: BaseBean) {
                    emitter.emitOnce(result as T)
                }
            }
        }

        /**
         * Returns the installed packages that also appear in remote.result, in local order; for
         * example, local [a, b, c] with remote [c, a] gives [a, c]. A null result gives an empty
         * list. Below API 30 the permission is treated as granted.
         */
        fun filterInstalledPkgs(remote: SupportGamePkgListBean): List<String> {
            val timer0 = System.currentTimeMillis()
            val isGrant = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) PermissionUtils.isGranted("android.permission.QUERY_ALL_PACKAGES") else true
            val local = getFilteredAppList() ?: emptyList()
            // The elapsed time covers both the permission check and the app list query.
            val timer = System.currentTimeMillis() - timer0
            // Report when the package query lacks permission or takes too long.
            if ((!isGrant || timer > 500) && local.isNotEmpty()) {
                // No event is sent when the local list is empty, even if the permission is
                // missing.
                EventReporter.reportEventWithParams(
                    "all_authorization_permissions_result",
                    mapOf("client_type" to "C", "pop_type" to "installed_app_information")
                )
            }
            return ArrayList<String>().apply { local.forEach { if (remote.result?.contains(it) == true) add(it) } }
        }

        /**
         * The request is made inside create, so it is sent only when flatMap subscribes.
         */
        private fun createInstalledPkgObservable(list: List<String>): Observable<GameDataBean> {
            return Observable.create { emitter ->
                requestInstalledPkgs(list, emitter)
            }
        }

        /**
         * Failed replies are dropped here and leave installedGameData unchanged.
         */
        private fun postGameData(it: GameDataBean) {
            if (it.successful()) {
                getAppViewModel().installedGameData.postValue(it)
            }
        }

        /**
         * With a null model, the chain is not tied to any ViewModel. flatMap starts the
         * installed-package request only after the filter step, and it sends even an empty list.
         */
        fun loadGameData() {
            val call = postForObservable(ApiClient.factory.newRequest(ApiEndpoints.supportGamePkgListUrl()))
            val source: Observable<Any> =
                Observable.create(GameDataSubscriber<Any>(call, null))

            source.map { filterInstalledPkgs(it as SupportGamePkgListBean) }
                .flatMap { createInstalledPkgObservable(it) }
                .subscribeNext { postGameData(it) }
        }
    }
}
