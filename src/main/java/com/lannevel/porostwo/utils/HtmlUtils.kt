/*
 * Parses possibly null HTML in compact mode into a Spanned, handing unknown tags to
 * TextSizeTagHandler.
 */
package com.lannevel.porostwo.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlUtils {
    fun toSpanned(s: String?): Spanned {
        return HtmlCompat.fromHtml(s ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT, null, TextSizeTagHandler())
    }
}
