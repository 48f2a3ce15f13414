package app.net.request

import app.http.ApiClient
import app.json.JsonUtil
import com.lannevel.poros.utils.AccountUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import upload.progress.ProgressRequestBody
import java.io.File

/**
 * A null callback turns progress updates into a no-op.
 */
private fun notifyProgress(d: ((Int) -> Unit)?, i: Int) {
    d?.invoke(i)
}

fun ApiClient.RequestBuilder.postJson(paramsMap: Map<String, String>): Observable<String> {
    // The token is added through addParam, and the JSON body holds only paramsMap.
    addParam("token", AccountUtil.getToken())
    // Throws if JsonUtil.toJson returns null.
    setRequestBody(
        JsonUtil.toJson(paramsMap)!!.toRequestBody("application/json".toMediaTypeOrNull())
    )

    return postJson()
}

fun ApiClient.RequestBuilder.addImageWithParams(
    path: String,
    map: Map<String, String>
): ApiClient.RequestBuilder {
    val file = File(path)
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    // The file is read only when the body is written, so a missing path fails at send time, not
    // here.
    builder.addFormDataPart(
        "image_file",
        file.name,
        file.asRequestBody("multipart/form-data".toMediaType())
    )
    for (entry in map) {
        builder.addFormDataPart(entry.key, entry.value)
    }
    // The token is appended after the caller's entries, so a "token" key in map produces two token
    // parts.
    builder.addFormDataPart("token", AccountUtil.getToken())
    return setMultipartBody(builder.build())
}

fun ApiClient.RequestBuilder.addImageFilesWithParams(
    path: List<String>,
    map: Map<String, String>
): ApiClient.RequestBuilder {
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    // Every file shares the part name "image_file", and an empty list sends only the params and
    // the token.
    for (item in path) {
        val file = File(item)
        builder.addFormDataPart(
            "image_file",
            file.name,
            file.asRequestBody("multipart/form-data".toMediaType())
        )
    }
    for (entry in map) {
        builder.addFormDataPart(entry.key, entry.value)
    }
    builder.addFormDataPart("token", AccountUtil.getToken())
    return setMultipartBody(builder.build())
}

fun ApiClient.RequestBuilder.getWithToken(): Observable<String> {
    addParam("token", AccountUtil.getToken())
    return get()
}

/** Sends the request; its answer goes to the observer (the call form of subscribe). */
fun <T : Any> Observable<T>.enqueue(observer: io.reactivex.rxjava3.core.Observer<in T>) {
    subscribe(observer)
}

/** Sends the request and waits for its answer on this thread; the answer and any error are dropped. */
fun <T : Any> Observable<T>.execute() {
    blockingSubscribe({}, {})
}

/** Sends the request; its answer goes to the observer (the same as enqueue). */
fun <T : Any> Observable<T>.execute(observer: io.reactivex.rxjava3.core.Observer<in T>) {
    subscribe(observer)
}

/** Sends the request without an observer: neither the answer nor an error reaches anyone. */
fun <T : Any> Observable<T>.send() {
    subscribe({}, {})
}

fun ApiClient.RequestBuilder.postWithToken(): Observable<String> {
    addParam("token", AccountUtil.getToken())
    return execute()
}

@JvmName("getWithTokenTyped")
fun <T> ApiClient.RequestBuilder.getWithToken(): Observable<String> {
    addParam("token", AccountUtil.getToken())
    return get()
}

@JvmName("postWithTokenTyped")
fun <T> ApiClient.RequestBuilder.postWithToken(): Observable<String> {
    addParam("token", AccountUtil.getToken())
    return execute()
}

fun Observable<String>.observeOnMainThread(): Observable<String> {
    return observeOn(AndroidSchedulers.mainThread())
}

/**
 * The same helpers with the builder as the argument. The type argument some callers give names the
 * bean their observer parses from the returned text.
 */
@JvmName("getWithTokenOf")
fun getWithToken(builder: ApiClient.RequestBuilder) = builder.getWithToken()

@JvmName("postWithTokenOf")
fun postWithToken(builder: ApiClient.RequestBuilder) = builder.postWithToken()

/** Posts the request as JSON with the token (the form the assistant's family-chat calls use). */
@JvmName("postJsonOf")
fun postJson(builder: ApiClient.RequestBuilder) = builder.postWithToken()

@JvmName("getWithTokenTypedOf")
fun <T> getWithToken(builder: ApiClient.RequestBuilder) = builder.getWithToken()

@JvmName("postWithTokenTypedOf")
fun <T> postWithToken(builder: ApiClient.RequestBuilder) = builder.postWithToken()

/** The request as an observable of the answer's text: sent with the token, as postWithToken. */
fun ApiClient.RequestBuilder.toObservable(): Observable<String> = postWithToken()

@JvmName("toObservableTyped")
fun <T> ApiClient.RequestBuilder.toObservable(): Observable<String> = postWithToken()

@JvmName("toObservableOf")
fun toObservable(builder: ApiClient.RequestBuilder): Observable<String> = builder.postWithToken()

/** The same helpers, for callers that reach them through RequestExtensions. */
object RequestExtensions {
    fun toObservable(builder: ApiClient.RequestBuilder) = builder.postWithToken()
    fun getWithToken(builder: ApiClient.RequestBuilder) = builder.getWithToken()
    fun postWithToken(builder: ApiClient.RequestBuilder) = builder.postWithToken()
    @JvmName("getWithTokenOf")
    fun <T> getWithToken(builder: ApiClient.RequestBuilder) = builder.getWithToken()
    @JvmName("postWithTokenOf")
    fun <T> postWithToken(builder: ApiClient.RequestBuilder) = builder.postWithToken()
    fun addImageWithParams(builder: ApiClient.RequestBuilder, path: String, map: Map<String, String>) =
        builder.addImageWithParams(path, map)
    fun buildRequest(url: String?) = ApiClient.request(url)
}

fun ApiClient.RequestBuilder.uploadLogFile(
    path: String,
    userId: String,
    d: ((Int) -> Unit)?
): ApiClient.RequestBuilder {
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    val file = File(path)
    val fileBody = RequestBody.create("file/*".toMediaTypeOrNull(), file)
    // 创建进度监听的 RequestBody
    val progressRequestBody = ProgressRequestBody(fileBody) {
        // Progress is truncated to Int before it reaches the callback.
        notifyProgress(d, it.toInt())
    }
    builder.addFormDataPart("user_id", userId)
    builder.addFormDataPart("log_file", file.name, progressRequestBody)
    builder.addFormDataPart("token", AccountUtil.getToken())
    return setMultipartBody(builder.build())
}
