package functions

/** A callback that takes each value a stream emits: RxJava's Consumer. */
typealias MessageConsumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
