package com.lannevel.poros.utils;

/** The older screens' common helpers, under the name some of them call them by. */
public final class CommonUtil {
    private CommonUtil() {
    }

    /** True for a click that comes too soon after the last one. */
    public static boolean isFastClick() {
        return ViewUtils.isFastClick();
    }
}
