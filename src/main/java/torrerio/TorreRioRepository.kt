/*
 * Wraps a database cache helper, imported here under an alias, and runs the friend-list sync.
 * updateTorreRio takes each AccountEntity from observeFriends and flat-maps it into a Flowable.
 * That Flowable either posts a differential request using the stored version or hands its emitter
 * to FriendsSyncTask for a full load. Each FrendsUpdateInfo it emits is written through
 * syncFriends. syncFriends also receives a lambda that, when run with forceRefresh set, clears the
 * server cache and resets the config flag. Any error falls back to handing the locally cached
 * friends to the callback.
 */
package torrerio

import android.annotation.SuppressLint
import app.db.base.DbUtils
import app.db.entity.AccountEntity
import app.endpoints.ApiEndpoints
import app.friends.sync.FriendsSyncTask
import app.http.ApiClient
import app.net.request.RequestExtensions
import app.net.request.execute
import app.utils.LogUtils2
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FrendsUpdateInfo
import com.lannevel.porostwo.db.TorreRioRepository as DbCacheHelper
import com.lannevel.porostwo.db.entity.GiftUsedEntity
import com.lannevel.porostwo.utils.AppConfigManager
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import org.reactivestreams.Publisher

object TorreRioRepository {

    fun hasCachedKey(sKey: String): Boolean {
        return DbCacheHelper.isUrlCached(sKey)
    }

    fun clearDatabase() {
        DbCacheHelper.clearTorreRio()
    }

    fun hasCachedEntry(name: String, type: String): Boolean {
        return DbCacheHelper.hasGiftRecord(name, type)
    }

    /**
     * 查询礼物使用缓存
     */
    fun getUsedGifts(): List<GiftUsedEntity> {
        // A null result from the helper becomes an empty list, so callers never see null.
        return DbCacheHelper.loadGiftUsed().orEmpty()
    }

    /**
     * 保存礼物使用缓存
     */
    fun saveUsedGift(giftUsedEntity: GiftUsedEntity) {
        DbCacheHelper.updateGiftUsed(giftUsedEntity)
    }

    fun removeKey(sKey: String) {
        DbCacheHelper.markKeyUsed(sKey)
    }

    /**
     * The Disposable returned by subscribe is not kept. forceRefresh goes both to observeFriends
     * and to FriendUpdateConsumer, where true enables the cache-clear step.
     */
    @SuppressLint("CheckResult")
    fun updateTorreRio(
        forceRefresh: Boolean = false,
        callback: Function1<List<FrendsUpdateInfo.Friend>, Unit>? = null
    ) {
        LogUtils2.log("DBMan22ager: " + Thread.currentThread().name + " start:updateTorreRio")
        // subscribeOn(io) makes the source, including the Flowable.create block below, start on an
        // IO scheduler thread rather than the caller's thread.
        DbCacheHelper.observeFriends(forceRefresh)
            .flatMap(FriendUpdateMapper)
            .subscribeOn(Schedulers.io())
            .subscribe(
                FriendUpdateConsumer(
                    callback,
                    forceRefresh
                ), FriendUpdateErrorConsumer(callback)
            )
    }

    /** Brings the local friend list up to date with the server, then hands it to callback. */
    fun loadFriends(callback: Function1<List<FrendsUpdateInfo.Friend>, Unit>?) = updateTorreRio(false, callback)

    /**
     * When isClearCacheOpen() is false, the entity is not saved at all.
     */
    fun saveUsedGiftIfEnabled(giftUsedEntity: GiftUsedEntity) {
        if (AppConfigManager.isClearCacheOpen()) {
            DbCacheHelper.saveGiftUsedAsync(giftUsedEntity)
        }
    }

    /**
     * Adapter for flatMap: each AccountEntity becomes its own Flowable of friend updates.
     */
    private object FriendUpdateMapper : Function<AccountEntity, Publisher<out FrendsUpdateInfo>> {
        override fun apply(accountEntity: AccountEntity): Publisher<out FrendsUpdateInfo> {
            return createFriendsObservable(accountEntity)
        }
    }

