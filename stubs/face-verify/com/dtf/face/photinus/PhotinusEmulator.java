// Stand-in for the Aliyun face verification SDK's Photinus light-flash recorder (com.dtf.face), which no
// registry serves. It needs the device's camera and encoder: it never starts here (initialize answers
// false), so no frame is recorded and no file is made.
package com.dtf.face.photinus;

import android.content.Context;
import android.hardware.Camera;

import photinus.PhotinusEventListener;
import photinus.PhotinusFrame;

public class PhotinusEmulator {
    private PhotinusEventListener listener;

    /** Starts the recorder for the preview size; not available here. */
    public boolean initialize(Context context, int previewWidth, int previewHeight, int rotation, int level,
                           int flashCount, int flashInterval, boolean record) {
        return false;
    }

    public void setCallbackListener(PhotinusEventListener listener) { this.listener = listener; }

    /** Begins the flash sequence; nothing to flash without a started recorder. */
    public void begin() {
    }

    /** Takes one preview frame; dropped, as the recorder never started. */
    public void addFrame(PhotinusFrame frame) {
    }

    /** Takes the reference photo with the camera; there is no device camera here. */
    public void takePhoto(Camera camera, Context context) {
    }
}
