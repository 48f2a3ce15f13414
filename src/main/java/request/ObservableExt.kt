package request

import app.http.ApiClient
import app.net.request.toObservable as send
import io.reactivex.rxjava3.core.Observable

/** app.net.request's toObservable (the request sent with the token), under the name these callers import. */
fun ApiClient.RequestBuilder.toObservable(): Observable<String> = send()

@JvmName("toObservableTyped")
fun <T> ApiClient.RequestBuilder.toObservable(): Observable<String> = send()

@JvmName("toObservableOf")
fun toObservable(builder: ApiClient.RequestBuilder): Observable<String> = builder.send()
