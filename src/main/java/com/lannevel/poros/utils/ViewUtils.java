package com.lannevel.poros.utils;

/** View helpers of the older screens. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** True for a click that comes too soon after the last one. */
    public static boolean isFastClick() {
        return AppVersionUtil.isFastClick();
    }
}
