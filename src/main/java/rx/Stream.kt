package rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Scheduler

/** A stream of values: RxJava's Observable. */
typealias Stream<T> = Observable<T>

/** What a stream's source emits through: RxJava's ObservableEmitter. */
typealias StreamEmitter<T> = ObservableEmitter<T>

/** Delivers the stream's values on [scheduler]. */
fun <T : Any> Stream<T>.runOn(scheduler: Scheduler): Stream<T> = observeOn(scheduler)

/** The same stream type under the name the timers use. */
typealias RxStream<T> = Observable<T>
