package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The schedulers the app's requests run on: work on io, results on the main thread.
 */
object SchedulerProvider {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    fun background(): Scheduler = io()

    @JvmStatic
    fun newIoThread(): Scheduler = Schedulers.newThread()

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun <T : Any> applySchedulers(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.subscribeOn(io()).observeOn(mainThread()) }

    // The same schedulers under the names other callers import (as RxSchedulers).
    @JvmStatic
    fun main(): Scheduler = mainThread()

    @JvmStatic
    fun mainScheduler(): Scheduler = mainThread()

    @JvmStatic
    fun observeScheduler(): Scheduler = mainThread()

    @JvmStatic
    fun callbackScheduler(): Scheduler = mainThread()

    @JvmStatic
    fun <T : Any> ioToMain(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T : Any> uiMain(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T : Any> getObservableTransformer(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T : Any> toMain_T(): ObservableTransformer<T, T> = applySchedulers()
}

/** Runs the request on the scheduler (subscribeOn in the form the callers write). */
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.runOn(scheduler: Scheduler): io.reactivex.rxjava3.core.Observable<T> = subscribeOn(scheduler)
