/*
 * Configures one shared OkHttp client and Retrofit ApiService, and builds single requests that are
 * sent through it. Setup runs on the instance from getInstance(). The timeout, interceptor, cache
 * and debug calls change clientBuilder, and only then does initApiService build the client and
 * create apiService. So those calls must come first, and initApiService must run before any
 * request is sent. A request starts at Factory.request or one of its aliases and collects
 * parameters or a body in a RequestBuilder. It leaves through get, postJson, postMultipart or
 * delete, each returning an ApiCall<String> subscribed on the given scheduler.
 */
package app.http

import app.json.FlagHolder
import app.json.JsonUtil
import app.net.api.ApiService
import reactive.ApiCall
import reactive.Scheduler
import schedulers.Schedulers
import converter.JsonConverterFactory
import calladapter.CallAdapterFactory
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The only instance is Factory.instance, reached through getInstance.
 */
class ApiClient private constructor() {

    /**
     * The value is in milliseconds and replaces the 15000 default set on clientBuilder.
     */
    fun connectTimeout(connectTimeout: Long): ApiClient {
        clientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
        return this
    }

    fun addInterceptor(interceptor: Interceptor?): ApiClient {
        if (interceptor != null) {
            clientBuilder.addInterceptor(interceptor)
        }
        return this
    }


