package app.webbridge

import org.junit.Assert.assertEquals
import org.junit.Test

/** Like and view counts on a moment: plain below 1000, then k, w and 亿 with one decimal, rounded half up. */
class CountFormatterTest {

    @Test
    fun countsShrinkToOneDecimalWithTheirUnit() {
        assertEquals("999", CountFormatter.formatNumber(999))
        assertEquals("1.0k", CountFormatter.formatNumber(1000))
        assertEquals("1.3k", CountFormatter.formatNumber(1250))
        assertEquals("1.2w", CountFormatter.formatNumber(12345))
        assertEquals("9999.9w", CountFormatter.formatNumber(99_999_000))
        assertEquals("1.5亿", CountFormatter.formatNumber(150_000_000))
    }

    @Test
    fun aNegativeCountIsNotDigitsAndShowsZero() {
        assertEquals("0", CountFormatter.formatNumber(-5))
        assertEquals("0", CountFormatter.formatNumber(0))
    }
}
