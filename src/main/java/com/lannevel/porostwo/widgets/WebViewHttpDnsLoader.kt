/*
 * Intercepts WebView resource requests and, when remote config enables it and the privacy policy
 * is accepted, fetches eligible ones through a shared OkHttp client whose DNS lookups go through
 * HttpDnsResolver. load checks the request, builds an OkHttp request that carries the WebView's
 * headers, user agent and cookies, and runs it synchronously. It then converts the reply into the
 * SDK's WebResourceResponse and copies any Set-Cookie values back into the cookie manager.
 * Returning null at any step lets the WebView load the resource itself, and exceptions are logged
 * and reported as a fallback event. The client is built lazily once and reused by every call.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.webkit.MimeTypeMap
import app.analytics2.Analytics
import app.net.dns.HttpDnsResolver
import com.blankj.utilcode.util.LogUtils
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.config.RemoteConfigManager
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.CookieManager
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object WebViewHttpDnsLoader {

    // Used when the remote config provides no hosts.
    private val allowedHosts = setOf(
        "assets.alpha.example",
        "portal.beta.example",
        "play.gamma.example"
    )

    /**
     * Accept-Encoding is dropped so OkHttp negotiates compression itself and decodes the body
     * transparently; a forwarded value would leave the body compressed.
     */
    private val skippedRequestHeaders = setOf(
        "accept-encoding"
    )

    // OkHttp hands out the decoded body, so these headers are not passed on.
    private val skippedResponseHeaders = setOf(
        "content-encoding",
        "content-length",
        "transfer-encoding"
    )

    /**
     * Volatile so the unlocked read in getClient sees a client fully built by another thread.
     */
    @Volatile
    private var httpClient: OkHttpClient? = null

    /**
     * Blocks the calling thread on the network call until the response headers arrive.
     */
    fun load(context: Context, request: WebResourceRequest, userAgent: String?): WebResourceResponse? {
        if (!RemoteConfigManager.isHttpDnsEnabled()) return null
        if (!AppConfigManager.isPrivacyPolicyAccepted()) return null
        if (!canHandle(request)) return null
        val url = request.url.toString()
        return try {
            val call = getClient(context).newCall(buildRequest(url, request, userAgent))
            val response = call.execute()
            response.toWebResourceResponse(url)
        } catch (e: Exception) {
            LogUtils.w("WebViewHttpDnsLoader", "load failed: $url", e)
            Analytics.reportEventWithParams(
                "web_view_http_dns_fallback", 
                mapOf(
                    "host" to request.url.host,
                    "error" to e.javaClass.simpleName
                )
            )
            // Null hands the request back to the WebView, which then loads it with its own
            // resolver.
            null
        }
    }

    // Only plain HTTPS GET requests to allowed hosts without a Range header are loaded here.
    private fun canHandle(request: WebResourceRequest): Boolean {
        if (!"GET".equals(request.method, ignoreCase = true)) return false
        val uri = request.url ?: return false
        if (!"https".equals(uri.scheme, ignoreCase = true)) return false
        val host = uri.host?.lowercase(Locale.ROOT) ?: return false
        if (host !in getAllowedHosts()) return false
        // Requests with a Range header, such as media seeks, are left to the WebView.
        return request.requestHeaders.orEmpty().keys.none { it.equals("Range", ignoreCase = true) }
    }

    private fun getAllowedHosts(): Set<String> {
        val remoteHosts = RemoteConfigManager.getHttpDnsHosts()
            ?.map { it.trim().lowercase(Locale.ROOT) }
            ?.filter { it.isNotEmpty() }
        // Example: a remote list of " Portal.Beta.Example " and "" becomes
        // {"portal.beta.example"}, while a null or all-blank list falls back to the defaults;
        // matching is exact, so subdomains are not included.
        return if (remoteHosts.isNullOrEmpty()) allowedHosts else remoteHosts.toSet()
    }

    private fun buildRequest(
        url: String,
        request: WebResourceRequest,
        userAgent: String?
    ): Request {
        val requestBuilder = Request.Builder()
            .url(url)
            .get()
        val headers = request.requestHeaders.orEmpty()
        headers.filter { it.key.lowercase(Locale.ROOT) !in skippedRequestHeaders }
            .forEach { (key, value) -> requestBuilder.header(key, value) }
        // A User-Agent header already on the request wins, and the passed userAgent is only a
        // fallback.
        if (headers.keys.none { it.equals("User-Agent", ignoreCase = true) } && !userAgent.isNullOrBlank()) {
            requestBuilder.header("User-Agent", userAgent)
        }
        // Cookies come from the WebView cookie store because this client has no cookie jar and
        // would otherwise send none.
        CookieManager.getInstance().getCookie(url)
            ?.takeIf { it.isNotBlank() }
            ?.let { requestBuilder.header("Cookie", it) }
        return requestBuilder.build()
    }

    // Redirects are left to the WebView itself.
    private fun Response.toWebResourceResponse(url: String): WebResourceResponse? {
        // The client follows no redirects, so a 3xx arrives here; returning null lets the WebView
        // reissue the request and follow it.
        if (code in 300..399) {
            close()
            return null
        }
        // Cookies are synced before the body check, so Set-Cookie values on bodiless responses are
        // still stored.
        syncResponseCookies(url)
        val responseBody = body
        if (responseBody == null) {
            close()
            return null
        }
        val mediaType = responseBody.contentType()
        // Example: "text/html; charset=utf-8" gives mimeType "text/html" and encoding "UTF-8";
        // with no Content-Type, the URL extension decides, else application/octet-stream.
        val mimeType = mediaType?.let { "${it.type}/${it.subtype}" } ?: getMimeType(url)
        val encoding = mediaType?.charset()?.name()
        val headerNames = headers.names()
            .filter { it.lowercase(Locale.ROOT) !in skippedResponseHeaders }
        // Repeated headers are joined with ", " because the map holds one value per name.
        val responseHeaders = headerNames.associateWith { headers(it).joinToString(", ") }
        val reason = message.ifBlank { "OK" }
        // The body stream stays open here and is handed to the WebView to read.
        return WebResourceResponse(
            mimeType,
            encoding,
            code,
            reason,
            responseHeaders,
            responseBody.byteStream()
        )
    }

    private fun Response.syncResponseCookies(url: String) {
        val cookies = headers("Set-Cookie")
        if (cookies.isEmpty()) return
        val cookieManager = CookieManager.getInstance()
        cookies.forEach { cookie -> cookieManager.setCookie(url, cookie) }
    }

    private fun getMimeType(url: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
    }

    /**
     * The fast path reads without locking, and the synchronized recheck ensures one client and one
     * 50 MB cache in cacheDir/webview_httpdns are built; context matters only on the first call.
     */
    private fun getClient(context: Context): OkHttpClient {
        val existingClient = httpClient
        if (existingClient != null) return existingClient
        return synchronized(this) {
            httpClient ?: OkHttpClient.Builder()
                .dns(HttpDnsResolver.getInstance(context.applicationContext))
                .cache(Cache(File(context.applicationContext.cacheDir, "webview_httpdns"), 50L * 1024 * 1024))
                .followRedirects(false)
                .followSslRedirects(false)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
                .also { httpClient = it }
        }
    }
}
