package reactive

/** The emitter a request's source hands its answer to: RxJava's ObservableEmitter. */
typealias ApiEmitter<T> = io.reactivex.rxjava3.core.ObservableEmitter<T>