    private fun createFriendsObservable(accountEntity: AccountEntity): Flowable<FrendsUpdateInfo> {
        // The create block only starts a request and returns. Results arrive later through the
        // emitter, and BUFFER keeps every emitted item if downstream falls behind.
        return Flowable.create({ emitter ->
            loadFriendsFromSource(
                accountEntity,
                emitter
            )
        }, BackpressureStrategy.BUFFER)
    }

    private fun loadFriendsFromSource(accountEntity: AccountEntity, emitter: FlowableEmitter<FrendsUpdateInfo>) {
        LogUtils2.log("DBMan22ager: " + Thread.currentThread().name + " start:getApiFriends")
        // A non-empty stored version selects the differential request. For example, version ""
        // goes to loadFullFriends instead.
        if (accountEntity.version.isNotEmpty()) {
            loadDifferentialUpdate(accountEntity, emitter)
        } else {
            loadFullFriends(emitter)
        }
    }

    private fun loadDifferentialUpdate(
        accountEntity: AccountEntity,
        emitter: FlowableEmitter<FrendsUpdateInfo>
    ) {
        LogUtils2.log("DBMan22ager: " + Thread.currentThread().name + " start:differenceUpdateF")
        // Success emits the result with onNext, and no onComplete is called here. A failure
        // becomes an onError carrying the code and msg, which FriendUpdateErrorConsumer receives.
        RequestExtensions.postWithToken(
            ApiClient.request(ApiEndpoints.getFriendsDiffUrl())
                .addParam("version_id", accountEntity.version)
        ).subscribe(object : ObjectObserver<FrendsUpdateInfo>() {
            override fun success(result: FrendsUpdateInfo) {
                emitter.onNext(result)
            }

            override fun failed(result: FrendsUpdateInfo) {
                emitter.onError(Throwable("code:" + result.code + " msg:" + result.msg))
            }
        })
    }

    private fun loadFullFriends(emitter: FlowableEmitter<FrendsUpdateInfo>) {
        // Emitting through the emitter is left entirely to FriendsSyncTask.
        FriendsSyncTask(emitter).fetchPage()
    }

    private class FriendUpdateConsumer(
        private val mFriendUpdateCallback: Function1<List<FrendsUpdateInfo.Friend>, Unit>?,
        private val mIsForceRefresh: Boolean
    ) : Consumer<FrendsUpdateInfo> {
        override fun accept(info: FrendsUpdateInfo) {
            // A null version becomes "", and each list is copied into a mutable list or passed as
            // null when absent.
            val version = info.version ?: ""
            DbCacheHelper.syncFriends(
                version,
                info.increaseList?.toMutableList(),
                info.decreaseList?.toMutableList(),
                mFriendUpdateCallback
            ) { clearIfRequested(mIsForceRefresh) }
        }

        private fun clearIfRequested(clearCache: Boolean) {
            if (clearCache) {
                clearLocalCache()
            }
        }
    }

    private class FriendUpdateErrorConsumer(private val mFriendUpdateCallback: Function1<List<FrendsUpdateInfo.Friend>, Unit>?) :
            Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // Whatever the error, the callback still gets the cached friend list before the
            // message is logged.
            DbCacheHelper.loadFriendsAsync(mFriendUpdateCallback)
            DbUtils.logMessage("updateTorreRio error:" + throwable.message)
        }
    }

    private fun clearLocalCache() {
        // The clear-cache request is sent first. If no base config exists, the function returns
        // without resetting cleanTorreRio.
        RequestExtensions.getWithToken(ApiClient.request(ApiEndpoints.getClearCacheUrl()))
            .execute()
        val config =
            AppConfigManager.getBaseConfig() ?: return
        config.cleanTorreRio = false
        AppConfigManager.setBaseConfig(config)
    }
}
