// Stand-in for the face SDK's liveness algorithm (com.dtf.toyger, methods under the SDK's
// obfuscated names), which no registry serves: what the algorithm reports to its caller.
package com.dtf.toyger.base.face;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.dtf.toyger.base.ToygerAttr;

import java.util.Map;

import faceverify.d1;
import faceverify.w0;

public interface ToygerFaceCallback {
    /** A preview picture of the current face. */
    boolean a(Bitmap bitmap, ToygerAttr attr);

    /** Maps a colour-image point to the depth image. */
    PointF a(PointF point);

    /** The detection state of a frame. */
    boolean a(w0 state, ToygerAttr attr, Map extra);

    /** The capture is done: the best picture and its extra data. */
    boolean a(int code, byte[] picture, byte[] extra, boolean isTransform);

    /** The result data of the verification. */
    void a(byte[] resultData, ToygerFaceAttr attr, String message);

    /** The session the algorithm opened. */
    void a(d1 session);

    /** An event or error code. */
    boolean a(int code, Map<String, Object> extra);
}
