package reactive

/** A source of a request's answer: RxJava's ObservableSource. */
typealias ApiSource<T> = io.reactivex.rxjava3.core.ObservableSource<T>
