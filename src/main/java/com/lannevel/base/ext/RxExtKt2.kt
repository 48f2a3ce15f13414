/*
 * Bridges ApiCall to RxJava with disposal helpers and error handling. Results are observed on the
 * main thread, and subscribeWithCatch routes errors to a shared handler that prints, reports and,
 * in debug mode, rethrows them.
 */
package com.lannevel.base.ext

import app.cloud.lazy.format
import functions.MessageConsumer
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import app.report.ReportLogger
import reactive.ApiCall
import schedulers.SchedulerProvider

/**未释放时释放*/
fun Disposable?.disposeIfActive() {
    // Skips dispose on null or already disposed instances, so repeated calls are harmless.
    if (this != null && !isDisposed) dispose()
}

fun <T : Any> ApiCall<T>.observeOnMain(): ApiCall<T> {
    return this.observeOn(SchedulerProvider.mainThread())
}

/** Requests already run on io; this hands their answer to the main thread. */
fun <T : Any> ApiCall<T>.async(): ApiCall<T> = observeOnMain()

/**
 * 订阅时兜底处理错误：打印、上报，debug 下抛出
 *
 * 这里的Error其实是Throwable，不是我们定义的Error子类
 */
fun <T : Any> ApiCall<T>.subscribeWithCatch(onNext: MessageConsumer<T>): Disposable =
    subscribe(onNext, SubscribeErrorHandler)

/**
 * One shared stateless instance serves every subscribeWithCatch call.
 */
private object SubscribeErrorHandler : MessageConsumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
        ReportLogger.report("subscribeWithCatch e: ${it.format()}")
        it.throwIfDebug()//debug 下抛出
    }
}

/**全局协程上下文，未捕获的异常只记录日志*/
private val globalScope: CoroutineContext = Dispatchers.IO + object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        "GlobalScope error: ${exception.format()}".logAndReport(isOtherError = true)
    }
}
