package com.lannevel.poros.utils

/** The numbers written in a chat text, for the account-safety tip (phone, account or card numbers). */
object NumberExtractor {
    private val digits = Regex("\\d+")

    /** Each run of digits in [text], in order; none for a null text. */
    fun extractNumbers(text: String?): List<String> =
        if (text == null) emptyList() else digits.findAll(text).map { it.value }.toList()
}
