/*
 * Appends a Chinese unit character to each value from NumberFormatter, so month 3 becomes "03月"
 * and year 2024 becomes "2024年".
 */
package app.picker.format;

public class ChineseSuffixFormatter extends NumberFormatter {

    @Override
    public String formatMonth(int month) {
        return super.formatMonth(month) + "月";
    }

    @Override
    public String formatDay(int day) {
        return super.formatDay(day) + "日";
    }

    @Override
    public String formatYear(int year) {
        return super.formatYear(year) + "年";
    }

}
