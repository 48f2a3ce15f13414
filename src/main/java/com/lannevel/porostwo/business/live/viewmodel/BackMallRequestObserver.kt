/*
 * Turns the callback request made by getBackMallData into a suspended call: the continuation it
 * holds is resumed with a RequestResult, flagged false with the bean on failure and true with the
 * bean on success.
 */
package com.lannevel.porostwo.business.live.viewmodel

import logging.logLazy
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.TableBilliardsMallBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BackMallRequestObserver(private val cont: CancellableContinuation<RequestResult<TableBilliardsMallBean>>): ObjectObserver<TableBilliardsMallBean>() {
            override fun failed(result: TableBilliardsMallBean) {
            logLazy("Observable.request", message =  { "request fail code=${result.code},msg=${result.msg}" })
                cont.resume(RequestResult(false, result))
            }

            /**
             * The whole bean is handed back, and getBackMallData publishes it to backMallLive only
             * when this true flag is set.
             */
            override fun success(result: TableBilliardsMallBean) {
                cont.resume(RequestResult(true, result))
            }
        }
