/*
 * Uploads a recorded chunk by POST and reports the outcome to a BuyCoupleCardView. The single
 * ApiClient from getInstance holds one GameInfoService, and every Upload it makes shares that
 * service's lazily built OkHttpClient. upload() only wraps the body and type; nothing is sent
 * until enqueue is called.
 */
package net

import app.config2.UrlConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException

/**
 * The game info recorder's upload client: posts a recorded chunk to the backend's game info
 * service (under UrlConfig.BASE_URL) and hands the answer to a BuyCoupleCardView callback.
 */
class ApiClient private constructor() {
    @JvmField val service = GameInfoService()

    class GameInfoService internal constructor() {
        // The client is built on the first upload, so debugMode is read only then; setting it
        // afterwards does not add or remove the logging interceptor.
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder().apply {
                if (debugMode) addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            }.build()
        }

        /** One chunk of [type] (3: game info) to upload; sent by enqueue. */
        fun upload(body: RequestBody, type: String): Upload = Upload(client, body, type)
    }

    class Upload internal constructor(private val client: OkHttpClient, private val body: RequestBody, private val type: String) {
        fun enqueue(callback: BuyCoupleCardView) {
            // The type goes into the query as given; for example, type "3" posts to BASE_URL +
            // "service/game_info/upload?type=3".
            val request = Request.Builder()
                .url(UrlConfig.BASE_URL + "service/game_info/upload?type=" + type)
                .post(body)
                .build()
            client.newCall(request).enqueue(object : Callback {
                // A network failure reaches the callback as code -1 with the exception's message,
                // or an empty string when it has none.
                override fun onFailure(call: Call, e: IOException) = callback.onFailure(-1, e.message.orEmpty())

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response once the body is read, whether or not the request
                    // succeeded.
                    response.use {
                        val text = it.body?.string().orEmpty()
                        // A non-2xx reply passes the HTTP status and reason phrase, and the body
                        // read above is not passed on. Both callbacks run on OkHttp's worker
                        // thread, not the main thread.
                        if (it.isSuccessful) callback.onSuccess(text) else callback.onFailure(it.code, it.message)
                    }
                }
            })
        }
    }

    companion object {
        @JvmField
        var debugMode = false

        /**
         * lazy creates one instance per process, on the first getInstance call.
         */
        private val shared by lazy { ApiClient() }

        @JvmStatic
        fun getInstance(): ApiClient = shared
    }
}
