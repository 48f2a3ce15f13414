/*
 * Adds common query parameters to outgoing OkHttp requests. On each call it reads a config switch.
 * When the switch is on and the URL contains "backend.example", it appends every pair that
 * NetworkUtils2.buildRequestParams returns for the request's encoded path. Other requests go on
 * with the same URL, method and body.
 */
package app.network.interceptor

import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.NetworkUtils2

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公参拦截器
 * */
class CommonParamsInterceptor : Interceptor {

    private val switchOn = 1

    private val commonParamSwatch: Int
        get() {
            // If no base config is loaded, the value falls back to 1, so parameters are added by
            // default. Any other configured value turns them off.
            return AppConfigManager.getBaseConfig()?.run {
                querySetCommonParamSwatch
            } ?: switchOn
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originHttpUrl = request.url
        val urlBuilder = originHttpUrl.newBuilder()
            .scheme(originHttpUrl.scheme)
            .host((originHttpUrl.host))
        // Passed to buildRequestParams, so the parameters may depend on which endpoint is called.
        val encodedPath = originHttpUrl.encodedPath
        /**
         * 判断是含有域名
         * 只有域名内的接口才会
         * 公参开关，默认是打开了的
         * */
        if (commonParamSwatch == switchOn) {
            if (originHttpUrl.toUrl().toString().contains("backend.example")
                || originHttpUrl.toUrl().toString().contains("https://alpha-test.backend.example/")
                || originHttpUrl.toUrl().toString().contains("https://alpha.backend.example/")
                || originHttpUrl.toUrl().toString().contains("https://beta-test.backend.example/")
                || originHttpUrl.toUrl().toString().contains("https://beta.backend.example/")
            ) {
                /**
                 * 公共参数是在NetworkUtils2.buildRequestParams 组装的
                 * */
                for ((key, value) in NetworkUtils2.buildRequestParams(encodedPath)) {
                    // addQueryParameter appends rather than replaces, so a key already in the URL
                    // ends up there twice.
                    urlBuilder.addQueryParameter(key, value)
                }
            }
        }
        val httpUrl = urlBuilder.build()
        // Method and body are carried over unchanged, so only the URL differs from the incoming
        // request.
        val originRequest = request.newBuilder()
            .method(request.method, request.body)
            .url(httpUrl)
        val newRequest = originRequest.build()
        return chain.proceed(newRequest)
    }
}
