/*
 * Lets getGameInUse await its callback request as a suspend call: failure logs the server code and
 * msg, then both outcomes resume the held continuation with a RequestResult holding the returned
 * TableTennisPlayerConfig.
 */
package com.lannevel.porostwo.business.live.viewmodel

import logging.logLazy
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.TableTennisPlayerConfig
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GameInUseRequestObserver(private val cont: CancellableContinuation<RequestResult<TableTennisPlayerConfig>>): ObjectObserver<TableTennisPlayerConfig>() {
            /**
             * The config is passed back even on failure so the caller can toast its msg.
             */
            override fun failed(result: TableTennisPlayerConfig) {
            logLazy("Observable.request", message =  { "request fail code=${result.code},msg=${result.msg}" })
                cont.resume(RequestResult(false, result))
            }

            override fun success(result: TableTennisPlayerConfig) {
                cont.resume(RequestResult(true, result))
            }
        }
