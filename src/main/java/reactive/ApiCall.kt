package reactive

/** The answer of a request: an RxJava Observable. */
typealias ApiCall<T> = io.reactivex.rxjava3.core.Observable<T>
