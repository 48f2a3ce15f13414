/*
 * Makes the prop-use request made by useBackProp awaitable: it resumes the held continuation with
 * a RequestResult around the plain BaseBean reply, flagged false after logging a failure and true
 * on success.
 */
package com.lannevel.porostwo.business.live.viewmodel

import logging.logLazy
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UseBackPropRequestObserver(private val cont: CancellableContinuation<RequestResult<BaseBean>>): ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
            logLazy("Observable.request", message =  { "request fail code=${result.code},msg=${result.msg}" })
                cont.resume(RequestResult(false, result))
            }

            /**
             * Only the flag is used on success; useBackProp reads the bean's msg only on failure.
             */
            override fun success(result: BaseBean) {
                cont.resume(RequestResult(true, result))
            }
        }
