package app.network.interceptor

import app.facade.AppShellFacade
import app.sdk.SdkConfigHolder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共请求头拦截器: every request goes out with the app's User-Agent, in the same form the
 * download tasks send ("appName/appVersion/debug|release").
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = "${AppShellFacade.appName}/${AppShellFacade.appVersion}/${if (SdkConfigHolder.isDebugMode) "debug" else "release"}"
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
    }
}
