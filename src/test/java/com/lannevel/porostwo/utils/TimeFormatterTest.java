/*
 * Checks the countdown strings and the same-day check of the shared TimeFormatter instance; each
 * test only reads results, so their order does not matter.
 */
package com.lannevel.porostwo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The countdown texts of the gift, box and CP screens (their DateUtils is TimeFormatter). */
public class TimeFormatterTest {

    private final TimeFormatter formatter = TimeFormatter.INSTANCE;

    @Test
    public void formatSecondsShowsMinutesUnderAnHourAndCapsAtHundredHours() {
        assertEquals("00:00", formatter.formatSeconds(0));
        // A negative count is shown like zero, not with a minus sign.
        assertEquals("00:00", formatter.formatSeconds(-5));
        assertEquals("02:05", formatter.formatSeconds(125));
        // 3725 s is 1 h 2 min 5 s, so the hour field appears only once the value reaches an hour.
        assertEquals("01:02:05", formatter.formatSeconds(3725));
        // 360000 s is exactly 100 hours, which is capped at the largest value the two-digit fields
        // can show.
        assertEquals("99:59:59", formatter.formatSeconds(360000));
    }

    @Test
    public void formatHmsFoldsDaysIntoHours() {
        assertEquals("00:00:59", formatter.formatHms(59));
        // 90061 s is 86400 + 3600 + 60 + 1, so one day is folded into 25 hours.
        assertEquals("25:01:01", formatter.formatHms(90061));
    }

    @Test
    public void isTodayComparesTheLocalDay() {
        long now = System.currentTimeMillis();
        assertTrue(formatter.isToday(now));
        // Two days back can never fall on the local today, whatever the time of day or zone.
        assertFalse(formatter.isToday(now - 2L * 24 * 3600 * 1000));
    }
}
