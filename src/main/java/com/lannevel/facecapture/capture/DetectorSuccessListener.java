/*
 * Task success listener that keeps the ResultCallback passed to its constructor in a public final
 * field.
 */
package com.lannevel.facecapture.capture;

import com.google.android.gms.tasks.OnSuccessListener;

import app.download3.ResultCallback;

public final class DetectorSuccessListener implements OnSuccessListener {
   public final ResultCallback callback;

   public DetectorSuccessListener(ResultCallback callback) {
      this.callback = callback;
   }

}
