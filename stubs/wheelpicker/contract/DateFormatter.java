// Stand-in for WheelPicker's DateFormatter (com.github.gzuliyujiang), under the name the app gives
// it: the text a date wheel shows for each value.
package contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
