package rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The threads of the requests: work on the IO pool, results on the main thread.
 */
object RxSchedulers {

    fun main(): Scheduler = AndroidSchedulers.mainThread()

    fun mainThread(): Scheduler = main()

    fun mainScheduler(): Scheduler = main()

    fun observeScheduler(): Scheduler = main()

    fun callbackScheduler(): Scheduler = main()

    fun <T : Any> ioToMain(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(main()) }

    fun <T : Any> io_main(): ObservableTransformer<T, T> = ioToMain()

    fun <T : Any> uiMain(): ObservableTransformer<T, T> = ioToMain()

    fun <T : Any> applySchedulers(): ObservableTransformer<T, T> = ioToMain()

    fun <T : Any> getObservableTransformer(): ObservableTransformer<T, T> = ioToMain()
}
