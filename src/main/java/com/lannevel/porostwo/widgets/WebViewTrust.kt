/*
 * Decides whether a URL, or an object tagged with one, is trusted, and reports blocked or denied
 * pages as analytics events. isTrustedUrl accepts only https URLs on a fixed domain list. setTag
 * and getTag keep a string per object in a shared weak map, which isTrustedView reads back and
 * checks with isTrustedUrl. The report methods send the scene, the URLs and the hosts parsed from
 * them through EventReporter.
 */
package com.lannevel.porostwo.widgets

import android.net.Uri
import analytics.EventReporter
import java.util.Locale
import java.util.WeakHashMap

object WebViewTrust {

    private const val EVENT_UNTRUSTED_NAV_BLOCKED = "web_view_untrusted_navigation"
    private const val EVENT_TRUST_DENIED = "web_view_trust_denied"

    private val TRUSTED_DOMAINS = listOf(
        "alpha-site.example",
        "beta-site.example",
        "gamma-site.example"
    )

    /**
     * Weak keys let tagged objects be garbage collected without being removed by hand; every read
     * and write synchronizes on the map.
     */
    private val hostTags = WeakHashMap<Any, String>()

    // Only https URLs whose host is a trusted domain or one of its subdomains pass.
    @JvmStatic
    fun isTrustedUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return false
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return false
        val host = uri.host?.lowercase(Locale.ROOT) ?: return false
        if (scheme != "https") return false
        // The dot before the domain blocks look-alikes: "a.alpha-site.example" passes,
        // "evilalpha-site.example" fails.
        return TRUSTED_DOMAINS.any { domain -> host == domain || host.endsWith(".$domain") }
    }

    @JvmStatic
    fun isTrustedView(target: Any?): Boolean {
        // Because isTrustedUrl requires a scheme, a tag holding only a bare host such as
        // "alpha-site.example" never counts as trusted; the tag must be a full https URL.
        return isTrustedUrl(getTag(target))
    }

    @JvmStatic
    fun setTag(target: Any?, host: String?) {
        if (target == null) return
        // A null or blank value is ignored, so any earlier tag on the target stays in place.
        if (host.isNullOrBlank()) return
        synchronized(hostTags) {
            hostTags[target] = host
        }
    }

    @JvmStatic
    fun getTag(target: Any?): String? {
        if (target == null) return null
        return synchronized(hostTags) { hostTags[target] }
    }


    @JvmStatic
    fun reportTrustDenied(scene: String, url: String?) {
        EventReporter.reportEventWithParams(
            EVENT_TRUST_DENIED,
            mapOf(
                "scene" to scene,
                "page_host" to getHost(url),
                "page_url" to url
            )
        )
    }

    @JvmStatic
    fun reportUntrustedNavigation(scene: String, fromUrl: String?, toUrl: String?) {
        EventReporter.reportEventWithParams(
            EVENT_UNTRUSTED_NAV_BLOCKED,
            mapOf(
                "scene" to scene,
                "from_host" to getHost(fromUrl),
                "to_host" to getHost(toUrl),
                "to_url" to toUrl
            )
        )
    }


    private fun getHost(url: String?): String? {
        // Any exception from parsing, such as one on a null URL, yields a null host instead of a
        // failure.
        return runCatching { Uri.parse(url).host }.getOrNull()
    }
}
