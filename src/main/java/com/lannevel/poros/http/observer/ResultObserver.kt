package com.lannevel.poros.http.observer

/** The name some callers give the single-object request observer. */
typealias ResultObserver<R> = ObjectObserver<R>
