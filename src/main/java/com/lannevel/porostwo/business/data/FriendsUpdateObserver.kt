/*
 * Turns an HTTP result callback into events on the Flowable built by
 * DataRepository.fetchFriendsUpdate. A success is emitted as the next item.
 */
package com.lannevel.porostwo.business.data

import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.porostwo.bean.FrendsUpdateInfo
import io.reactivex.rxjava3.core.FlowableEmitter

internal class FriendsUpdateObserver internal constructor(private val emitter: FlowableEmitter<FrendsUpdateInfo>) :
    HttpObserver<FrendsUpdateInfo>() {
    override fun failed(result: FrendsUpdateInfo) {
        // The error carries the server code and message, and it sends updateTorreRio to its
        // local-friends fallback.
        emitter.onError(Throwable("code:" + result.code + " msg:" + result.msg))
    }

    override fun success(result: FrendsUpdateInfo) {
        emitter.onNext(result)
    }
}
