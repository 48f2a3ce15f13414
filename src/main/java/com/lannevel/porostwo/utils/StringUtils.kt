/*
 * Top-level string helpers for files, blanks, substring search, URLs, user ids, numbers and
 * truncation. A StringUtils object forwards some of them under the names other callers use.
 * Several helpers read app-wide state: the application context, the current account id, and the
 * base config's avatar prefix.
 */
package com.lannevel.porostwo.utils

import android.util.Log

import androidx.annotation.StringRes

import com.lannevel.im.kit.util.string.MD5
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil

import converter.CharConverter

import java.io.File

/**
 * A null or blank path returns false without touching the file system.
 */
fun isExistingFile(path: String?): Boolean {
    return !path.isNullOrBlank() && isFileNonEmpty(File(path))
}

/** The same, called on the path. */
@JvmName("isExistingFileAt")
fun String?.isExistingFile() = isExistingFile(this)

/**
 * Whitespace-only strings also become null.
 */
fun emptyToNull(str: String?) = str.takeUnless { it.isNullOrBlank() }

/** The same, in the receiver form most callers write: `roomId.emptyToNull() ?: return`. */
@JvmName("emptyToNullOf")
fun String?.emptyToNull(): String? = emptyToNull(this)

/**
 * Returns non-overlapping [start, end) ranges. Searching resumes after each match, so "aaa" with
 * "aa" gives only (0, 2). No match gives an empty list. An empty key is refused because indexOf
 * would keep matching at the same index and never advance.
 */
fun findAllIndices(str: String?, key: String): List<Pair<Int, Int>>? {
    if (str == null || key.isEmpty()) return null
    val indices = mutableListOf<Pair<Int, Int>>()
    var startIndex = 0

    while (true) {
        val index = str.indexOf(key, startIndex)
        if (index > -1) {
            indices.add(Pair(index, index + key.length))
            startIndex = index + key.length
        } else {
            break
        }
    }
    return indices
}

fun getStringById(@StringRes resId: Int): String {
    return PorosApplication.context.getString(resId)
}

fun String?.resolveAvatarUrl(): String? {
    // Full http or https URLs pass through; anything else gets the configured avatar prefix.
    return if (isHttpUrl(this)) {
        this!!
    } else {
        StringBuilder()
            .append(AppConfigManager.baseConfig?.userAvatarPrefix)
            .append(this).toString()
    }
}


fun String.wrapWithColor(color: String): String {
    return "<span style='color: $color'>$this</span>"
}

fun isHttpUrl(url: String?): Boolean {
    return url != null && (url.startsWith("http://") || url.startsWith("https://"))
}

/**
 * Maps each character on its own through CharConverter, keeping the length the same.
 */
fun String.convertChars(): String {
    if (isEmpty()) return ""
    val result = StringBuilder()
    for (char in this.toCharArray()) {
        val convertedChar = CharConverter.convert(char)
        result.append(convertedChar)
    }
    return result.toString()
}

fun md5(str: String?): String? {
    return if (str == null) null else MD5.getStringMD5(str)
}

/**
 * Also treats the literal strings "0" and "null" as empty.
 */
fun String?.isEmptyOrZero() = isNullOrEmpty() || this == "0" || this == "null"

/**
 * Null counts as not the current user.
 */
fun String?.notCurrentUser(): Boolean {
    return this == null || this != AccountUtil.getUserIdOrEmpty()
}

fun String?.isCurrentUser(): Boolean {
    return this != null && this == AccountUtil.getUserIdOrEmpty()
}

/**
 * Non-numeric or out-of-range text gives 0.
 */
fun String?.parseIntOrZero(): Int {
    if (this == null) return 0
    return this.toIntOrNull(10) ?: 0
}

/**
 * Adds "&" if a query already exists, otherwise "?". Each pair is then appended as key=value& and
 * the last "&" is removed. Example: "a?x=1" with y=2 gives "a?x=1&y=2". Keys and values are not
 * encoded.
 */
fun String?.appendQueryParams(params: Map<String, String>?): String? {
    if (this == null) return null
    if (params.isNullOrEmpty()) return this
    val tempUrl = StringBuilder(this)
    if (tempUrl.contains("?")) {
        tempUrl.append("&")
    } else {
        tempUrl.append("?")
    }
    params.map {
        tempUrl.append("${it.key}=${it.value}&")
    }
    tempUrl.deleteCharAt(tempUrl.lastIndex)
    Log.d("tempUrl=", tempUrl.toString())
    return tempUrl.toString()
}


/**
 * Keeps maxLength - 1 characters plus the suffix. Example: "abcdef" with 4 gives "abc...". A
 * maxLength of 0 or less returns the text unchanged.
 */
fun String?.truncate(maxLength: Int, suffix: String = "..."): String? {
    return when {
        this == null -> null
        this.length <= maxLength || maxLength <= 0 -> this
        else -> this.substring(0, maxLength - 1) + suffix
    }
}

/** The helpers above, as the callers that name them StringUtils.x reach them. */
object StringUtils {
    fun getString(@StringRes resId: Int) = getStringById(resId)

    fun nullIfEmpty(str: String?) = emptyToNull(str)

    fun isNotCurrentUser(userId: String?) = userId.notCurrentUser()

    /**
     * Forwards to the live module's check for an active live voice activity.
     */
    fun isInLantaRen() = com.lannevel.porostwo.business.live.hasActiveLiveVoiceActivity()

    /** An elves (sprite) is keyed by its id; a blank id has no key. */
    fun getElvesKey(elvesId: String?) = emptyToNull(elvesId)

    /** Text longer than maxLength keeps its first maxLength characters and "...". */
    fun ellipsize(text: String, maxLength: Int) = if (text.length > maxLength) text.take(maxLength) + "..." else text
}
