package calladapter

/** Retrofit's RxJava 3 call adapter: each request is an Observable. */
typealias CallAdapterFactory = retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
