/*
 * Formats hours and minutes as two-digit text. formatHour12 reads the layout's 12-hour flag on
 * every call, so a mode change made after construction still takes effect.
 */
package app.picker.format;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import contract.TimeTextFormatter;

public class TimeFormatter implements TimeTextFormatter {

    private final TimeWheelLayout layout;

    public TimeFormatter(TimeWheelLayout layout) {
        this.layout = layout;
    }

    @Override
    public String formatHour(int hour) {
        StringBuilder h = new StringBuilder();
        if (hour < 10) {
            h.append("0");
        }
        h.append(hour);
        return h.toString();
    }

    @Override
    public String formatHour12(int hour) {
        // In 12-hour mode, 0 is shown as 12 and hours after noon wrap around
        if (layout.isHour12Mode()) {
            if (hour == 0) {
                // Mapping 0 to 24 lets the next check turn it into 12. Likewise 15 becomes "03",
                // and 12 stays "12". Outside 12-hour mode the hour is only zero-padded.
                hour = 24;
            }
            if (hour > 12) {
                hour = hour - 12;
            }
        }
        StringBuilder h = new StringBuilder();
        if (hour < 10) {
            h.append("0");
        }
        h.append(hour);
        return h.toString();
    }

    @Override
    public String formatMinute(int minute) {
        StringBuilder m = new StringBuilder();
        if (minute < 10) {
            m.append("0");
        }
        m.append(minute);
        return m.toString();
    }

}
