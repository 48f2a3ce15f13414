// Stand-in for the face SDK's liveness algorithm (com.dtf.toyger), which no registry serves: the
// camera facts handed to the algorithm.
package com.dtf.toyger.base.algorithm;

import android.graphics.Rect;

public class ToygerCameraConfig {
    public Rect roiRect;
}
