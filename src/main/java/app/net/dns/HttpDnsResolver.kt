/*
 * Resolves host names for OkHttp through the HttpDns service. It falls back to system DNS when the
 * config flag is off or the service returns no address. One instance is kept in the companion; its
 * init turns off SDK logging, enables cached and expired IPs, and sets a fixed host list for early
 * resolution.
 */
package app.net.dns

import android.content.Context
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.alibaba.sdk.android.httpdns.log.HttpDnsLog
import com.lannevel.porostwo.utils.AppConfigManager
import okhttp3.Dns
import java.net.InetAddress

class HttpDnsResolver private constructor(context: Context) : Dns {
    private val httpDnsService: HttpDnsService

    init {
        HttpDnsLog.enable(false)
        httpDnsService = HttpDns.getService(context, "YOUR_HTTPDNS_ACCOUNT_ID")
        // 启用缓存
        httpDnsService.setCachedIPEnabled(true)
        // 设置过期ip可用
        httpDnsService.setExpiredIPEnabled(true)
        // 设置域名预解析列表
        httpDnsService.setPreResolveHosts(PRE_RESOLVE_HOSTS)
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // The flag is checked on every lookup, so switching it off takes effect without rebuilding
        // the client.
        if (!AppConfigManager.isUseHttpDns()) return Dns.SYSTEM.lookup(hostname)
        // This returns at once; a null result falls back to system DNS below.
        val ip = httpDnsService.getIpByHostAsync(hostname)
        // The value is an IP literal, which getAllByName parses without a lookup.
        return if (null != ip) listOf(*InetAddress.getAllByName(ip)) else Dns.SYSTEM.lookup(hostname)
    }

    companion object {
        private var instance: HttpDnsResolver? = null

        //预解析的列表
        private val PRE_RESOLVE_HOSTS =
            arrayListOf(
                "api.backend.example",
                "detail.backend.example",
                "config.backend.example",
                "images.backend.example",
                "www.mirror.example"
            )

        /**
         * 单例模式
         */
        fun getInstance(context: Context): HttpDnsResolver {
            if (instance == null) {
                instance = HttpDnsResolver(context)
            }
            return instance!!
        }
    }
}
