package schedulers

/** RxJava's Schedulers, under the name ApiClient imports. */
typealias Schedulers = io.reactivex.rxjava3.schedulers.Schedulers
