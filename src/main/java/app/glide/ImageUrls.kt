/*
 * Glide load helpers that add OSS image-processing query parameters to URLs containing cdn.example
 * and pass other URLs through unchanged. Each loader calls isCdnUrl first and only then calls
 * appendQuery, which joins the parameter with & or ? depending on whether a query is already
 * there. The webp-only loaders trim the URL and turn null into an empty string, while the width
 * loaders pass the URL as given, null included.
 */
package app.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

fun GlideRequests.loadWebpDrawable(url: String?): GlideRequest<Drawable> {
    // Null becomes "", which isCdnUrl rejects, so load receives an empty string rather than null.
    val safeUrl = url?.trim().orEmpty()
    val targetUrl = if (isCdnUrl(safeUrl)) {
        appendQuery(safeUrl, "x-oss-process=image/format,webp")
    } else {
        safeUrl
    }
    return load(targetUrl)
}

private fun appendQuery(url: String?, query: String): String {
    // For example, cdn.example/a.jpg becomes cdn.example/a.jpg?x-oss-process=..., while
    // cdn.example/a.jpg?v=2 becomes cdn.example/a.jpg?v=2&x-oss-process=.... Callers reach this
    // only after isCdnUrl returned true, so url is non-null here.
    return if (url?.contains("?") == true) {
        "$url&$query"
    } else {
        "$url?$query"
    }
}

private fun isCdnUrl(url: String?): Boolean {
    // This is a plain substring match anywhere in the string, not a host check, and null gives
    // false.
    return url?.contains("cdn.example") == true
}

fun GlideRequests.loadWidth720(url: String?): GlideRequest<Drawable> {
    return if (isCdnUrl(url)) {
        load(appendQuery(url, "x-oss-process=image/resize,w_720/quality,q_80/format,webp"))
    } else {
        load(url)
    }
}

fun RequestManager.loadBitmapWebp(url: String?): RequestBuilder<Bitmap> {
    val safeUrl = url?.trim().orEmpty()
    val targetUrl = if (isCdnUrl(safeUrl)) {
        appendQuery(safeUrl, "x-oss-process=image/format,webp")
    } else {
        safeUrl
    }
    return asBitmap().load(targetUrl)
}

fun GlideRequests.loadBitmapWidth360(url: String?): GlideRequest<Bitmap> {
    return if (isCdnUrl(url)) {
        asBitmap().load(appendQuery(url, "x-oss-process=image/resize,w_360/quality,q_80/format,webp"))
    } else {
        asBitmap().load(url)
    }
}

fun GlideRequests.loadWidth360(url: String?): GlideRequest<Drawable> {
    return if (isCdnUrl(url)) {
        load(appendQuery(url, "x-oss-process=image/resize,w_360/quality,q_80/format,webp"))
    } else {
        load(url)
    }
}

fun GlideRequests.loadWidth160(url: String?): GlideRequest<Drawable> {
    return if (isCdnUrl(url)) {
        load(appendQuery(url, "x-oss-process=image/resize,w_160/quality,q_80/format,webp"))
    } else {
        load(url)
    }
}

fun RequestManager.loadBitmapWidth160(url: String?): RequestBuilder<Bitmap> {
    return if (isCdnUrl(url)) {
        asBitmap().load(appendQuery(url, "x-oss-process=image/resize,w_160/quality,q_80/format,webp"))
    } else {
        asBitmap().load(url)
    }
}

// Adds a resize-to-width webp parameter to CDN URLs that carry no OSS processing yet
fun buildResizedUrl(url: String, width: Int): String {
    val safeUrl = url.trim()
    // The trimmed URL is returned unchanged when it is not a CDN URL or already carries
    // x-oss-process, so the parameter is never added twice. With width 480 the query becomes
    // x-oss-process=image/resize,w_480/format,webp, with no quality setting, unlike the loaders.
    if (!isCdnUrl(safeUrl) || safeUrl.contains("x-oss-process")) {
        return safeUrl
    }
    val query = "x-oss-process=image/resize,w_${width}/format,webp"
    return appendQuery(safeUrl, query)
}
