/*
 * Holds four drawable resource identifiers, set once in the static initializer; the private
 * constructor keeps the class from being instantiated.
 */
package com.lannevel.facecapture;

public final class R$drawable {

    public static final int fcDrawable192;

    public static final int fcDrawable193;

    public static final int fcDrawable197;

    public static final int fcDrawable198;

    private R$drawable() {
    }

    static {
        fcDrawable192 = 2131233192;

        fcDrawable193 = 2131233193;

        fcDrawable197 = 2131233197;

        fcDrawable198 = 2131233198;
    }
}
