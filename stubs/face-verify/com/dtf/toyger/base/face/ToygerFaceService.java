// Stand-in for the face SDK's liveness algorithm (com.dtf.toyger), which no registry serves. The
// algorithm is a native model for the device: it can't run here, so init answers false and the
// recorder reports that the capture could not start; no frame is judged.
package com.dtf.toyger.base.face;

import android.content.Context;

import com.dtf.toyger.base.algorithm.TGDepthFrame;
import com.dtf.toyger.base.algorithm.TGFrame;

import java.util.List;
import java.util.Map;

public class ToygerFaceService {
    private ToygerFaceCallback callback;

    public boolean init(Context context, boolean debug, ToygerFaceCallback callback) {
        this.callback = callback;
        return false;
    }

    public boolean config(Map<String, Object> config) {
        return false;
    }

    public void setCanCompleteWhenCaptureDone(boolean canComplete) {
    }

    public void setCanContinueDetectAction(boolean canContinue) {
    }

    public void setCanHandleHighQualityImage(boolean highQuality) {
    }

    public void processImage(List<TGFrame> frames, TGDepthFrame depthFrame) {
    }
}
