/*
 * Bridges the request made by getMallData into a coroutine: each callback resumes the held
 * continuation with a RequestResult wrapping the TableBilliardsMallBean, its flag false after a
 * logged failure and true on success.
 */
package com.lannevel.porostwo.business.live.viewmodel

import logging.logLazy
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.TableBilliardsMallBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MallDataRequestObserver(private val cont: CancellableContinuation<RequestResult<TableBilliardsMallBean>>): ObjectObserver<TableBilliardsMallBean>() {
            override fun failed(result: TableBilliardsMallBean) {
            logLazy("Observable.request", message =  { "request fail code=${result.code},msg=${result.msg}" })
                cont.resume(RequestResult(false, result))
            }

            /**
             * On success getMallData sets this bean as mallLive's value.
             */
            override fun success(result: TableBilliardsMallBean) {
                cont.resume(RequestResult(true, result))
            }
        }
