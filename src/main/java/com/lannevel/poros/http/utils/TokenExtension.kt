/*
 * Attaches the account token to requests built with RequestBuilder and prepares their bodies. GET
 * and POST calls get the token as a request parameter. JSON calls serialize a string map into the
 * body. The upload helpers build a multipart form and only set it on the builder, so the caller
 * still has to send the request. Image uploads use the separate upload token.
 */
package com.lannevel.poros.http.utils

import com.lannevel.poros.utils.AccountUtil as GlobalStateHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.text.JsonUtils
import request.RequestBuilder as RequestParams
import upload.progress.ProgressRequestBody

/**
 * The token is added to the builder itself, so calling this twice on the same builder adds the
 * token parameter twice.
 */
fun RequestParams.postWithToken(): Observable<String> {
    addParam("token", GlobalStateHolder.getToken())
    return post()
}

fun RequestParams.getWithToken(): Observable<String> {
    addParam("token", GlobalStateHolder.getToken())
    return get()
}

/** The same, with the request as the argument (the form callers inside classes use). */
@JvmName("postWithTokenOf")
fun postWithToken(url: RequestParams): Observable<String> = url.postWithToken()

/**
 * JVM names keep these overloads apart from the extension forms above.
 */
@JvmName("getWithTokenOf")
fun getWithToken(url: RequestParams): Observable<String> = url.getWithToken()

/**
 * The map is sent as an application/json body, while the token still goes in as a parameter rather
 * than a JSON field.
 */
fun RequestParams.postJson(paramsMap: Map<String, String>): Observable<String> {
    addParam("token", GlobalStateHolder.getToken())
    val json = JsonUtils.toJson(paramsMap)
    val body = json.toRequestBody("application/json".toMediaTypeOrNull())
    setRequestBody(body)
    return execute()
}

/**
 * Sends one "image_file" part plus each map entry as a text field, with the upload token last.
 */
fun RequestParams.uploadImage(
        path: String,
        map: MutableMap<String, String>
): RequestParams {
    val file = File(path)
    val multiBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
    multiBodyBuilder.addFormDataPart("image_file", file.name, file.asRequestBody("multipart/form-data".toMediaType()))
    for ((key, value) in map) {
        multiBodyBuilder.addFormDataPart(key, value)
    }
    multiBodyBuilder.addFormDataPart("token", GlobalStateHolder.getUploadToken())
    return setBody(multiBodyBuilder.build())
}

/**
 * Adds one "image_file" part per path under the same field name; an empty list sends only the text
 * fields and token.
 */
fun RequestParams.uploadImages(
        path: List<String>,
        map: MutableMap<String, String>
): RequestParams {
    val multiBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
    path.forEach { filePath ->
        val file = File(filePath)
        multiBodyBuilder.addFormDataPart("image_file", file.name, file.asRequestBody("multipart/form-data".toMediaType()))
    }
    for ((key, value) in map) {
        multiBodyBuilder.addFormDataPart(key, value)
    }
    multiBodyBuilder.addFormDataPart("token", GlobalStateHolder.getUploadToken())
    return setBody(multiBodyBuilder.build())
}

fun RequestParams.uploadProgress(
        path: String,
        userId: String,
        listener: ((progress: Int) -> Unit)?
): RequestParams {
    val multiBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
    val file = File(path)
    // Each progress value from ProgressRequestBody is forwarded to listener when one is given; a
    // null listener just drops it.
    val requestBody = ProgressRequestBody(
            RequestBody.create("file/*".toMediaTypeOrNull(), file)
    ) { progress -> listener?.invoke(progress) }
    multiBodyBuilder.addFormDataPart("user_id", userId)
    multiBodyBuilder.addFormDataPart("log_file", file.name, requestBody)
    // Unlike the image uploads, this form uses the regular token.
    multiBodyBuilder.addFormDataPart("token", GlobalStateHolder.getToken())
    return setBody(multiBodyBuilder.build())
}

/**
 * Later operators and subscribers run on the Android main thread.
 */
fun Observable<String>.observeOnMain(): Observable<String> {
    return observeOn(AndroidSchedulers.mainThread())
}
