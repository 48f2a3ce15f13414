/*
 * Checks that lyric time tags parse to milliseconds and that milliseconds format back to minutes
 * and seconds.
 */
package lyrics.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Lyric time tags: minutes, seconds and milliseconds or hundredths. */
public class TimeUtilsTest {

    @Test
    public void timeTagsParseToMilliseconds() {
        assertEquals(62345, TimeUtils.parseTime("01:02.345"));
        // Two fraction digits are hundredths, so ".34" gives 340 ms.
        assertEquals(62340, TimeUtils.parseTime("01:02.34"));
        assertEquals(62000, TimeUtils.parseTime("01:02"));
        assertEquals(0, TimeUtils.parseTime("62"));
        assertEquals("01:02", TimeUtils.formatTime(62345));
    }
}
