/*
 * Trims the text; null or blank gives null, and exactly "bull_rush" gives an empty string.
 */
package app.helper

object TextUtil {

    fun cleanText(text: String?): String? {
        return text?.trim()?.takeIf { it.isNotBlank() }?.let {
            if (it == "bull_rush") "" else it
        }
    }
}
