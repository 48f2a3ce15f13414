package com.lannevel.im.kit.util.string;

/** The IM kit's string checks. */
public final class ImkitStringUtil {
    private ImkitStringUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