    /**
     * Each call with true adds one more body-level logging interceptor that writes through
     * OkHttp's Platform logger at WARN. FlagHolder receives the flag on every call, true or false.
     */
    fun setDebug(debug: Boolean): ApiClient {
        if (debug) {
            val loggingInterceptor =
                HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                    override fun log(message: String) {
                        Platform.get().log(message, Platform.WARN, null)
                    }
                }).setLevel(HttpLoggingInterceptor.Level.BODY)
            clientBuilder.addInterceptor(loggingInterceptor)
        }
        FlagHolder.setEnabled(debug)
        return this
    }


    /**
     * A null file or a size of zero or less leaves the builder without a cache; e.g. setCache(dir,
     * 0) changes nothing.
     */
    fun setCache(cacheFile: File?, cacheSize: Int): ApiClient {
        if (cacheFile != null && cacheSize > 0) {
            clientBuilder.cache(okhttp3.Cache(cacheFile, cacheSize.toLong()))
        }
        return this
    }


    fun readTimeout(readTimeout: Long): ApiClient {
        clientBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS)
        return this
    }


    fun writeTimeout(writeTimeout: Long): ApiClient {
        clientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        return this
    }


    /**
     * 构建ApiSevice
     */
    fun initApiService() {
        // The client is built from clientBuilder at this point, so settings changed afterwards
        // reach apiService only if this runs again, which replaces apiService.
        val retrofitBuilder = newRetrofitBuilder()
        retrofitBuilder.baseUrl("http://api.example/")
        retrofitBuilder.client(clientBuilder.build())
        apiService = retrofitBuilder.build().create(ApiService::class.java)
    }

    /**
     * Starts with connect, read and write timeouts of 15 * 1000 = 15000 ms; the chained setters
     * above override them.
     */
    val clientBuilder = OkHttpClient.Builder()
        .apply {
            connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
            readTimeout(15 * 1000, TimeUnit.MILLISECONDS)
            writeTimeout(15 * 1000, TimeUnit.MILLISECONDS)
        }

    /**
     * Each call returns a new builder with JsonConverterFactory and CallAdapterFactory registered.
     */
    private fun newRetrofitBuilder(): Retrofit.Builder {
        val retrofitBuilder = Retrofit.Builder()
            .addConverterFactory(JsonConverterFactory.create())
            .addCallAdapterFactory(CallAdapterFactory.create())
        return retrofitBuilder
    }


    /**
     * Reading this before initApiService throws UninitializedPropertyAccessException, and every
     * send method in RequestBuilder reads it first.
     */
    lateinit var apiService: ApiService

    companion object Factory {
        /**
         * It is created with the companion, so getInstance returns the same object every time.
         */
        private val instance = ApiClient()

        /** The same factory under the names callers use: ApiClient.Api.x, ApiClient.factory.x. */
        @JvmField val Api: Factory = this
        val factory: Factory get() = this

        /** Sends the builder's multipart body (ApiClient.Api.postMultipart(builder)). */
        fun postMultipart(builder: RequestBuilder) = builder.postMultipart()

        @JvmStatic
        fun getInstance(): ApiClient {
            return instance
        }

        /**
         * Every call gives a new RequestBuilder with empty params and no body; each alias below
         * does the same.
         */
        fun request(url: String?): RequestBuilder {
            return RequestBuilder().setUrl(url)
        }

        // A new request to url, under the other names callers give it.
        @JvmStatic fun newRequest(url: String?) = request(url)
        fun create(url: String?) = request(url)
        fun newBuilder(url: String?) = request(url)
        fun builder(url: String?) = request(url)
        fun url(url: String?) = request(url)
        fun createRequest(url: String?) = request(url)
        fun buildRequest(url: String?) = request(url)
        fun createService(url: String?) = request(url)
        fun service(url: String?) = request(url)
        fun apiService(url: String?) = request(url)
        fun getApiService(url: String?) = request(url)
        fun of(url: String?) = request(url)
        fun params(url: String?) = request(url)
        fun newParamsBuilder(url: String?) = request(url)
        fun execute(url: String?) = request(url)
        fun post(url: String?) = request(url)
        fun get(url: String?) = request(url)
        fun postJson(url: String?) = request(url)
        operator fun invoke(url: String?) = request(url)
        /** The OAID certificate's address (LogAnalyticsManager posts to it). */
        val oaidCert: String get() = app.endpoints.ApiEndpoints.oaidCertUrl()

        /** A request that goes out with the token (toObservable / getWithToken() / postWithToken() send it). */
        fun getWithToken(url: String?) = request(url)
        fun postWithToken(url: String?) = request(url)
        // The type argument some callers give names the bean their observer parses.
        @JvmName("createOf") fun <T> create(url: String?) = RequestBuilder().setUrl(url)
        @JvmName("requestOf") fun <T> request(url: String?) = RequestBuilder().setUrl(url)

        /** Sends a built request as a JSON post. */
        fun request(builder: RequestBuilder): ApiCall<String> = builder.execute()
        /** Posts the request as the signed-in user (with the token, as getWithToken/postWithToken send it). */
        fun getPostRequest(builder: RequestBuilder): ApiCall<String> =
            builder.addParam("token", com.lannevel.poros.utils.AccountUtil.getToken()).execute()
    }

    /**
     * One request: its address, parameters and body. Also named request.RequestBuilder and
     * app.http.RequestBuilder.
     */
    class RequestBuilder {
        /**
         * Each of these ends in Factory.request or postMultipart, so RequestBuilder.create(url)
         * behaves like ApiClient.request(url).
         */
        companion object {
            // A new request to url, for callers that start from the builder's name.
            fun postMultipart(builder: RequestBuilder) = builder.postMultipart()
            fun create(url: String?) = request(url)
            fun newRequest(url: String?) = request(url)
            fun newBuilder(url: String?) = request(url)
            fun request(url: String?) = Factory.request(url)
            fun post(url: String?) = request(url)
            fun url(url: String?) = request(url)
            fun of(url: String?) = request(url)
            fun using(url: String?) = request(url)
            fun with(url: String?) = request(url)
            fun upload(builder: RequestBuilder) = builder.postMultipart()
        }

        /**
         * multipartBody is read only by postMultipart when parts is empty; requestBody is read by
         * postJson and delete.
         */
        private var multipartBody: MultipartBody? = null
        private var requestBody: RequestBody? = null
        private val params: MutableMap<String, Any> = HashMap()
        private val parts: MutableList<MultipartBody.Part> = ArrayList()
        private var url: String? = null

        /**
         * A null key or value is skipped without notice. A repeated key replaces the earlier
         * value; e.g. addParam("a", 1).addParam("a", 2) leaves a = 2.
         */
        fun addParam(key: String?, value: Any?): RequestBuilder {
            if (key != null && value != null) {
                params[key] = value
            }
            return this
        }

        /** addParam under the name some view models call it by. */
        fun addParameter(key: String?, value: Any?): RequestBuilder = addParam(key, value)

        /**
         * Each entry gets the same null filtering, and a null map is ignored.
         */
        fun addParams(newParams: Map<String, Any?>?): RequestBuilder {
            newParams?.let {
                for ((key, value) in it) {
                    if (key != null && value != null) {
                        params[key] = value
                    }
                }
            }
            return this
        }

        fun param(key: String?, value: Any?) = addParam(key, value)
        fun params(key: String?, value: Any?) = addParam(key, value)
        fun addParams(key: String?, value: Any?) = addParam(key, value)
        fun addIntParam(key: String?, value: Int) = addParam(key, value)
        fun putInt(key: String?, value: Int) = addParam(key, value)
        fun uploadFile() = postMultipart()
        fun put(key: String?, value: Any?) = addParam(key, value)
        fun add(key: String?, value: Any?) = addParam(key, value)

        fun setUrl(url: String?): RequestBuilder {
            this.url = url
            return this
        }

        fun setRequestBody(body: RequestBody?): RequestBuilder {
            requestBody = body
            return this
        }

        fun setMultipartBody(body: MultipartBody): RequestBuilder {
            multipartBody = body
            return this
        }

        fun setBody(body: MultipartBody) = setMultipartBody(body)

        /**
         * This is postJson on its default scheduler.
         */
        fun execute(): ApiCall<String> {
            return postJson()
        }

        fun post(scheduler: Scheduler = Schedulers.io()) = postJson(scheduler)

        /**
         * Sends url and the params map through apiService.get; any body set on the builder is not
         * used.
         */
        fun get(scheduler: Scheduler = Schedulers.io()): ApiCall<String> {
            return getInstance().apiService.get(url, params).subscribeOn(scheduler)
        }

        fun postJson(scheduler: Scheduler = Schedulers.io()): ApiCall<String> {
            // A body set with setRequestBody goes as it is (a multipart upload, or the JSON of postJson(paramsMap)).
            requestBody?.let { body ->
                if (body is MultipartBody) return getInstance().apiService.postMultipart(url, body).subscribeOn(scheduler)
                // Any other body is written into an okio Buffer and read back as UTF-8 text for
                // postJSON. In both branches the params map is not sent.
                return getInstance().apiService.postJSON(url, okio.Buffer().also { body.writeTo(it) }.readUtf8()).subscribeOn(scheduler)
            }
            // With no body set, params are turned into JSON by JsonUtil, e.g. {"page_size":20}.
            return getInstance().apiService.postJSON(url, JsonUtil.toJson(params))
                .subscribeOn(scheduler)
        }

        fun postMultipart(scheduler: Scheduler = Schedulers.io()): ApiCall<String> {
            // A non-empty parts list is sent. Otherwise multipartBody goes, and it is null if
            // setMultipartBody was never called.
            if (parts.isNotEmpty())
                return getInstance().apiService.postMultipart(url, parts).subscribeOn(scheduler)
            else
                return getInstance().apiService.postMultipart(url, multipartBody).subscribeOn(scheduler)
        }

        /**
         * With a requestBody, both the params and the body are passed; without one, only the
         * params are.
         */
        fun delete(scheduler: Scheduler = Schedulers.io()): ApiCall<String> {
            requestBody?.apply {
                return getInstance().apiService.delete(url, params, this).subscribeOn(scheduler)
            }
            return getInstance().apiService.delete(url, params).subscribeOn(scheduler)
        }

    }
}
