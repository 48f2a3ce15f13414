/*
 * Wraps local database access for used-gift records and drives the friends-list sync.
 * updateTorreRio takes the stored account info from DBManager. It then asks the server for either
 * an incremental change set, when a version is stored, or a full paged load. The result goes to
 * DBManager.replaceFriends, which reports to the optional callback. The sync's network work runs
 * on the RxJava io scheduler, and on any error the callback is fed from local friends instead.
 */
package com.lannevel.porostwo.business.data

import app.db.entity.AccountEntity as AccountInfo
import android.annotation.SuppressLint
import api.ApiHolder
import app.net.request.getWithToken
import app.net.request.postWithToken
import app.net.request.execute
import com.lannevel.porostwo.bean.FrendsUpdateInfo
import com.lannevel.porostwo.db.DBManager
import logging.LogUtil
import com.lannevel.porostwo.db.entity.GiftUsedEntity
import com.lannevel.porostwo.utils.ABConfigManager
import app.friends.sync.FriendsSyncTask as FriendsLoader
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import com.lannevel.logger.Logger
import request.RequestBuilder

object DataRepository {
    fun clearAllData() {
        // Calls DBManager's own clearTorreRio, not the private server-cache method below.
        DBManager.clearTorreRio()
    }

    fun hasKey(sKey: String): Boolean = DBManager.containsUrl(sKey)

    fun hasEntry(name: String, type: String): Boolean =
        DBManager.containsNameAndType(name, type)

    fun getUsedGifts(): List<GiftUsedEntity> = DBManager.getGiftUsedEntities()

    fun saveUsedGift(giftUsedEntity: GiftUsedEntity) {
        DBManager.saveGiftUsed(giftUsedEntity)
    }

    fun deleteByKey(sKey: String) {
        DBManager.deleteGiftUsedByKey(sKey)
    }

    /**
     * The Disposable returned by subscribe is not kept, and this annotation lets lint accept that.
     */
    @SuppressLint("CheckResult")
    fun updateTorreRio(
        clearCache: Boolean = false,
        callback: ((friends: List<FrendsUpdateInfo.Friend>) -> Unit)? = null
    ) {
        Logger.log("DBMan22ager: ${Thread.currentThread().name} start:updateTorreRio")
        DBManager.checkClearTorreRio(clearCache).flatMap { apiInfo ->
            fetchFriendsUpdate(apiInfo)
        }.subscribeOn(Schedulers.io())
            .subscribe({
                // A null version is stored as an empty string, which fetchFriendsUpdate treats as
                // no version, so the next sync does a full load.
                DBManager.replaceFriends(
                    it.version ?: "",
                    it.increaseList,
                    it.decreaseList,
                    callback
                ) {
                    // Runs after replaceFriends finishes; the server cache is cleared and the
                    // config flag reset only when the caller passed clearCache.
                    if (clearCache) {
                        clearTorreRio()
                    }
                }
            }, {
                // Whether the account lookup or the request failed, the callback still receives
                // the locally stored friends.
                DBManager.findLocalFriends(callback)
                LogUtil.e("updateTorreRio error:${it.message}")
            })
    }

    fun recordUsedGiftIfEnabled(giftUsedEntity: GiftUsedEntity) {
        // The gift's used time is updated only while the AB flag is on; otherwise the call does
        // nothing.
        if (ABConfigManager.isClearCacheOpen()) {
            DBManager.updateGiftUsedTime(giftUsedEntity)
        }
    }

    /**
     * Clears the server cache, then resets cleanTorreRio in the stored base config. If no
     * config is stored, it is left alone.
     */
    private fun clearTorreRio() {
        getWithToken(RequestBuilder.create(ApiHolder.getFriendClearCache())).execute()
        ABConfigManager.queryAppBaseConfig()?.apply {
            cleanTorreRio = false
            ABConfigManager.saveAppBaseConfig(this)
        }
    }

    private fun fetchFriendsUpdate(apiInfo: AccountInfo): Flowable<FrendsUpdateInfo> {
        return Flowable.create({ ee: FlowableEmitter<FrendsUpdateInfo> ->
            Logger.log("DBMan22ager: ${Thread.currentThread().name} start:getApiFriends")
            // For example, version "12" posts version_id=12 for a diff with increase and decrease
            // lists, while "" goes to the paged full loader, which gets the same emitter.
            when (apiInfo.version.isNotEmpty()) {
                true -> {
                    Logger.log("DBMan22ager: ${Thread.currentThread().name} start:differenceUpdateF")
                    postWithToken(
                        RequestBuilder.create(ApiHolder.getFriendUpdate())
                            .addParam("version_id", apiInfo.version)
                    ).execute(FriendsUpdateObserver(ee))
                }

                else -> FriendsLoader(ee).fetchPage()
            }
        }, BackpressureStrategy.BUFFER)
    }
}
