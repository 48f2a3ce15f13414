/*
 * Task failure listener built with a LocalFaceMotionDetector, a ResultCallback and a Callback2,
 * each kept in a public final field set once by the constructor.
 */
package com.lannevel.facecapture.capture;

import com.google.android.gms.tasks.OnFailureListener;

import callback.Callback2;
import app.download3.ResultCallback;

public final class DetectorFailureListener implements OnFailureListener {
   public final LocalFaceMotionDetector detector;
   public final ResultCallback callback;
   public final Callback2 errorCallback;

   public DetectorFailureListener(LocalFaceMotionDetector detector, ResultCallback callback, Callback2 errorCallback) {
      this.detector = detector;
      this.callback = callback;
      this.errorCallback = errorCallback;
   }

}
