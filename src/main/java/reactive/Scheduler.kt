package reactive

/** The thread a request runs on: an RxJava Scheduler. */
typealias Scheduler = io.reactivex.rxjava3.core.Scheduler
