// Stand-in for WheelPicker's TimeFormatter (com.github.gzuliyujiang), under the name the app gives
// it: the text a time wheel shows for each value.
package contract;

public interface TimeTextFormatter {
    String formatHour(int hour);

    String formatHour12(int hour);

    String formatMinute(int minute);
}
