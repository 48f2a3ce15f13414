/*
 * Task completion listener that keeps the LocalFaceMotionDetector given to its constructor in a
 * public final field.
 */
package com.lannevel.facecapture.capture;

import com.google.android.gms.tasks.OnCompleteListener;

public final class DetectorCompleteListener implements OnCompleteListener {
   public final LocalFaceMotionDetector detector;

   public DetectorCompleteListener(LocalFaceMotionDetector detector) {
      this.detector = detector;
   }

}
