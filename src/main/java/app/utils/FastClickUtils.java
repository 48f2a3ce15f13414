/*
 * Debounces taps with one static timestamp shared by every caller.
 */
package app.utils;

/**
 * 快速点击，重复点击  预防工具类
 */
public class FastClickUtils {

    private static long lastClickTime;

    /**
     * 是否快速点击
     *
     * @return true: 是; false: 否;
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeEnd = time - lastClickTime;
        // Accepted at T: T+300 returns true and keeps lastClickTime, T+600 is accepted; a gap of
        // zero or less is accepted too.
        if (0 < timeEnd && timeEnd < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
