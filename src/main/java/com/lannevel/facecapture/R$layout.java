/*
 * Holds the layout identifier that FcCaptureActivityBinding.inflate passes to LayoutInflater.
 */
package com.lannevel.facecapture;

public final class R$layout {

    public static final int fcCaptureActivity;

    private R$layout() {
    }

    static {
        fcCaptureActivity = 2131559222;
    }
}
