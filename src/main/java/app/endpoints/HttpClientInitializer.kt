/*
 * Sets up the shared ApiClient once. It uses 7-second connect and read timeouts, a 10-second write
 * timeout, and the header and common-parameter interceptors. It optionally adds HTTP-based DNS and
 * a disk cache, then builds the API service.
 */
package app.endpoints

import app.http.ApiClient
import app.net.dns.HttpDnsResolver
import app.network.interceptor.CommonParamsInterceptor
import app.network.interceptor.HeaderInterceptor
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.utils.AppConfigManager
import java.io.File

internal object HttpClientInitializer {
    @JvmStatic
    fun initClient(application: PorosApplication) {
        val builder = ApiClient.getInstance()
            .setDebug(false)
            .connectTimeout(7 * 1000)
            .readTimeout(7 * 1000)
            .writeTimeout(10 * 1000)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(CommonParamsInterceptor())
        // The flag is read only at setup, so turning it on later has no effect until the next
        // start.
        if (AppConfigManager.isUseHttpDns()) {
            builder.clientBuilder.dns(HttpDnsResolver.getInstance(application))
        }
        // 1024 * 1024 * 10 = 10,485,760 bytes; initApiService is called last, after every setting
        // above.
        builder.setCache(File(application.externalCacheDir, "poros"), 1024 * 1024 * 10)
            .initApiService()
    }
}
