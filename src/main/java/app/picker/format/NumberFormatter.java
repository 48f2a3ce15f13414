/*
 * Turns date parts into fixed-width text: months and days below 10 get a leading zero, while years
 * below 1000 are shifted up by 1000 rather than padded.
 */
package app.picker.format;

import contract.DateFormatter;

public class NumberFormatter implements DateFormatter {

    @Override
    public String formatYear(int year) {
        String y = "";
        if (year < 1000) {
            // Example: year 25 yields "1025".
            y += (year + 1000);
        } else {
            y += year;
        }
        return y;
    }

    @Override
    public String formatMonth(int month) {
        StringBuilder m = new StringBuilder();
        // Example: 7 becomes "07", and 12 passes unchanged as "12".
        if (month < 10) {
            m.append("0");
        }
        m.append(month);
        return m.toString();
    }

    @Override
    public String formatDay(int day) {
        StringBuilder d = new StringBuilder();
        if (day < 10) {
            d.append("0");
        }
        d.append(day);
        return d.toString();
    }

}
